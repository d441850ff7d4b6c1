/*
 * Draws 27 labels, A to Z then #, in equal-height rows down the view and maps a touch's y position
 * to a row. The listener hears onLetterUpdate only when the touched row changes during a press or
 * drag, and onLetterCancel when the finger lifts or the gesture is cancelled.
 */
package com.obrozo.tky.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 通讯录右侧的字母索引条, 按下或滑动时回调所在字母
 */
public class QuickIndexBar extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    public interface OnLetterUpdateListener {

        void onLetterUpdate(String letter);

        void onLetterCancel();
    }

    private Paint mPaint;
    /**
     * -1 means no row is touched; it is reset on release so the next press reports its letter even
     * if it is the same one.
     */
    private int mTouchIndex = -1;
    private OnLetterUpdateListener mListener;

    public QuickIndexBar(Context context) {
        this(context, null);
    }

    public QuickIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.parseColor("#666666"));
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setOnLetterUpdateListener(OnLetterUpdateListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Rows split the height evenly; for example a 540 px tall view gives 20 px per row.
        float cellHeight = getHeight() / (float) LETTERS.length;
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        // Baseline is the row center minus half of ascent plus descent; ascent is negative, so
        // this moves the text down to sit centered in the row.
        for (int i = 0; i < LETTERS.length; i++) {
            // 字母画在每一格的正中
            float y = cellHeight * i + cellHeight / 2 - (fontMetrics.ascent + fontMetrics.descent) / 2;
            canvas.drawText(LETTERS[i], getWidth() / 2f, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // With 20 px rows, y = 65 gives row 3, which is "D"; touches above or below the
                // view are clamped to row 0 or row 26.
                int index = (int) (event.getY() / (getHeight() / (float) LETTERS.length));
                index = Math.max(0, Math.min(LETTERS.length - 1, index));
                if (index != mTouchIndex) {
                    mTouchIndex = index;
                    if (mListener != null) {
                        mListener.onLetterUpdate(LETTERS[index]);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTouchIndex = -1;
                if (mListener != null) {
                    mListener.onLetterCancel();
                }
                break;
        }
        // Always consumes the event so this view keeps receiving MOVE and UP for the whole
        // gesture.
        return true;
    }
}
