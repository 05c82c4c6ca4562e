package com.pellania.fruitsveg;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.List;

import org.robolectric.Robolectric;

/** Reaches the app's screens as a user does, and reads what they show and say. */
final class Screens {
    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps the view and gives the intent that the screen started with it. */
    static Intent tap(Activity screen, int viewId) {
        screen.findViewById(viewId).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    /** Starts the app, taps a category on the home screen, then a button of its menu. */
    static Intent fromMenu(int categoryId, int menuButtonId) {
        Intent menu = tap(start(MainActivity.class, null), categoryId);
        return tap(start(SelectScreenActivity.class, menu), menuButtonId);
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static List<String> spoken() {
        return shadowOf(MainActivity.speaker.tts).getSpokenTextList();
    }

    static String lastSpoken() {
        return shadowOf(MainActivity.speaker.tts).getLastSpokenText();
    }

    static int backgroundOf(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /** Waits for a screen's delayed work on another thread to reach the main thread. */
    static void waitUntilFinishing(Activity screen) throws InterruptedException {
        for (int i = 0; i < 100 && !screen.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
