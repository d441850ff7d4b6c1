/*
 * Sets 3840 by 2160 with scale 2.0, so at XHDPI px2dp leaves values unchanged: 100 px gives 100
 * dp.
 */
package com.talladex.dimen;

public class Resolution2160P extends Resolution {
    public Resolution2160P(DPI dpi) {
        super(dpi);
    }

    @Override
    public int getWidth() {
        return 3840;
    }

    @Override
    public int getHeight() {
        return 2160;
    }

    @Override
    public float getScale() {
        return 2.0f;
    }
}
