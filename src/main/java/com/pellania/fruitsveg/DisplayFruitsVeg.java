/*
 * Runs the learn screen for one category. It reads the CLASS extra, loads that category's item
 * list, then shows and speaks the item at position. Next and previous taps move through the list,
 * and a picture tap repeats the item. position is the one cursor shared by the listeners and
 * showItem, and the button checks keep it from 0 to size minus one. The screen also loads a
 * child-directed interstitial ad; on back it shows the ad if one has loaded, and
 * DisplayFinishAction closes the screen.
 */
package com.pellania.fruitsveg;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.data.ItemLoader;
import app.listener.DisplayFinishAction;
import app.model.ListItem;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

/**
 * Learn screen. Shows the category's items one at a time, picture and name, and speaks each one.
 */
public class DisplayFruitsVeg extends Activity {
    public ArrayList<ListItem> allItems = new ArrayList<>();
    public ImageView itemImage, nextButton, previousButton;
    public TextView itemName;
    public String className;
    public ItemLoader itemLoader;
    public int position = 0;
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.display);
        itemImage = findViewById(R.id.ivItem);
        itemName = findViewById(R.id.tvName);
        nextButton = findViewById(R.id.ivNext);
        previousButton = findViewById(R.id.ivPrevious);

        // getExtras() must be non-null with CLASS set. An unknown CLASS leaves allItems as the
        // empty list it started as, and showItem's get(0) then throws IndexOutOfBoundsException.
        className = getIntent().getExtras().getString("CLASS");
        itemLoader = new ItemLoader(this);
        if (className.equals("DisplayFruitsVeg")) {
            allItems = itemLoader.getFruits();
        } else if (className.equals("DisplayVegetables")) {
            allItems = itemLoader.getVegetables();
        } else if (className.equals("DisplayDryFruits")) {
            allItems = itemLoader.getDryFruits();
        }
        // Shows item 0 before any listener exists, and also speaks it through
        // MainActivity.speaker, which must already have been created by the home screen.
        showItem();

        nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Stops at the last index: with 11 items position goes no higher than 10, and a
                // tap there neither redraws nor speaks.
                if (position < allItems.size() - 1) {
                    position++;
                    showItem();
                }
            }
        });
        previousButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // At position 0 the tap does nothing, so the first item is not spoken again.
                if (position > 0) {
                    position--;
                    showItem();
                }
            }
        });
        itemImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Repeats the current item's spoken name, which may differ from the shown name,
                // without moving position.
                MainActivity.speaker.speak(allItems.get(position).speakName);
            }
        });

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.Interstitial_ID));
        Bundle extras = new Bundle();
        // The families extra and the child-directed tag go into the one request built here, so the
        // single load from this screen carries both.
        extras.putBoolean("is_designed_for_families", true);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        adRequestBuilder.tagForChildDirectedTreatment(true);
        AdRequest adRequest = adRequestBuilder.build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new DisplayFinishAction(this));
    }

    /**
     * Reads the item at position; callers change position first and then call this to redraw the
     * picture and name and to speak.
     */
    public void showItem() {
        ListItem item = allItems.get(position);
        itemImage.setBackgroundResource(item.imageId);
        itemName.setText(item.name);
        MainActivity.speaker.speak(item.speakName);
    }

    @Override
    public void onBackPressed() {
        // The ad's close runs DisplayFinishAction, which finishes this screen.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            super.onBackPressed();
        }
    }
}
