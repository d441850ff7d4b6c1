/*
 * A Resolution fixed at width 1920, height 1080 and scale 1.0 that passes its DPI to the base
 * class.
 */
package com.talladex.dimen;

public class Resolution1080P extends Resolution {
    public Resolution1080P(DPI dpi) {
        super(dpi);
    }

    @Override
    public int getWidth() {
        return 1920;
    }

    @Override
    public int getHeight() {
        return 1080;
    }

    @Override
    public float getScale() {
        return 1.0f;
    }
}
