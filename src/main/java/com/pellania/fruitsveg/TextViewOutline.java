/*
 * Text view that draws its text twice per frame to get an outline. The first pass draws a stroke
 * in the outline color without a shadow, and the second draws a fill in the real text color with
 * the configured shadow. The real color is kept in textColor, because the outline pass temporarily
 * changes the view's color through super.setTextColor. Outline size, outline color and shadow come
 * from XML attributes or from the setters.
 */
package com.pellania.fruitsveg;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.common.res.Styleable;

public class TextViewOutline extends AppCompatTextView {

    public int outlineSize;
    public int outlineColor;
    /**
     * Fill color for the second pass; the overridden setTextColor keeps it current, so the outline
     * pass cannot overwrite it.
     */
    public int textColor;

    /**
     * Shadow settings for the fill pass only; all four stay zero unless at least one XML shadow
     * attribute is present, which means no shadow is drawn.
     */
    public float shadowRadius;

    public float shadowDx;

    public float shadowDy;

    public int shadowColor;

    @Override
    public void onDraw(Canvas canvas) {

        // The outline is drawn first so the fill drawn afterwards covers the inner half of the
        // stroke.
        this.applyOutlinePaint();
        super.onDraw(canvas);

        Paint paint = this.getPaint();
        paint.setStyle(Paint.Style.FILL);

        paint.setStrokeWidth(0);
        super.setTextColor(this.textColor);
        super.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, this.shadowColor);
        super.onDraw(canvas);
    }

    public TextViewOutline(Context context) {
        this(context, null);
    }

    public TextViewOutline(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setAttributes(attrs);
    }

    private void setAttributes(AttributeSet attrs) {
        this.outlineSize = 0;

        this.outlineColor = Color.TRANSPARENT;

        // Read after the superclass constructor has applied the XML, so it holds the color set in
        // the layout or theme.
        this.textColor = this.getCurrentTextColor();

        if (attrs != null) {
            TypedArray a = this.getContext().obtainStyledAttributes(attrs, Styleable.TextViewOutline);


            if (a.hasValue(Styleable.TextViewOutline_outlineSize)) {
                this.outlineSize = (int) a.getDimension(Styleable.TextViewOutline_outlineSize, 0);
            }


            if (a.hasValue(Styleable.TextViewOutline_outlineColor)) {
                this.outlineColor = a.getColor(Styleable.TextViewOutline_outlineColor, Color.TRANSPARENT);
            }

            // If any one shadow attribute is set, all four are read, with 0 used for the missing
            // ones.
            if (a.hasValue(Styleable.TextViewOutline_android_shadowRadius)
                    || a.hasValue(Styleable.TextViewOutline_android_shadowDx)
                    || a.hasValue(Styleable.TextViewOutline_android_shadowDy)
                    || a.hasValue(Styleable.TextViewOutline_android_shadowColor)) {
                this.shadowRadius = a.getFloat(Styleable.TextViewOutline_android_shadowRadius, 0);
                this.shadowDx = a.getFloat(Styleable.TextViewOutline_android_shadowDx, 0);
                this.shadowDy = a.getFloat(Styleable.TextViewOutline_android_shadowDy, 0);
                this.shadowColor = a.getColor(Styleable.TextViewOutline_android_shadowColor, 0);
            }
            // The TypedArray must be recycled once its values have been read.
            a.recycle();
        }
    }

    public final void applyOutlinePaint() {
        Paint paint = this.getPaint();
        paint.setStyle(Paint.Style.STROKE);

        paint.setStrokeWidth(this.outlineSize);
        super.setTextColor(this.outlineColor);

        // The shadow is cleared for the stroke pass, so only the fill casts it.
        super.setShadowLayer(0, 0, 0, 0);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        this.applyOutlinePaint();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Takes effect at the next draw; nothing here invalidates the view.
     */
    public void setOutlineColor(int color) {
        this.outlineColor = color;
    }

    public void setOutlineSize(int size) {
        this.outlineSize = size;
    }


    public void setTextColor(int color) {
        super.setTextColor(color);
        this.textColor = color;
    }
}
