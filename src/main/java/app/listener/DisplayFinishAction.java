package app.listener;

import com.pellania.fruitsveg.DisplayFruitsVeg;

public class DisplayFinishAction extends c.c.b.a.a.c_2 {
	public final DisplayFruitsVeg display;

	public DisplayFinishAction(DisplayFruitsVeg activity) {
		display = activity;
	}

	/**
	 * Finishes the held activity whenever J runs.
	 */
	@Override
	public void J() {
		display.finish();
	}

}
