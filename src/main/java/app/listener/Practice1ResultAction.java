/*
 * When the interstitial closes, the Practice1 activity is finished. If pendingAction is "Result",
 * it also opens ResultRating with extras CORRECT, CLASS and SUBCLASS carrying correctCount,
 * className and "Practice1".
 */
package app.listener;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.pellania.fruitsveg.Practice1;
import com.pellania.fruitsveg.ResultRating;

public class Practice1ResultAction extends AdListener {
	public final Practice1 practice;

	public Practice1ResultAction(Practice1 practice) {
		this.practice = practice;
	}

	@Override
	public void onAdClosed() {
		if (practice.pendingAction.equals("Result")) {
			// finish only schedules closing, so startActivity below still launches from this
			// activity.
			practice.finish();
			Intent newGame = new Intent(practice, ResultRating.class);
			newGame.putExtra("CORRECT", practice.correctCount);
			newGame.putExtra("CLASS", practice.className);
			newGame.putExtra("SUBCLASS", "Practice1");
			practice.startActivity(newGame);				

		} else {
			// Go back to previous activity
			practice.finish();
		}

	}

}
