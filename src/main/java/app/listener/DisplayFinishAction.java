package app.listener;

import com.google.android.gms.ads.AdListener;
import com.pellania.fruitsveg.DisplayFruitsVeg;

public class DisplayFinishAction extends AdListener {
	public final DisplayFruitsVeg display;

	public DisplayFinishAction(DisplayFruitsVeg activity) {
		display = activity;
	}

	/**
	 * Finishes the held activity whenever the ad closes.
	 */
	@Override
	public void onAdClosed() {
		display.finish();
	}

}
