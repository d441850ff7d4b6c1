/*
 * Binds CustomPesonDetailActivity's name, tab strip, pager, phone row and detail label and value
 * views to the activity's fields, and wires three clickable views. The close icon calls back, the
 * go-to-detail view calls showDetail, and the call button calls callPhone. Only the close icon is
 * also stored on an activity field; the other two are held only by this binding. The one-argument
 * constructor binds against the decor view, and a missing or mistyped view makes the lookup throw.
 * unbind clears the fields and detaches all three listeners.
 */
package com.obrozo.tky.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obrozo.tky.R;

public class CustomPesonDetailActivity_ViewBinding implements Unbinder {
  private CustomPesonDetailActivity target;

  /**
   * The three view fields hold the clickable views so unbind can detach their listeners; none of
   * them is read anywhere else.
   */
  private View view2131230963;

  private View view2131230898;

  private View view2131230815;

  @UiThread
  public CustomPesonDetailActivity_ViewBinding(CustomPesonDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomPesonDetailActivity_ViewBinding(final CustomPesonDetailActivity target, View source) {
    this.target = target;

    View view;
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // The message names both the field and the method because this one view supplies ivClose and
    // triggers back.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'back'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view2131230963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.phoneImage = Utils.findRequiredViewAsType(source, R.id.phone_image, "field 'phoneImage'", ImageView.class);
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phoneNum'", TextView.class);
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phone_layout, "field 'phoneLayout'", LinearLayout.class);
    // line1 is bound as a plain View with no cast, so any view type with that id is accepted.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.jpkhTextView = Utils.findRequiredViewAsType(source, R.id.jpkh_text_view, "field 'jpkhTextView'", TextView.class);
    target.jpkhTvValue = Utils.findRequiredViewAsType(source, R.id.jpkh_text_view_value, "field 'jpkhTvValue'", TextView.class);
    target.wlyTextView = Utils.findRequiredViewAsType(source, R.id.wly_text_view, "field 'wlyTextView'", TextView.class);
    target.wlyTvValue = Utils.findRequiredViewAsType(source, R.id.wly_text_view_value, "field 'wlyTvValue'", TextView.class);
    target.addressTextView = Utils.findRequiredViewAsType(source, R.id.address_text_view, "field 'addressTextView'", TextView.class);
    target.addressTvValue = Utils.findRequiredViewAsType(source, R.id.address_text_view_value, "field 'addressTvValue'", TextView.class);
    target.zyTextView = Utils.findRequiredViewAsType(source, R.id.rtv_zy_text_view, "field 'zyTextView'", TextView.class);
    target.zyTvValue = Utils.findRequiredViewAsType(source, R.id.rtv_zy_text_view_value, "field 'zyTvValue'", TextView.class);
    target.zidingyiLayout = Utils.findRequiredViewAsType(source, R.id.zidingyi_layout, "field 'zidingyiLayout'", LinearLayout.class);
    // Only the listener is bound here, and the view is reachable solely through this binding.
    view = Utils.findRequiredView(source, R.id.go_to_detail, "method 'showDetail'");
    view2131230898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDetail(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_phone_btn, "method 'callPhone'");
    view2131230815 = view;
    // Debounced like the other buttons, so a quick double tap on the call button starts callPhone
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callPhone(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomPesonDetailActivity target = this.target;
    // Nulling target first makes a repeated unbind throw here rather than act on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userName = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.ivClose = null;
    target.tvTitle = null;
    target.phoneImage = null;
    target.phoneNum = null;
    target.phoneLayout = null;
    target.line1 = null;
    target.jpkhTextView = null;
    target.jpkhTvValue = null;
    target.wlyTextView = null;
    target.wlyTvValue = null;
    target.addressTextView = null;
    target.addressTvValue = null;
    target.zyTextView = null;
    target.zyTvValue = null;
    target.zidingyiLayout = null;

    // Each listener is detached before its reference is dropped, so none of them can call into the
    // activity after unbinding.
    view2131230963.setOnClickListener(null);
    view2131230963 = null;
    view2131230898.setOnClickListener(null);
    view2131230898 = null;
    view2131230815.setOnClickListener(null);
    view2131230815 = null;
  }
}
