/*
 * Checks showXNumDialog. With its last argument true, the text masks the called number and confirm
 * runs the callback and closes the dialog. With false, the number shows in full, a null callback
 * is accepted, and cancel closes the dialog.
 */
package com.obrozo.tky.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.obrozo.tky.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogUtilTest {

    @Test
    public void showsMaskedOrPlainNumberAndConfirmRunsCallback() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        boolean[] confirmed = {false};

        // Worked example: 13812345678 becomes 138****5678, which keeps the first three and the
        // last four digits.
        DialogUtil.showXNumDialog(activity, "01088886666", "13812345678", () -> confirmed[0] = true, true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("已将138****5678云绑定到01088886666，点击确定，拨打138****5678",
                ((TextView) dialog.findViewById(R.id.dialog_phone)).getText().toString());

        dialog.findViewById(R.id.dialog_confirm).performClick();
        assertTrue(confirmed[0]);
        assertFalse(dialog.isShowing());

        DialogUtil.showXNumDialog(activity, "01088886666", "13812345678", null, false);
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.dialog_phone)).getText().toString().contains("拨打13812345678"));
        dialog.findViewById(R.id.dialog_cancel).performClick();
        assertFalse(dialog.isShowing());
    }
}
