/*
 * Walks the signs section reached from home tile 2, whose two rows open the road facilities list
 * (tasisat) and the sign categories (signCat), and a category opens its signs (signCatCat). The
 * tests check which row views are shown and their texts and drawables, and they check that an
 * empty category opens nothing. They also check that back finishes each screen and that a tapped
 * sign enlarges in an overlay.
 */
package com.taltaren.rahnamaayetraffic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SignTest {

    private static String title(android.app.Activity activity) {
        return ((TextView) activity.findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void facilitiesListTheirRowsWithoutMarkers() {
        Sign signs = App.tap(App.start(), 2);
        assertEquals(Arrays.asList("تأسیسات و خدمات سرک", "علایم ترافیکی"), App.texts(signs, R.id.txt));

        tasisat facilities = App.tap(signs, 0);
        assertEquals("تأسیسات و خدمات سرک", title(facilities));
        // The nine rows mix kinds: row 0 has a subtitle, row 1 a description, and rows 2 and 8 are
        // numbered items.
        assertEquals(9, App.texts(facilities, R.id.descTxt).size());
        assertEquals("چراغ‌های ترافیکی", App.shown(App.row(facilities, 0), R.id.subTitleTxt));
        assertEquals("چراغ‌های ترافیکی حرکت وسایط و پیاده‌ها را در چهارراهی‌ها تنظیم می‌کنند.",
                App.shown(App.row(facilities, 1), R.id.descTxt));
        View numbered = App.row(facilities, 2);
        assertEquals("1", App.shown(numbered, R.id.numberTxt));
        assertEquals("چراغ سرخ: پیش از خط ایست کاملاً توقف کنید.", App.shown(numbered, R.id.subDescTxt));
        View flashing = App.row(facilities, 5);
        assertEquals("چراغ زرد چشمک‌زن یعنی با احتیاط عبور کنید.", App.shown(flashing, R.id.subDescTxt));
        // Row 5 has text but no number, so its number card is hidden.
        assertFalse(flashing.findViewById(R.id.cardNum).isShown());
        // The null shows that row 7 has no visible number.
        assertNull(App.shown(App.row(facilities, 7), R.id.numberTxt));
        assertEquals("4", App.shown(App.row(facilities, 8), R.id.numberTxt));
        // Back finishes only the current screen, so the list beneath it must be backed out of
        // separately.
        facilities.findViewById(R.id.backImage).performClick();
        assertTrue(facilities.isFinishing());
        signs.findViewById(R.id.backImage).performClick();
        assertTrue(signs.isFinishing());
    }

    @Test
    public void onlyCategoriesWithSignsOpenAndShowTheirOwnSigns() {
        signCat categories = App.tap(App.tap(App.start(), 2), 1);
        assertEquals("علایم ترافیکی", title(categories));
        assertEquals(Arrays.asList("علایم انتظامی", "علایم هشدار دهنده", "علایم اخباری", "علایم موقت ساختمانی"),
                App.texts(categories, R.id.txt));
        // Row 3 is a category with no signs, so tapping it starts no activity.
        App.row(categories, 3).performClick();
        assertNull(shadowOf(categories).getNextStartedActivity());

        signCatCat warnings = App.tap(categories, 1);
        assertEquals("علایم هشدار دهنده", title(warnings));
        assertEquals(4, App.texts(warnings, R.id.descTxt).size());
        View described = App.row(warnings, 0);
        assertEquals("حق تقدم را بدهید", App.shown(described, R.id.descTitleTxt));
        assertEquals("به وسایطی که در سرک اصلی هستند راه بدهید.", App.shown(described, R.id.descTxt));
        // A row with a description shows its title in descTitleTxt and hides the plain title. Row
        // 1, which has no description, does the reverse.
        assertNull(App.shown(described, R.id.title));
        assertEquals(R.drawable.sign_give_way, App.image(described, R.id.img));
        View plain = App.row(warnings, 1);
        assertEquals("گذرگاه پیاده", App.shown(plain, R.id.title));
        assertFalse(plain.findViewById(R.id.descLinear).isShown());
        warnings.findViewById(R.id.backImage).performClick();
        assertTrue(warnings.isFinishing());

        signCatCat rules = App.tap(categories, 0);
        // Each category shows its own signs: the first rule sign is sign_stop, not the warning
        // list's sign_give_way.
        assertEquals(R.drawable.sign_stop, App.image(App.row(rules, 0), R.id.img));
    }

    @Test
    public void aTappedSignEnlargesAndCloses() {
        signCatCat signs = App.tap(App.tap(App.tap(App.start(), 2), 1), 0);
        View overlay = signs.findViewById(R.id.imageCons);
        assertFalse(overlay.isShown());
        App.row(signs, 2).findViewById(R.id.img).performClick();
        assertTrue(overlay.isShown());
        // The overlay shows the drawable of the tapped row's sign, here row 2 of the first
        // category.
        assertEquals(R.drawable.sign_speed_limit, App.image(overlay, R.id.img));
        signs.findViewById(R.id.closeImg).performClick();
        assertFalse(overlay.isShown());
    }
}
