/*
 * Opens the result screen with a given score and practice name. The tests check how many
 * chocolates and which message it shows and that the chocolates animate. They also check that back
 * is ignored, that home closes the screen, and that restart reopens the same practice in the same
 * category.
 */
package com.pellania.fruitsveg;

import static com.pellania.fruitsveg.Screens.start;
import static com.pellania.fruitsveg.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class ResultRatingTest {
    /** The chocolates pulse without end: frames run only as a test moves the clock. */
    @Before
    public void holdFrames() {
        ShadowChoreographer.setPaused(true);
    }

    private static ResultRating result(int correct, String practice) {
        Intent intent = new Intent().putExtra("CORRECT", correct)
                .putExtra("CLASS", "DisplayVegetables").putExtra("SUBCLASS", practice);
        return start(ResultRating.class, intent);
    }

    /**
     * Counts the five slots whose drawable was made from the chocolate resource; slots without a
     * drawable are skipped.
     */
    private static int chocolates(ResultRating screen) {
        ImageView[] images = {screen.image1, screen.image2, screen.image3, screen.image4, screen.image5};
        int count = 0;
        for (ImageView image : images) {
            if (image.getDrawable() != null
                    && shadowOf(image.getDrawable()).getCreatedFromResId() == R.drawable.chocolate) {
                count++;
            }
        }
        return count;
    }

    private static int message(ResultRating screen) {
        return shadowOf(screen.messageImage.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void sevenCorrectGiveThreePulsingChocolatesAndHomeCloses() {
        // 7 correct gives 3 chocolates and msg3, and image3, the last filled slot, carries an
        // animation.
        ResultRating screen = result(7, "Practice1");
        assertEquals(3, chocolates(screen));
        assertEquals(R.drawable.msg3, message(screen));
        assertTrue(screen.image3.getAnimation() != null);
        // Back leaves the screen open; only home finishes it, and home starts no other screen.
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        screen.homeButton.performClick();
        assertTrue(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void ratingEdges() {
        // Edges: 1 correct gives no chocolate, 2 gives one with msg5, 10 gives five with msg1, and
        // 11 still gives five, the number of slots.
        assertEquals(0, chocolates(result(1, "Practice1")));
        ResultRating two = result(2, "Practice1");
        assertEquals(1, chocolates(two));
        assertEquals(R.drawable.msg5, message(two));
        ResultRating ten = result(10, "Practice1");
        assertEquals(5, chocolates(ten));
        assertEquals(R.drawable.msg1, message(ten));
        assertEquals(5, chocolates(result(11, "Practice1")));
    }

    @Test
    public void restartOpensTheSamePracticeWithTheSameCategory() {
        String[] practices = {"Practice1", "Practice2", "Practice3"};
        Class<?>[] screens = {Practice1.class, Practice2.class, Practice3.class};
        for (int i = 0; i < practices.length; i++) {
            ResultRating screen = result(4, practices[i]);
            // Restart chooses the practice from SUBCLASS, passes CLASS on unchanged and finishes
            // the result screen.
            Intent again = tap(screen, R.id.ivRestart);
            assertTrue(screen.isFinishing());
            assertEquals(screens[i].getName(), again.getComponent().getClassName());
            assertEquals("DisplayVegetables", again.getStringExtra("CLASS"));
        }
    }
}
