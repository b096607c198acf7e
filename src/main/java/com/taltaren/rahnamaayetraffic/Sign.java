/*
 * Lists every row of the sign table in a one-column vertical RecyclerView. onCreate binds the
 * views and styles the title from Home's static typeface and size, then calls getData. getData
 * refreshes the database through DBHelper, copies each row's id and title into a Model, and hands
 * the list to signAdapter. The layout manager is public static, so each new instance replaces the
 * one stored there.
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

import com.taltaren.rahnamaayetraffic.Adapter.signAdapter;
import com.taltaren.rahnamaayetraffic.Database.DBHelper;
import com.taltaren.rahnamaayetraffic.Model.Model;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

public class Sign extends AppCompatActivity {

    ImageView backImage;

    RecyclerView recyclerView;
    List<Model> list;
    signAdapter adapter;

    TextView title;

    SQLiteDatabase db;
    DBHelper helper;

    public static StaggeredGridLayoutManager staggeredGridLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);

        backImage = findViewById(R.id.backImage);
        recyclerView = findViewById(R.id.recyclerView);
        title          = findViewById(R.id.title);


        title.setTypeface(Home.face);
        title.setTextSize(Home.fontSize);

        list = new LinkedList<>();
        helper = new DBHelper(this);
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        // getData must run after list, helper and the layout manager are set, because it adds to
        // list, uses helper and installs the manager.
        getData();

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * If updateDataBase throws IOException, the stack trace is printed and the query is skipped.
     * The adapter is still attached, so the screen shows an empty list.
     */
    public void getData() {
        try {
            helper.updateDataBase();

            db = helper.getWritableDatabase();
            Model model;

            Cursor cursor = db.rawQuery("select * from sign", null);
            while (cursor.moveToNext())
            {
                model = new Model();
                // Columns are read by position, with 0 as the id and 1 as the title, so the
                // table's column order must stay fixed.
                model.setId(cursor.getInt(0));
                model.setTitle(cursor.getString(1));

                list.add(model);
            }
            cursor.close();
        } catch (IOException e) {
            e.printStackTrace();
        }


        adapter = new signAdapter(this, list);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);



    }
}
