/*
 * Binds LoginActivity's views and click handlers to the inflated layout and clears them again on
 * unbind. The constructor looks up each required view by id, assigns it to the matching field and
 * attaches debounced listeners that forward clicks to changeUrl, gotoRegister and settingImage.
 * The clicked views are also kept here so that unbind can detach their listeners.
 */
package com.obrozo.tky.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xw.repo.XEditText;
import com.obrozo.tky.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View homeTvSwitchUrlHostView;

  private View registerButtonView;

  private View settingImageView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The one-argument form binds against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted field name when the view is missing or has another type.
    target.phoneNumEdit = Utils.findRequiredViewAsType(source, R.id.phone_num_edit, "field 'phoneNumEdit'", XEditText.class);
    target.pwdEdit = Utils.findRequiredViewAsType(source, R.id.pwd_edit, "field 'pwdEdit'", XEditText.class);
    target.loginButton = Utils.findRequiredViewAsType(source, R.id.login_button, "field 'loginButton'", TextView.class);
    target.homeEtHost = Utils.findRequiredViewAsType(source, R.id.home_et_host, "field 'homeEtHost'", EditText.class);
    view = Utils.findRequiredView(source, R.id.home_tv_switch_url_host, "field 'homeTvSwitchUrlHost' and method 'changeUrl'");
    target.homeTvSwitchUrlHost = Utils.castView(view, R.id.home_tv_switch_url_host, "field 'homeTvSwitchUrlHost'", TextView.class);
    homeTvSwitchUrlHostView = view;
    // A DebouncingOnClickListener ignores further clicks until it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeUrl(p0);
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.register_button, "field 'registerTx' and method 'gotoRegister'");
    target.registerTx = Utils.castView(view, R.id.register_button, "field 'registerTx'", TextView.class);
    registerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoRegister(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_image, "field 'settingImage' and method 'settingImage'");
    target.settingImage = Utils.castView(view, R.id.setting_image, "field 'settingImage'", ImageView.class);
    settingImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingImage(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because target is cleared on the first call.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNumEdit = null;
    target.pwdEdit = null;
    target.loginButton = null;
    target.homeEtHost = null;
    target.homeTvSwitchUrlHost = null;
    target.tvVersion = null;
    target.registerTx = null;
    target.settingImage = null;

    // Listeners are removed before the view references are dropped, so the views stop holding the
    // activity.
    homeTvSwitchUrlHostView.setOnClickListener(null);
    homeTvSwitchUrlHostView = null;
    registerButtonView.setOnClickListener(null);
    registerButtonView = null;
    settingImageView.setOnClickListener(null);
    settingImageView = null;
  }
}
