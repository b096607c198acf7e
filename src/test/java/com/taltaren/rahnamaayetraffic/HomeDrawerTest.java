/*
 * Drives Home's navigation drawer and settings panels under Robolectric. Drawer items are fired
 * through the NavigationView menu, font choices are checked both in the "prefs" preferences file
 * and in Home's static fields, and a choice recreates Home, after which App.last holds the new
 * instance. Robolectric gives each test a fresh application with empty preferences, so a test
 * starts from the defaults unless it writes to prefs first.
 */
package com.taltaren.rahnamaayetraffic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeDrawerTest {

    private static void drawer(Home home, int item) {
        NavigationView nav = home.findViewById(R.id.nav_view);
        // performIdentifierAction runs the same selection handler a tap on the item would; idle()
        // then runs work posted to the main looper before the test asserts.
        nav.getMenu().performIdentifierAction(item, 0);
        App.idle();
    }

    private static SharedPreferences prefs() {
        // The assertions below read the font choices back from this file.
        return RuntimeEnvironment.getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }

    private static boolean checked(Activity home, int id) {
        return ((RadioButton) home.findViewById(id)).isChecked();
    }

    /** Taps a radio button of a panel and returns the Home that recreate() builds. */
    private static Home choose(Home home, int id) {
        // The click recreates Home and leaves the old instance behind, so the rebuilt one is
        // fetched from App.last rather than from the argument.
        home.findViewById(id).performClick();
        App.idle();
        return (Home) App.last.get();
    }

    @Test
    public void fontSizeIsStoredAndEveryScreenTakesIt() {
        Home home = App.start();
        drawer(home, R.id.fontSize);
        // Opening the size panel shows it and hides the style panel.
        assertEquals(View.VISIBLE, Home.fontSizeCons.getVisibility());
        assertEquals(View.GONE, Home.fontStyleCons.getVisibility());
        // With nothing stored, 16 is the checked size.
        assertTrue(checked(home, R.id.f16));

        Home rebuilt = choose(home, R.id.f20);
        // A different instance shows recreate() ran.
        assertFalse(rebuilt == home);
        assertEquals("20", prefs().getString("fontSize", null));
        assertEquals(20, Home.fontSize);
        TextView title = rebuilt.findViewById(R.id.textView8);
        // getTextSize returns pixels; dividing by scaledDensity gives back the sp value, e.g. 20
        // sp at a scaledDensity of 1.5 is 30 px, and 30 / 1.5 = 20.
        assertEquals(20f, title.getTextSize() / title.getResources().getDisplayMetrics().scaledDensity, 0.01);
        LawActivity law = App.tap(rebuilt, 3);
        TextView lawTitle = law.findViewById(R.id.toolbarTxt);
        // The law screen, opened after the change, must draw its toolbar at the same pixel size as
        // Home's title.
        assertEquals(title.getTextSize(), lawTitle.getTextSize(), 0.01);
    }

    private static String font(Typeface face) {
        // The family name Robolectric records for an asset font is the asset file name, as the
        // assertions below expect.
        return shadowOf(face).getFontDescription().getFamilyName();
    }

    @Test
    public void fontStyleIsStoredAndLoadedFromItsAsset() {
        Home home = App.start();
        drawer(home, R.id.fontStyle);
        assertEquals(View.VISIBLE, Home.fontStyleCons.getVisibility());
        assertEquals(View.GONE, Home.fontSizeCons.getVisibility());
        assertTrue(checked(home, R.id.nazanin));
        // An option's sample text already uses its own font before that option is chosen.
        assertEquals("zar.ttf", font(((TextView) home.findViewById(R.id.zarTxt)).getTypeface()));

        Home rebuilt = choose(home, R.id.zar);
        assertEquals("zar", prefs().getString("fontStyle", null));
        assertEquals("zar", Home.fontStyle);
        assertEquals("zar.ttf", font(Home.face));
        drawer(rebuilt, R.id.fontStyle);
        // Reopening the panel on the rebuilt Home shows the stored choice checked.
        assertTrue(checked(rebuilt, R.id.zar));
        rebuilt.findViewById(R.id.fontStyleCloseTxt).performClick();
        // Closing through the close text sets INVISIBLE, while switching panels sets GONE.
        assertEquals(View.INVISIBLE, Home.fontStyleCons.getVisibility());
        // Three taps from the rebuilt Home reach the sign list, whose title must use the chosen
        // face.
        signCatCat signs = App.tap(App.tap(App.tap(rebuilt, 2), 1), 0);
        assertEquals("zar.ttf", font(((TextView) signs.findViewById(R.id.title)).getTypeface()));
    }

    @Test
    public void anUnknownStoredSizeChecksNoButton() {
        // commit() writes synchronously, so the value is stored before Home starts and reads it.
        prefs().edit().putString("fontSize", "17").commit();
        Home home = App.start();
        assertEquals(17, Home.fontSize);
        drawer(home, R.id.fontSize);
        // 17 is none of the four offered sizes, so it is applied but leaves every radio button
        // unchecked.
        for (int id : new int[]{R.id.f14, R.id.f16, R.id.f18, R.id.f20}) {
            assertFalse(checked(home, id));
        }
    }

    @Test
    public void anOpenPanelBlocksTheTilesAndBackClosesItFirst() {
        Home home = App.start();
        drawer(home, R.id.fontSize);
        App.row(home, 0).performClick();
        // A tile tap while a panel is open starts no activity.
        assertNull(shadowOf(home).getNextStartedActivity());

        // The first back press only closes the panel and shows no exit dialog; after it a tile tap
        // opens the information screen again.
        home.onBackPressed();
        assertEquals(View.GONE, Home.fontSizeCons.getVisibility());
        assertNull(ShadowDialog.getLatestDialog());
        App.row(home, 0).performClick();
        assertEquals(InformationActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareSendsTheLinkAndRateOpensTheStoreOrSaysItCannot() {
        Home home = App.start();
        drawer(home, R.id.share);
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // Both the share text and the rate link end with the app's own package id.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.taltaren.rahnamaayetraffic"));

        drawer(home, R.id.star);
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertTrue(rate.getDataString().endsWith("id=com.taltaren.rahnamaayetraffic"));
        // A store activity being found, no error toast is shown.
        assertNull(ShadowToast.getLatestToast());

        // checkActivities(true) makes startActivity throw when no activity matches the intent,
        // which sends the rate action to its error toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        drawer(home, R.id.star);
        assertEquals("مشکلی بوجود آمد. لطفا دوباره امتحان کنید!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutOpensAndItsBackControlClosesIt() {
        About about = App.open(drawerItem(R.id.about));
        about.findViewById(R.id.backImg).performClick();
        assertTrue(about.isFinishing());
    }

    private static Home drawerItem(int item) {
        Home home = App.start();
        drawer(home, item);
        return home;
    }

    @Test
    public void exitAndBackWithItsDialogCloseHome() {
        // The exit item finishes Home at once, with no dialog.
        assertTrue(drawerItem(R.id.exit).isFinishing());

        Home home = App.start();
        home.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button closes the dialog and keeps Home; the positive one on the next back
        // press finishes it.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        App.idle();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        App.idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void aRememberedLoginKeepsTheUsernameButNotThePassword() {
        Home home = App.start();
        CheckBox remember = new CheckBox(home);
        remember.setChecked(true);
        EditText username = new EditText(home);
        username.setText("driver");
        EditText password = new EditText(home);
        password.setText("secret");
        // managePrefrenc is called directly with null for its first two arguments and views built
        // here; it must store the username but no value equal to the password.
        home.required.managePrefrenc(null, null, remember, username, password);
        assertEquals("driver", prefs().getString("key_username", null));
        assertFalse(prefs().getAll().containsValue("secret"));
    }
}
