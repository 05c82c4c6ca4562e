/*
 * Drives the learn screen through the Screens helpers, starting it with the intent a category menu
 * would send. The tests check the first item shown and spoken, that a picture tap speaks it again,
 * that back finishes the screen, and that next and previous stop at both ends.
 */
package com.pellania.fruitsveg;

import static com.pellania.fruitsveg.Screens.backgroundOf;
import static com.pellania.fruitsveg.Screens.fromMenu;
import static com.pellania.fruitsveg.Screens.lastSpoken;
import static com.pellania.fruitsveg.Screens.spoken;
import static com.pellania.fruitsveg.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LearnTest {
    @Test
    public void learnShowsAndSpeaksTheFirstItemAndBackClosesThroughTheAd() {
        DisplayFruitsVeg learn = start(DisplayFruitsVeg.class, fromMenu(R.id.ivFruits, R.id.ivLearn));
        assertEquals("Apple", learn.itemName.getText().toString());
        assertEquals(R.drawable.apple, backgroundOf(learn.itemImage));
        assertEquals("Apple", lastSpoken());

        learn.itemImage.performClick();
        // One speech from showItem at start plus one from the tap gives 2.
        assertEquals(2, spoken().size());
        assertEquals("Apple", lastSpoken());

        learn.onBackPressed();
        assertTrue(learn.isFinishing());
    }

    @Test
    public void nextAndPreviousStopAtTheEnds() {
        DisplayFruitsVeg learn = start(DisplayFruitsVeg.class, fromMenu(R.id.ivDryFruits, R.id.ivLearn));
        // At position 0, previous does nothing, so Almonds stays.
        learn.previousButton.performClick();
        assertEquals("Almonds", learn.itemName.getText().toString());
        // From index 0, ten taps reach the last of the 11 dry fruits at index 10; the eleventh tap
        // does nothing, so Pecans stays.
        for (int i = 0; i < 11; i++) {
            learn.nextButton.performClick();
        }
        assertEquals("Pecans", learn.itemName.getText().toString());
        assertEquals(R.drawable.pecans, backgroundOf(learn.itemImage));
        learn.previousButton.performClick();
        assertEquals("Afghani Apricots", learn.itemName.getText().toString());
        assertEquals("Afghani Apricots", lastSpoken());
    }
}
