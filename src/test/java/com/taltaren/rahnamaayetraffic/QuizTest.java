/*
 * Drives the quiz screen, reached through App.tap on home tile 4, by tapping options and the
 * pause, resume and result buttons, then checking views and counters. The helpers work together:
 * answer() picks an option by comparing it with the activity's answer field, next() controls which
 * question getData() loads by filling keys, and pass() moves the main looper's clock so the quiz
 * timer's posted tasks run.
 */
package com.taltaren.rahnamaayetraffic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    /**
     * TEXTS and IMAGES are parallel, so index n names option n+1 in both the text layout and the
     * image layout, and answer() can click either with the same n.
     */
    private static final int[] TEXTS = {R.id.option1Txt, R.id.option2Txt, R.id.option3Txt, R.id.option4Txt};
    private static final int[] IMAGES = {R.id.consImg1, R.id.consImg2, R.id.consImg3, R.id.consImg4};

    private static String text(testActivity quiz, int id) {
        return ((TextView) quiz.findViewById(id)).getText().toString();
    }

    private static void pass(long millis) {
        // Advancing the main looper runs every task posted within that span, which lets the
        // countdown tick or run out without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Taps the option that is the answer, or one that is not, as the shown question offers them. */
    private static void answer(testActivity quiz, boolean right) {
        // Image questions show their options as pictures, so option names come from the option
        // fields instead of from unused TextViews.
        boolean images = quiz.findViewById(R.id.questionImgLinear).isShown();
        String[] options = {quiz.option1Str, quiz.option2Str, quiz.option3Str, quiz.option4Str};
        for (int n = 0; n < 4; n++) {
            String option = images ? options[n] : text(quiz, TEXTS[n]);
            // Clicks the first option whose match with the answer equals right; if none fits, for
            // example right is false and all four equal the answer, the error below is thrown.
            if (option.equals(quiz.answer) == right) {
                quiz.findViewById(images ? IMAGES[n] : TEXTS[n]).performClick();
                return;
            }
        }
        throw new AssertionError("no such option");
    }

    /** Makes the next question the one with this id, the only id rand() has left. */
    private static void next(testActivity quiz, int id) {
        // Fills keys with every id from 1 to 50 except the chosen one, relying on rand() skipping
        // ids held in keys, as randDrawsEveryIdOnceInFiftyDraws checks.
        quiz.keys.clear();
        for (int n = 1; n <= 50; n++) {
            if (n != id) {
                quiz.keys.add(n);
            }
        }
        quiz.getData();
    }

    @Test
    public void aRoundOfTenAnswersIsScoredAndCanBePlayedAgain() {
        testActivity quiz = App.tap(App.start(), 4);
        assertFalse(text(quiz, R.id.questionTxt).isEmpty());
        answer(quiz, true);
        assertEquals("درست", ShadowToast.getTextOfLatestToast());
        // The percentage counts answered questions out of ten, not correct ones: one right answer
        // gives 10%, and the wrong one after it gives 20%.
        assertEquals("10%", text(quiz, R.id.bookScoreTxt));
        answer(quiz, false);
        assertEquals("غلط", ShadowToast.getTextOfLatestToast());
        assertEquals("20%", text(quiz, R.id.bookScoreTxt));

        quiz.findViewById(R.id.pauseImg).performClick();
        assertTrue(quiz.findViewById(R.id.pauseCons).isShown());
        String paused = text(quiz, R.id.timerTextView);
        pass(5000);
        assertEquals(paused, text(quiz, R.id.timerTextView));
        quiz.findViewById(R.id.resumeLinear).performClick();
        assertFalse(quiz.findViewById(R.id.pauseCons).isShown());
        pass(2000);
        assertFalse(paused.equals(text(quiz, R.id.timerTextView)));

        for (int n = 0; n < 7; n++) {
            answer(quiz, true);
        }
        assertFalse(quiz.findViewById(R.id.playAgainCons).isShown());
        // Tenth answer: 1 right, 1 wrong, 7 right, and this one make 9 correct, hence 9 / 10.
        answer(quiz, true);
        assertTrue(quiz.findViewById(R.id.playAgainCons).isShown());
        assertEquals("9 / 10", text(quiz, R.id.finalScoreTxt));

        quiz.findViewById(R.id.playAgainLinear).performClick();
        assertFalse(quiz.findViewById(R.id.playAgainCons).isShown());
        // The score is read only after a second of looper time, so the restart's posted work has
        // run.
        pass(1000);
        assertEquals("0%", text(quiz, R.id.bookScoreTxt));
        for (int n = 0; n < 10; n++) {
            // n < 4 makes the first four answers right and the last six wrong, hence 4 / 10.
            answer(quiz, n < 4);
        }
        assertTrue(quiz.findViewById(R.id.playAgainCons).isShown());
        assertEquals("4 / 10", text(quiz, R.id.finalScoreTxt));
        quiz.findViewById(R.id.exitPlayLinear).performClick();
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void theResultShowsWhenTheTimerRunsOutAndAPauseAddsNoTime() {
        testActivity quiz = App.tap(App.start(), 4);
        answer(quiz, true);
        // Unpaused time is 50 s plus 48 s, or 98 s, with no result, and 102 s shows it. If the 5 s
        // pause counted, 103 s would have passed before the first check.
        pass(50000);
        quiz.findViewById(R.id.pauseImg).performClick();
        pass(5000);
        quiz.findViewById(R.id.resumeLinear).performClick();
        pass(48000);
        assertFalse(quiz.findViewById(R.id.playAgainCons).isShown());
        pass(4000);
        assertTrue(quiz.findViewById(R.id.playAgainCons).isShown());
        assertEquals("1 / 10", text(quiz, R.id.finalScoreTxt));
    }

    @Test
    public void textAndImageOptionsAreCheckedAgainstTheAnswer() {
        testActivity quiz = App.tap(App.start(), 4);
        // Question 31 shows its text with a picture and text options.
        next(quiz, 31);
        assertTrue(quiz.findViewById(R.id.questionTxtLinear).isShown());
        assertTrue(quiz.findViewById(R.id.questionImg).isShown());
        assertEquals(R.drawable.sign_stop, App.image(quiz.getWindow().getDecorView(), R.id.questionImg));
        answer(quiz, false);
        assertEquals(1, quiz.incorrectAnswer);

        next(quiz, 45);
        assertTrue(quiz.findViewById(R.id.questionImgLinear).isShown());
        assertFalse(quiz.findViewById(R.id.questionTxtLinear).isShown());
        assertFalse(quiz.findViewById(R.id.questionImg).isShown());
        // Question 45 uses image options, and its answer field holds a drawable name.
        assertEquals("sign_pedestrian", quiz.answer);
        answer(quiz, true);
        assertEquals(1, quiz.correctAnswer);
        // Loading 45 again shows a question can repeat when keys allow it; the wrong answer takes
        // incorrectAnswer to 2.
        next(quiz, 45);
        answer(quiz, false);
        assertEquals(2, quiz.incorrectAnswer);
    }

    @Test
    public void randDrawsEveryIdOnceInFiftyDraws() {
        testActivity quiz = App.tap(App.start(), 4);
        quiz.keys.clear();
        Set<Integer> drawn = new HashSet<>();
        for (int n = 0; n < 50; n++) {
            int id = quiz.rand();
            assertTrue(id >= 1 && id <= 50);
            // HashSet.add returns false for a repeat, so fifty successful adds within 1..50 mean
            // each id came exactly once.
            assertTrue(drawn.add(id));
        }
    }
}
