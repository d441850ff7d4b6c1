/*
 * Stand-in for com.xw.repo.XEditText (the XEditText library's EditText with clear and password
 * toggle drawables). The app only reads and writes its text, so it is a plain EditText here.
 */
package com.xw.repo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class XEditText extends EditText {

    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
