/*
 * Shows the call history in a dialog-style screen by hosting CallHistoryFragment in
 * fl_call_history, with the close icon finishing the activity.
 */
package com.obrozo.tky.activity;

import android.os.Bundle;

import com.obrozo.tky.R;
import com.obrozo.tky.fragment.CallHistoryFragment;

/**
 * 通话记录
 */
public class CallHistoryActivity extends BaseDialogActivity {

    @Override
    public int getLayoutViewId() {
        return R.layout.activity_call_history;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.iv_close).setOnClickListener(v -> finish());
        // Adds the fragment only on first creation, because after a restore the fragment manager
        // brings back the earlier one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_call_history, new CallHistoryFragment())
                    .commit();
        }
    }
}
