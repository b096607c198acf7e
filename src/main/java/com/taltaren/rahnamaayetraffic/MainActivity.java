/*
 * Shows a splash layout for three seconds, then opens Home and finishes itself, so Back from Home
 * does not come back here.
 */
package com.taltaren.rahnamaayetraffic;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    Intent intent;
    CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The countdown runs for 3000 ms and ticks every 1000 ms. The ticks do nothing; only
        // onFinish acts.
        timer = new CountDownTimer(3000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                intent = new Intent(MainActivity.this,Home.class);
                startActivity(intent);

                // Finishing removes the splash from the back stack once Home has started.
                finish();
            }
        }.start();
    }

    @Override
    public void onBackPressed() {
        // Leaving the splash stops its timer, so Home is not opened after the user has left.
        timer.cancel();
        finish();
    }
}
