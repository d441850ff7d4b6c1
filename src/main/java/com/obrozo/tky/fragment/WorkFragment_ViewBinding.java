/*
 * Binds the fragment's views through Butter Knife. The constructor finds five required views in
 * the source view and stores two of them as ImageTextButton fields on the fragment. It gives all
 * five a debounced click listener, each forwarding to a separate fragment handler. Each listener
 * view is kept in its own field so that unbind, which may run only once, can detach it.
 */
package com.obrozo.tky.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrozo.tky.R;
import com.obrozo.tky.view.ImageTextButton;

public class WorkFragment_ViewBinding implements Unbinder {
  private WorkFragment target;

  private View view7f08012a;

  private View view7f0800a7;

  private View view7f08004a;

  private View view7f08003e;

  private View view7f0800de;

  @UiThread
  public WorkFragment_ViewBinding(final WorkFragment target, View source) {
    this.target = target;

    View view;
    // Each listener passes the clicked view to its own handler; only this view and the next are
    // also assigned to fragment fields.
    view = Utils.findRequiredView(source, R.id.recent_call_bt, "field 'recent_call_BT' and method 'clickHistory'");
    target.recent_call_BT = Utils.castView(view, R.id.recent_call_bt, "field 'recent_call_BT'", ImageTextButton.class);
    view7f08012a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_view) {
        target.clickHistory(p_view);
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_bt, "field 'customer_BT' and method 'clickCustom'");
    target.customer_BT = Utils.castView(view, R.id.customer_bt, "field 'customer_BT'", ImageTextButton.class);
    view7f0800a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_view) {
        target.clickCustom(p_view);
      }
    });
    // These three views get listeners only, so their lookups use findRequiredView with no cast,
    // and unbind has no target field to clear for them.
    view = Utils.findRequiredView(source, R.id.guide_banner_id, "method 'clickGuide'");
    view7f08004a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_view) {
        target.clickGuide(p_view);
      }
    });
    view = Utils.findRequiredView(source, R.id.hwtj_bt, "method 'hwtjClick'");
    view7f08003e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_view) {
        target.hwtjClick(p_view);
      }
    });
    view = Utils.findRequiredView(source, R.id.wdgh, "method 'wdghClick'");
    view7f0800de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_view) {
        target.wdghClick(p_view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkFragment target = this.target;
    // A repeated unbind throws here because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recent_call_BT = null;
    target.customer_BT = null;

    // All five listeners are removed, including the three whose views never had a target field.
    view7f08012a.setOnClickListener(null);
    view7f08012a = null;
    view7f0800a7.setOnClickListener(null);
    view7f0800a7 = null;
    view7f08004a.setOnClickListener(null);
    view7f08004a = null;
    view7f08003e.setOnClickListener(null);
    view7f08003e = null;
    view7f0800de.setOnClickListener(null);
    view7f0800de = null;
  }
}
