/*
 * Shows the rows of one book chapter, picked by the "id" extra, under a toolbar titled with the
 * "toolbarStr" extra. onCreate reads both extras, sets the toolbar text and font from Home's
 * static fields, then getData refreshes the database copy through DBHelper, queries book_cat for
 * that chapter, fills Model objects and hands them to a B_subAdapter in a one-column list. An
 * exception while reading is printed and the list is left without an adapter.
 */
package com.taltaren.rahnamaayetraffic;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.taltaren.rahnamaayetraffic.Adapter.B_subAdapter;
import com.taltaren.rahnamaayetraffic.Database.DBHelper;
import com.taltaren.rahnamaayetraffic.Model.Model;

import java.util.LinkedList;
import java.util.List;

/**
 * Shows the book_cat rows whose chapter_id equals the "id" extra it was started with.
 */
public class BookSubCategory extends AppCompatActivity {

    StaggeredGridLayoutManager staggeredGridLayoutManager;
    B_subAdapter adapter;
    DBHelper databaseHelper;
    /**
     * Static, so it is shared by every instance of this screen.
     */
    static SQLiteDatabase db;
    RecyclerView recyclerView;
    List<Model> list;
    TextView toolbarTxt;
    int subCategoryId;
    ImageView backImg;
    String toolbarStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_sub_category);
        recyclerView = findViewById(R.id.recyclerView);
        toolbarTxt = findViewById(R.id.toolbarTxt);
        backImg = findViewById(R.id.backImg);
        Intent intent = getIntent();
        // A missing "id" extra gives 0, so the query then matches only rows whose chapter_id is 0.
        subCategoryId = intent.getIntExtra("id", 0);
        // getStringExtra gives null when the extra is absent, and setText(null) then shows an
        // empty toolbar.
        toolbarStr = intent.getStringExtra("toolbarStr");
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbarTxt.setText(toolbarStr);
        toolbarTxt.setTextSize(Home.fontSize);
        toolbarTxt.setTypeface(Home.face);
        list = new LinkedList<>();
        databaseHelper = new DBHelper(BookSubCategory.this);
        getData();
    }

    /**
     * Replaces the list on each call, so rows from an earlier call are not kept.
     */
    public void getData() {
        list = new LinkedList<>();
        try {
            // The refresh must come before getWritableDatabase, because it may delete and rebuild
            // the file and closes this helper's connection.
            databaseHelper.updateDataBase();
            db = databaseHelper.getWritableDatabase();
            // The chapter id is passed as a bound argument, so id 3 is sent as the string "3"
            // instead of being spliced into the SQL text.
            Cursor cursor = db.rawQuery("SELECT * FROM book_cat where chapter_id=?", new String[]{String.valueOf(subCategoryId)});
            while (cursor.moveToNext()) {
                // Columns are read by position: 0 id, 1 title with its markers, 2 sub number.
                Model model = new Model();
                model.setId(cursor.getInt(0));
                model.setTitle(cursor.getString(1));
                model.setSubDescNum(cursor.getString(2));
                list.add(model);
            }
            cursor.close();
            // One span gives a single vertical column; the adapter is attached only after the
            // cursor is fully read.
            staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(staggeredGridLayoutManager);
            adapter = new B_subAdapter(BookSubCategory.this, list);
            recyclerView.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
