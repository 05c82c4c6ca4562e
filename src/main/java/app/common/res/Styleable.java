/*
 * Gives the TextViewOutline styled attributes fixed names in app.common.res by copying the
 * generated attribute array and each attribute's index into it.
 */
package app.common.res;

import com.pellania.fruitsveg.R;

/**
 * The TextViewOutline attributes of res/values/attrs.xml, as aapt numbers them in R.styleable.
 */
public final class Styleable {
    /**
     * The array to pass when reading styled attributes; each index constant below selects one
     * entry of the values read with it.
     */
    public static final int[] TextViewOutline = R.styleable.TextViewOutline;
    public static final int TextViewOutline_outlineSize = R.styleable.TextViewOutline_outlineSize;
    public static final int TextViewOutline_outlineColor = R.styleable.TextViewOutline_outlineColor;
    public static final int TextViewOutline_android_shadowRadius = R.styleable.TextViewOutline_android_shadowRadius;
    public static final int TextViewOutline_android_shadowDx = R.styleable.TextViewOutline_android_shadowDx;
    public static final int TextViewOutline_android_shadowDy = R.styleable.TextViewOutline_android_shadowDy;
    public static final int TextViewOutline_android_shadowColor = R.styleable.TextViewOutline_android_shadowColor;
}
