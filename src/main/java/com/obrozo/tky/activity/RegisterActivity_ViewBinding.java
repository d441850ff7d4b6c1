/*
 * Binds RegisterActivity's form fields and two click targets to views found under a root view, and
 * undoes the binding in unbind. Six views are plain field lookups. The send-message text is both a
 * field and a click target, while the close image is a click target with no field. Each click
 * target keeps its View in a field so unbind can clear the listener.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View sendMessageView;

  private View closeImageView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the decor view, so the layout must be set before the binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.phoneNumEdit = Utils.findRequiredViewAsType(source, R.id.phone_num_edit, "field 'phoneNumEdit'", XEditText.class);
    target.messageEdit = Utils.findRequiredViewAsType(source, R.id.message_edit, "field 'messageEdit'", XEditText.class);
    target.pwdEdit = Utils.findRequiredViewAsType(source, R.id.pwd_edit, "field 'pwdEdit'", XEditText.class);
    target.pwdSureEdit = Utils.findRequiredViewAsType(source, R.id.pwd_sure_edit, "field 'pwdSureEdit'", XEditText.class);
    target.nickNameEdit = Utils.findRequiredViewAsType(source, R.id.nickName_edit, "field 'nickNameEdit'", XEditText.class);
    target.registerButton = Utils.findRequiredViewAsType(source, R.id.register_button, "field 'registerButton'", TextView.class);
    // The description names both the field and the handler, so a missing id is reported against
    // both uses.
    view = Utils.findRequiredView(source, R.id.send_message, "field 'sendMessageTx' and method 'checkPhoneNum'");
    target.sendMessageTx = Utils.castView(view, R.id.send_message, "field 'sendMessageTx'", TextView.class);
    sendMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkPhoneNum(p0);
      }
    });
    // Only the handler is bound here. The activity holds no field for this view, so closeImageView
    // is its sole reference for removing the listener.
    view = Utils.findRequiredView(source, R.id.close_image, "method 'close'");
    closeImageView = view;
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
    RegisterActivity target = this.target;
    // Throws on a second call, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNumEdit = null;
    target.messageEdit = null;
    target.pwdEdit = null;
    target.pwdSureEdit = null;
    target.nickNameEdit = null;
    target.registerButton = null;
    target.sendMessageTx = null;

    sendMessageView.setOnClickListener(null);
    sendMessageView = null;
    closeImageView.setOnClickListener(null);
    closeImageView = null;
  }
}
