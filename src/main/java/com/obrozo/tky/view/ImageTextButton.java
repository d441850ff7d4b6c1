/*
 * A vertical, centered, clickable LinearLayout that reads android:src and android:text from its
 * XML attributes and builds a 36dp image above a text label in the app's text color.
 */
package com.obrozo.tky.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrozo.tky.R;

/**
 * 上图下字的按钮, 图取 android:src, 字取 android:text
 */
public class ImageTextButton extends LinearLayout {

    /**
     * Indices into the TypedArray follow this array's order: 0 for src and 1 for text.
     */
    private static final int[] ATTRS = {android.R.attr.src, android.R.attr.text};

    public ImageTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setClickable(true);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, ATTRS);
        ImageView imageView = new ImageView(context);
        imageView.setImageDrawable(typedArray.getDrawable(0));
        // 36dp converted to pixels; on a screen with density 3.0 that is 108 px, which gives the
        // text a top margin of 18 px.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, getResources().getDisplayMetrics());
        addView(imageView, new LayoutParams(size, size));

        TextView textView = new TextView(context);
        textView.setText(typedArray.getText(1));
        textView.setTextColor(getResources().getColor(R.color.text_color));
        textView.setGravity(Gravity.CENTER);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.topMargin = size / 6;
        addView(textView, textParams);
        // Recycled only after both attribute values have been read.
        typedArray.recycle();
    }
}
