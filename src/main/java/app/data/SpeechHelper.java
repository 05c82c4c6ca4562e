/*
 * Wraps one TextToSpeech engine. Only after a successful asynchronous init is it set to US English
 * at 0.75 speed.
 */
package app.data;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

public class SpeechHelper {

	public TextToSpeech tts;

	public SpeechHelper(Context applicationContext) {
		tts = new TextToSpeech(applicationContext, new TextToSpeech.OnInitListener() {
			@Override
			public void onInit(int status) {
				if (status == TextToSpeech.SUCCESS) {
					tts.setLanguage(Locale.US);
					tts.setSpeechRate((float) 0.75);
				}
			}
		});
	}

	public void speak(String words) {
		// QUEUE_FLUSH drops anything still queued or playing, so each new word cuts off the
		// previous one.
		tts.speak(words, TextToSpeech.QUEUE_FLUSH, null);
	}
}
