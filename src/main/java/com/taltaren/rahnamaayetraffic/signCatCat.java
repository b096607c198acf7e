/*
 * Lists the sign_cat_cat rows that belong to the sign_cat id passed in the Intent, each with a
 * title, a description and an image column. The header shows the incoming title with every
 * lowercase s removed, styled from Home's static font settings. An overlay holding a large image
 * is held in public static fields, so it can be reached from outside this class; the close icon
 * hides it again. getData refreshes the database, runs a query bound to the id, and hands the rows
 * to signCatCatAdapter.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.taltaren.rahnamaayetraffic.Adapter.signCatCatAdapter;
import com.taltaren.rahnamaayetraffic.Database.DBHelper;
import com.taltaren.rahnamaayetraffic.Model.Model;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import me.anwarshahriar.calligrapher.Calligrapher;

public class signCatCat extends AppCompatActivity {

    ImageView backImage , closeImg;

    RecyclerView recyclerView;
    List<Model> list;
    signCatCatAdapter adapter;

    TextView titleTxt;

    /**
     * Static, so each onCreate replaces it with the latest instance's view.
     */
    public static ImageView bigImg;

    SQLiteDatabase db;
    DBHelper helper;

    /**
     * The container of bigImg. Setting it to GONE hides the enlarged image.
     */
    public static ConstraintLayout bigImgCons;

    String titleStr,titleCat;

    public static StaggeredGridLayoutManager staggeredGridLayoutManager;

    int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_cat_cat);

        backImage = findViewById(R.id.backImage);
        closeImg = findViewById(R.id.closeImg);
        recyclerView = findViewById(R.id.recyclerView);
        titleTxt          = findViewById(R.id.title);
        bigImgCons         = findViewById(R.id.imageCons);
        bigImg       = findViewById(R.id.img);

        Intent intent = getIntent();
        // Without an id extra the default 0 is used, and the query then matches only rows whose
        // sign_cat_id is 0.
        id = intent.getIntExtra("id", 0);
        titleStr = intent.getStringExtra("title");
        titleCat = intent.getStringExtra("titleCat");

        // Every lowercase s is removed, so "abs" becomes "ab". If the "title" extra is missing,
        // titleStr is null and this call throws a NullPointerException.
        String s = titleStr.replace("s","");

        titleTxt.setText(s);
        titleTxt.setTextSize(Home.fontSize);
        titleTxt.setTypeface(Home.face);

        new Calligrapher(this).setFont(this, Home.fontStyle + ".ttf", true);

        list = new LinkedList<>();
        helper = new DBHelper(this);
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);

        // GONE removes the overlay from the layout instead of only making it invisible.
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bigImgCons.setVisibility(View.GONE);
            }
        });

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

            // The id is passed as a bound selection argument, so it is sent as text and never
            // spliced into the SQL string.
            Cursor cursor = db.rawQuery("select * from sign_cat_cat where sign_cat_id=?", new String[]{String.valueOf(id)});
            while (cursor.moveToNext())
            {
                model = new Model();
                model.setId(cursor.getInt(0));
                model.setTitle(cursor.getString(1));
                model.setDesc(cursor.getString(2));
                // Column 3 is kept as a string in the model's img field.
                model.setImg(cursor.getString(3));

                list.add(model);
            }
            cursor.close();
            db.close();
        } catch (IOException e) {
            e.printStackTrace();
        }


        adapter = new signCatCatAdapter(this, list);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);



    }
}
