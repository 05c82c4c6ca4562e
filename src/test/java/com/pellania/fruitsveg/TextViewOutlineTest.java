/*
 * Checks TextViewOutline in two ways. The first test reaches Practice1's question text through the
 * fruits menu's first quiz and checks that its outline and shadow values match the layout. The
 * second test builds the view from code with no attributes and expects an empty outline. After
 * drawing with an outline colour set, the fill text colour must still be the one set.
 */
package com.pellania.fruitsveg;

import static com.pellania.fruitsveg.Screens.fromMenu;
import static com.pellania.fruitsveg.Screens.start;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextViewOutlineTest {
    @Test
    public void outlineAndShadowComeFromTheLayout() {
        Practice1 practice = start(Practice1.class, fromMenu(R.id.ivFruits, R.id.ivQuiz1));
        TextViewOutline question = (TextViewOutline) practice.questionText;
        float density = practice.getResources().getDisplayMetrics().density;
        // The outline size is stored in pixels, so it is 3 dp times the density, truncated. For
        // example, density 2 gives 6.
        assertEquals((int) (3 * density), question.outlineSize);
        assertEquals(0xFFE65100, question.outlineColor);
        assertEquals(0xFFFFEB3B, question.textColor);
        assertEquals(4f, question.shadowRadius, 0f);
        assertEquals(3f, question.shadowDx, 0f);
        assertEquals(3f, question.shadowDy, 0f);
        // This is black at half alpha.
        assertEquals(0x80000000, question.shadowColor);
    }

    @Test
    public void withoutAttributesTheOutlineIsEmptyAndDrawingKeepsTheFillColour() {
        TextViewOutline text = new TextViewOutline(RuntimeEnvironment.getApplication());
        assertEquals(0, text.outlineSize);
        assertEquals(0x00000000, text.outlineColor);

        text.setTextColor(0xFF00FF00);
        text.setOutlineColor(0xFF0000FF);
        text.setText("Kiwi");
        // A bare UNSPECIFIED spec has size 0 and mode unspecified, so the view takes the size its
        // text needs.
        text.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        text.layout(0, 0, text.getMeasuredWidth(), text.getMeasuredHeight());
        // After the outline is drawn, both the current text colour and the textColor field must be
        // back to the green, not the blue outline colour.
        text.draw(new Canvas(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)));
        assertEquals(0xFF00FF00, text.getCurrentTextColor());
        assertEquals(0xFF00FF00, text.textColor);
    }
}
