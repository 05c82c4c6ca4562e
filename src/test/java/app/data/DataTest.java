/*
 * Checks the data helpers under Robolectric. ItemLoader's four lists must have the expected sizes
 * and keep display name, spoken name and picture aligned at each index, and each getter must build
 * a fresh list. SpeechHelper must speak in flush mode and set its language only when the engine
 * reports a successful start.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import app.model.ListItem;

import com.pellania.fruitsveg.R;

import java.util.ArrayList;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class DataTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Compares all three fields of one item; imageId is cast so the int overload of assertEquals
     * is the one chosen.
     */
    private static void assertItem(ListItem item, String name, String speakName, int imageId) {
        assertEquals(name, item.name);
        assertEquals(speakName, item.speakName);
        assertEquals(imageId, (int) item.imageId);
    }

    @Test
    public void itemLoaderPairsNamesSpokenNamesAndPicturesByPosition() {
        ItemLoader loader = new ItemLoader(context);
        ArrayList<ListItem> fruits = loader.getFruits();
        ArrayList<ListItem> vegetables = loader.getVegetables();
        ArrayList<ListItem> dryFruits = loader.getDryFruits();
        assertEquals(43, fruits.size());
        assertEquals(47, vegetables.size());
        assertEquals(11, dryFruits.size());
        assertEquals(3, loader.getAnimals().size());
        assertItem(fruits.get(3), "Sweet Lime", "Sweet Lime", R.drawable.sweet_lime);
        assertItem(fruits.get(42), "Wood Apple", "Wood Apple", R.drawable.wood_apple);
        assertItem(vegetables.get(46), "Cassava Root", "Cassava Root", R.drawable.cassava_root);
        // This is the pair whose display name Pista and spoken name Pistachio differ, so a loader
        // that spoke the display name would fail here.
        assertItem(dryFruits.get(4), "Pista", "Pistachio", R.drawable.pista);
        assertItem(loader.getAnimals().get(2), "Tiger", "Tiger", R.drawable.tiger);
    }

    @Test
    public void eachCallGivesANewList() {
        ItemLoader loader = new ItemLoader(context);
        ArrayList<ListItem> first = loader.getDryFruits();
        // The first item is renamed and the first list emptied. The second call still gives 11
        // items with Almonds first, so neither the list nor its items are shared between calls.
        first.get(0).name = "changed";
        first.clear();
        ArrayList<ListItem> second = loader.getDryFruits();
        assertNotSame(first, second);
        assertEquals(11, second.size());
        assertEquals("Almonds", second.get(0).name);
    }

    @Test
    public void speechFlushesWhatWasBeingSaid() {
        SpeechHelper speaker = new SpeechHelper(context);
        ShadowTextToSpeech engine = shadowOf(speaker.tts);
        speaker.speak("Mango");
        assertEquals("Mango", engine.getLastSpokenText());
        // QUEUE_FLUSH means each speak call cuts off what was still being said instead of waiting
        // behind it.
        assertEquals(TextToSpeech.QUEUE_FLUSH, engine.getQueueMode());
    }

    @Test
    public void languageIsSetOnlyWhenTheEngineStarts() {
        // US is made available so that a successful start can set it; the ERROR case must still
        // leave the language null.
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        SpeechHelper failed = new SpeechHelper(context);
        // onInit is called by hand, so each test chooses the engine's start result itself.
        shadowOf(failed.tts).getOnInitListener().onInit(TextToSpeech.ERROR);
        assertNull(shadowOf(failed.tts).getCurrentLanguage());

        SpeechHelper started = new SpeechHelper(context);
        shadowOf(started.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(Locale.US, shadowOf(started.tts).getCurrentLanguage());
    }
}
