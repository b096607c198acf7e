/*
 * Shows every row of the info table as a one-column list, taking column 1 as the title and column
 * 2 into subDescNum. The toolbar text size and typeface come from Home's static fields, so this
 * screen expects Home to have set them earlier in the same process.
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

import com.taltaren.rahnamaayetraffic.Adapter.informationAdapter;
import com.taltaren.rahnamaayetraffic.Database.DBHelper;
import com.taltaren.rahnamaayetraffic.Model.Model;

import java.util.LinkedList;
import java.util.List;

public class InformationActivity extends AppCompatActivity {

    StaggeredGridLayoutManager staggeredGridLayoutManager;
    informationAdapter adapter;
    RecyclerView recyclerView;
    TextView toolbarTxt;
    ImageView backImg;
    List<Model> list;
    /**
     * Public and static; both are reassigned each time getData runs.
     */
    public static DBHelper databaseHelper;
    public static SQLiteDatabase db;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
        recyclerView = findViewById(R.id.recyclerView);
        toolbarTxt = findViewById(R.id.toolbarTxt);
        backImg = findViewById(R.id.backImg);
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Home.fontSize is 0 and Home.face is null until Home's onCreate has run.
        toolbarTxt.setTextSize(Home.fontSize);
        toolbarTxt.setTypeface(Home.face);
        list = new LinkedList<>();
        databaseHelper = new DBHelper(InformationActivity.this);
        getData();
    }


    /**
     * Replaces the list on each call; column 0 is not read. Any exception in the update, query or
     * setup is printed and swallowed, so the list may stay empty with no adapter set.
     */
    public void getData() {
        list = new LinkedList<>();
        try {
            databaseHelper.updateDataBase();
            db = databaseHelper.getWritableDatabase();
            Cursor cursor = db.rawQuery("SELECT * from info ", null);
            while (cursor.moveToNext()) {
                Model model = new Model();
                model.setSubDescNum(cursor.getString(2));
                model.setTitle(cursor.getString(1));
                list.add(model);

            }
            cursor.close();
            // One vertical span turns the staggered grid into a plain single-column list.
            staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(staggeredGridLayoutManager);
            adapter = new informationAdapter(InformationActivity.this, list);
            recyclerView.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
