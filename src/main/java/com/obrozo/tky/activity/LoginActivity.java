/*
 * Signs the user in with phone and password, or goes straight to HomeActivity when HttpRequest
 * already holds a user. The saved phone and password prefill the fields. After a successful login
 * both are saved again and the home screen replaces this one. A hidden host field, toggled by the
 * settings icon, saves the server address, and the register screen can hand back a new phone
 * number.
 */
package com.obrozo.tky.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrozo.cc.base.activity.BaseHttpRequestActivity;
import com.obrozo.cc.callback.LoginCallBack;
import com.obrozo.cc.global.HttpRequest;
import com.obrozo.cc.util.SharedPreferencesUtil;
import com.obrozo.tky.BuildConfig;
import com.obrozo.tky.R;
import com.obrozo.tky.contant.Contant;
import com.xw.repo.XEditText;

/**
 * 登录页, 已登录过的用户直接进入主页
 */
public class LoginActivity extends BaseHttpRequestActivity {

    /**
     * Request code that lets onActivityResult recognize the register screen's result.
     */
    private static final int REQUEST_REGISTER = 100;

    @BindView(R.id.phone_num_edit)
    XEditText phoneNumEdit;
    @BindView(R.id.pwd_edit)
    XEditText pwdEdit;
    @BindView(R.id.login_button)
    TextView loginButton;
    @BindView(R.id.home_et_host)
    EditText homeEtHost;
    @BindView(R.id.home_tv_switch_url_host)
    TextView homeTvSwitchUrlHost;
    @BindView(R.id.tv_app_version)
    TextView tvVersion;
    @BindView(R.id.register_button)
    TextView registerTx;
    @BindView(R.id.setting_image)
    ImageView settingImage;

    @Override
    public int getLayoutViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Returns right after finishing, so a closing activity does not fill its views.
        if (HttpRequest.getUser(mContext) != null) {
            startActivity(HomeActivity.class);
            finish();
            return;
        }
        tvVersion.setText("版本号：V" + BuildConfig.VERSION_NAME);
        homeEtHost.setText(HttpRequest.getHost(mContext));
        // Prefills both fields from the values the last successful login saved.
        phoneNumEdit.setText(SharedPreferencesUtil.getString(mContext, Contant.LOGIN_SAVE_TAG));
        pwdEdit.setText(SharedPreferencesUtil.getString(mContext, Contant.LOGIN_PWD_SAVE_TAG));
        loginButton.setOnClickListener(v -> login());
    }

    private void login() {
        String phone = phoneNumEdit.getText().toString().trim();
        String password = pwdEdit.getText().toString().trim();
        // Disabled while the request runs so further taps send no extra logins; only failure
        // enables it again, since success closes this screen.
        loginButton.setEnabled(false);
        HttpRequest.login(mContext, phone, password, new LoginCallBack() {
            @Override
            public void onSuccess(int code, String msg) {
                // Phone and password are saved only after the server accepts them.
                SharedPreferencesUtil.putString(mContext, Contant.LOGIN_SAVE_TAG, phone);
                SharedPreferencesUtil.putString(mContext, Contant.LOGIN_PWD_SAVE_TAG, password);
                startActivity(HomeActivity.class);
                finish();
            }

            @Override
            public void onFailed(int code, String msg) {
                loginButton.setEnabled(true);
                showToast(msg);
            }
        });
    }

    @OnClick(R.id.home_tv_switch_url_host)
    public void changeUrl(View view) {
        String host = homeEtHost.getText().toString().trim();
        // Empty input is rejected and the stored host is left unchanged.
        if (TextUtils.isEmpty(host)) {
            showToast("请输入服务器地址");
            return;
        }
        HttpRequest.setHost(mContext, host);
        showToast("服务器地址已保存");
    }

    @OnClick(R.id.register_button)
    public void gotoRegister(View view) {
        startActivityForResult(new Intent(mContext, RegisterActivity.class), REQUEST_REGISTER);
    }

    @OnClick(R.id.setting_image)
    public void settingImage(View view) {
        // Both host controls share one visibility, flipping between visible and gone.
        int visibility = homeEtHost.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        homeEtHost.setVisibility(visibility);
        homeTvSwitchUrlHost.setVisibility(visibility);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 注册成功带回手机号
        if (requestCode == REQUEST_REGISTER && resultCode == RESULT_OK && data != null) {
            // Only the phone is read from the result, so the old password is cleared instead of
            // being paired with a different account.
            phoneNumEdit.setText(data.getStringExtra("phone"));
            pwdEdit.setText("");
        }
    }
}
