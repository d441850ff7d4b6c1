/*
 * Binds the fragment's views through Butter Knife. The constructor pulls three required views out
 * of the source view into the fragment's fields. It also gives two more views debounced click
 * listeners, and both listeners call clickSearch. unbind undoes this by clearing the fields and
 * listeners, and it may run only once per binding.
 */
package com.obrozo.tky.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lqr.recyclerview.LQRRecyclerView;
import com.obrozo.tky.R;
import com.obrozo.tky.widget.QuickIndexBar;

public class AddressBookFragment_ViewBinding implements Unbinder {
  private AddressBookFragment target;

  /**
   * Kept only so unbind can detach this view's listener; the next field plays the same role.
   */
  private View view7f0800d9;

  private View view7f0800d8;

  @UiThread
  public AddressBookFragment_ViewBinding(final AddressBookFragment target, View source) {
    this.target = target;

    View view;
    target.mRvContacts = Utils.findRequiredViewAsType(source, R.id.rvContacts, "field 'mRvContacts'", LQRRecyclerView.class);
    target.mQib = Utils.findRequiredViewAsType(source, R.id.qib, "field 'mQib'", QuickIndexBar.class);
    target.mTvLetter = Utils.findRequiredViewAsType(source, R.id.tvLetter, "field 'mTvLetter'", TextView.class);
    // Tapping either the search layout or the search edit view reaches clickSearch with the tapped
    // view, so the handler can tell which one fired.
    view = Utils.findRequiredView(source, R.id.search_layout, "method 'clickSearch'");
    view7f0800d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_view) {
        target.clickSearch(p_view);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_edit, "method 'clickSearch'");
    view7f0800d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_view) {
        target.clickSearch(p_view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressBookFragment target = this.target;
    // Clearing target first makes a repeated unbind throw here rather than touch views already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvContacts = null;
    target.mQib = null;
    target.mTvLetter = null;

    view7f0800d9.setOnClickListener(null);
    view7f0800d9 = null;
    view7f0800d8.setOnClickListener(null);
    view7f0800d8 = null;
  }
}
