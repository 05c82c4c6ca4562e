package com.pellania.fruitsveg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.data.SpeechHelper;

/**
 * Home screen. Makes the speaker that every other screen speaks through, and opens the category
 * menu for fruits, vegetables or dry fruits, or the settings.
 */
public class MainActivity extends Activity {
    public static SpeechHelper speaker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        speaker = new SpeechHelper(getApplicationContext());

        openCategory(R.id.ivFruits, "DisplayFruitsVeg");
        openCategory(R.id.ivVegetables, "DisplayVegetables");
        openCategory(R.id.ivDryFruits, "DisplayDryFruits");
        findViewById(R.id.ivSettings).setOnClickListener(new View.OnClickListener() {
            public void onClick(View _view) {
                startActivity(new Intent(MainActivity.this, Settings.class));
            }
        });
    }

    /**
     * A tap on the button opens SelectScreenActivity with className as its CLASS.
     */
    public void openCategory(int buttonId, final String className) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            public void onClick(View _view) {
                Intent nextIntent = new Intent(MainActivity.this, SelectScreenActivity.class);
                nextIntent.putExtra("CLASS", className);
                startActivity(nextIntent);
            }
        });
    }
}
