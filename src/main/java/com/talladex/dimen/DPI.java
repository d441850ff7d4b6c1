/*
 * Lists density buckets with their scale factors. DEFAULT_DPI shares HDPI's 1.5 but maps to the
 * plain values folder.
 */
package com.talladex.dimen;

public enum DPI {

    DEFAULT_DPI(1.5f),
    MDPI(1.0f),
    HDPI(1.5f),

    XHDPI(2.0f), XXHDPI(2.5f), XXXHDPI(3.0f);
    private float value;
    DPI(float value){
        this.value = value;
    }
    public float getValue() {
        return value;
    }

}
