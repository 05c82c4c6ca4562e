/*
 * Menu for one category, named by the CLASS extra, offering a learn screen and three practice
 * screens. onCreate sets the learn icon and title for three recognised category names. Each of the
 * four image buttons then starts its activity with the same CLASS value.
 */
package com.pellania.fruitsveg;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

public class SelectScreenActivity extends Activity {
    /**
     * Learn entry and three quiz entries; each one starts a different activity.
     */
    public ImageView quiz1View,quiz2View, quiz3View,learnView;
    public TextView titleView;
    /**
     * Category name read from the launching Intent and forwarded unchanged on every click.
     */
    public String className;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.top_main);
        // Same window styling as the other screens: transparent system bars over black on API 21
        // and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            Drawable drawable = getResources().getDrawable(R.color.BLACK);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
            window.setNavigationBarColor(getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(drawable);
        }
        titleView = findViewById(R.id.tvTitle);
        quiz1View = findViewById(R.id.ivQuiz1);
        quiz2View = findViewById(R.id.ivQuiz2);
        quiz3View = findViewById(R.id.ivQuiz3);
        learnView = findViewById(R.id.ivLearn);

        // The CLASS extra is required: with no extras, or no CLASS string, the lines below throw
        // before any listener is set.
        className = getIntent().getExtras().getString("CLASS");
        // Matching is exact and case-sensitive; a name outside these three keeps the layout's
        // default icon and title, while the buttons still work.
        if(className.equals("DisplayFruitsVeg")){
            learnView.setImageResource(R.drawable.ic_fruits_circle);
            titleView.setText("Fruits");
        }
        else  if(className.equals("DisplayVegetables")){
            learnView.setImageResource(R.drawable.ic_veg_circle);
            titleView.setText("Vegetables");
        }
        else  if(className.equals("DisplayDryFruits")){
            learnView.setImageResource(R.drawable.ic_dryfruits_circle);
            titleView.setText("Dry Fruits");
        }

        learnView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View _view) {
                // Learn always opens DisplayFruitsVeg whatever the category; only the CLASS extra
                // varies.
                Intent nextIntent = new Intent(SelectScreenActivity.this, DisplayFruitsVeg.class);
                nextIntent.putExtra("CLASS",className);
                startActivity(nextIntent);
            }
        });
        quiz1View.setOnClickListener(new View.OnClickListener() {
            public void onClick(View _view) {
                // These launches don't finish this menu, so pressing back in a practice screen
                // returns here.
                Intent nextIntent = new Intent(SelectScreenActivity.this, Practice1.class);
                nextIntent.putExtra("CLASS",className);
                startActivity(nextIntent);
            }
        });
        quiz2View.setOnClickListener(new View.OnClickListener() {
            public void onClick(View _view) {
                Intent nextIntent = new Intent(SelectScreenActivity.this, Practice2.class);
                nextIntent.putExtra("CLASS",className);
                startActivity(nextIntent);
            }
        });
        quiz3View.setOnClickListener(new View.OnClickListener() {
            public void onClick(View _view) {
                Intent nextIntent = new Intent(SelectScreenActivity.this, Practice3.class);
                nextIntent.putExtra("CLASS",className);
                startActivity(nextIntent);
            }
        });
    }
}
