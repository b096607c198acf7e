/*
 * Shows the sign_cat rows whose info column is 2 in a one-column vertical list. onCreate reads an
 * id and a name from the starting Intent and shows the name as the header, styled from Home's
 * static font settings. Calligrapher then applies the font file named by Home.fontStyle to the
 * screen. getData refreshes the database through DBHelper, copies columns 0 to 2 of each matching
 * row into a Model, and passes the list to signCatAdapter.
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

import com.taltaren.rahnamaayetraffic.Adapter.signCatAdapter;
import com.taltaren.rahnamaayetraffic.Database.DBHelper;
import com.taltaren.rahnamaayetraffic.Model.Model;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import me.anwarshahriar.calligrapher.Calligrapher;

public class signCat extends AppCompatActivity {

    ImageView backImage;

    RecyclerView recyclerView;
    List<Model> list;
    signCatAdapter adapter;

    TextView titleTxt;

    SQLiteDatabase db;
    DBHelper helper;

    /**
     * Public static, so each new instance overwrites it and the last name received stays readable
     * from other classes.
     */
    public static String titleStr;

    public static StaggeredGridLayoutManager staggeredGridLayoutManager;

    int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_cat);

        backImage = findViewById(R.id.backImage);
        recyclerView = findViewById(R.id.recyclerView);
        titleTxt          = findViewById(R.id.title);

        Intent intent = getIntent();
        id = intent.getIntExtra("id", 0);
        // When no "name" extra was sent this is null, and the header then shows no text.
        titleStr = intent.getStringExtra("name");

        titleTxt.setText(titleStr);
        titleTxt.setTextSize(Home.fontSize);
        titleTxt.setTypeface(Home.face);

        // The file name is built by appending .ttf to Home.fontStyle, so a style of "X" loads
        // "X.ttf".
        new Calligrapher(this).setFont(this, Home.fontStyle + ".ttf", true);

        list = new LinkedList<>();
        helper = new DBHelper(this);
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        getData();

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void getData() {
        try {
            helper.updateDataBase();

            db = helper.getWritableDatabase();
            Model model;

            // Only rows with info equal to 2 are listed here. tasisat lists the rows with info
            // equal to 1 from the same table.
            Cursor cursor = db.rawQuery("select * from sign_cat where info=2", null);
            while (cursor.moveToNext())
            {
                model = new Model();
                model.setId(cursor.getInt(0));
                model.setTitle(cursor.getString(1));
                // Column 2 becomes the description, which the Sign screen does not read.
                model.setDesc(cursor.getString(2));

                list.add(model);
            }
            cursor.close();
            // The database is closed once all rows are copied into Model objects, which do not
            // need it afterwards.
            db.close();
        } catch (IOException e) {
            e.printStackTrace();
        }


        adapter = new signCatAdapter(this, list);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);



    }
}
