/*
 * Base for a screen resolution: subclasses give size and scale. px2dp divides pixels by the
 * density factor and multiplies by the scale, so 300 px at HDPI with scale 2.0 gives 400 dp.
 */
package com.talladex.dimen;

public abstract class Resolution {
    private DPI mDpi;

    public Resolution(DPI dpi) {
        mDpi = dpi;
    }

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract float getScale();

    public String getFolderSuffix() {
        if (mDpi == DPI.DEFAULT_DPI) return "";
        else return "-" + mDpi.name().toLowerCase();
    }

    public float px2dp(float px) {
        return px / mDpi.getValue() * getScale();
    }


}
