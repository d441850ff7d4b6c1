/*
 * Binds MineDetailActivity's four text views and its save and close click handlers, then clears
 * them in unbind. The steps are the same as in the other binding: find, cast, assign, and attach a
 * debounced listener. Only the two clickable views are kept in fields, because only their
 * listeners need removing later. The listeners pass the clicked view on to save and close.
 */
package com.obrozo.tky.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xw.repo.XEditText;
import com.obrozo.tky.R;

public class MineDetailActivity_ViewBinding implements Unbinder {
    private MineDetailActivity target;

    private View view2131231103;

    private View view2131230963;

    @UiThread
    public MineDetailActivity_ViewBinding(MineDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineDetailActivity_ViewBinding(final MineDetailActivity target, View source) {
        this.target = target;

        View view;
        target.nickNameTx = Utils.findRequiredViewAsType(source, R.id.detail_nick_name, "field 'nickNameTx'", TextView.class);
        target.userNameTx = Utils.findRequiredViewAsType(source, R.id.detail_user_name, "field 'userNameTx'", TextView.class);
        target.emailTx = Utils.findRequiredViewAsType(source, R.id.detail_email_name, "field 'emailTx'", TextView.class);
        // The layout's view must be an XEditText, or the typed lookup fails.
        target.telPhoneEdit = Utils.findRequiredViewAsType(source, R.id.detail_telphone, "field 'telPhoneEdit'", XEditText.class);
        // The target has no field for save or close; the view is found only to attach its
        // listener.
        view = Utils.findRequiredView(source, R.id.save, "method 'save'");
        view2131231103 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.save(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'close'");
        view2131230963 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MineDetailActivity target = this.target;
        // After the first unbind, target is null and any further call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nickNameTx = null;
        target.userNameTx = null;
        target.emailTx = null;
        target.telPhoneEdit = null;

        // Removing the listeners drops their captured reference to the activity.
        view2131231103.setOnClickListener(null);
        view2131231103 = null;
        view2131230963.setOnClickListener(null);
        view2131230963 = null;
    }
}
