/*
 * Filters rapid repeat clicks by comparing the current time with the last accepted click's time.
 * Each instance keeps its own timestamp and window, one second unless setMaxClickSpan changes it.
 * The span overload uses its argument instead, and only accepted clicks update the timestamp.
 */
package com.bridavio.mars.baselibrary.util;

import com.bridavio.mars.baselibrary.log.LogUtil;

@SuppressWarnings("unused")
public class EffectiveClick {
    private static final String TAG = EffectiveClick.class.getSimpleName();
    static long MAX_CLICK_SPAN = 1000;
    private long lastClickTime = 0;
    private long maxClickSpan = 0;

    public static EffectiveClick create() {
        return new EffectiveClick();
    }

    private EffectiveClick() {
        maxClickSpan = MAX_CLICK_SPAN;
    }

    public boolean isRedundantClick() {
        LogUtil.i(TAG, "" + (System.currentTimeMillis() - lastClickTime));
        long currentClickTime = System.currentTimeMillis();

        // E.g. accepted at t, a tap at t+400 ms is rejected, and the window still counts from t.
        if (Math.abs(currentClickTime - lastClickTime) <= maxClickSpan) {
            return true;
        }

        lastClickTime = System.currentTimeMillis();
        return false;
    }

    public void setMaxClickSpan(long maxClickSpan) {
        this.maxClickSpan = maxClickSpan;
    }

    public boolean isRedundantClick(long span) {
        if (Math.abs(System.currentTimeMillis() - lastClickTime) <= span) {
            return true;
        }
        lastClickTime = System.currentTimeMillis();
        return false;
    }
}
