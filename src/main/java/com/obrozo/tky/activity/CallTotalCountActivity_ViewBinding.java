/*
 * Binds CallTotalCountActivity's count and title text views and its close icon to the activity's
 * fields, and routes taps on the icon to clickClose. The one-argument constructor binds against
 * the window's decor view. Butterknife's required lookups throw when an id is missing or has the
 * wrong type. unbind clears every field and the click listener.
 */
package com.obrozo.tky.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrozo.tky.R;

public class CallTotalCountActivity_ViewBinding implements Unbinder {
  private CallTotalCountActivity target;

  /**
   * Kept only so unbind can remove the close icon's click listener.
   */
  private View view2131230963;

  @UiThread
  public CallTotalCountActivity_ViewBinding(CallTotalCountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CallTotalCountActivity_ViewBinding(final CallTotalCountActivity target, View source) {
    this.target = target;

    View view;
    target.huchuNumberTextview = Utils.findRequiredViewAsType(source, R.id.huchu_number_textview, "field 'huchuNumberTextview'", TextView.class);
    target.jietongNumberTextview = Utils.findRequiredViewAsType(source, R.id.jietong_number_textview, "field 'jietongNumberTextview'", TextView.class);
    target.tonghuashichangTextview = Utils.findRequiredViewAsType(source, R.id.tonghuashichang_textview, "field 'tonghuashichangTextview'", TextView.class);
    target.huruNumberTextview = Utils.findRequiredViewAsType(source, R.id.huru_number_textview, "field 'huruNumberTextview'", TextView.class);
    target.jietonghuruNumberTextview = Utils.findRequiredViewAsType(source, R.id.jietonghuru_number_textview, "field 'jietonghuruNumberTextview'", TextView.class);
    target.weijieTextview = Utils.findRequiredViewAsType(source, R.id.weijie_textview, "field 'weijieTextview'", TextView.class);
    // The same view is fetched once, stored in ivClose and given the click listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'clickClose'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view2131230963 = view;
    // The debouncing listener ignores a repeat tap that arrives before the previous tap's handling
    // has been posted, so clickClose is not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClose(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallTotalCountActivity target = this.target;
    // A second unbind throws here instead of failing on fields already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.huchuNumberTextview = null;
    target.jietongNumberTextview = null;
    target.tonghuashichangTextview = null;
    target.huruNumberTextview = null;
    target.jietonghuruNumberTextview = null;
    target.weijieTextview = null;
    target.ivClose = null;
    target.tvTitle = null;

    // Removing the listener drops its reference to the activity so it cannot be called after
    // unbinding.
    view2131230963.setOnClickListener(null);
    view2131230963 = null;
  }
}
