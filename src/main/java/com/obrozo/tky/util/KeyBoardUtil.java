/*
 * Hides the soft keyboard for the window holding a given text view. Both overloads have the same
 * body; an EditText argument selects the first one as the more specific match.
 */
package com.obrozo.tky.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

public class KeyBoardUtil {
    /**
     * 关闭键盘
     * @param context 上下文
     * @param editText 所在的Edittext
     */
    public static void hideKeyboard(Context context, EditText editText){
        InputMethodManager mInputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (mInputMethodManager != null) {
            // HIDE_NOT_ALWAYS leaves a keyboard the user explicitly forced open; a view not
            // attached to a window has a null token, so nothing is hidden.
            mInputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * 关闭键盘
     * @param context 上下文
     * @param textView 所在的 TextView
     */
    public static void hideKeyboard(Context context, TextView textView){
        InputMethodManager mInputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (mInputMethodManager != null) {
            // Same behaviour as the EditText overload, for any TextView.
            mInputMethodManager.hideSoftInputFromWindow(textView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
