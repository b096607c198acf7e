/*
 * Lists the sign_cat rows whose info column is 1 in a one-column vertical list. onCreate reads an
 * id and a name from the starting Intent, shows the name as the header with Home's static typeface
 * and size, and applies the Home.fontStyle font file through Calligrapher. getData refreshes the
 * database through DBHelper, copies columns 0, 1 and 3 of each row into a Model, and passes the
 * list to TasisatAdapter.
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

import com.taltaren.rahnamaayetraffic.Adapter.TasisatAdapter;
import com.taltaren.rahnamaayetraffic.Database.DBHelper;
import com.taltaren.rahnamaayetraffic.Model.Model;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import me.anwarshahriar.calligrapher.Calligrapher;

public class tasisat extends AppCompatActivity {

    ImageView backImage;

    RecyclerView recyclerView;
    List<Model> list;
    TasisatAdapter adapter;

    TextView titleTxt;

    SQLiteDatabase db;
    DBHelper helper;

    /**
     * This is a separate static field from signCat.titleStr, and each new instance of this screen
     * overwrites it.
     */
    public static String titleStr;

    /**
     * It is replaced on each onCreate, so it refers to the manager of the most recently created
     * instance.
     */
    public static StaggeredGridLayoutManager staggeredGridLayoutManager;

    int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tasisat);

        backImage = findViewById(R.id.backImage);
        recyclerView = findViewById(R.id.recyclerView);
        titleTxt          = findViewById(R.id.title);

        Intent intent = getIntent();
        id = intent.getIntExtra("id", 0);
        titleStr = intent.getStringExtra("name");

        titleTxt.setText(titleStr);
        titleTxt.setTextSize(Home.fontSize);
        titleTxt.setTypeface(Home.face);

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

            // Uses the same table as signCat, but selects the rows with info equal to 1.
            Cursor cursor = db.rawQuery("select * from sign_cat where info=1", null);
            while (cursor.moveToNext())
            {
                model = new Model();
                model.setId(cursor.getInt(0));
                model.setTitle(cursor.getString(1));
                // Column 2 is skipped, and column 3 is stored as a string in subDescNum.
                model.setSubDescNum(cursor.getString(3));


                list.add(model);
            }
            cursor.close();
            // Closing happens only on the success path. When IOException is thrown, the query
            // never ran.
            db.close();
        } catch (IOException e) {
            e.printStackTrace();
        }


        adapter = new TasisatAdapter(this, list);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);



    }
}
