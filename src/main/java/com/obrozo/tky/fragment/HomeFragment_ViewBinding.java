/*
 * Binds the fragment's views through Butter Knife. The constructor stores two required EditText
 * views and one RoundTextView from the source view in the fragment's fields. It then gives that
 * text view a debounced click listener that calls call(). unbind, which may run only once, nulls
 * the three fields and detaches the listener.
 */
package com.obrozo.tky.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.obrozo.tky.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View view7f080056;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.homeEtContactName = Utils.findRequiredViewAsType(source, R.id.home_et_contact_name, "field 'homeEtContactName'", EditText.class);
    target.homeEtPhone = Utils.findRequiredViewAsType(source, R.id.home_et_phone, "field 'homeEtPhone'", EditText.class);
    // The call view is found once and used both for the field and for the listener reference kept
    // in view7f080056.
    view = Utils.findRequiredView(source, R.id.home_tv_call, "field 'homeTvCall' and method 'call'");
    target.homeTvCall = Utils.castView(view, R.id.home_tv_call, "field 'homeTvCall'", RoundTextView.class);
    view7f080056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_view) {
        // call takes no arguments, so the clicked view is not passed on.
        target.call();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeEtContactName = null;
    target.homeEtPhone = null;
    target.homeTvCall = null;

    view7f080056.setOnClickListener(null);
    view7f080056 = null;
  }
}
