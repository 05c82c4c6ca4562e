/*
 * Follows the app's screens as intents. Home opens each category's menu, and the menu opens learn
 * and the three practices with the category in CLASS. An unknown category keeps the menu's
 * defaults, and the settings list starts the share, rate and feedback intents. Screens.tap returns
 * the intent that a tap started, and the next start call is given that intent, so each step runs
 * on the intent the previous screen built.
 */
package com.pellania.fruitsveg;

import static com.pellania.fruitsveg.Screens.start;
import static com.pellania.fruitsveg.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    /**
     * The store page that ShareHelper builds from the package name; rate must open the same one.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.pellania.fruitsveg";

    @Test
    public void theAppStartsAndACategoryOpensItsMenu() {
        MainActivity home = start(MainActivity.class, null);
        // The static speaker is set by home's onCreate, and every later screen speaks through it.
        assertNotNull(MainActivity.speaker);
        Intent menu = tap(home, R.id.ivVegetables);
        assertEquals(SelectScreenActivity.class.getName(), menu.getComponent().getClassName());
        SelectScreenActivity screen = start(SelectScreenActivity.class, menu);
        assertEquals("Vegetables", screen.titleView.getText().toString());
        // getCreatedFromResId tells which drawable resource the learn button was given, here the
        // vegetables picture.
        assertEquals(R.drawable.ic_veg_circle, shadowOf(screen.learnView.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void menuOpensLearnAndPracticesWithItsCategory() {
        MainActivity home = start(MainActivity.class, null);
        SelectScreenActivity menu = start(SelectScreenActivity.class, tap(home, R.id.ivDryFruits));
        assertEquals("Dry Fruits", menu.titleView.getText().toString());
        // Buttons and screens are paired by index, so any reordering must be made in both arrays.
        int[] buttons = {R.id.ivLearn, R.id.ivQuiz1, R.id.ivQuiz2, R.id.ivQuiz3};
        Class<?>[] screens = {DisplayFruitsVeg.class, Practice1.class, Practice2.class, Practice3.class};
        for (int i = 0; i < buttons.length; i++) {
            Intent next = tap(menu, buttons[i]);
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertEquals("DisplayDryFruits", next.getStringExtra("CLASS"));
        }
    }

    @Test
    public void anUnknownCategoryKeepsTheMenuDefaults() {
        // DisplayAnimals is none of the three categories home sends, so the menu keeps the title
        // Learn and the fruits picture.
        Intent intent = new Intent().putExtra("CLASS", "DisplayAnimals");
        SelectScreenActivity menu = start(SelectScreenActivity.class, intent);
        assertEquals("Learn", menu.titleView.getText().toString());
        assertEquals(R.drawable.ic_fruits_circle, shadowOf(menu.learnView.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void settingsRowsShareRateAndSendFeedback() {
        Intent opened = tap(start(MainActivity.class, null), R.id.ivSettings);
        assertEquals(Settings.class.getName(), opened.getComponent().getClassName());
        Settings settings = start(Settings.class, opened);
        ListView list = settings.listView;
        assertEquals(3, list.getAdapter().getCount());
        // getView with a null convert view builds row 1 afresh, and that row's title must read
        // Rate It.
        TextView title = (TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.tvTitle);
        assertEquals("Rate It", title.getText().toString());

        // Rows are clicked in order 0 to 2, and each started intent is taken off the queue before
        // the next click, so each check sees only its own row's intent.
        shadowOf(list).performItemClick(0);
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        // Share goes through a chooser, so the send intent is read from the chooser's EXTRA_INTENT
        // rather than taken as the started intent.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(STORE, share.getStringExtra(Intent.EXTRA_TEXT));

        shadowOf(list).performItemClick(1);
        Intent rate = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE, rate.getDataString());
        // Rate is aimed at one named package rather than any app that can view the link.
        assertEquals("com.android.vending", rate.getPackage());

        shadowOf(list).performItemClick(2);
        Intent feedback = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, feedback.getAction());
        // Feedback carries no address, so only the mailto scheme is checked.
        assertEquals("mailto", feedback.getData().getScheme());
    }
}
