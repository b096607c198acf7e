/*
 * Shows a fixed about screen whose toolbar and body text take the size and typeface held in Home's
 * static fields, and whose back image finishes the activity.
 */
package com.taltaren.rahnamaayetraffic;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * About screen, opened from Home's drawer.
 */
public class About extends AppCompatActivity {

    TextView toolbarTxt, aboutTxt;
    ImageView backImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        toolbarTxt = findViewById(R.id.toolbarTxt);
        aboutTxt = findViewById(R.id.aboutTxt);
        backImg = findViewById(R.id.backImg);
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The size and face are read once here, so a font change made in Home afterwards reaches
        // this screen only when it is opened again.
        toolbarTxt.setTextSize(Home.fontSize);
        toolbarTxt.setTypeface(Home.face);
        aboutTxt.setTextSize(Home.fontSize);
        aboutTxt.setTypeface(Home.face);
    }
}
