package com.lqr.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for com.lqr.adapter.OnItemClickListener: a tap on a row of an LQR adapter.
 */
public interface OnItemClickListener {

    void onItemClick(LQRViewHolderForRecyclerView helper, ViewGroup parent, View itemView, int position);
}
