/*
 * Shows every row of the violation table as a single-column list. onCreate applies the Home font
 * settings, reads an "id" extra into titleId and calls getData. getData reads each row into a
 * ViolationModel and hands the finished list to a new ViolationAdapter. The back image closes the
 * screen.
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

import com.taltaren.rahnamaayetraffic.Adapter.ViolationAdapter;
import com.taltaren.rahnamaayetraffic.Database.DBHelper;
import com.taltaren.rahnamaayetraffic.Model.ViolationModel;

import java.util.LinkedList;
import java.util.List;

public class violationActivity extends AppCompatActivity {
    TextView toolbarTxt, violationTxt, afTxt;
    ImageView backImg;
    DBHelper databaseHelper;
    static SQLiteDatabase db;
    int titleId;
    List<ViolationModel> list;
    ViolationAdapter adapter;
    RecyclerView recyclerView;
    StaggeredGridLayoutManager staggeredGridLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_violation);
        recyclerView = findViewById(R.id.recyclerView);
        backImg = findViewById(R.id.backImg);
        violationTxt = findViewById(R.id.violationTxt);
        afTxt = findViewById(R.id.afTxt);
        toolbarTxt = findViewById(R.id.toolbarTxt);

        Intent intent = getIntent();
        // Defaults to 0 when the extra is absent.
        titleId = intent.getIntExtra("id", 0);
        list = new LinkedList<>();
        violationTxt.setTextSize(Home.fontSize);
        afTxt.setTextSize(Home.fontSize);
        toolbarTxt.setTextSize(Home.fontSize);
        violationTxt.setTypeface(Home.face);
        toolbarTxt.setTypeface(Home.face);
        afTxt.setTypeface(Home.face);

        databaseHelper = new DBHelper(this);
        getData();

        backImg.setOnClickListener(new View.OnClickListener()  {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Rebuilds the list from scratch and attaches a new layout manager and adapter on each call.
     */
    public void getData() {
            list = new LinkedList<>();
            try {
                databaseHelper.updateDataBase();
                db = databaseHelper.getWritableDatabase();
                // There is no filter or ordering, so all rows appear in the order SQLite returns
                // them.
                Cursor c = db.rawQuery("SELECT * FROM violation",null);
                while (c.moveToNext()) {
                    ViolationModel violationModel = new ViolationModel();
                    // Columns are read by position as id, violation text, number, digit and
                    // consideration.
                    violationModel.setId(c.getInt(0));
                    violationModel.setViolation(c.getString(1));
                    violationModel.setNumber(c.getString(2));
                    violationModel.setDigit(c.getString(3));
                    violationModel.setConsideration(c.getString(4));
                    list.add(violationModel);
                }
                c.close();

                // A staggered grid with one span lays the items out as a plain vertical list.
                staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(staggeredGridLayoutManager);
                adapter = new ViolationAdapter(violationActivity.this, list);
                recyclerView.setAdapter(adapter);
            } catch (Exception e) {
                // If reading the table fails, the adapter is never set and the list stays empty.
                e.printStackTrace();
            }

    }
}
