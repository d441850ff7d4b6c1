/*
 * Provides a console over the HttpRequest calls: log in, log out, place a call, show call history
 * as an activity or an inline fragment, and change the server host. Every outcome is written to
 * homeTvLoginStatus, which showUser also sets from the stored user. The call flow keeps the status
 * line from the success reply and appends the phone state to it on each update.
 */
package com.obrozo.tky.activity;

import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.obrozo.cc.base.activity.BaseHttpRequestActivity;
import com.obrozo.cc.callback.CallPhoneBack;
import com.obrozo.cc.callback.LoginCallBack;
import com.obrozo.cc.global.HttpRequest;
import com.obrozo.cc.model.UserBean;
import com.obrozo.tky.R;
import com.obrozo.tky.fragment.CallHistoryFragment;
import com.obrozo.tky.socket.TkySocketService;

/**
 * 呼叫中心库的控制台: 登录, 登出, 拨打, 通话记录, 切换服务器
 */
public class MainActivity extends BaseHttpRequestActivity {

    @BindView(R.id.home_et_account)
    EditText homeEtAccount;
    @BindView(R.id.home_et_password)
    EditText homeEtPassword;
    @BindView(R.id.home_tv_login_status)
    TextView homeTvLoginStatus;
    @BindView(R.id.home_et_contact_name)
    EditText homeEtContactName;
    @BindView(R.id.home_et_phone)
    EditText homeEtPhone;
    @BindView(R.id.home_tv_login_in)
    TextView homeTvLoginIn;
    @BindView(R.id.home_tv_login_out)
    TextView homeTvLoginOut;
    @BindView(R.id.home_tv_call)
    TextView homeTvCall;
    @BindView(R.id.home_tv_history)
    TextView homeTvHistory;
    @BindView(R.id.home_tv_history_fragment)
    TextView homeTvHistoryFragment;
    @BindView(R.id.home_et_host)
    EditText homeEtHost;
    @BindView(R.id.home_tv_switch_url_host)
    TextView homeTvSwitchUrlHost;

    @Override
    public int getLayoutViewId() {
        return R.layout.activity_main;
    }

    @Override
    public boolean isAddImmersionBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        homeEtHost.setText(HttpRequest.getHost(mContext));
        showUser();
    }

    private void showUser() {
        // A null user shows as not logged in; otherwise the nickname and phone are shown.
        UserBean userBean = HttpRequest.getUser(mContext);
        homeTvLoginStatus.setText(userBean == null ? "未登录"
                : "已登录：" + userBean.getNickName() + "（" + userBean.getPhone() + "）");
    }

    @OnClick(R.id.home_tv_login_in)
    public void login() {
        String account = homeEtAccount.getText().toString().trim();
        String password = homeEtPassword.getText().toString().trim();
        // The progress text stays until one of the login callbacks replaces it.
        homeTvLoginStatus.setText("登录中...");
        HttpRequest.login(mContext, account, password, new LoginCallBack() {
            @Override
            public void onSuccess(int code, String msg) {
                // Rereads the stored user, so the label reflects what the login kept.
                showUser();
            }

            @Override
            public void onFailed(int code, String msg) {
                // Shows the failure code and message together.
                homeTvLoginStatus.setText("登录失败：" + code + " " + msg);
            }
        });
    }

    @OnClick(R.id.home_tv_login_out)
    public void exit() {
        // Along with the logout, stops TkySocketService.
        HttpRequest.logout(mContext);
        stopService(new Intent(mContext, TkySocketService.class));
        homeTvLoginStatus.setText("已退出登录");
    }

    @OnClick(R.id.home_tv_call)
    public void call() {
        String name = homeEtContactName.getText().toString().trim();
        String phone = homeEtPhone.getText().toString().trim();
        // Label for the callee: just the phone when no name is given, otherwise name with the
        // phone in brackets, for example A（100）.
        String callee = TextUtils.isEmpty(name) ? phone : name + "（" + phone + "）";
        HttpRequest.callPhone(mContext, phone, new CallPhoneBack() {
            // Status line saved on success so each later phone-state update can append to it.
            private String bindStatus;

            @Override
            public void onSuccess(String msg) {
                // The success message is parsed as JSON, and its xNumber field is shown in the
                // status.
                String xNumber = JSON.parseObject(msg).getString("xNumber");
                bindStatus = "呼叫 " + callee + "，中间号 " + xNumber;
                homeTvLoginStatus.setText(bindStatus);
            }

            @Override
            public void onFailed(String msg) {
                homeTvLoginStatus.setText("呼叫失败：" + msg);
            }

            @Override
            public void watchPhoneStatus(int phoneStatus) {
                // Each update rebuilds the text from bindStatus, so only the latest state appears
                // on the second line.
                homeTvLoginStatus.setText(bindStatus + "\n" + phoneStatusText(phoneStatus));
            }
        });
    }

    private static String phoneStatusText(int phoneStatus) {
        switch (phoneStatus) {
            // Ringing and off-hook have their own text; any other state, including idle, reads as
            // call ended.
            case TelephonyManager.CALL_STATE_RINGING:
                return "响铃中";
            case TelephonyManager.CALL_STATE_OFFHOOK:
                return "通话中";
            default:
                return "通话结束";
        }
    }

    @OnClick(R.id.home_tv_history)
    public void goToHistory() {
        startActivity(CallHistoryActivity.class);
    }

    @OnClick(R.id.home_tv_history_fragment)
    public void goToHistoryFragment() {
        // replace removes any history fragment already in fl_history, so repeated taps keep a
        // single copy.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_history, new CallHistoryFragment())
                .commit();
    }

    @OnClick(R.id.home_tv_switch_url_host)
    public void changeUrl() {
        String host = homeEtHost.getText().toString().trim();
        // Empty input is rejected and the stored host is left unchanged.
        if (TextUtils.isEmpty(host)) {
            showToast("请输入服务器地址");
            return;
        }
        HttpRequest.setHost(mContext, host);
        showToast("服务器地址已保存");
    }
}
