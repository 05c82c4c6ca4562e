/*
 * When the interstitial closes, the Practice2 activity is finished. If endReason is "Result", it
 * also opens ResultRating with extras CORRECT, CLASS and SUBCLASS carrying correctCount, category
 * and "Practice2".
 */
package app.listener;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.pellania.fruitsveg.Practice2;
import com.pellania.fruitsveg.ResultRating;

public class Practice2ResultAction extends AdListener {
	public final Practice2 practice;

	public Practice2ResultAction(Practice2 practice) {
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
			newGame.putExtra("SUBCLASS", "Practice2");
			practice.startActivity(newGame);				

		} else {
			// Go back to previous activity
			practice.finish();
		}

	}

}
