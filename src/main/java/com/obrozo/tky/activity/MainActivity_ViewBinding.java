/*
 * Binds a MainActivity's views to its fields and click handlers, and undoes that on unbind. The
 * constructor looks up each required view under the source view by id, casts it to EditText or
 * TextView and stores it in the matching field of the target. Six of the views also get a
 * DebouncingOnClickListener that forwards to a target method, and they are kept in private fields
 * so unbind can detach those listeners. unbind clears the target's fields and listeners; a second
 * call throws IllegalStateException.
 */
package com.obrozo.tky.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrozo.tky.R;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null here marks the bindings as already cleared.
     */
    private MainActivity target;

    /**
     * Keeps the login view so unbind can remove its listener; each following view field does the
     * same for its own handler.
     */
    private View view2131230927;

    private View view2131230928;

    private View view2131230924;

    private View view2131230925;

    private View view2131230926;

    private View view2131230930;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Uses the window's decor view as the lookup root, so every id is searched in the whole
        // window content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an exception if the id is absent or the view has
        // another type; the text names the field in that error.
        target.homeEtAccount = Utils.findRequiredViewAsType(source, R.id.home_et_account, "field 'homeEtAccount'", EditText.class);
        target.homeEtPassword = Utils.findRequiredViewAsType(source, R.id.home_et_password, "field 'homeEtPassword'", EditText.class);
        target.homeTvLoginStatus = Utils.findRequiredViewAsType(source, R.id.home_tv_login_status, "field 'homeTvLoginStatus'", TextView.class);
        target.homeEtContactName = Utils.findRequiredViewAsType(source, R.id.home_et_contact_name, "field 'homeEtContactName'", EditText.class);
        target.homeEtPhone = Utils.findRequiredViewAsType(source, R.id.home_et_phone, "field 'homeEtPhone'", EditText.class);
        // A clickable view is looked up once and used both for the field and for the listener. Its
        // description names the field and the method, so a failure points at both.
        view = Utils.findRequiredView(source, R.id.home_tv_login_in, "field 'homeTvLoginIn' and method 'login'");
        target.homeTvLoginIn = Utils.castView(view, R.id.home_tv_login_in, "field 'homeTvLoginIn'", TextView.class);
        view2131230927 = view;
        // The debouncing listener suppresses rapid repeat clicks before doClick runs, so login is
        // not started twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.login();
            }
        });
        view = Utils.findRequiredView(source, R.id.home_tv_login_out, "field 'homeTvLoginOut' and method 'exit'");
        target.homeTvLoginOut = Utils.castView(view, R.id.home_tv_login_out, "field 'homeTvLoginOut'", TextView.class);
        view2131230928 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.exit();
            }
        });
        view = Utils.findRequiredView(source, R.id.home_tv_call, "field 'homeTvCall' and method 'call'");
        target.homeTvCall = Utils.castView(view, R.id.home_tv_call, "field 'homeTvCall'", TextView.class);
        view2131230924 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.call();
            }
        });
        view = Utils.findRequiredView(source, R.id.home_tv_history, "field 'homeTvHistory' and method 'goToHistory'");
        target.homeTvHistory = Utils.castView(view, R.id.home_tv_history, "field 'homeTvHistory'", TextView.class);
        view2131230925 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToHistory();
            }
        });
        view = Utils.findRequiredView(source, R.id.home_tv_history_fragment, "field 'homeTvHistoryFragment' and method 'goToHistoryFragment'");
        target.homeTvHistoryFragment = Utils.castView(view, R.id.home_tv_history_fragment, "field 'homeTvHistoryFragment'", TextView.class);
        view2131230926 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToHistoryFragment();
            }
        });
        target.homeEtHost = Utils.findRequiredViewAsType(source, R.id.home_et_host, "field 'homeEtHost'", EditText.class);
        // Same pattern as the other clickable views: the field is assigned, the view is remembered
        // for unbind, and clicks call changeUrl.
        view = Utils.findRequiredView(source, R.id.home_tv_switch_url_host, "field 'homeTvSwitchUrlHost' and method 'changeUrl'");
        target.homeTvSwitchUrlHost = Utils.castView(view, R.id.home_tv_switch_url_host, "field 'homeTvSwitchUrlHost'", TextView.class);
        view2131230930 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeUrl();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // Stops a second unbind from running on a target whose fields are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before any other work, so a repeated call fails fast even if this
        // one is interrupted.
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.homeEtAccount = null;
        target.homeEtPassword = null;
        target.homeTvLoginStatus = null;
        target.homeEtContactName = null;
        target.homeEtPhone = null;
        target.homeTvLoginIn = null;
        target.homeTvLoginOut = null;
        target.homeTvCall = null;
        target.homeTvHistory = null;
        target.homeTvHistoryFragment = null;
        target.homeEtHost = null;
        target.homeTvSwitchUrlHost = null;

        // Each listener captures the target, so it is removed to leave no path from the view back
        // to the activity.
        view2131230927.setOnClickListener(null);
        view2131230927 = null;
        view2131230928.setOnClickListener(null);
        view2131230928 = null;
        view2131230924.setOnClickListener(null);
        view2131230924 = null;
        view2131230925.setOnClickListener(null);
        view2131230925 = null;
        view2131230926.setOnClickListener(null);
        view2131230926 = null;
        view2131230930.setOnClickListener(null);
        view2131230930 = null;
    }
}
