/*
 * Connects a GonghaiDetailActivity's fields to views in its layout and wires two click handlers,
 * then undoes all of it in unbind. The constructor looks up each id under the source view and
 * throws, naming the quoted field, when a required view is missing or has the wrong type. iv_close
 * calls back and tv_status calls showSelectStatus, both through debouncing listeners. unbind
 * clears every field and both listeners, and it can succeed only once.
 */
package com.obrozo.tky.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obrozo.tky.R;

public class GonghaiDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private GonghaiDetailActivity target;

  /**
   * Kept so unbind can remove the listener placed on this view.
   */
  private View ivCloseView;

  /**
   * Kept so unbind can remove the listener placed on this view.
   */
  private View tvStatusView;

  @UiThread
  public GonghaiDetailActivity_ViewBinding(GonghaiDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GonghaiDetailActivity_ViewBinding(final GonghaiDetailActivity target, View source) {
    this.target = target;

    View view;
    target.llMainContainer = Utils.findRequiredViewAsType(source, R.id.ll_main_container, "field 'llMainContainer'", LinearLayout.class);
    // Fetched once as a plain View so it can be cast into the field and also receive the click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'back'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // DebouncingOnClickListener drops rapid repeat clicks and forwards an accepted click to back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Same pattern as iv_close: one lookup serves both the field cast and the listener, which
    // forwards to showSelectStatus.
    view = Utils.findRequiredView(source, R.id.tv_status, "field 'tvStatus' and method 'showSelectStatus'");
    target.tvStatus = Utils.castView(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
    tvStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSelectStatus(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.gonghaiDetailName = Utils.findRequiredViewAsType(source, R.id.gonghai_detail_name, "field 'gonghaiDetailName'", TextView.class);
    target.gonghaiDetailNum = Utils.findRequiredViewAsType(source, R.id.gonghai_detail_num, "field 'gonghaiDetailNum'", TextView.class);
    target.tvLessDate = Utils.findRequiredViewAsType(source, R.id.tv_less_date, "field 'tvLessDate'", TextView.class);
    target.gonghaiDetailDate = Utils.findRequiredViewAsType(source, R.id.gonghai_detail_date, "field 'gonghaiDetailDate'", TextView.class);
    target.gonghaiDetailBack = Utils.findRequiredViewAsType(source, R.id.gonghai_detail_back, "field 'gonghaiDetailBack'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.ivCloseBottom = Utils.findRequiredViewAsType(source, R.id.iv_close_bottom, "field 'ivCloseBottom'", ImageView.class);
    target.tvCurrentProgress = Utils.findRequiredViewAsType(source, R.id.tv_current_progress, "field 'tvCurrentProgress'", TextView.class);
    target.layoutPlayVoice = Utils.findRequiredViewAsType(source, R.id.layout_play_voice, "field 'layoutPlayVoice'", LinearLayout.class);
    target.ivBottomPlay = Utils.findRequiredViewAsType(source, R.id.iv_bottom_play, "field 'ivBottomPlay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GonghaiDetailActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding holds no reference to the activity.
    this.target = null;

    target.llMainContainer = null;
    target.ivClose = null;
    target.tvDate = null;
    target.tvTitle = null;
    target.tvStatus = null;
    target.recycler = null;
    target.srlRefresh = null;
    target.gonghaiDetailName = null;
    target.gonghaiDetailNum = null;
    target.tvLessDate = null;
    target.gonghaiDetailDate = null;
    target.gonghaiDetailBack = null;
    target.seekBar = null;
    target.ivCloseBottom = null;
    target.tvCurrentProgress = null;
    target.layoutPlayVoice = null;
    target.ivBottomPlay = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous classes.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvStatusView.setOnClickListener(null);
    tvStatusView = null;
  }
}
