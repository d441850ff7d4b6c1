/*
 * Looks up SearchPersonActivity's search input, its container and its result list under a root
 * view, and assigns them to the activity's fields. unbind nulls those fields again. No listeners
 * are attached, so unbinding needs no view references other than the target.
 */
package com.obrozo.tky.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundLinearLayout;
import com.xw.repo.XEditText;
import com.obrozo.tky.R;

public class SearchPersonActivity_ViewBinding implements Unbinder {
  private SearchPersonActivity target;

  @UiThread
  public SearchPersonActivity_ViewBinding(SearchPersonActivity target) {
    // Uses the decor view, so the activity's layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchPersonActivity_ViewBinding(SearchPersonActivity target, View source) {
    this.target = target;

    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", XEditText.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", RoundLinearLayout.class);
    target.searchRecycler = Utils.findRequiredViewAsType(source, R.id.search_recycler, "field 'searchRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchPersonActivity target = this.target;
    // Guards against clearing the fields twice. After the first call target is null, so a repeat
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEdit = null;
    target.searchLayout = null;
    target.searchRecycler = null;
  }
}
