/*
 * Shows at most one confirm/cancel dialog at a time, kept in a static field, telling the user that
 * a phone number has been bound and asking whether to call it. showXNumDialog dismisses any dialog
 * still held before building a new one from the dialog_zqpt layout. Confirm dismisses and then
 * runs the callback, while cancel only dismisses. dismissDialog lets other code close and release
 * the held dialog.
 */
package com.obrozo.tky.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fly.sweet.dialog.SweetAlertDialog;
import com.flyco.roundview.RoundTextView;
import com.obrozo.cc.util.TextUtil;
import com.obrozo.tky.R;

public class DialogUtil {

    /**
     * Holds the dialog, and with it its Context, until dismissDialog or the next showXNumDialog
     * replaces it.
     */
    public static SweetAlertDialog sweetAlertDialog = null;

    public interface DialogConfirmCallback {

        void clickConfirm();
    }

    public static void showXNumDialog(Context context,String msg, String tele, DialogConfirmCallback dialogConfirmCallback, boolean isHidePhone) {
        if (sweetAlertDialog != null) {
            sweetAlertDialog.dismiss();
            sweetAlertDialog = null;
        }
        sweetAlertDialog = new SweetAlertDialog(context);

        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_zqpt, null, false);
        sweetAlertDialog.setCustomView(inflate);
        // Neither an outside touch nor the back key closes it, so the dialog ends only through its
        // two buttons.
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.setCancelable(false);

        RoundTextView confirm = inflate.findViewById(R.id.dialog_confirm);
        RoundTextView cancel = inflate.findViewById(R.id.dialog_cancel);
        TextView phone = inflate.findViewById(R.id.dialog_phone);

        // The number appears twice and is masked in both places when isHidePhone is true.
        phone.setText("已将" + TextUtil.getPhoneNumByIsMask(tele, isHidePhone) + "云绑定到" + msg + "，点击确定，拨打" + TextUtil.getPhoneNumByIsMask(tele, isHidePhone));

        //确认
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sweetAlertDialog != null) {
                    // Dismissed before the callback runs, so the callback may open another dialog;
                    // the field stays set until the next show or dismissDialog.
                    sweetAlertDialog.dismiss();
                }

                // With a null callback, confirm only closes the dialog.
                if (dialogConfirmCallback != null) {

                    dialogConfirmCallback.clickConfirm();
                }
            }
        });

        //取消
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses without clearing the field; dismissDialog or the next show releases
                // it.
                if (sweetAlertDialog != null) {
                    sweetAlertDialog.dismiss();
                }
            }
        });

        sweetAlertDialog.show();
    }

    public static void dismissDialog() {
        if (sweetAlertDialog != null) {
            sweetAlertDialog.dismiss();
            sweetAlertDialog = null;
        }
    }
}
