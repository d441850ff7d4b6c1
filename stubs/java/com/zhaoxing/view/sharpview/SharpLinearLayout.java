/*
 * Colour, corner radius, arrow side and arrow size are fixed here (white, square corners, top
 * edge, 8 dp), where the library takes them from its attributes.
 */
package com.zhaoxing.view.sharpview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for com.zhaoxing.view.sharpview.SharpLinearLayout: a LinearLayout drawn as a white
 * bubble with an arrow on its top edge at the render proxy's relative position.
 */
public class SharpLinearLayout extends LinearLayout {

    private final SharpViewRenderProxy mRenderProxy = new SharpViewRenderProxy(this);
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final float mArrowSize;

    public SharpLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        mPaint.setColor(Color.WHITE);
        mArrowSize = 8 * getResources().getDisplayMetrics().density;
        setPadding(getPaddingLeft(), getPaddingTop() + (int) mArrowSize, getPaddingRight(), getPaddingBottom());
    }

    public SharpViewRenderProxy getRenderProxy() {
        return mRenderProxy;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = getWidth() * mRenderProxy.getRelativePosition();
        float x0 = Math.max(0, Math.min(getWidth() - 2 * mArrowSize, x - mArrowSize));
        mPath.reset();
        mPath.moveTo(x0, mArrowSize);
        mPath.lineTo(x0 + mArrowSize, 0);
        mPath.lineTo(x0 + 2 * mArrowSize, mArrowSize);
        mPath.close();
        canvas.drawPath(mPath, mPaint);
        canvas.drawRect(0, mArrowSize, getWidth(), getHeight(), mPaint);
        super.onDraw(canvas);
    }
}
