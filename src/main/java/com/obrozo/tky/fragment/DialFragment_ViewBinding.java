/*
 * Binds the fragment's views through Butter Knife. The constructor looks up nineteen required
 * views in the source view and stores each in a target field: a number text field, twelve key
 * views, a call control, a delete icon, a list, a layout and two image controls. Sixteen of these
 * views also get a debounced click listener that forwards to a fragment method. Each of those
 * sixteen views is kept in a view7f… field so unbind can reach it again. unbind must follow
 * construction exactly once: it clears every target field, then detaches and drops each listener
 * view.
 */
package com.obrozo.tky.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.obrozo.tky.R;

public class DialFragment_ViewBinding implements Unbinder {
  private DialFragment target;

  /**
   * Each of these sixteen fields holds one clickable view solely so unbind can remove its
   * listener. Their order matches the order in which the constructor attaches listeners and in
   * which unbind removes them.
   */
  private View view7f08007c;

  private View view7f08006c;

  private View view7f08006f;

  private View view7f08006d;

  private View view7f080071;

  private View view7f08006a;

  private View view7f080072;

  private View view7f08006e;

  private View view7f080070;

  private View view7f080073;

  private View view7f080078;

  private View view7f080075;

  private View view7f08007b;

  private View view7f080077;

  private View view7f080079;

  private View view7f080074;

  @UiThread
  public DialFragment_ViewBinding(final DialFragment target, View source) {
    // The anonymous listeners below capture the final parameter, not this field. Nulling this
    // field in unbind does not by itself stop clicks; detaching the listeners there does.
    this.target = target;

    View view;
    // The number field is bound without a listener; findRequiredViewAsType throws if the id is
    // absent from source or the view has another type.
    target.phoneNumTextView = Utils.findRequiredViewAsType(source, R.id.phone_num_text_view, "field 'phoneNumTextView'", EditText.class);
    // For views that are both fields and click targets, the view is found once and cast for the
    // field, and the same reference is stored and given the listener. The quoted description only
    // feeds the exception message when lookup or cast fails.
    view = Utils.findRequiredView(source, R.id.button1, "field 'button1' and method 'clickView'");
    target.button1 = Utils.castView(view, R.id.button1, "field 'button1'", RoundTextView.class);
    view7f08007c = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable it posts to the view has
    // run, so a quick double tap reaches clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_view) {
        // All twelve key views route to clickView with their own view as the argument, so the
        // pressed key arrives as p_view.
        target.clickView(p_view);
      }
    });
    view = Utils.findRequiredView(source, R.id.button2, "field 'button2' and method 'clickView'");
    target.button2 = Utils.castView(view, R.id.button2, "field 'button2'", RoundTextView.class);
    view7f08006c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_view) {
        target.clickView(p_view);
      }
    });
    view = Utils.findRequiredView(source, R.id.button3, "field 'button3' and method 'clickView'");
    target.button3 = Utils.castView(view, R.id.button3, "field 'button3'", RoundTextView.class);
    view7f08006f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_view) {
        target.clickView(p_view);
      }
    });
    view = Utils.findRequiredView(source, R.id.button4, "field 'button4' and method 'clickView'");
    target.button4 = Utils.castView(view, R.id.button4, "field 'button4'", RoundTextView.class);
    view7f08006d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_view) {
        target.clickView(p_view);
      }
    });
    view = Utils.findRequiredView(source, R.id.button5, "field 'button5' and method 'clickView'");
    target.button5 = Utils.castView(view, R.id.button5, "field 'button5'", RoundTextView.class);
    view7f080071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_view) {
        target.clickView(p_view);
      }
    });
    view = Utils.findRequiredView(source, R.id.button6, "field 'button6' and method 'clickView'");
    target.button6 = Utils.castView(view, R.id.button6, "field 'button6'", RoundTextView.class);
    view7f08006a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_view) {
        target.clickView(p_view);
      }
    });
    view = Utils.findRequiredView(source, R.id.button7, "field 'button7' and method 'clickView'");
    target.button7 = Utils.castView(view, R.id.button7, "field 'button7'", RoundTextView.class);
    view7f080072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_view) {
        target.clickView(p_view);
      }
    });
    view = Utils.findRequiredView(source, R.id.button8, "field 'button8' and method 'clickView'");
    target.button8 = Utils.castView(view, R.id.button8, "field 'button8'", RoundTextView.class);
    view7f08006e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_view) {
        target.clickView(p_view);
      }
    });
    view = Utils.findRequiredView(source, R.id.button9, "field 'button9' and method 'clickView'");
    target.button9 = Utils.castView(view, R.id.button9, "field 'button9'", RoundTextView.class);
    view7f080070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_view) {
        target.clickView(p_view);
      }
    });
    // The keys are wired in this order: button1 to button9, buttonXing, button0, buttonJin. The
    // view7f… fields follow that same order.
    view = Utils.findRequiredView(source, R.id.button_xing, "field 'buttonXing' and method 'clickView'");
    target.buttonXing = Utils.castView(view, R.id.button_xing, "field 'buttonXing'", RoundTextView.class);
    view7f080073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_view) {
        target.clickView(p_view);
      }
    });
    view = Utils.findRequiredView(source, R.id.button0, "field 'button0' and method 'clickView'");
    target.button0 = Utils.castView(view, R.id.button0, "field 'button0'", RoundTextView.class);
    view7f080078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_view) {
        target.clickView(p_view);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_jin, "field 'buttonJin' and method 'clickView'");
    target.buttonJin = Utils.castView(view, R.id.button_jin, "field 'buttonJin'", RoundTextView.class);
    view7f080075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_view) {
        target.clickView(p_view);
      }
    });
    // The call control is cast to RoundLinearLayout rather than RoundTextView, and it forwards to
    // callPhone instead of clickView.
    view = Utils.findRequiredView(source, R.id.call_button, "field 'callButton' and method 'callPhone'");
    target.callButton = Utils.castView(view, R.id.call_button, "field 'callButton'", RoundLinearLayout.class);
    view7f08007b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_view) {
        target.callPhone(p_view);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'deletePhone'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", ImageView.class);
    view7f080077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_view) {
        // deletePhone takes no argument, so the clicked view is not passed on here.
        target.deletePhone();
      }
    });
    // The list and the layout are bound as fields only, with no listener and no matching view7f…
    // field for unbind to clear.
    target.personListRecycler = Utils.findRequiredViewAsType(source, R.id.person_list_recycler, "field 'personListRecycler'", RecyclerView.class);
    target.dialLayout = Utils.findRequiredViewAsType(source, R.id.dial_layout, "field 'dialLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.hide_key_image, "field 'hideKeyImage' and method 'hideKeyImage'");
    target.hideKeyImage = Utils.castView(view, R.id.hide_key_image, "field 'hideKeyImage'", ImageView.class);
    view7f080079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_view) {
        // hideKeyImage names both the field and the handler: the field holds the ImageView, and
        // the method receives the click.
        target.hideKeyImage(p_view);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_key_image_layout, "field 'openKeyImageLayout' and method 'openKeyImage'");
    // Cast to RoundLinearLayout for the field, while its clicks go to openKeyImage.
    target.openKeyImageLayout = Utils.castView(view, R.id.open_key_image_layout, "field 'openKeyImageLayout'", RoundLinearLayout.class);
    view7f080074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_view) {
        target.openKeyImage(p_view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialFragment target = this.target;
    // this.target is cleared before anything else, so a repeated unbind throws here instead of
    // calling setOnClickListener on views already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nineteen target fields are nulled so the fragment no longer holds these views after
    // unbind.
    target.phoneNumTextView = null;
    target.button1 = null;
    target.button2 = null;
    target.button3 = null;
    target.button4 = null;
    target.button5 = null;
    target.button6 = null;
    target.button7 = null;
    target.button8 = null;
    target.button9 = null;
    target.buttonXing = null;
    target.button0 = null;
    target.buttonJin = null;
    target.callButton = null;
    target.delete = null;
    target.personListRecycler = null;
    target.dialLayout = null;
    target.hideKeyImage = null;
    target.openKeyImageLayout = null;

    // Detaching each listener removes the view's link to the captured fragment; then the stored
    // view reference itself is released.
    view7f08007c.setOnClickListener(null);
    view7f08007c = null;
    view7f08006c.setOnClickListener(null);
    view7f08006c = null;
    view7f08006f.setOnClickListener(null);
    view7f08006f = null;
    view7f08006d.setOnClickListener(null);
    view7f08006d = null;
    view7f080071.setOnClickListener(null);
    view7f080071 = null;
    view7f08006a.setOnClickListener(null);
    view7f08006a = null;
    view7f080072.setOnClickListener(null);
    view7f080072 = null;
    view7f08006e.setOnClickListener(null);
    view7f08006e = null;
    view7f080070.setOnClickListener(null);
    view7f080070 = null;
    view7f080073.setOnClickListener(null);
    view7f080073 = null;
    view7f080078.setOnClickListener(null);
    view7f080078 = null;
    view7f080075.setOnClickListener(null);
    view7f080075 = null;
    view7f08007b.setOnClickListener(null);
    view7f08007b = null;
    view7f080077.setOnClickListener(null);
    view7f080077 = null;
    view7f080079.setOnClickListener(null);
    view7f080079 = null;
    view7f080074.setOnClickListener(null);
    view7f080074 = null;
  }
}
