/*
 * Waits about 800 ms off the UI thread, then on the Practice3 UI thread shows its interstitial and
 * dismisses the dialog; an interrupted sleep is swallowed.
 */
package app.listener;

import android.app.ProgressDialog;

import com.pellania.fruitsveg.Practice3;

public class Practice3DelayedDismissThread extends Thread {
	public final Practice3 practice;
	public final ProgressDialog dialog;

	public Practice3DelayedDismissThread( Practice3 practice, ProgressDialog dialog) {
		this.practice = practice;
		this.dialog = dialog;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(800);
		} catch (Exception e) {
			// ignore
		}
		// The ad and dialog calls are posted back to the activity's UI thread.
		practice.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				practice.interstitialAd.show();				
				dialog.dismiss();
			}
		});
	}
}
