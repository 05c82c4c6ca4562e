/*
 * When the interstitial closes, the Practice3 activity is finished. If endReason is "Result", it
 * also opens ResultRating with extras CORRECT, CLASS and SUBCLASS carrying correctCount, category
 * and "Practice3".
 */
package app.listener;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.pellania.fruitsveg.Practice3;
import com.pellania.fruitsveg.ResultRating;

public class Practice3ResultAction extends AdListener {
	public final Practice3 practice;

	public Practice3ResultAction(Practice3 practice) {
		this.practice = practice;
	}

	@Override
	public void onAdClosed() {
		if (practice.endReason.equals("Result")) {
			// finish only schedules closing, so startActivity below still launches from this
			// activity.
			practice.finish();
			Intent newGame = new Intent(practice, ResultRating.class);
			newGame.putExtra("CORRECT", practice.correctCount);
			newGame.putExtra("CLASS", practice.category);
			newGame.putExtra("SUBCLASS", "Practice3");
			practice.startActivity(newGame);				

		} else {
			// Go back to previous activity
			practice.finish();
		}

	}

}
