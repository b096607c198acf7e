/*
 * Checks the book path against the bundled data: Home's second tile opens the chapter list, a
 * chapter tap opens that chapter's rows, and the fourth entry opens the violation list. Each test
 * starts from the splash through App and asserts on the text, visibility and drawables of row
 * views, so the expected strings and row positions are tied to the content of the shipped database
 * script.
 */
package com.taltaren.rahnamaayetraffic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BookViolationTest {

    @Test
    public void aChapterOpensItsOwnRows() {
        // Position 1 of Home's list is the book tile; its list holds three chapters followed by
        // the violations entry.
        Book book = App.tap(App.start(), 1);
        assertEquals(Arrays.asList("فصل اول: سرک و اجزای آن", "فصل دوم: چهارراهی‌ها", "فصل سوم: پیاده‌ها",
                "جریمه‌های تخلفات ترافیکی"), App.texts(book, R.id.txt));

        // The tapped chapter's title must reach the new screen, since its toolbar is expected to
        // show it.
        BookSubCategory chapter = App.tap(book, 2);
        assertEquals("فصل سوم: پیاده‌ها", ((TextView) chapter.findViewById(R.id.toolbarTxt)).getText().toString());
        // Three rows show that only the tapped chapter's rows are loaded, not the whole book_cat
        // table.
        assertEquals(3, App.texts(chapter, R.id.descTxt).size());
        assertEquals("پیاده‌ها", App.shown(App.row(chapter, 0), R.id.bookTitleTxt));
        assertEquals("در گذرگاه پیاده برای پیاده‌ها توقف کنید.", App.shown(App.row(chapter, 2), R.id.subDescTxt));
        // Each back control finishes only its own screen, checked from the innermost outward.
        chapter.findViewById(R.id.backImg).performClick();
        assertTrue(chapter.isFinishing());
        book.findViewById(R.id.backImg).performClick();
        assertTrue(book.isFinishing());
    }

    @Test
    public void bookMarkersPickTheirLayoutAndImage() {
        // Row positions below follow the row order of the first chapter in the data.
        BookSubCategory chapter = App.tap(App.tap(App.start(), 1), 0);
        assertEquals("سرک و اجزای آن", App.shown(App.row(chapter, 0), R.id.bookTitleTxt));
        // A title row also shows the divider view.
        assertTrue(App.row(chapter, 0).findViewById(R.id.view).isShown());
        assertEquals("سرک شامل سواره‌رو، پیاده‌رو و جدول‌های کنار آن است.", App.shown(App.row(chapter, 1), R.id.descTxt));

        View picture = App.row(chapter, 2);
        assertTrue(picture.findViewById(R.id.img).isShown());
        assertEquals(R.drawable.lanes, App.image(picture, R.id.img));
        // Row 11 shows its picture in the small image view while the large one stays hidden, so a
        // row fills exactly one of the two image slots.
        View smallPicture = App.row(chapter, 11);
        assertTrue(smallPicture.findViewById(R.id.subDescDescImg).isShown());
        assertEquals(R.drawable.junction, App.image(smallPicture, R.id.subDescDescImg));
        assertFalse(smallPicture.findViewById(R.id.img).isShown());

        assertEquals("خط‌های سرک", App.shown(App.row(chapter, 3), R.id.subTitleTxt));
        assertEquals("1", App.shown(App.row(chapter, 4), R.id.numberTxt));
        assertEquals("تغییر خط با زدن راهنما انجام شود.", App.shown(App.row(chapter, 6), R.id.subDescTxt));
        // A row with text but no number hides the whole number card.
        assertFalse(App.row(chapter, 6).findViewById(R.id.cardNum).isShown());

        View nested = App.row(chapter, 7);
        assertEquals("1", App.shown(nested, R.id.subDescDescNum));
        assertEquals("خط راست برای وسایط کند است.", App.shown(nested, R.id.subDescDescTxt));
        View third = App.row(chapter, 8);
        assertEquals("1", App.shown(third, R.id.subDescDescDescNum));
        assertEquals("موترهای باری و بس‌ها از خط راست بروند.", App.shown(third, R.id.subDescDescDecTxt));
        // Row 9 has no third-level number, so shown() returns null for that hidden view.
        assertNull(App.shown(App.row(chapter, 9), R.id.subDescDescDescNum));

        assertEquals("پیاده‌رو تنها برای رفت‌وآمد پیاده‌ها است.", App.shown(App.row(chapter, 10), R.id.descTxt));
    }

    @Test
    public void chapterThirtyThreeOpensTheViolations() {
        Book book = App.tap(App.start(), 1);
        // Position 3 is the violations entry, which opens violationActivity instead of a
        // BookSubCategory.
        violationActivity violations = App.tap(book, 3);
        assertEquals(6, App.texts(violations, R.id.violationTxt).size());
        View withNote = App.row(violations, 0);
        assertEquals("عبور از چراغ سرخ", App.shown(withNote, R.id.violationTxt));
        assertEquals("۱۰۰۰", App.shown(withNote, R.id.numberTxt));
        assertEquals("در صورت تکرار، جواز رانندگی تعلیق می‌شود.", App.shown(withNote, R.id.considerTxt));
        View withoutNote = App.row(violations, 1);
        assertEquals("۲۰۰۰", App.shown(withoutNote, R.id.numberTxt));
        // A row without a note hides the whole note layout with GONE, not just its text.
        assertEquals(View.GONE, withoutNote.findViewById(R.id.considerLayout).getVisibility());
        violations.findViewById(R.id.backImg).performClick();
        assertTrue(violations.isFinishing());
    }
}
