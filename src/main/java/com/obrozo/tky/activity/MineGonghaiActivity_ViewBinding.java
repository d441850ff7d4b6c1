/*
 * Wires MineGonghaiActivity's views to its fields and attaches click handlers, using ButterKnife's
 * Utils lookups against a root view. The constructor has to run after the activity's layout is in
 * place, because each required lookup throws if the id is missing or the view has the wrong type.
 * Three views get DebouncingOnClickListener handlers, and their View references are kept in fields
 * so unbind can detach those listeners later. unbind clears the activity's fields and listeners,
 * and it can succeed only once.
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

import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obrozo.tky.R;

public class MineGonghaiActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private MineGonghaiActivity target;

  /**
   * Kept only so that unbind can remove the close button's listener.
   */
  private View ivCloseView;

  private View level1TextView;

  private View level2TextView;

  @UiThread
  public MineGonghaiActivity_ViewBinding(MineGonghaiActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineGonghaiActivity_ViewBinding(final MineGonghaiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is absent, and castView checks the
    // type, so a layout change shows up at bind time instead of later.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'back'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // DebouncingOnClickListener suppresses a rapid repeat click, so back is not run twice for one
    // quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.level_1_text, "field 'level1Text' and method 'clickLeave'");
    target.level1Text = Utils.castView(view, R.id.level_1_text, "field 'level1Text'", RoundTextView.class);
    level1TextView = view;
    // Both level tabs go to the same clickLeave handler. It receives the tapped view and must tell
    // the two tabs apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLeave(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.level_2_text, "field 'level2Text' and method 'clickLeave'");
    target.level2Text = Utils.castView(view, R.id.level_2_text, "field 'level2Text'", RoundTextView.class);
    level2TextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLeave(p0);
      }
    });
    // The remaining views are looked up and type-checked in one step. None of them gets a listener
    // here, so unbind only nulls their fields.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivCloseBottom = Utils.findRequiredViewAsType(source, R.id.iv_close_bottom, "field 'ivCloseBottom'", ImageView.class);
    target.ivBottomPlay = Utils.findRequiredViewAsType(source, R.id.iv_bottom_play, "field 'ivBottomPlay'", ImageView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.tvCurrentProgress = Utils.findRequiredViewAsType(source, R.id.tv_current_progress, "field 'tvCurrentProgress'", TextView.class);
    target.tvLessDate = Utils.findRequiredViewAsType(source, R.id.tv_less_date, "field 'tvLessDate'", TextView.class);
    target.layoutPlayVoice = Utils.findRequiredViewAsType(source, R.id.layout_play_voice, "field 'layoutPlayVoice'", LinearLayout.class);
    target.llMainContainer = Utils.findRequiredViewAsType(source, R.id.ll_main_container, "field 'llMainContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineGonghaiActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvTitle = null;
    target.level1Text = null;
    target.level2Text = null;
    target.recycler = null;
    target.srlRefresh = null;
    target.tvDate = null;
    target.ivCloseBottom = null;
    target.ivBottomPlay = null;
    target.seekBar = null;
    target.tvCurrentProgress = null;
    target.tvLessDate = null;
    target.layoutPlayVoice = null;
    target.llMainContainer = null;

    // The listeners are removed so these views stop holding the anonymous handlers, which
    // reference the activity.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    level1TextView.setOnClickListener(null);
    level1TextView = null;
    level2TextView.setOnClickListener(null);
    level2TextView = null;
  }
}
