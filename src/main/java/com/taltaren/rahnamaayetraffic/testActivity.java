/*
 * Runs a timed quiz round in which each question is a row of the test table, picked by a random id
 * that does not repeat until all fifty ids have been used. onCreate binds the views, starts the
 * shared CountDownTimer and loads the first question. Each tap on an option goes through
 * checkAnswer, which counts the result and calls getData. getData then loads the next question or,
 * after ten answers, shows the end-of-round overlay. The timer and the loader share the overlays,
 * the score progress and the correct-answer count, and either one can end the round. Pausing
 * cancels the timer, resuming builds a new one from timeLeft, and playAgain resets every counter.
 */
package com.taltaren.rahnamaayetraffic;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.taltaren.rahnamaayetraffic.Database.DBHelper;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.ArrayList;
import java.util.List;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

public class testActivity extends AppCompatActivity {
    ImageView questionImg, option1Img, option2Img, option3Img, option4Img;
    TextView option1Txt, option2Txt, option3Txt, option4Txt, questionTxt, levelTxt,
            timerTextView, scoreTxt, stopTimmerTxt, continueTimmerTxt, exitTimmerTxt,
            exitPlayTimmerTxt, finalScoreTxt, playAgainTxt, playAgainScore;
    /**
     * answer holds the correct option with any "*" removed. option1Str to option4Str hold the
     * current options, with "*" stripped when they name drawables, so image taps can compare them
     * to answer directly.
     */
    String option1Str, option2Str, option3Str, option4Str, answer, imgStr, availableQuestions, levelStr, typeStr;
    CardView cons1, cons2, cons3, cons4;
    View view;
    DBHelper databaseHelper;
    /**
     * Static, so it is shared by every instance of this screen; getData reassigns it from DBHelper
     * before each query.
     */
    static SQLiteDatabase db;
    /**
     * elapsedSeconds are the seconds shown by the timer, counted up once per tick. id is the
     * question row chosen by rand() and read by getData.
     */
    int elapsedSeconds, id;
    ConstraintLayout consImg1, consImg2, consImg3, consImg4, playAgainCons, pauseCons, imgCons;
    boolean timerStopped = false;
    /**
     * Reassigned by every countTimer call; pause, round end and onDestroy cancel whichever
     * instance it holds at that moment.
     */
    CountDownTimer countDownTimer;
    /**
     * Milliseconds the round's timer has left at its last tick, so a resumed timer runs only the
     * rest of the round.
     */
    long timeLeft = 101000;
    ProgressBar timeProgressBar, scoreProgressBar;
    ImageView pauseImg;
    int score = 0;
    /**
     * numberOfQuestions counts loads and ends the round when it reaches 11. questionNumber counts
     * answers and drives the score progress. correctAnswer feeds the final tally.
     */
    int numberOfQuestions = 1, scoreProgress = 0,
            questionNumber = 0, correctAnswer, incorrectAnswer;
    KonfettiView viewKonfetti;
    LinearLayout questionImgLinear, questionTxtLinear, resumeLinear, exitLinear,
            exitPlayLinear, playAgainLinear;

    /**
     * Ids already drawn by rand(). It is not cleared between rounds, only once all fifty ids are
     * in it.
     */
    List<Integer> keys;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam);
        questionImg = findViewById(R.id.questionImg);
        option1Txt = findViewById(R.id.option1Txt);
        option2Txt = findViewById(R.id.option2Txt);
        option3Txt = findViewById(R.id.option3Txt);
        option4Txt = findViewById(R.id.option4Txt);
        questionTxt = findViewById(R.id.questionTxt);
        view = findViewById(R.id.view3);
        timerTextView = findViewById(R.id.timerTextView);
        scoreTxt = findViewById(R.id.bookScoreTxt);
        cons1 = findViewById(R.id.cons1);
        cons2 = findViewById(R.id.cons2);
        cons3 = findViewById(R.id.cons3);
        cons4 = findViewById(R.id.cons4);
        levelTxt = findViewById(R.id.levelTxt);
        questionImgLinear = findViewById(R.id.questionImgLinear);
        questionTxtLinear = findViewById(R.id.questionTxtLinear);
        option1Img = findViewById(R.id.option1Img);
        option2Img = findViewById(R.id.option2Img);
        option3Img = findViewById(R.id.option3Img);
        option4Img = findViewById(R.id.option4Img);
        consImg1 = findViewById(R.id.consImg1);
        consImg2 = findViewById(R.id.consImg2);
        consImg3 = findViewById(R.id.consImg3);
        consImg4 = findViewById(R.id.consImg4);
        exitTimmerTxt = findViewById(R.id.exitTimmerTxt);
        exitPlayTimmerTxt = findViewById(R.id.exitPlayTimmerTxt);
        exitPlayLinear = findViewById(R.id.exitPlayLinear);
        continueTimmerTxt = findViewById(R.id.continueTimmerTxt);
        stopTimmerTxt = findViewById(R.id.stopTimmerTxt);
        finalScoreTxt = findViewById(R.id.finalScoreTxt);
        playAgainTxt = findViewById(R.id.textView6);
        playAgainScore = findViewById(R.id.textView7);
        timeProgressBar = findViewById(R.id.stats_progressbar);
        pauseImg = findViewById(R.id.pauseImg);
        scoreProgressBar = findViewById(R.id.scoreProgressBar);
        viewKonfetti = findViewById(R.id.viewKonfetti);
        resumeLinear = findViewById(R.id.resumeLinear);
        exitLinear = findViewById(R.id.exitLinear);
        pauseCons = findViewById(R.id.pauseCons);
        playAgainLinear = findViewById(R.id.playAgainLinear);

        Intent intent = getIntent();
        typeStr = intent.getStringExtra("type");
        levelStr = intent.getStringExtra("level");

        levelTxt.setText(levelStr);
        keys = new ArrayList<>();

        // Text size and typeface come from static fields on Home, so they follow whatever Home
        // holds when this screen opens.
        option1Txt.setTextSize(Home.fontSize);
        option2Txt.setTextSize(Home.fontSize);
        option3Txt.setTextSize(Home.fontSize);
        option4Txt.setTextSize(Home.fontSize);
        questionTxt.setTextSize(Home.fontSize);
        levelTxt.setTextSize(Home.fontSize);
        finalScoreTxt.setTextSize(Home.fontSize);
        timerTextView.setTextSize(Home.fontSize);
        exitPlayTimmerTxt.setTextSize(Home.fontSize);
        scoreTxt.setTextSize(Home.fontSize);
        questionTxt.setTextSize(Home.fontSize);
        stopTimmerTxt.setTextSize(Home.fontSize);
        playAgainTxt .setTextSize(Home.fontSize);
        playAgainScore .setTextSize(Home.fontSize);
        continueTimmerTxt.setTextSize(Home.fontSize);
        exitTimmerTxt.setTextSize(Home.fontSize);
        option1Txt.setTypeface(Home.face);
        option2Txt.setTypeface(Home.face);
        playAgainScore.setTypeface(Home.face);
        playAgainTxt.setTypeface(Home.face);
        option3Txt.setTypeface(Home.face);
        option4Txt.setTypeface(Home.face);
        exitPlayTimmerTxt.setTypeface(Home.face);
        questionTxt.setTypeface(Home.face);
        levelTxt.setTypeface(Home.face);
        finalScoreTxt.setTypeface(Home.face);
        timerTextView.setTypeface(Home.face);
        scoreTxt.setTypeface(Home.face);
        questionTxt.setTypeface(Home.face);
        stopTimmerTxt.setTypeface(Home.face);
        continueTimmerTxt.setTypeface(Home.face);
        exitTimmerTxt.setTypeface(Home.face);
        option1Txt.setTextSize(Home.fontSize);
        option2Txt.setTextSize(Home.fontSize);
        option3Txt.setTextSize(Home.fontSize);
        option4Txt.setTextSize(Home.fontSize);
        questionTxt.setTextSize(Home.fontSize);
        finalScoreTxt.setTextSize(Home.fontSize);
        timerTextView.setTextSize(Home.fontSize);
        playAgainCons = findViewById(R.id.playAgainCons);
        elapsedSeconds = 0;

        resumeLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new timer runs the time the round had left, while elapsedSeconds keeps its
                // value, so the displayed seconds continue from where the pause left them.
                countTimer();
                pauseCons.setVisibility(View.GONE);
            }
        });
        exitLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing leads to onDestroy, which cancels the running timer.
                finish();
            }
        });
        exitPlayLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        playAgainLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scoreProgress = 0;
                scoreProgressBar.setProgress(0);
                scoreTxt.setText("0%");
                playAgain();
            }
        });

        pauseImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling keeps timeLeft at its last tick value, so after resume the part of a
                // second since that tick is run again.
                countDownTimer.cancel();
                pauseCons.setVisibility(View.VISIBLE);
                playAgainCons.setVisibility(View.GONE);
            }
        });

        option1Txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while the end-of-round or pause overlay is showing, so no
                // answer is counted after time runs out or during a pause.
                if (playAgainCons.getVisibility() != View.VISIBLE && pauseCons.getVisibility() != View.VISIBLE)
                    checkAnswer(option1Txt.getText().toString());
            }
        });
        option2Txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playAgainCons.getVisibility() != View.VISIBLE && pauseCons.getVisibility() != View.VISIBLE)
                    checkAnswer(option2Txt.getText().toString());
            }
        });
        option3Txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playAgainCons.getVisibility() != View.VISIBLE && pauseCons.getVisibility() != View.VISIBLE)
                    checkAnswer(option3Txt.getText().toString());
            }
        });
        option4Txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playAgainCons.getVisibility() != View.VISIBLE && pauseCons.getVisibility() != View.VISIBLE)
                    checkAnswer(option4Txt.getText().toString());
            }
        });

        // Image options send their stripped drawable name, which is compared with answer, also
        // stripped of "*".
        consImg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playAgainCons.getVisibility() != View.VISIBLE && pauseCons.getVisibility() != View.VISIBLE) {
                    checkAnswer(option1Str);
                    Log.i("answer: " + answer, "   option: " + option1Str);
                }
            }
        });
        consImg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playAgainCons.getVisibility() != View.VISIBLE && pauseCons.getVisibility() != View.VISIBLE) {
                    checkAnswer(option2Str);
                    Log.i("answer: " + answer, "   option: " + option2Str);
                }
            }
        });
        consImg3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playAgainCons.getVisibility() != View.VISIBLE && pauseCons.getVisibility() != View.VISIBLE) {
                    checkAnswer(option3Str);
                    Log.i("answer: " + answer, "   option: " + option3Str);
                }
            }
        });
        consImg4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playAgainCons.getVisibility() != View.VISIBLE && pauseCons.getVisibility() != View.VISIBLE) {
                    checkAnswer(option4Str);
                    Log.i("answer: " + answer, "   option: " + option4Str);
                }
            }
        });

        // DBHelper must exist before getData runs its query. getData draws its own id with another
        // rand() call, so the id drawn at startup is only marked as used in keys.
        databaseHelper = new DBHelper(this);
        rand();
        countTimer();
        getData();
    }

    /**
     * Either ends the round, or loads one question row into the views and advances the progress.
     */
    public void getData() {
        // The first load in onCreate raises numberOfQuestions from 1 to 2, and each answer loads
        // again. After the ninth answer the counter is 11, so the tenth answer lands here instead
        // of loading an eleventh question.
        if (numberOfQuestions == 11) {

            timerStopped = true;
            numberOfQuestions = 1;
            konfetti();
            // Cancelling here keeps onFinish from also running for this finished round.
            countDownTimer.cancel();
            scoreProgress = 0;
            scoreProgressBar.setProgress(100);
            scoreTxt.setText("100%");
            score = 0;
            // A round has ten questions, so the total is 10 here and in onFinish.
            finalScoreTxt.setText(correctAnswer + " / 10");
            // The overlay also blocks the option taps until playAgain hides it.
            playAgainCons.setVisibility(View.VISIBLE);

        } else {

            // rand() sets the id field used by the query below.
            rand();
            try {
                databaseHelper.updateDataBase();
                db = databaseHelper.getWritableDatabase();
                // The id is bound as a parameter. Columns are read by position, so the table's
                // column order must match the indexes below.
                Cursor c = db.rawQuery("SELECT * FROM test where id=?", new String[]{String.valueOf(id)});
                // With no matching row the views keep the previous question and the counter still
                // advances; with several rows the last one wins.
                while (c.moveToNext()) {
                    option1Str = c.getString(1);
                    option2Str = c.getString(2);
                    option3Str = c.getString(3);
                    option4Str = c.getString(4);
                    availableQuestions = c.getString(9);
                    questionTxt.setText(c.getString(5));
                    // Stored without "*" so it matches both a text option and a stripped drawable
                    // name.
                    answer = c.getString(7).replace("*", "");
                    imgStr = c.getString(6);
                    if (!imgStr.equals("")) {
                        questionImg.setVisibility(View.VISIBLE);
                        // Drawables are looked up by name at run time; a name with no matching
                        // drawable gives id 0.
                        int imageResource = getResources().getIdentifier(imgStr, "drawable", getPackageName());
                        questionImg.setImageResource(imageResource);
                    } else {
                        questionImg.setVisibility(View.GONE);

                    }
                    // Options marked with "*" are drawable names rather than text
                    if (!option1Str.contains("*")) {
                        // Only option 1 decides the mode, and that mode applies to all four
                        // options.
                        questionTxtLinear.setVisibility(View.VISIBLE);
                        questionImgLinear.setVisibility(View.GONE);
                        option1Txt.setText(option1Str);
                        option2Txt.setText(option2Str);
                        option3Txt.setText(option3Str);
                        option4Txt.setText(option4Str);
                    } else {
                        questionImgLinear.setVisibility(View.VISIBLE);
                        questionTxtLinear.setVisibility(View.GONE);
                        // Stripping here also changes option1Str, which the image click handler
                        // sends to checkAnswer.
                        option1Str = option1Str.replace("*", "");
                        int optionResource = getResources().getIdentifier(option1Str, "drawable", getPackageName());
                        option1Img.setImageResource(optionResource);

                        option2Str = option2Str.replace("*", "");
                        int option2Resource = getResources().getIdentifier(option2Str, "drawable", getPackageName());
                        option2Img.setImageResource(option2Resource);

                        option3Str = option3Str.replace("*", "");
                        int option3Resource = getResources().getIdentifier(option3Str, "drawable", getPackageName());
                        option3Img.setImageResource(option3Resource);

                        option4Str = option4Str.replace("*", "");
                        int option4Resource = getResources().getIdentifier(option4Str, "drawable", getPackageName());
                        option4Img.setImageResource(option4Resource);
                    }

                }
                c.close();
                // Progress follows answered questions, not correct ones: after 4 answers it is
                // 40%, and after 9 it is 90%.
                scoreProgress = (questionNumber * 10);
                scoreTxt.setText(scoreProgress + "%");
                scoreProgressBar.setProgress(scoreProgress);
                // Reached only when the load succeeds. An exception skips it, so that load does
                // not count toward the ten, and the previous question stays on screen.
                numberOfQuestions++;
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
    }

    /**
     * Compares the tapped option with answer by exact string equality, shows a short toast,
     * updates the counters and moves on through getData.
     */
    public void checkAnswer(String option) {
        if (option.equals(answer)) {
            TastyToast.makeText(testActivity.this, "درست", TastyToast.LENGTH_SHORT, TastyToast.SUCCESS);
            correctAnswer++;
            score++;

        } else {
            TastyToast.makeText(testActivity.this, "غلط", TastyToast.LENGTH_SHORT, TastyToast.ERROR);
            incorrectAnswer++;
        }
        // Raised before getData so that the progress it computes includes this answer.
        questionNumber++;
        getData();
    }

    /**
     * Clears counters and overlays, loads a question, and starts a fresh timer. The round counter
     * starts at 1 again, so the new round also ends after ten answers.
     */
    public void playAgain() {
        timerStopped = false;
        score = 0;
        timeProgressBar.setProgress(0);
        numberOfQuestions = 1;
        scoreProgress = 0;
        timerTextView.setText("0s");
        scoreProgressBar.setProgress(0);
        playAgainCons.setVisibility(View.GONE);
        questionNumber = 0;
        elapsedSeconds = 0;
        scoreTxt.setText("0%");
        correctAnswer=0;
        incorrectAnswer=0;
        // Without this reset, the new timer would start from whatever time was left when the last
        // round ended.
        timeLeft = 101000;
        // numberOfQuestions is already back to 1, so getData loads a question rather than ending
        // the round again.
        getData();
        countTimer();
    }

    /**
     * Starts a new timer from timeLeft and stores it in countDownTimer without cancelling the one
     * held before. Callers must have stopped the earlier timer first, as pause and the round end
     * do.
     */
    public void countTimer() {
        // 101 seconds with one-second ticks, so elapsedSeconds climbs from 0 to about 100.
        // CountDownTimer may drop a tick if the main thread is busy.
        countDownTimer = new CountDownTimer(timeLeft, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Saved on every tick so that pause and resume can continue from it.
                timeLeft = millisUntilFinished;
                // Seconds are counted up in elapsedSeconds rather than taken from
                // millisUntilFinished.
                timerTextView.setText(elapsedSeconds + "s");
                timeProgressBar.setProgress(elapsedSeconds);
                // The score bar and label are refreshed once a second from scoreProgress, as well
                // as by getData.
                scoreProgressBar.setProgress(scoreProgress);
                scoreTxt.setText(scoreProgress + "%");
                // Incremented after display, so the first tick shows 0s.
                elapsedSeconds++;
            }

            @Override
            public void onFinish() {
                // Runs when time runs out before the tenth answer. It shows the same end overlay
                // as getData but leaves questionNumber and numberOfQuestions for playAgain to
                // reset.
                timerStopped = true;
                playAgainCons.setVisibility(View.VISIBLE);
                pauseCons.setVisibility(View.GONE);
                scoreTxt.setText(score + "");
                scoreProgress = 0;
                // The label ends the round at 0%, replacing the score text set just above.
                scoreTxt.setText("0%");
                score = 0;
                // On timeout the score is shown out of the round's ten questions too.
                finalScoreTxt.setText(correctAnswer + " / 10");
                playAgainCons.setVisibility(View.VISIBLE);
                // Confetti plays whether the round ended by timeout or after ten answers.
                konfetti();
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer would otherwise keep ticking on the views of the closed screen.
        countDownTimer.cancel();
    }

    public void konfetti() {
        // Streams yellow, green and magenta rectangles and circles for five seconds from a strip
        // just above the view that reaches 50 px past each side; each particle fades out after two
        // seconds.
        viewKonfetti.build()
                .addColors(Color.YELLOW, Color.GREEN, Color.MAGENTA)
                .setDirection(0.0, 359.0)
                .setSpeed(1f, 5f)
                .setFadeOutEnabled(true)
                .setTimeToLive(2000L)
                .addShapes(Shape.RECT, Shape.CIRCLE)
                .addSizes(new Size(12, 5f))
                .setPosition(-50f, viewKonfetti.getWidth() + 50f, -50f, -50f)
                .stream(300, 5000L);
    }

    // Picks a question id from 1 to 50 that has not been used yet
    public int rand() {
        // Math.random() is below 1, so this gives 0 to 50; for example, 0.42 × 51 = 21.42
        // truncates to 21.
        int number = (int) (Math.random() * 51);

        // Zero is drawn again by recursion, leaving ids 1 to 50.
        if( number == 0 || number == 51){
            return rand();
        }
        // A new id is recorded in keys and stored in id for getData.
        if (!keys.contains(number)) {
            keys.add(number);
            id = number;
            return number;
        } else if (keys.size() == 50) {
            keys.clear();
            return rand();
        } else {
            // A used id is redrawn by a nested call; with 49 ids used, a fresh one comes up about
            // once in 51 draws.
            return rand();
        }
    }
}
