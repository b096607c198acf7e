/*
 * Checks the launch path: the splash MainActivity opens Home after a delay unless back is pressed.
 * Home lists the main_category rows of its database copy, which is kept if its version is current
 * and replaced if it is older.
 */
package com.taltaren.rahnamaayetraffic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensHomeAfterThreeSecondsWithTheFiveMainTiles() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // At 2.9 s nothing has started, and the further 0.2 s passes the three-second mark.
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

    @Test
    public void backDuringTheSplashLeavesWithoutOpeningHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        // When back is pressed before the delay ends, the splash finishes, and Home is never
        // started even after the delay has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertTrue(main.isFinishing());
        assertEquals(null, shadowOf(main).peekNextStartedActivity());
    }

    @Test
    public void aCurrentDatabaseCopyIsKeptAndAnOlderOneReplaced() {
        File file = RuntimeEnvironment.getApplication().getDatabasePath("traffic.db");
        file.getParentFile().mkdirs();
        SQLiteDatabase copy = SQLiteDatabase.openOrCreateDatabase(file, null);
        copy.execSQL("CREATE TABLE main_category (id INTEGER, title TEXT, img TEXT)");
        copy.execSQL("INSERT INTO main_category VALUES (?, ?, ?)", new Object[]{1, "کهنه", "menu_info"});
        // With version 1 and a single row, the copy counts as current, so Home shows only that
        // row.
        copy.setVersion(1);
        copy.close();
        assertEquals(Collections.singletonList("کهنه"), App.texts(App.start(), R.id.title));

        copy = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // Version 0 marks the copy as older, so the app replaces it and Home shows all five
        // bundled rows.
        copy.setVersion(0);
        copy.close();
        assertEquals(5, App.texts(App.start(), R.id.title).size());
    }
}
