/*
 * Lists every row of the book table as one vertical column. onCreate wires the back control and
 * the toolbar font, then getData makes sure the app's database copy exists through
 * DBHelper.updateDataBase, reads each row into a Model and hands the list to a BookAdapter. An
 * exception anywhere in that chain is printed and leaves the RecyclerView without an adapter, so
 * nothing is listed.
 */
package com.taltaren.rahnamaayetraffic;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.taltaren.rahnamaayetraffic.Adapter.BookAdapter;
import com.taltaren.rahnamaayetraffic.Database.DBHelper;
import com.taltaren.rahnamaayetraffic.Model.Model;

import java.util.LinkedList;
import java.util.List;

/**
 * Lists the chapters of the book table in a single column.
 */
public class Book extends AppCompatActivity {

    StaggeredGridLayoutManager staggeredGridLayoutManager;
    BookAdapter adapter;
    DBHelper databaseHelper;
    /**
     * Static, so the database last opened by any Book instance is reachable through the class.
     */
    static SQLiteDatabase db;
    RecyclerView recyclerView;
    List<Model> list;
    TextView toolbarTxt;
    ImageView backImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book);
        recyclerView = findViewById(R.id.recyclerView);
        toolbarTxt = findViewById(R.id.toolbarTxt);
        backImg = findViewById(R.id.backImg);
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbarTxt.setTextSize(Home.fontSize);
        toolbarTxt.setTypeface(Home.face);
        list = new LinkedList<>();
        databaseHelper = new DBHelper(Book.this);
        getData();
    }

    /**
     * Reads the chapters by position: 0 id, 1 title.
     */
    public void getData() {
        // The list is rebuilt on each call, so calling getData again replaces the rows rather than
        // appending to them.
        list = new LinkedList<>();
        try {
            // updateDataBase runs first so the file queried below exists and carries the current
            // version; it closes this helper's connection, so opening before it would leave a
            // closed handle.
            databaseHelper.updateDataBase();
            db = databaseHelper.getWritableDatabase();
            Cursor cursor = db.rawQuery("SELECT * FROM book", null);
            while (cursor.moveToNext()) {
                Model model = new Model();
                model.setId(cursor.getInt(0));
                model.setTitle(cursor.getString(1));
                list.add(model);
            }
            cursor.close();
            // One span makes the staggered grid a plain vertical list; the layout manager and
            // adapter are set only after every row is read, so the adapter starts with the full
            // list.
            staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(staggeredGridLayoutManager);
            adapter = new BookAdapter(Book.this, list);
            recyclerView.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
