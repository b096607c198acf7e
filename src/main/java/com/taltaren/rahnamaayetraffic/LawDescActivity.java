/*
 * Shows the law_cat rows whose chapter_id matches the "id" extra passed in the starting intent, as
 * a single-column list backed by LawDescAdapter. The toolbar combines the "toolbarStr" and "title"
 * extras and uses Home's static font size and typeface. The intent is read in onCreate before
 * getData runs, so the query uses the id that was passed in.
 */
package com.taltaren.rahnamaayetraffic;

import android.content.Intent;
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

import com.taltaren.rahnamaayetraffic.Adapter.LawDescAdapter;
import com.taltaren.rahnamaayetraffic.Database.DBHelper;
import com.taltaren.rahnamaayetraffic.Model.Model;

import java.util.LinkedList;
import java.util.List;

public class LawDescActivity extends AppCompatActivity {

    StaggeredGridLayoutManager staggeredGridLayoutManager;
    LawDescAdapter adapter;
    DBHelper databaseHelper;
    static SQLiteDatabase db;
    RecyclerView recyclerView;
    List<Model> list;
    TextView toolbarTxt;
    public static Typeface face;
    /**
     * Taken from the "id" extra; it is 0 when the extra is missing, and the query then matches
     * chapter_id 0.
     */
    int subCategoryId;
    ImageView backImg;
    String toolbarStr, titleStr;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_law_desc);
        recyclerView = findViewById(R.id.recyclerView);
        toolbarTxt = findViewById(R.id.toolbarTxt);
        backImg = findViewById(R.id.backImg);
        Intent intent = getIntent();
        subCategoryId = intent.getIntExtra("id", 0);
        toolbarStr = intent.getStringExtra("toolbarStr");
        titleStr = intent.getStringExtra("title");
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // With toolbarStr "A" and title "B" the toolbar reads "A ( B )"; a missing extra yields
        // null, which concatenation prints as the text "null".
        toolbarTxt.setText(toolbarStr + " ( " + titleStr + " )");
        toolbarTxt.setTextSize(Home.fontSize);
        toolbarTxt.setTypeface(Home.face);
        list = new LinkedList<>();
        databaseHelper = new DBHelper(LawDescActivity.this);
        getData();
    }


    /**
     * Creates a new list on each call; any exception in the update, query or adapter setup is
     * printed and swallowed, so the screen may show no rows.
     */
    public void getData() {
        list = new LinkedList<>();
        try {
            databaseHelper.updateDataBase();
            db = databaseHelper.getWritableDatabase();
            // The chapter id is bound as a string parameter rather than joined into the SQL text.
            Cursor cursor = db.rawQuery("SELECT * FROM law_cat where chapter_id=?", new String[]{String.valueOf(subCategoryId)});
            while (cursor.moveToNext()) {
                Model model = new Model();
                // Columns are read by position: 0 as id, 1 as description and 2 as subDescNum,
                // which differs from the order used for the law table.
                model.setId(cursor.getInt(0));
                model.setDesc(cursor.getString(1));
                model.setSubDescNum(cursor.getString(2));
                list.add(model);
            }
            cursor.close();
            staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(staggeredGridLayoutManager);
            adapter = new LawDescAdapter(LawDescActivity.this, list);
            recyclerView.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
