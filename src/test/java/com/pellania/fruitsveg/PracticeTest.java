/*
 * Plays the three practice screens on Robolectric's clock. Each tap is chosen from the screen's
 * static question state and its choices list. The tests check marks, spoken praise, timed repeats
 * of the prompt, the score passed to the result screen, and closing on back. Delayed speech and
 * round changes run only when a test calls Screens.idle, so each idle amount sets how far a round
 * has gone. The answer is read again before every tap because the next round replaces it.
 */
package com.pellania.fruitsveg;

import static com.pellania.fruitsveg.Screens.backgroundOf;
import static com.pellania.fruitsveg.Screens.fromMenu;
import static com.pellania.fruitsveg.Screens.idle;
import static com.pellania.fruitsveg.Screens.lastSpoken;
import static com.pellania.fruitsveg.Screens.spoken;
import static com.pellania.fruitsveg.Screens.start;
import static com.pellania.fruitsveg.Screens.waitUntilFinishing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model.ListItem;

import com.google.android.gms.ads.InterstitialAd;

import java.util.List;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PracticeTest {
    /**
     * Praise is indexed by the tapped choice's slot, 0 to 3: a right answer in slot 2 must speak
     * Superb.
     */
    private static final String[] PRAISE = {"Excellent", "Very Good", "Superb", "Well Done"};

    /**
     * Returns the first index whose name equals name when right is true, or the first that differs
     * when false. The loop has no bound, so a list without such an entry ends in
     * IndexOutOfBoundsException.
     */
    private static int indexOf(List<ListItem> choices, String name, boolean right) {
        for (int i = 0; ; i++) {
            if (choices.get(i).name.equals(name) == right) {
                return i;
            }
        }
    }

    /** Checks that the finished practice opened the result with its score, category and name. */
    private static void assertResult(Activity practice, int correct, String practiceName) {
        // The practice must have finished itself and started the result screen. CORRECT defaults
        // to -1, so a result sent without a score fails the check.
        assertTrue(practice.isFinishing());
        Intent result = shadowOf(practice).getNextStartedActivity();
        assertEquals(ResultRating.class.getName(), result.getComponent().getClassName());
        assertEquals(correct, result.getIntExtra("CORRECT", -1));
        assertEquals("DisplayDryFruits", result.getStringExtra("CLASS"));
        assertEquals(practiceName, result.getStringExtra("SUBCLASS"));
    }

    @Test
    public void practice1PicksPicturesAndScoresRoundsWonWithOneTap() {
        Practice1 practice = start(Practice1.class, fromMenu(R.id.ivDryFruits, R.id.ivQuiz1));
        ImageView[] pictures = {practice.firstImage, practice.secondImage, practice.thirdImage, practice.forthImage};
        ImageView[] fronts = {practice.firstImageFront, practice.secondImageFront,
                practice.thirdImageFront, practice.forthImageFront};
        // The text asks with answerName, while the speech, checked next, uses promptName.
        assertEquals(Practice1.answerName + "?", practice.questionText.getText().toString());
        // The first prompt has been spoken within 500 ms of the start.
        idle(500);
        assertEquals(Practice1.promptName + "?", lastSpoken());
        int said = spoken().size();
        // Five more seconds bring exactly one repeat of the same prompt.
        idle(5000);
        assertEquals(Practice1.promptName + "?", lastSpoken());
        assertEquals(said + 1, spoken().size());

        // A wrong pick marks its picture with the wrong drawable and says wrong, and the round
        // goes on.
        int wrong = indexOf(practice.choices, Practice1.answerName, false);
        pictures[wrong].performClick();
        assertEquals(R.drawable.wrong, backgroundOf(fronts[wrong]));
        assertTrue("wrong".equalsIgnoreCase(lastSpoken()));

        // Round 0 began with the wrong tap, so only the other 10 of the 11 rounds score. Round 1's
        // second tap on the locked answer costs nothing.
        for (int round = 0; round < 11; round++) {
            String name = Practice1.promptName;
            int right = indexOf(practice.choices, Practice1.answerName, true);
            pictures[right].performClick();
            if (round == 1) {
                pictures[right].performClick();
            }
            assertEquals(R.drawable.correct, backgroundOf(fronts[right]));
            assertEquals(PRAISE[right], lastSpoken());
            // name was saved before the tap because the next round replaces promptName. After 1100
            // ms the round's name is heard again, and 2400 ms more, 3500 in all, start the next
            // round.
            idle(1100);
            assertEquals(name, lastSpoken());
            idle(2400);
        }
        assertResult(practice, 10, "Practice1");
    }

    @Test
    public void practice2PicksNamesAndScoresRoundsWonWithOneTap() {
        Practice2 practice = start(Practice2.class, fromMenu(R.id.ivDryFruits, R.id.ivQuiz2));
        TextView[] options = {practice.firstOption, practice.secondOption, practice.thirdOption, practice.fourthOption};
        // Option texts follow choices order, so indexOf positions map straight onto the option
        // views.
        for (int i = 0; i < 4; i++) {
            assertEquals(practice.choices.get(i).name, options[i].getText().toString());
        }
        idle(500);
        assertEquals(Practice2.questionName + "?", lastSpoken());

        int wrong = indexOf(practice.choices, Practice2.correctAnswer, false);
        options[wrong].performClick();
        assertEquals(R.drawable.ans_wrong_icon, backgroundOf(options[wrong]));
        assertTrue("wrong".equalsIgnoreCase(lastSpoken()));
        int right = indexOf(practice.choices, Practice2.correctAnswer, true);
        options[right].performClick();
        assertEquals(R.drawable.ans_right_icon, backgroundOf(options[right]));
        assertEquals(PRAISE[right], lastSpoken());
        // 3500 ms after a right answer, the round moves on and the wrong mark goes back to the
        // plain icon.
        idle(3500);
        assertEquals(R.drawable.ans_icon, backgroundOf(options[wrong]));

        // Round 2: a second tap on the answer once it is locked costs nothing.
        for (int round = 1; round < 11; round++) {
            right = indexOf(practice.choices, Practice2.correctAnswer, true);
            options[right].performClick();
            if (round == 1) {
                options[right].performClick();
            }
            idle(3500);
        }
        assertResult(practice, 10, "Practice2");
    }

    @Test
    public void playAgainSpeaksTheNameAndStopsTheRepeats() {
        Practice1 first = start(Practice1.class, fromMenu(R.id.ivFruits, R.id.ivQuiz1));
        // Play again speaks the bare name, without the question mark, and stops the timed repeat:
        // after 6000 ms no speech has been added.
        first.playAgainButton.performClick();
        assertEquals(Practice1.promptName, lastSpoken());
        int said = spoken().size();
        idle(6000);
        assertEquals(said, spoken().size());

        Practice2 second = start(Practice2.class, fromMenu(R.id.ivFruits, R.id.ivQuiz2));
        second.playAgainButton.performClick();
        assertEquals(Practice2.questionName, lastSpoken());
        said = spoken().size();
        idle(6000);
        assertEquals(said, spoken().size());
    }

    /** Moves the clock on in small steps, as timers need, until the screen asks another question. */
    private static void untilAsked(Supplier<String> question) {
        String asked = question.get();
        // Gives up after 500 steps of 10 ms, 5 s in all, whether or not the question changed.
        for (int i = 0; i < 500 && asked.equals(question.get()); i++) {
            idle(10);
        }
    }

    @Test
    public void roundsGoOnAfterAPauseInThePraiseOrPlayAgainBeforeThePrompt() {
        // With frames paused, frames run only as the test moves the clock, so the pause and resume
        // can fall inside the praise step by step.
        ShadowChoreographer.setPaused(true);
        ActivityController<Practice1> first = buildActivity(Practice1.class, fromMenu(R.id.ivFruits, R.id.ivQuiz1)).setup();
        Practice1 one = first.get();
        ImageView[] pictures = {one.firstImage, one.secondImage, one.thirdImage, one.forthImage};
        idle(500);
        pictures[indexOf(one.choices, Practice1.answerName, true)].performClick();
        // A pause and resume during the praise must not stop the next round from coming.
        first.pause();
        first.resume();
        untilAsked(() -> Practice1.answerName);
        idle(500);
        assertEquals(Practice1.promptName + "?", lastSpoken());
        pictures[indexOf(one.choices, Practice1.answerName, true)].performClick();
        untilAsked(() -> Practice1.answerName);
        // Play again before the prompt, followed by a right tap, must still bring praise, so the
        // early play again does not block the round.
        one.playAgainButton.performClick();
        int right = indexOf(one.choices, Practice1.answerName, true);
        pictures[right].performClick();
        assertEquals(PRAISE[right], lastSpoken());
        first.pause().stop().destroy();

        ActivityController<Practice2> second = buildActivity(Practice2.class, fromMenu(R.id.ivFruits, R.id.ivQuiz2)).setup();
        Practice2 two = second.get();
        TextView[] options = {two.firstOption, two.secondOption, two.thirdOption, two.fourthOption};
        idle(500);
        options[indexOf(two.choices, Practice2.correctAnswer, true)].performClick();
        second.pause();
        second.resume();
        untilAsked(() -> Practice2.correctAnswer);
        idle(500);
        assertEquals(Practice2.questionName + "?", lastSpoken());
        options[indexOf(two.choices, Practice2.correctAnswer, true)].performClick();
        untilAsked(() -> Practice2.correctAnswer);
        two.playAgainButton.performClick();
        right = indexOf(two.choices, Practice2.correctAnswer, true);
        options[right].performClick();
        assertEquals(PRAISE[right], lastSpoken());
    }

    /**
     * Scans each child row's button1 for the given letter; it returns the first match when a
     * letter repeats and null when none matches.
     */
    private static TextView letterButton(Practice3 practice, char letter) {
        for (int i = 0; i < practice.letterContainer.getChildCount(); i++) {
            LinearLayout child = (LinearLayout) practice.letterContainer.getChildAt(i);
            TextView button = (TextView) child.findViewById(R.id.button1);
            if (button.getText().toString().equals(String.valueOf(letter))) {
                return button;
            }
        }
        return null;
    }

    /** Spells the words that are left, each in order, and waits for the next one. */
    private static void spellAll(Practice3 practice, int words) {
        // Each round types only the letters not yet in answerText, so a word the caller has begun
        // is finished, not restarted.
        for (int round = 0; round < words; round++) {
            String name = Practice3.questionName;
            String word = Practice3.currentWord;
            for (int i = practice.answerText.length(); i < word.length(); i++) {
                letterButton(practice, word.charAt(i)).performClick();
            }
            assertEquals(word, practice.answerText.getText().toString());
            // The word's name is spoken as soon as the last letter lands, and 500 ms then bring
            // the next word.
            assertEquals(name, lastSpoken());
            idle(500);
        }
    }

    @Test
    public void practice3SpellsWordsInOrderAndScoresEachWord() {
        Practice3 practice = start(Practice3.class, fromMenu(R.id.ivDryFruits, R.id.ivQuiz3));
        String word = Practice3.currentWord;
        // There is one tile per letter of the current word.
        assertEquals(word.length(), practice.letterContainer.getChildCount());

        TextView first = letterButton(practice, word.charAt(0));
        for (int i = 0; i < word.length(); i++) {
            if (word.charAt(i) != word.charAt(0)) {
                letterButton(practice, word.charAt(i)).performClick();
                break;
            }
        }
        assertEquals("", practice.answerText.getText().toString());
        first.performClick();
        assertEquals(word.substring(0, 1), practice.answerText.getText().toString());
        // A right letter is added to the answer and its tile turns green.
        assertEquals(R.drawable.green_icon, backgroundOf(first));

        spellAll(practice, 11);
        // All 11 words score, so the wrong letter tapped earlier did not cost the first word its
        // point.
        assertResult(practice, 11, "Practice3");
    }

    @Test
    public void practice3WithNoAdLoadedOpensItsOwnResult() {
        Practice3 practice = start(Practice3.class, fromMenu(R.id.ivDryFruits, R.id.ivQuiz3));
        // A fresh ad that never loaded replaces the screen's own, so the finish path without an ad
        // must still open the result.
        practice.interstitialAd = new InterstitialAd(practice);
        spellAll(practice, 11);
        assertResult(practice, 11, "Practice3");
    }

    @Test
    public void practice3BackButtonCloses() {
        Practice3 practice = start(Practice3.class, fromMenu(R.id.ivFruits, R.id.ivQuiz3));
        practice.backButton.performClick();
        assertTrue(practice.isFinishing());
    }

    @Test
    public void backShowsTheLoadingDialogThenTheAdThenCloses() throws InterruptedException {
        Activity[] practices = {
                start(Practice1.class, fromMenu(R.id.ivVegetables, R.id.ivQuiz1)),
                start(Practice2.class, fromMenu(R.id.ivVegetables, R.id.ivQuiz2)),
                start(Practice3.class, fromMenu(R.id.ivVegetables, R.id.ivQuiz3))};
        for (Activity practice : practices) {
            // Back first shows a loading dialog and leaves the screen open. waitUntilFinishing
            // lets time pass until the ad path closes it; the dialog is then gone and no result
            // screen has been started.
            practice.onBackPressed();
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading.isShowing());
            assertFalse(practice.isFinishing());
            waitUntilFinishing(practice);
            assertTrue(practice.isFinishing());
            assertFalse(loading.isShowing());
            assertEquals(null, shadowOf(practice).getNextStartedActivity());
        }
    }
}
