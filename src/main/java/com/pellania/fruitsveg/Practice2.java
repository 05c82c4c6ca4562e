/*
 * Runs a listen-and-pick quiz: each round shows one item's picture and four names, speaks the
 * item's name as a question, and scores a point only when the first counted tap is on the right
 * name. nextQuestion drives the rounds through pickChoices, which fixes the answer and three other
 * entries. PromptTimer speaks the question after half a second, unlocks the options, and then
 * repeats it every five seconds while promptActive is set. A right tap chains two FeedbackTimer
 * steps, praise and then the spoken name, and the last step resets the options and calls
 * nextQuestion again. After eleven questions it shows an interstitial ad if one is loaded, and
 * otherwise opens ResultRating with the score.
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
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import app.data.ItemLoader;
import app.listener.Practice2DelayedDismissThread;
import app.listener.Practice2ResultAction;
import app.model.ListItem;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class Practice2 extends Activity
{

    public ImageView questionIcon, playAgainButton;
    public TextView firstOption, secondOption, thirdOption, fourthOption;
    /**
     * Static, so they belong to the class rather than one screen. pickChoices sets both each
     * round: correctAnswer to the shown name that option taps are compared against, and
     * questionName to the spoken form used in prompts and feedback.
     */
    public static String correctAnswer,  questionName;
    public String selectedAnswer;
    /**
     * Entries of the chosen category, filled in onCreate. remainingIndices starts with every index
     * into this list and loses one per question, so no entry is the answer twice.
     */
    public ArrayList<ListItem> allEntries = new ArrayList<ListItem>();
    public ArrayList<ListItem> choices = new ArrayList<ListItem>();
    /**
     * Holds each asked question as its spoken name plus "?". Its size counts the questions so far,
     * and lookups in it reject a repeated spoken name.
     */
    public ArrayList<String> askedNames = new ArrayList<String>();
    public ArrayList<Integer> remainingIndices = new ArrayList<>();
    public Integer questionImage;
    public Random random;
    public int correctCount;
    /**
     * True from a right tap until the next question's first prompt finishes; while it is true,
     * option taps are ignored. It is false by default, so the first question accepts taps at once.
     */
    public boolean answerLocked;
    public View answerView;
    public Animation zoomIn,zoomOut;
    public String questionText;
    /**
     * Keeps the prompt repeating: PromptTimer.onFinish schedules another prompt only while this is
     * true. nextQuestion sets it, the play-again button clears it, and onResume restarts the
     * prompt only when it is set.
     */
    public Boolean promptActive=false;
    public PromptTimer promptTimer;
    /**
     * feedbackTimer is the praise step started by a right tap, and replayTimer is the name step
     * that it starts. Both stay null until the first right answer, and their finished flags tell
     * onResume and the play-again button which step is pending.
     */
    public FeedbackTimer feedbackTimer, replayTimer;
    public PowerManager.WakeLock wakeLock;
    /**
     * Taps counted for the current question; nextQuestion reads it to award the point and then
     * sets it back to 0.
     */
    public int attempts  = 0;
    public boolean firstRound = true;
    public InterstitialAd interstitialAd;
    /**
     * endReason marks which path led to the ad: "Result" at the end of the quiz, "Exit" on back.
     */
    public String category,endReason = "";
    public ItemLoader itemLoader;

    /**
     * Scores the question just left, then either sets up the next one or ends the quiz. It runs
     * from onCreate for the first question, with attempts at 0 so nothing is scored, and from the
     * final FeedbackTimer step after each right answer.
     */
    public void nextQuestion()
    {
        // a question only counts when exactly one option was tapped
        if(attempts == 1)
        {
            // Only taps made while answers are unlocked increment attempts. So a point needs the
            // right option as the first tap that was not ignored.
            correctCount = correctCount+1;
        }
        // Reset before the recursive call below, so a rejected duplicate cannot score the same
        // question a second time.
        attempts = 0;
        promptActive = true;

        // Checked before the new question is added. Sizes 0 through 10 pass, so eleven questions
        // are asked, and the twelfth call, having already scored the eleventh, ends the quiz.
        if(askedNames.size() <= 10){
            pickChoices();
            // pickChoices always puts the answer first; shuffling moves it to a random option.
            Collections.shuffle(choices);
            firstOption.setText(choices.get(0).name.toString());
            secondOption.setText(choices.get(1).name.toString());
            thirdOption.setText(choices.get(2).name.toString());
            fourthOption.setText(choices.get(3).name.toString());
            questionIcon.setBackgroundResource(questionImage);

            questionText = questionName+"?";
            // The prompt fires 500 ms after the question appears and passes unlock true, so
            // answers locked by the previous right tap open again only once the question has been
            // spoken.
            promptTimer  = new PromptTimer(this, 500, 500,questionText,true);
            if(firstRound)
            {
                firstRound= false;
                askedNames.add(questionText);
                promptTimer.start();
            }else{
                // A hit here means another entry shares this spoken name, because remainingIndices
                // never yields the same entry twice.
                if(askedNames.contains(questionText))
                {
                    // The timer made above is never started. The recursive call replaces
                    // promptTimer and draws again from remainingIndices, which has already lost
                    // this entry.
                    nextQuestion();
                }else{
                    askedNames.add(questionText);
                    promptTimer.start();
                }
            }

        }
        else{
            // With an ad ready, this branch neither finishes nor opens ResultRating; it only
            // records the reason and shows the ad.
            if(interstitialAd.isLoaded())
            {
                endReason = "Result";
                interstitialAd.show();
            }else{
                // Without an ad, the result screen gets the score, the category and this mode's
                // name as extras.
                finish();
                Intent resultIntent = new Intent(this,ResultRating.class);
                resultIntent.putExtra("CORRECT",correctCount);
                resultIntent.putExtra("CLASS",category);
                resultIntent.putExtra("SUBCLASS","Practice2");
                startActivity(resultIntent);
            }

        }
    }

    /**
     * Draws the answer from remainingIndices, removing it, and copies its name, picture and spoken
     * name into the shared fields. It then adds three more entries taken from all of allEntries.
     * It needs at least one remaining index, and at least four entries in allEntries so that three
     * distinct others exist.
     */
    public void pickChoices() {
        choices.clear();
        List<Integer> pickedIndices = new ArrayList<>();


        int randomIndex = random.nextInt(remainingIndices.size());
        int selectedIndex = remainingIndices.get(randomIndex);
        remainingIndices.remove(randomIndex);
        pickedIndices.add(selectedIndex);
        choices.add(allEntries.get(selectedIndex));
        correctAnswer = allEntries.get(selectedIndex).name;
        questionImage = allEntries.get(selectedIndex).imageId;
        questionName = allEntries.get(selectedIndex).speakName;




        // Any index already picked, the answer included, makes i step back so the same slot is
        // drawn again. Other options are distinct only by index and may include entries already
        // used as answers.
        for (int i = 0; i < 3; i++) {
            int index = random.nextInt(allEntries.size());

            if (pickedIndices.contains(index)) {
                i--; // retry
            } else {
                pickedIndices.add(index);
                choices.add(allEntries.get(index));
            }
        }
    }

    /**
     * One-shot delay before a prompt is spoken; all of its work happens in onFinish, and ticks do
     * nothing.
     */
    public class PromptTimer extends CountDownTimer
    {
        public String prompt;
        public boolean unlockOnFinish;

        public PromptTimer(Context context,long startTime, long interval,String text,boolean unlock) {
            super(startTime, interval);
            prompt = text;
            unlockOnFinish=unlock;
        }
        @Override
        public void onFinish() {
            // Errors from speaking or rescheduling are swallowed, so the unlock below still runs.
            try{
                MainActivity.speaker.speak(prompt);
                if(promptActive)
                {
                    // Storing the follow-up in the promptTimer field keeps cancel() in the tap
                    // handlers, onPause and the play-again button aimed at whichever prompt is
                    // pending. The chain repeats every 5 s until promptActive is cleared or a
                    // cancel stops it.
                    promptTimer = new PromptTimer(Practice2.this,5000,5000,questionText,true);
                    promptTimer.start();
                }
            }catch (Exception e){}
            if (unlockOnFinish)
            {
                answerLocked=false;
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }
    }

    /**
     * Speaks its text as soon as it is built, then waits. A non-final step starts the final step,
     * which speaks questionName; the final step then resets the options and moves on. A right tap
     * therefore gives praise, 1 s, the name, 1.5 s, then the next question.
     */
    public class FeedbackTimer extends CountDownTimer
    {
        public String text;
        public boolean finalStep;
        /**
         * Set only when onFinish runs, so a timer cancelled by onPause stays unfinished and
         * onResume can start it again.
         */
        public boolean finished;

        public FeedbackTimer(long startTime, long interval,String txt,boolean finish) {
            super(startTime, interval);
            text = txt;
            finalStep = finish;
            // Speech happens here rather than in onFinish, so restarting this timer in onResume
            // repeats the wait but not the words.
            MainActivity.speaker.speak(text);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }
        @Override
        public void onFinish() {
            finished = true;
            if(finalStep)
            {
                // Clears the right and wrong marks left on any option before the next question
                // fills them in.
                firstOption.setBackgroundResource(R.drawable.ans_icon);
                secondOption.setBackgroundResource(R.drawable.ans_icon);
                thirdOption.setBackgroundResource(R.drawable.ans_icon);
                fourthOption.setBackgroundResource(R.drawable.ans_icon);
                nextQuestion();
            }else{
                // questionName still holds this question's spoken name, because nextQuestion has
                // not run yet.
                replayTimer = new FeedbackTimer(1500, 1500,questionName,true);
                replayTimer.start();
            }

        }
    }

    /**
     * Loads the chosen category's entries and shows the first question, then wires the option
     * taps, the picture animation, the play-again button and the interstitial ad.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.practice2);

        // The bar colour setters need API 21. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS makes the window
        // draw those bars, so the transparent colours show the black background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            Drawable background = getResources().getDrawable(R.color.BLACK);

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
            window.setNavigationBarColor(getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }

        questionIcon = findViewById(R.id.ivQuestionIcon);
        playAgainButton= findViewById(R.id.ivPlayAgain);
        firstOption = findViewById(R.id.tvFirst);
        secondOption = findViewById(R.id.tvSecond);
        thirdOption = findViewById(R.id.tvThird);
        fourthOption = findViewById(R.id.tvForth);


        // The CLASS extra picks the item set; only the three values tested below fill allEntries.
        category = this.getIntent().getExtras().getString("CLASS");
        zoomIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
        zoomOut =AnimationUtils.loadAnimation(getApplicationContext(),R.anim.zoom_out);

        itemLoader = new ItemLoader(Practice2.this);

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

        // The first call always takes the question branch, because askedNames is empty. So it
        // never reaches interstitialAd, which is only created further down.
        nextQuestion();

        firstOption.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each option reads its name from the same slot of the shuffled choices that
                // nextQuestion displayed in it.
                selectedAnswer = choices.get(0).name;

                // While locked, taps are ignored: not counted and nothing changes on screen.
                if(!answerLocked){
                    attempts = attempts+1;
                    if(selectedAnswer.equals(correctAnswer)){
                        firstOption.setBackgroundResource(R.drawable.ans_right_icon);
                        answerLocked=true;
                        questionIcon.startAnimation(zoomOut);
                        answerView=questionIcon;
                        // Cancelling the pending prompt stops the 5 s repeats during feedback;
                        // nextQuestion starts a fresh prompt later.
                        promptTimer.cancel();
                        feedbackTimer = new FeedbackTimer(1000, 1000,"Excellent",false);
                        feedbackTimer.start();

                    }else{
                        firstOption.setBackgroundResource(R.drawable.ans_wrong_icon);
                        // QUEUE_FLUSH drops any queued speech so "wrong" is heard at once. Answers
                        // stay unlocked for another try, but the question can no longer score: a
                        // wrong tap followed by a right one leaves attempts at 2.
                        MainActivity.speaker.tts.speak("wrong",TextToSpeech.QUEUE_FLUSH, null);
                    }
                }

            }
        });

        secondOption.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                selectedAnswer = choices.get(1).name;

                if(!answerLocked){
                    attempts = attempts+1;
                    // Same steps as the first option, using slot 1 and its own praise word.
                    if(selectedAnswer.equals(correctAnswer)){
                        secondOption.setBackgroundResource(R.drawable.ans_right_icon);
                        answerLocked=true;
                        questionIcon.startAnimation(zoomOut);
                        answerView=questionIcon;
                        promptTimer.cancel();
                        feedbackTimer = new FeedbackTimer(1000, 1000,"Very Good",false);
                        feedbackTimer.start();

                    }else{
                        secondOption.setBackgroundResource(R.drawable.ans_wrong_icon);
                        MainActivity.speaker.tts.speak("Wrong",TextToSpeech.QUEUE_FLUSH, null);
                    }
                }

            }
        });

        thirdOption.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                selectedAnswer = choices.get(2).name;

                if(!answerLocked)
                {
                    attempts = attempts+1;
                    // Same steps as the first option, using slot 2 and its own praise word.
                    if(selectedAnswer.equals(correctAnswer)){

                        thirdOption.setBackgroundResource(R.drawable.ans_right_icon);
                        answerLocked=true;
                        questionIcon.startAnimation(zoomOut);
                        answerView=questionIcon;
                        promptTimer.cancel();
                        feedbackTimer = new FeedbackTimer(1000, 1000,"Superb",false);
                        feedbackTimer.start();

                    }else{
                        thirdOption.setBackgroundResource(R.drawable.ans_wrong_icon);
                        MainActivity.speaker.tts.speak("Wrong",TextToSpeech.QUEUE_FLUSH, null);
                    }
                }

            }
        });

        fourthOption.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                selectedAnswer = choices.get(3).name;

                if(!answerLocked){
                    attempts = attempts+1;
                    // Same steps as the first option, using slot 3 and its own praise word.
                    if(selectedAnswer.equals(correctAnswer)){
                        fourthOption.setBackgroundResource(R.drawable.ans_right_icon);
                        answerLocked=true;
                        questionIcon.startAnimation(zoomOut);
                        answerView=questionIcon;
                        promptTimer.cancel();
                        feedbackTimer = new FeedbackTimer(1000, 1000,"Well Done",false);
                        feedbackTimer.start();

                    }else{
                        fourthOption.setBackgroundResource(R.drawable.ans_wrong_icon);
                        MainActivity.speaker.tts.speak("Wrong",TextToSpeech.QUEUE_FLUSH, null);
                    }
                }



            }
        });

        // Chains the picture's animations: when zoomOut, started by a right tap, ends, zoomIn
        // plays on answerView, which that tap set to questionIcon.
        zoomOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }
            @Override
            public void onAnimationEnd(Animation animation) {
                answerView.startAnimation(zoomIn);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        playAgainButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try{
                    promptTimer.cancel();
                }catch(Exception e){}
                // Stops the 5 s repeat chain; nextQuestion turns it back on for the following
                // question.
                promptActive =  false;
                // The cancelled prompt would have unlocked the answers: do it here, unless a right
                // answer's feedback has not yet led to the next question.
                if(feedbackTimer == null || (feedbackTimer.finished && replayTimer.finished)){
                    answerLocked = false;
                }
                // The name is spoken once, without the "?" prompt and without restarting the
                // repeats.
                MainActivity.speaker.speak(questionName);
            }
        });
        // Create the interstitial.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.Interstitial_ID));
        Bundle extras = new Bundle();
        extras.putBoolean("is_designed_for_families", true);
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        // Both the family flag and the child-directed tag go on the single request loaded here.
        // isLoaded is checked at the quiz's end and on back.
        requestBuilder.tagForChildDirectedTreatment(true);
        AdRequest adRequest = requestBuilder.build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new Practice2ResultAction(Practice2.this));
    }

    /**
     * When an ad is ready, back shows a loading dialog that cannot be cancelled and hands it, with
     * this activity, to Practice2DelayedDismissThread. Otherwise the default back handling
     * finishes the activity.
     */
    @Override
    public void onBackPressed() {
        endReason = "Exit";
        if(interstitialAd.isLoaded()) {
            ProgressDialog loadingDialog = ProgressDialog.show(Practice2.this, "", "Advertise Loading...");
            final Practice2DelayedDismissThread delayedDismissProgress = new Practice2DelayedDismissThread(Practice2.this,loadingDialog);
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
        // promptTimer exists from the first nextQuestion in onCreate. The other two stay null
        // until a right answer, and the empty catches cover that case.
        promptTimer.cancel();
        try{
            feedbackTimer.cancel();
        }catch(Exception e){}
        try{
            replayTimer.cancel();
        }catch(Exception e){}
    }

    /**
     * Stops every countdown so nothing speaks or advances while paused, and releases the wake lock
     * taken in onResume, which always runs before onPause.
     */
    @Override
    public void onPause() {
        super.onPause();
        promptTimer.cancel();
        try{
            feedbackTimer.cancel();
        }catch(Exception e){}
        try{
            replayTimer.cancel();
        }catch(Exception e){}

        wakeLock.release();
    }

    @Override
    public void onResume() {
        super.onResume();
        PowerManager pm = (PowerManager)this.getSystemService(Context.POWER_SERVICE);
        // A new screen-bright wake lock is taken on each resume and released in onPause, keeping
        // the screen on while the quiz is shown.
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "AppName:My Tag");
        wakeLock.acquire();
        // onPause cancelled the step of the round that was pending: start it again.
        if(feedbackTimer != null && !feedbackTimer.finished){
            feedbackTimer.start();
        }else if(replayTimer != null && !replayTimer.finished){
            replayTimer.start();
        }else if(promptActive){
            // Cancelling first clears any countdown still pending, as on the first resume right
            // after onCreate started one, before starting over.
            promptTimer.cancel();
            promptTimer.start();
        }
    }

}
