package com.zhaoxing.view.sharpview;

import android.view.View;

/**
 * Stand-in for com.zhaoxing.view.sharpview.SharpViewRenderProxy: where along its top edge a
 * sharp view points its arrow (0 = left end, 1 = right end).
 */
public class SharpViewRenderProxy {

    private final View mView;
    private float mRelativePosition = 0.5f;

    SharpViewRenderProxy(View view) {
        mView = view;
    }

    public void setRelativePosition(float relativePosition) {
        mRelativePosition = relativePosition;
        mView.invalidate();
    }

    float getRelativePosition() {
        return mRelativePosition;
    }
}
