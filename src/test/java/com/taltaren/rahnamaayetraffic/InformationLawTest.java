/*
 * Checks the information and law screens against the bundled data. Information rows must show
 * their text without the letters s, t, q or x, and each row kind picks a different layout; the law
 * list opens only the tapped chapter, whose rows are laid out by kind as well. One test writes a
 * row straight into the app's database file before the information screen opens, relying on
 * App.start() having built that file already.
 */
package com.taltaren.rahnamaayetraffic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InformationLawTest {

    @Test
    public void informationListsItsRowsWithoutMarkers() {
        // Position 0 of Home's list opens the information screen.
        InformationActivity info = App.tap(App.start(), 0);
        List<String> titles = App.texts(info, R.id.bookTitleTxt);
        // Eleven rows come from the data; informationMarkersPickTheirLayout adds a twelfth, which
        // is why its row 11 is the inserted one.
        assertEquals(11, titles.size());
        assertEquals("رانندگی مطمئن", App.shown(App.row(info, 0), R.id.bookTitleTxt));
        for (int i = 0; i < titles.size(); i++) {
            View row = App.row(info, i);
            for (int id : new int[]{R.id.bookTitleTxt, R.id.descTxtt, R.id.subDescTxt, R.id.subDescDescTxt, R.id.subDescInfoTxt}) {
                String text = App.shown(row, id);
                // The pattern matches any of the four letters anywhere in a shown text; hidden
                // views give null and pass.
                assertFalse(text != null && text.matches(".*[stqx].*"));
            }
        }
        // The back control finishes the information screen.
        info.findViewById(R.id.backImg).performClick();
        assertTrue(info.isFinishing());
    }

    @Test
    public void informationMarkersPickTheirLayout() {
        Home home = App.start();
        // Opened read-write so the test can add a row; Home has already created the file at this
        // point.
        SQLiteDatabase data = SQLiteDatabase.openDatabase(home.getDatabasePath("traffic.db").getPath(), null,
                SQLiteDatabase.OPEN_READWRITE);
        // The inserted row takes id 12 and a title ending in two of the letters; it shows last, at
        // position 11, as a subtitle.
        data.execSQL("INSERT INTO info VALUES (12, ?, '0')", new Object[]{"ایمنی سرنشینانts"});
        data.close();
        InformationActivity info = App.tap(home, 0);
        View title = App.row(info, 0);
        assertTrue(title.findViewById(R.id.view).isShown());
        // A title row shows the divider and no description.
        assertNull(App.shown(title, R.id.descTxtt));

        assertEquals("رانندگی مطمئن یعنی رعایت قانون، توجه به دیگران و آمادگی برای پیشامدهای ناگهانی.",
                App.shown(App.row(info, 1), R.id.descTxtt));

        View numbered = App.row(info, 2);
        assertEquals("1", App.shown(numbered, R.id.numberTxt));
        assertEquals("پیش از حرکت، چراغ‌ها، تایرها و بریک موتر را وارسی کنید.", App.shown(numbered, R.id.subDescTxt));
        View unnumbered = App.row(info, 5);
        // A row without a number hides the whole number card while its text is still shown.
        assertFalse(unnumbered.findViewById(R.id.cardNum).isShown());
        assertEquals("هر چند ساعت رانندگی، برای استراحت توقف کنید.", App.shown(unnumbered, R.id.subDescTxt));

        View nested = App.row(info, 4);
        // A nested row shows only its second-level number and text, leaving the first-level text
        // hidden.
        assertNull(App.shown(nested, R.id.subDescTxt));
        assertEquals("2", App.shown(nested, R.id.subDescDescNum));
        assertEquals("کودکان در چوکی عقب و با کمربند ایمنی بنشینند.", App.shown(nested, R.id.subDescDescTxt));

        View note = App.row(info, 6);
        assertEquals("در پیشامدهای اضطراری با شماره ۱۱۹ پولیس تماس بگیرید.", App.shown(note, R.id.subDescInfoTxt));
        // A note row shows its text in its own view while the title view stays hidden.
        assertNull(App.shown(note, R.id.bookTitleTxt));

        View subtitle = App.row(info, 11);
        assertEquals("ایمنی سرنشینان", App.shown(subtitle, R.id.bookTitleTxt));
        // Unlike the title in row 0, the inserted subtitle shows no divider and no description.
        assertFalse(subtitle.findViewById(R.id.view).isShown());
        assertNull(App.shown(subtitle, R.id.descTxtt));
    }

    @Test
    public void aLawOpensOnlyItsOwnChapter() {
        LawActivity laws = App.tap(App.start(), 3);
        // Each law chapter shows a label in bookTitleTxt and its name in descTxt.
        assertEquals(Arrays.asList("فصل اول", "فصل دوم", "فصل سوم"), App.texts(laws, R.id.bookTitleTxt));
        assertEquals(Arrays.asList("احکام عمومی", "حق تقدم", "سرعت و فاصله"), App.texts(laws, R.id.descTxt));

        LawDescActivity chapter = App.tap(laws, 1);
        // The toolbar joins the tapped chapter's label and name in the form label ( name ).
        assertEquals("فصل دوم ( حق تقدم )", ((TextView) chapter.findViewById(R.id.toolbarTxt)).getText().toString());
        // Eight rows show that only chapter two's rows are loaded.
        assertEquals(8, App.texts(chapter, R.id.descTxt).size());
        assertEquals("حق تقدم", App.shown(App.row(chapter, 0), R.id.bookTitleTxt));
        assertEquals("پیاده‌ها در گذرگاه پیاده حق تقدم دارند.", App.shown(App.row(chapter, 5), R.id.subDescTxt));
        chapter.findViewById(R.id.backImg).performClick();
        assertTrue(chapter.isFinishing());
        laws.findViewById(R.id.backImg).performClick();
        assertTrue(laws.isFinishing());
    }

    @Test
    public void lawMarkersPickTheirLayout() {
        LawDescActivity chapter = App.tap(App.tap(App.start(), 3), 2);
        View title = App.row(chapter, 0);
        assertEquals("سرعت و فاصله", App.shown(title, R.id.bookTitleTxt));
        assertTrue(title.findViewById(R.id.view).isShown());
        assertEquals("سرعت مجاز را علامت‌های کنار سرک تعیین می‌کنند.", App.shown(App.row(chapter, 1), R.id.descTxt));
        // A section heading reuses the title view, here at row 2.
        assertEquals("ماده سوم", App.shown(App.row(chapter, 2), R.id.bookTitleTxt));

        View numbered = App.row(chapter, 3);
        assertEquals("1", App.shown(numbered, R.id.numberTxt));
        assertEquals("حداکثر سرعت در داخل شهر چهل کیلومتر در ساعت است.", App.shown(numbered, R.id.subDescTxt));
        // Row 5 has no number, so its number card is hidden.
        assertFalse(App.row(chapter, 5).findViewById(R.id.cardNum).isShown());

        View nested = App.row(chapter, 6);
        // Here the nested number is shown with a trailing colon.
        assertEquals("3:", App.shown(nested, R.id.subDescDescNum));
        assertEquals("در باران این فاصله دو برابر شود.", App.shown(nested, R.id.subDescDescTxt));

        View description = App.row(chapter, 7);
        assertEquals("سرعت کمتر از حد لازم نیز مانع عبور دیگران می‌شود.", App.shown(description, R.id.subDescriptionTxt));
        // A description row uses its own text view and leaves the numbered text view hidden.
        assertNull(App.shown(description, R.id.subDescTxt));

        // A second start in the same test opens chapter two, whose row 6 has no nested number, so
        // that view is hidden.
        LawDescActivity rights = App.tap(App.tap(App.start(), 3), 1);
        assertNull(App.shown(App.row(rights, 6), R.id.subDescDescNum));
    }
}
