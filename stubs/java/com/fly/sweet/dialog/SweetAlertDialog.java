package com.fly.sweet.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

/**
 * Stand-in for the sweet-alert-dialog library's SweetAlertDialog (com.fly.sweet.dialog): a
 * title-less Dialog showing the custom view it is given.
 */
public class SweetAlertDialog extends Dialog {

    public SweetAlertDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public SweetAlertDialog setCustomView(View view) {
        setContentView(view);
        return this;
    }
}
