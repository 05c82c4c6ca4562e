/*
 * Runs a spoken picture quiz: each question shows four item images, one of which matches the name
 * shown and spoken, and the player taps to answer. The CLASS extra picks one of three item lists.
 * pickChoices draws an answer that has not been the answer before, and showNextQuestion lays out,
 * animates and voices the question. Chained CountDownTimers set the pace: RepeatTimer speaks the
 * prompt and repeats it every five seconds, and a right tap starts a FeedbackTimer that speaks
 * praise, then a second one that speaks the name and moves on. The answered flag blocks taps
 * between a right answer and the next prompt, and after the eleventh question the score goes to
 * ResultRating, or an interstitial ad is shown first when one is loaded.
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
import app.listener.DelayedDismissThread;
import app.listener.Practice1ResultAction;
import app.model.ListItem;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class Practice1 extends Activity {
	public ArrayList<ListItem> allItems = new ArrayList<>();
	public ArrayList<ListItem> choices = new ArrayList<>();
	/**
	 * Prompts already asked, each stored with its trailing question mark; showNextQuestion checks
	 * this list to skip an item whose spoken name repeats an earlier one, and its size sets the
	 * length of the round.
	 */
	public ArrayList<String> askedQuestions = new ArrayList<String>();
	/**
	 * Positions in allItems not yet used as an answer; pickChoices removes each one it draws, so
	 * an item is the answer at most once per round.
	 */
	public ArrayList<Integer> remainingIndexes = new ArrayList<Integer>();
	public Animation firstTranslate, secondTranslate, thirdTranslate, forthTranslate,
			zoomIn, zoomOut;
	public ImageView firstImage, secondImage, thirdImage, forthImage, firstImageFront,
			secondImageFront, thirdImageFront, forthImageFront, playAgainButton;
	public TextView questionText;
	/**
	 * Static, so shared by every instance: answerName is what taps are matched against and what is
	 * shown on screen, while promptName is what gets spoken.
	 */
	public static String answerName, promptName;
	public String selectedName, questionWithMark, className;
	public ItemLoader itemLoader;
	/**
	 * answered stays true from a right tap until the next prompt is spoken or the replay button
	 * clears it; while it is true, taps are ignored.
	 */
	public boolean answered, firstQuestion = true;
	public String pendingAction = "";
	public Boolean questionActive = false;
	/**
	 * clickCount counts every accepted tap on the current question, right or wrong; correctCount
	 * counts questions whose first tap was right.
	 */
	public int clickCount = 0, correctCount;
	/**
	 * Both stay null until the first right tap; nextTimer is created by feedbackTimer when it
	 * finishes.
	 */
	public FeedbackTimer feedbackTimer, nextTimer;
	public View lastCorrectView;
	/**
	 * Each RepeatTimer that fires replaces this field with its successor, so cancelling the field
	 * always stops the live link of the chain.
	 */
	public RepeatTimer questionTimer;
	public Random random;
	public PowerManager.WakeLock wakeLock;
	public InterstitialAd interstitialAd;

	public void showNextQuestion() {
		// a question counts as correct only when it was answered with a single tap
		if (clickCount == 1) {
			// This check runs at the start of the following call, so the first call, with
			// clickCount 0, adds nothing, and the last question is scored on the call that ends
			// the round.
			correctCount++;
		}

		// resetting clickCount to record taps for the next question
		clickCount = 0;
		// While true, each RepeatTimer schedules the next repeat; the replay button sets it false.
		questionActive = true;

		// asking questions until more than ten have been asked
		if (askedQuestions.size() <= 10) {
			// display answers while avoiding duplicates
			pickChoices();
			// pickChoices always puts the answer at position 0; shuffling moves it to a random
			// slot, and the tap listeners read choices by the same slot numbers used below, so
			// each view stays matched to its item.
			Collections.shuffle(choices);
			firstImage.setBackgroundResource(choices.get(0).imageId);
			secondImage.setBackgroundResource(choices.get(1).imageId);
			thirdImage.setBackgroundResource(choices.get(2).imageId);
			forthImage.setBackgroundResource(choices.get(3).imageId);

			// The front views get the same picture, which covers any correct or wrong mark left
			// from the last question.
			firstImageFront.setBackgroundResource(choices.get(0).imageId);
			secondImageFront.setBackgroundResource(choices.get(1).imageId);
			thirdImageFront.setBackgroundResource(choices.get(2).imageId);
			forthImageFront.setBackgroundResource(choices.get(3).imageId);

			// clearing animations first
			firstImage.clearAnimation();
			secondImage.clearAnimation();
			thirdImage.clearAnimation();
			forthImage.clearAnimation();
			firstImageFront.clearAnimation();
			secondImageFront.clearAnimation();
			thirdImageFront.clearAnimation();
			forthImageFront.clearAnimation();

			questionText.setText(answerName + "?");

			// Each back and front pair runs the same Animation object, so the two layers move
			// together.
			firstImage.startAnimation(firstTranslate);
			secondImage.startAnimation(secondTranslate);
			thirdImage.startAnimation(thirdTranslate);
			forthImage.startAnimation(forthTranslate);
			firstImageFront.startAnimation(firstTranslate);
			secondImageFront.startAnimation(secondTranslate);
			thirdImageFront.startAnimation(thirdTranslate);
			forthImageFront.startAnimation(forthTranslate);

			// speak the question here and let the question timer repeat the
			// question
			questionWithMark = promptName + "?";

			// Waits 500 ms before speaking. answered is still true from the last right tap until
			// this fires, so taps are ignored during that gap.
			questionTimer = new RepeatTimer(Practice1.this, 500, 500,
					questionWithMark, true);

			// the first question is always new
			if (firstQuestion) {
				askedQuestions.add(questionWithMark);
				questionTimer.start();
				firstQuestion = false;
			}
			// Check if the question exists
			else {
				// if exists call the function again to have a question spoken
				if (askedQuestions.contains(questionWithMark)) {
					// Draws a fresh answer. pickChoices has already removed the index, so this
					// happens only when another item shares the same speakName, for example a
					// second item spoken as "Apple". clickCount is already 0, so no extra point is
					// scored.
					showNextQuestion();
				} else {
					askedQuestions.add(questionWithMark);
					questionTimer.start();
				}
			}
		} else {
			if (interstitialAd.isLoaded()) {
				// Marks that the round is over, as distinct from the "Exit" set in onBackPressed,
				// before the ad is shown.
				pendingAction = "Result";
				interstitialAd.show();
			} else {
				// finish() only schedules removal, so the result screen still starts, and Back
				// from it does not return to this quiz.
				finish();
				Intent resultIntent = new Intent(this, ResultRating.class);
				resultIntent.putExtra("CORRECT", correctCount);
				resultIntent.putExtra("CLASS", className);
				resultIntent.putExtra("SUBCLASS", "Practice1");
				startActivity(resultIntent);
			}
		}
	}

	/**
	 * Speaks its text when it is constructed, not when it is started, so a restart from onResume
	 * waits out the delay again without repeating the words. With advancesQuiz false it hands over
	 * to a 1500 ms timer that speaks promptName; with true it calls showNextQuestion.
	 */
	public class FeedbackTimer extends CountDownTimer {
		public String text;
		public boolean advancesQuiz;
		public boolean finished;

		public FeedbackTimer(long millisInFuture, long countDownInterval,
				String text, boolean advancesQuiz) {
			super(millisInFuture, countDownInterval);
			this.text = text;
			this.advancesQuiz = advancesQuiz;
			MainActivity.speaker.speak(text);
		}

		@Override
		public void onFinish() {
			// Set before nextTimer is created, in the same main-thread call, so any code that sees
			// finished true here also sees nextTimer non-null.
			finished = true;
			if (advancesQuiz) {
				showNextQuestion();
			} else {
				nextTimer = new FeedbackTimer(1500, 1500, promptName, true);
				nextTimer.start();
			}
		}

		@Override
		public void onTick(long millisUntilFinished) {

		}

	}

	/**
	 * Speaks when it finishes, then, while questionActive holds, schedules a five-second repeat
	 * and stores it in questionTimer. For example, one built with 500 speaks at 0.5 s, 5.5 s, 10.5
	 * s and so on, until it is cancelled or questionActive turns false.
	 */
	public class RepeatTimer extends CountDownTimer {
		public String text;
		public boolean resetAnswered;

		public RepeatTimer(Context context, long millisInFuture,
				long countDownInterval, String text, boolean resetAnswered) {
			super(millisInFuture, countDownInterval);
			this.text = text;
			this.resetAnswered = resetAnswered;
		}

		@Override
		public void onFinish() {
			// Any exception from speaking or scheduling is swallowed, so answered is still reset
			// below.
			try {
				MainActivity.speaker.speak(text);
				if (questionActive) {
					questionTimer = new RepeatTimer(Practice1.this, 5000, 5000,
							questionWithMark, true);
					questionTimer.start();
				}
			} catch (Exception e) {
			}

			// Speaking the prompt reopens taps. A right tap cancels this chain, so taps are not
			// reopened during the praise.
			if (resetAnswered) {
				answered = false;
			}
		}

		@Override
		public void onTick(long millisUntilFinished) {

		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		final int sdk = Build.VERSION.SDK_INT;

		super.onCreate(savedInstanceState);
		setContentView(R.layout.practice1);
		// From Lollipop on, the status and navigation bars are drawn transparent over a black
		// window background.
		if (sdk >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = getWindow();
			Drawable background = getResources().getDrawable(R.color.BLACK);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(getResources().getColor(
					android.R.color.transparent));
			window.setNavigationBarColor(getResources().getColor(
					android.R.color.transparent));
			window.setBackgroundDrawable(background);
		}
		firstImage = findViewById(R.id.ivFirst);
		secondImage = findViewById(R.id.ivSecond);
		thirdImage = findViewById(R.id.ivThird);
		forthImage = findViewById(R.id.ivForth);

		firstImageFront = findViewById(R.id.ivFirstF);
		secondImageFront = findViewById(R.id.ivSecondF);
		thirdImageFront = findViewById(R.id.ivThirdF);
		forthImageFront = findViewById(R.id.ivForthF);

		playAgainButton = findViewById(R.id.ivPlayAgain);

		questionText = findViewById(R.id.tvQuestion);

		Bundle xtras = getIntent().getExtras();
		// Picks the item list below and is passed on to the result screen.
		className = xtras.getString("CLASS");

		firstTranslate = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.first_image_translate);
		secondTranslate = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.second_image_translate);
		thirdTranslate = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.third_image_translate);
		forthTranslate = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.forth_image_translate);
		zoomIn = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.zoom_in);
		zoomOut = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.zoom_out);

		// Fetching data about Fruits & Vegetables
		itemLoader = new ItemLoader(this);

		// Each branch fills remainingIndexes with every position of the chosen list; for example,
		// 20 items give 0 to 19.
		if (className.equals("DisplayFruitsVeg")) {
			allItems = itemLoader.getFruits();
			for (int i = 0; i < allItems.size(); i++) {
				remainingIndexes.add(i);
			}
		} else if (className.equals("DisplayVegetables")) {
			allItems = itemLoader.getVegetables();
			for (int i = 0; i < allItems.size(); i++) {
				remainingIndexes.add(i);
			}
		} else if (className.equals("DisplayDryFruits")) {
			allItems = itemLoader.getDryFruits();
			for (int i = 0; i < allItems.size(); i++) {
				remainingIndexes.add(i);
			}
		}

		random = new Random();

		// Needs random and remainingIndexes from above, since pickChoices draws from both.
		showNextQuestion();

		firstImage.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				selectedName = choices.get(0).name;
				if (!answered) {
					// Every accepted tap counts, so a wrong tap before the right one keeps the
					// question from scoring.
					clickCount++;
					if (selectedName.equals(answerName)) {
						firstImageFront
								.setBackgroundResource(R.drawable.correct);
						answered = true;
						// When zoomOut ends, its listener runs zoomIn on lastCorrectView.
						firstImage.startAnimation(zoomOut);
						lastCorrectView = firstImage;
						questionTimer.cancel();
						// Praise is spoken now, the name about 1000 ms later, and the next
						// question appears 1500 ms after that.
						feedbackTimer = new FeedbackTimer(1000, 1000,
								"Excellent", false);
						feedbackTimer.start();
					} else {
						firstImageFront.setBackgroundResource(R.drawable.wrong);
						// QUEUE_FLUSH cuts off speech in progress, such as the prompt, so the word
						// is heard at once.
						MainActivity.speaker.tts.speak("wrong", TextToSpeech.QUEUE_FLUSH, null);
					}
				}
			}
		});

		// Same as the slot 0 listener, for slot 1, with different praise.
		secondImage.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				selectedName = choices.get(1).name;
				if (!answered) {
					clickCount++;
					if (selectedName.equals(answerName)) {
						secondImageFront
								.setBackgroundResource(R.drawable.correct);
						answered = true;
						secondImage.startAnimation(zoomOut);
						lastCorrectView = secondImage;
						questionTimer.cancel();
						feedbackTimer = new FeedbackTimer(1000, 1000,
								"Very Good", false);
						feedbackTimer.start();
					} else {
						secondImageFront
								.setBackgroundResource(R.drawable.wrong);
						MainActivity.speaker.tts.speak("Wrong", TextToSpeech.QUEUE_FLUSH, null);
					}
				}
			}
		});

		// Same as the slot 0 listener, for slot 2.
		thirdImage.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				selectedName = choices.get(2).name;
				if (!answered) {
					clickCount++;
					if (selectedName.equals(answerName)) {
						thirdImageFront.setBackgroundResource(R.drawable.correct);
						answered = true;
						thirdImage.startAnimation(zoomOut);
						lastCorrectView = thirdImage;
						questionTimer.cancel();
						feedbackTimer = new FeedbackTimer(1000, 1000, "Superb",
								false);
						feedbackTimer.start();
					} else {
						thirdImageFront.setBackgroundResource(R.drawable.wrong);
						MainActivity.speaker.tts.speak("Wrong", TextToSpeech.QUEUE_FLUSH, null);
					}
				}
			}
		});

		// Same as the slot 0 listener, for slot 3.
		forthImage.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				selectedName = choices.get(3).name;
				if (!answered) {
					clickCount++;
					if (selectedName.equals(answerName)) {
						forthImageFront.setBackgroundResource(R.drawable.correct);
						answered = true;
						forthImage.startAnimation(zoomOut);
						lastCorrectView = forthImage;
						questionTimer.cancel();
						feedbackTimer = new FeedbackTimer(1000, 1000,
								"Well Done", false);
						feedbackTimer.start();
					} else {
						forthImageFront.setBackgroundResource(R.drawable.wrong);
						MainActivity.speaker.tts.speak("Wrong", TextToSpeech.QUEUE_FLUSH, null);
					}
				}
			}
		});

		zoomOut.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// All four views share zoomOut, so lastCorrectView tells it which one to zoom back
				// in.
				lastCorrectView.startAnimation(zoomIn);
			}
		});

		playAgainButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					questionTimer.cancel();
				} catch (Exception e) {

				}
				// Stops the repeats until the next question sets this true again; the name is
				// spoken once below.
				questionActive = false;
				// The cancelled prompt would have let taps in again: do it here, unless a right
				// answer's praise has not yet led to the next question.
				if (feedbackTimer == null || (feedbackTimer.finished && nextTimer.finished)) {
					answered = false;
				}

				MainActivity.speaker.speak(promptName);
			}
		});

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.Interstitial_ID));

		Bundle extras = new Bundle();
		extras.putBoolean("is_designed_for_families", true);

		AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
		adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
		// The request is marked child-directed and carries the family flag set above.
		adRequestBuilder.tagForChildDirectedTreatment(true);
		AdRequest adRequest = adRequestBuilder.build();
		interstitialAd.loadAd(adRequest);

		interstitialAd.setAdListener(new Practice1ResultAction(this));

	}

	@Override
	public void onBackPressed() {
		// Set before the ad check. When an ad is loaded, back is not passed on here; a
		// non-cancelable progress dialog is shown and handed to DelayedDismissThread.
		pendingAction = "Exit";
		if (interstitialAd.isLoaded()) {
			final ProgressDialog dialog = ProgressDialog.show(this, "",
					"Advertise Loading...");
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
			Thread delayedDismissProgress = new DelayedDismissThread(this,
					dialog);
			delayedDismissProgress.start();
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Fills choices with four distinct items: first the answer, drawn from remainingIndexes and
	 * removed from it, then three others from the whole list, which may include earlier answers.
	 * It needs at least one remaining index and at least four items.
	 */
	public void pickChoices() {
		choices.clear();

		List<Integer> duplicateCheckList = new ArrayList<>();
		// get the first-obligatory choice and avoid checking it for duplicity
		// because it is the first one
		int anyIndex = random.nextInt(remainingIndexes.size());
		// remove(anyIndex) below uses the int overload, so it removes that position, here the 2,
		// not the value 1.
		int index = remainingIndexes.get(anyIndex);

		// Assigning Choices

		remainingIndexes.remove(anyIndex);
		duplicateCheckList.add(index);

		choices.add(allItems.get(index));

		// remembering the correct answer
		answerName = allItems.get(index).name;
		// speakName can differ from name, and showNextQuestion checks for repeats by the spoken
		// form.
		promptName = allItems.get(index).speakName;

		// get 3 more choices and check them for duplicity
		for (int i = 0; i < 3; i++) {
			// A draw that repeats an already chosen index steps i back so the slot is drawn again;
			// drawing the answer's index, for example, just costs one more draw.
			int randomIndex = random.nextInt(allItems.size());

			if (!duplicateCheckList.contains(randomIndex)) {
				duplicateCheckList.add(randomIndex);
				choices.add(allItems.get(randomIndex));
			} else {
				i--;
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// questionTimer is set by the first showNextQuestion; the other two stay null until a
		// right tap, and the catches absorb the NullPointerException.
		questionTimer.cancel();
		try {
			feedbackTimer.cancel();
		} catch (Exception e) {

		}
		try {
			nextTimer.cancel();
		} catch (Exception e) {
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// All timers are cancelled so nothing speaks or advances while paused. The finished flags
		// are left as they are, which lets onResume restart the step that was cut off.
		questionTimer.cancel();
		try {
			feedbackTimer.cancel();
		} catch (Exception e) {

		}
		try {
			nextTimer.cancel();
		} catch (Exception e) {
		}
		// Releases the lock acquired in onResume; the two calls pair up.
		wakeLock.release();
	}

	@Override
	public void onResume() {
		super.onResume();
		PowerManager mgr = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
		// SCREEN_BRIGHT_WAKE_LOCK keeps the screen on and bright while the quiz is in front.
		this.wakeLock = mgr.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK,
				"AppName:My Tag");
		this.wakeLock.acquire();
		// onPause cancelled the step of the round that was pending: start it again.
		if (feedbackTimer != null && !feedbackTimer.finished) {
			// After a cancel, start() runs the full 1000 ms again; the praise is not repeated
			// because it was spoken in the constructor.
			feedbackTimer.start();
		} else if (nextTimer != null && !nextTimer.finished) {
			nextTimer.start();
		} else if (questionActive) {
			// questionTimer may be the 500 ms first prompt or a 5000 ms repeat, and either runs
			// its full delay again. On the first resume after onCreate, this restarts the prompt
			// that onCreate already started.
			questionTimer.cancel();
			questionTimer.start();
		}
	}

}
