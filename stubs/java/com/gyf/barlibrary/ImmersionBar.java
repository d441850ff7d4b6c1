package com.gyf.barlibrary;

import android.app.Activity;

/**
 * Stand-in for the ImmersionBar library (com.gyf.barlibrary): it only tints the status and
 * navigation bars, so here with(...).init() and destroy() leave the bars as they are.
 */
public class ImmersionBar {

    private ImmersionBar() {
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar();
    }

    public void init() {
    }

    public void destroy() {
    }
}
