package com.flyco.roundview;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Stand-in for FlycoRoundView's RoundViewDelegate (com.flyco.roundview): gives its view a
 * rounded GradientDrawable background of the colour set.
 */
public class RoundViewDelegate {

    private static final float CORNER_RADIUS_DP = 5;

    private final View view;
    private final GradientDrawable background = new GradientDrawable();

    public RoundViewDelegate(View view) {
        this.view = view;
        background.setCornerRadius(CORNER_RADIUS_DP * view.getResources().getDisplayMetrics().density);
    }

    public void setBackgroundColor(int color) {
        background.setColor(color);
        view.setBackground(background);
    }
}
