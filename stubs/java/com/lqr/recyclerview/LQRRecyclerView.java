package com.lqr.recyclerview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * Stand-in for LQRRecyclerView (com.lqr.recyclerview): the project only uses it as the address book's
 * list in a layout, so it is a plain RecyclerView.
 */
public class LQRRecyclerView extends RecyclerView {

    public LQRRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LQRRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
