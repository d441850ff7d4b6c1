/*
 * Builds a focusable PopupWindow from a layout resource. It dims the host Activity's window while
 * the popup shows and restores full opacity on any dismissal. Callers configure a Builder, call
 * build with a Context, look up child views through getChild, then call showAsDown under an anchor
 * view.
 */
package com.obrozo.tky.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 通用弹窗: 布局 setView, 显示时把页面调暗到 setBackgroundAlpha
 */
public class CommonPopWindow {

    private final Context mContext;
    private final View mContentView;
    private final PopupWindow mPopupWindow;
    private final float mBackgroundAlpha;

    private CommonPopWindow(Builder builder, Context context) {
        mContext = context;
        mBackgroundAlpha = builder.backgroundAlpha;
        // Inflated with no parent, so the popup sizes itself by wrapping its content rather than
        // by the root's XML layout params.
        mContentView = LayoutInflater.from(context).inflate(builder.layoutId, null, false);
        mPopupWindow = new PopupWindow(mContentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A transparent background is set together with outside-touchable so that a touch outside
        // the popup closes it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setOutsideTouchable(true);
        // Dismissal by any route (outside touch, back key or dismiss()) restores alpha 1 here,
        // which undoes the dimming done in showAsDown.
        mPopupWindow.setOnDismissListener(() -> setWindowAlpha(1f));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public View getChild(int viewId) {
        return mContentView.findViewById(viewId);
    }

    public void showAsDown(View anchor) {
        setWindowAlpha(mBackgroundAlpha);
        mPopupWindow.showAsDropDown(anchor);
    }

    public void dismiss() {
        // Guarded so calling dismiss on a popup that is not showing does nothing.
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    private void setWindowAlpha(float alpha) {
        // Only an Activity context has a window to dim; with any other context the popup shows
        // without dimming.
        if (mContext instanceof Activity) {
            WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
            lp.alpha = alpha;
            ((Activity) mContext).getWindow().setAttributes(lp);
        }
    }

    public static class Builder {
        /**
         * Must be set through setView before build, since the constructor inflates it.
         */
        private int layoutId;
        /**
         * Defaults to 1, meaning no dimming; for example 0.5 halves the window's opacity while the
         * popup shows.
         */
        private float backgroundAlpha = 1f;

        public Builder setView(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder setBackgroundAlpha(float backgroundAlpha) {
            this.backgroundAlpha = backgroundAlpha;
            return this;
        }

        public CommonPopWindow build(Context context) {
            return new CommonPopWindow(this, context);
        }
    }
}
