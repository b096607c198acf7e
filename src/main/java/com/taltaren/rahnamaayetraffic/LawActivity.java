/*
 * Lists every row of the law table in a single-column list, reading column 0 as id, 1 as title and
 * 2 as description, and hands them to LawAdapter. The back image finishes the activity. The
 * toolbar takes its text size and typeface from Home's static fields, which Home sets in its
 * onCreate.
 */
package com.taltaren.rahnamaayetraffic;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.taltaren.rahnamaayetraffic.Adapter.LawAdapter;
import com.taltaren.rahnamaayetraffic.Database.DBHelper;
import com.taltaren.rahnamaayetraffic.Model.Model;

import java.util.LinkedList;
import java.util.List;

public class LawActivity extends AppCompatActivity {

    StaggeredGridLayoutManager staggeredGridLayoutManager;
    LawAdapter adapter;
    DBHelper databaseHelper;
    static SQLiteDatabase db;
    RecyclerView recyclerView;
    List<Model> list;
    TextView toolbarTxt;
    public static Typeface face;
    ImageView backImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_law);
        recyclerView = findViewById(R.id.recyclerView);
        toolbarTxt = findViewById(R.id.toolbarTxt);
        backImg = findViewById(R.id.backImg);
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Uses the size and face that Home loaded from preferences, so a font change made on the
        // home screen applies here too.
        toolbarTxt.setTextSize(Home.fontSize);
        toolbarTxt.setTypeface(Home.face);
        list = new LinkedList<>();
        databaseHelper = new DBHelper(LawActivity.this);
        getData();
    }


    /**
     * Creates a new list on each call and reads columns by position, so the law table's column
     * order must stay id, title, description. Any exception from the update, query or adapter
     * setup is printed and swallowed, leaving the screen without an adapter.
     */
    public void getData() {
        list = new LinkedList<>();
        try {
            databaseHelper.updateDataBase();
            db = databaseHelper.getWritableDatabase();
            Cursor cursor = db.rawQuery("SELECT * FROM law", null);
            while (cursor.moveToNext()) {
                Model model = new Model();
                model.setId(cursor.getInt(0));
                model.setTitle(cursor.getString(1));
                model.setDesc(cursor.getString(2));

                list.add(model);
            }
            cursor.close();
            // A staggered grid with one vertical span behaves as a simple vertical list.
            staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(staggeredGridLayoutManager);
            adapter = new LawAdapter(LawActivity.this, list);
            recyclerView.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
