package com.taltaren.rahnamaayetraffic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensHomeAfterThreeSecondsWithTheFiveMainTiles() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(null, shadowOf(main).peekNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(main.isFinishing());
        Intent next = shadowOf(main).peekNextStartedActivity();
        assertEquals(Home.class.getName(), next.getComponent().getClassName());

        Home home = App.open(main);
        assertEquals(Arrays.asList("معلومات عمومی", "کتاب رهنمای ترافیک", "علایم ترافیکی", "قوانین ترافیک", "آزمون"),
                App.texts(home, R.id.title));
    }
}
