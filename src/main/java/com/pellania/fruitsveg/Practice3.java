/*
 * Runs a spelling quiz: each round shows one item's picture and a row of buttons holding the
 * letters of its name in shuffled order, and the player must tap them in the name's order.
 * nextQuestion rebuilds the buttons from pickWord. pickWord fixes the word and fills letters,
 * shuffled for display, and pendingLetters, kept in spelling order and consumed from the front by
 * correct taps. When the last letter matches, WordTimer speaks the item's name and 500 ms later
 * clears the typed text and calls nextQuestion. Wrong taps change nothing, so the score counts
 * completed words; after eleven words an interstitial ad is shown if loaded, and otherwise
 * ResultRating opens with the score.
 */
package com.pellania.fruitsveg;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.PowerManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.data.ItemLoader;
import app.listener.Practice3DelayedDismissThread;
import app.listener.Practice3ResultAction;
import app.model.ListItem;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class Practice3 extends Activity {
    public ImageView questionIcon, backButton;
    LinearLayout.LayoutParams buttonLayout = new LinearLayout.LayoutParams(80, 80);
    public LinearLayout letterContainer;
    public ArrayList<ListItem> allEntries = new ArrayList<>();
    ArrayList<ListItem> choices = new ArrayList<>();
    public ArrayList<String> askedNames = new ArrayList<>();
    public ArrayList<Integer> remainingIndices = new ArrayList<>();
    /**
     * matchedCount counts the letters matched in the current word and goes back to 0 when the word
     * completes.
     */
    public Integer questionImage,matchedCount= 0;
    public Random random;
    public int tapCount = 0,correctCount;
    public TextView answerText;
    /**
     * Static. pickWord sets both: currentWord to the name spelled by the buttons, and questionName
     * to the spoken form.
     */
    public static String currentWord,questionName;
    public PowerManager.WakeLock wakeLock;
    public InterstitialAd interstitialAd;
    public ItemLoader itemLoader;
    public String category, endReason = "";
    public WordTimer wordTimer;
    public List<Character> letters = new ArrayList<Character>();
    /**
     * letters is shuffled for the buttons. pendingLetters keeps the word's order and loses its
     * first letter on each match, so its head is always the next letter expected.
     */
    public List<Character> pendingLetters = new ArrayList<Character>();
    public boolean firstRound=true;
    /**
     * typedWord collects matched letters, and restarts from the tapped letter whenever answerText
     * is empty.
     */
    public String questionText,typedWord=" ";

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.practice3);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            Drawable background = getResources().getDrawable(R.color.BLACK);

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
            window.setNavigationBarColor(getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }

        category = this.getIntent().getExtras().getString("CLASS");
        backButton = findViewById(R.id.ivBackActivity);
        questionIcon = findViewById(R.id.ivQuestionIcon);
        letterContainer = findViewById(R.id.llLetters);
        answerText = findViewById(R.id.tvImageName);

        itemLoader = new ItemLoader(Practice3.this);

        if (category.equals("DisplayFruitsVeg"))
        {
            allEntries = itemLoader.getFruits();

            for (int i = 0; i < allEntries.size(); i++)
            {
                remainingIndices.add(i);
            }
        }
        else if(category.equals("DisplayVegetables"))
        {
            allEntries = itemLoader.getVegetables();

            for (int i = 0; i < allEntries.size(); i++) {
                remainingIndices.add(i);
            }
        }
        else if(category.equals("DisplayDryFruits"))
        {
            allEntries = itemLoader.getDryFruits();

            for (int i = 0; i < allEntries.size(); i++) {
                remainingIndices.add(i);
            }
        }
        random = new Random();

        // The first call always takes the question branch, because askedNames is empty, so it
        // never reaches interstitialAd, which is created further down.
        nextQuestion();

        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Finishes directly, without going through onBackPressed and its ad step.
                finish();
            }
        });

        // Create the interstitial.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.Interstitial_ID));
        Bundle extras = new Bundle();
        extras.putBoolean("is_designed_for_families", true);
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        requestBuilder.tagForChildDirectedTreatment(true);
        AdRequest adRequest = requestBuilder.build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new Practice3ResultAction(Practice3.this));
    }

    /**
     * Rebuilds the letter buttons for a new word, or ends the quiz after eleven words. It is
     * called from onCreate, from WordTimer after each completed word, and from itself to skip a
     * repeated spoken name.
     */
    public void nextQuestion()
    {
        // Clearing first means neither the recursive call below nor the end branch leaves an
        // earlier word's buttons on screen.
        letterContainer.removeAllViews();
        // Checked before the word is added: sizes 0 through 10 pass, so eleven words are asked.
        if(askedNames.size() <= 10){
            pickWord();
            Collections.shuffle(letters);

            // One button per character, so a word with a repeated letter gets one button for each
            // copy.
            for (int i = 0; i < letterCount; i++){

                LinearLayout linearLayout = (LinearLayout) View.inflate(Practice3.this, R.layout.practice3_button, null);
                TextView tv = linearLayout.findViewById(R.id.button1);
                tv.setText(letters.get(i).toString());
                letterContainer.addView(linearLayout);
                tv.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        TextView tvButton = (TextView)v;
                        String typedLetter = tvButton.getText().toString();
                        tapCount=tapCount+1;
                        // Once the word is complete pendingLetters is empty, so taps during
                        // WordTimer's 500 ms wait do nothing and cannot start a second timer.
                        if(pendingLetters.size()>0)
                        {
                            // Matching is by letter text, so any button holding the expected
                            // letter counts. For example, with pendingLetters [i, w, i], a tap on
                            // w is ignored and a tap on either i button matches.
                            if(typedLetter.equals(pendingLetters.get(0).toString()))
                            {
                                matchedCount = matchedCount+1;

                                // WordTimer empties answerText before each new word, so the first
                                // matched letter replaces typedWord rather than extending the
                                // previous word.
                                if (answerText.getText().toString().equals(""))
                                {
                                    typedWord = typedLetter;
                                    answerText.setText(typedWord);
                                }
                                else
                                {
                                    typedWord = typedWord+typedLetter;
                                    answerText.setText(typedWord);
                                }

                                tvButton.setBackgroundResource(R.drawable.green_icon);
                                // remove(0) picks the int overload and removes by position, so the
                                // letter just matched leaves the head of the list.
                                pendingLetters.remove(0);

                                // Example: a four-letter word needs four matches. The fourth makes
                                // matchedCount equal letterCount, scores the word and resets the
                                // count for the next one.
                                if(matchedCount==letterCount)
                                {
                                    matchedCount=0;
                                    correctCount=correctCount+1;
                                    // A new timer per completed word; its constructor speaks the
                                    // name at once.
                                    wordTimer = new WordTimer(500, 500,questionName);
                                    wordTimer.start();
                                }
                            }else{
                                System.out.println("Characters are not matched>>>>>>");
                            }
                        }
                    }
                });
            }
            questionIcon.setBackgroundResource(questionImage);
            questionText = questionName+"?";

            if(firstRound)
            {
                firstRound = false;
                askedNames.add(questionText);
            }else{
                // A hit means another entry shares this spoken name. The recursive call clears the
                // buttons just built and draws a new word.
                if(askedNames.contains(questionText))
                {
                    nextQuestion();
                }else{
                    askedNames.add(questionText);
                }
            }
        }
        else
        {
            // With an ad ready, only the reason is recorded and the ad is shown. Otherwise the
            // result screen opens with the score, the category and this mode's name.
            if(interstitialAd.isLoaded())
            {
                endReason = "Result";
                interstitialAd.show();
            }else{
                finish();
                Intent resultIntent = new Intent(this,ResultRating.class);
                resultIntent.putExtra("CORRECT",correctCount);
                resultIntent.putExtra("CLASS",category);
                resultIntent.putExtra("SUBCLASS","Practice3");
                startActivity(resultIntent);
            }

        }
    }

    public int letterCount;
    /**
     * Takes a random index out of remainingIndices, so each entry is spelled at most once, and
     * needs at least one index left. It copies the entry's name, picture and spoken name into the
     * shared fields and refills both letter lists with every character of the name.
     */
    public void pickWord() {
        int randomIndex = random.nextInt(remainingIndices.size());
        int selectedIndex = remainingIndices.get(randomIndex);
        remainingIndices.remove(randomIndex);
        currentWord = allEntries.get(selectedIndex).name;
        questionImage = allEntries.get(selectedIndex).imageId;
        questionName = allEntries.get(selectedIndex).speakName;
        letters.clear();
        pendingLetters.clear();
        for(char c : currentWord.toCharArray())
        {
            letters.add(c);
            pendingLetters.add(c);
        }
        System.out.println("list size"+">>>>> "+letters);
        // letterCount is both the number of buttons and the number of matches needed to finish the
        // word.
        letterCount = letters.size();

    }

    /**
     * Speaks the word when built, then after its delay clears the typed text and moves to the next
     * word; ticks do nothing.
     */
    public class WordTimer extends CountDownTimer
    {
        public String word;

        public WordTimer(long startTime, long interval,String answer) {
            super(startTime, interval);
            word = answer;
            MainActivity.speaker.speak(word);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }
        @Override
        public void onFinish() {
            answerText.setText("");
            nextQuestion();
        }
    }

    /**
     * When an ad is ready, back shows a loading dialog that cannot be cancelled and hands it, with
     * this activity, to Practice3DelayedDismissThread. Otherwise the default back handling
     * finishes the activity.
     */
    @Override
    public void onBackPressed() {
        endReason = "Exit";
        if(interstitialAd.isLoaded()) {
            ProgressDialog loadingDialog = ProgressDialog.show(Practice3.this, "", "Advertise Loading...");
            final Practice3DelayedDismissThread delayedDismissProgress = new Practice3DelayedDismissThread(Practice3.this,loadingDialog);
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
            delayedDismissProgress.start();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A word finished just before leaving must not go on to the next one.
        try{
            // wordTimer stays null until the first word is finished, and the empty catch covers
            // that case.
            wordTimer.cancel();
        }catch(Exception e){}
    }

    /**
     * Only the wake lock is released here. wordTimer is not cancelled, so a word completed just
     * before pausing still moves on to the next one.
     */
    @Override
    public void onPause() {
        super.onPause();
        wakeLock.release();
    }

    @Override
    public void onResume() {
        super.onResume();
        PowerManager pm = (PowerManager)this.getSystemService(Context.POWER_SERVICE);
        // A new screen-bright wake lock is taken on each resume and released in onPause.
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "AppName:My Tag");
        wakeLock.acquire();
    }
}
