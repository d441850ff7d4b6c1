/*
 * Registers a new account. The user first requests an SMS code for an 11-digit phone, then enters
 * the code, the password twice and a nickname before registering. The code request goes through
 * basePostPresenter, and the url-keyed hooks getHttpRequestParams, dealHttpRequestResult and
 * dealHttpRequestFail handle its body and outcome. Registration instead calls HttpRequest.register
 * with its own LoginCallBack; on success it returns the phone to the caller as the "phone" extra
 * with RESULT_OK and closes. The send-code text stays disabled from the request until that request
 * fails or the 60-second countdown ends, and the register button stays disabled until registration
 * fails.
 */
package com.obrozo.tky.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.obrozo.cc.base.activity.BaseHttpRequestActivity;
import com.obrozo.cc.callback.LoginCallBack;
import com.obrozo.cc.global.HttpRequest;
import com.obrozo.cc.model.BaseBean;
import com.obrozo.tky.R;
import com.xw.repo.XEditText;

/**
 * 注册: 手机号收验证码, 成功后带着手机号回到登录页
 */
public class RegisterActivity extends BaseHttpRequestActivity {

    @BindView(R.id.phone_num_edit)
    XEditText phoneNumEdit;
    @BindView(R.id.message_edit)
    XEditText messageEdit;
    @BindView(R.id.pwd_edit)
    XEditText pwdEdit;
    @BindView(R.id.pwd_sure_edit)
    XEditText pwdSureEdit;
    @BindView(R.id.nickName_edit)
    XEditText nickNameEdit;
    @BindView(R.id.register_button)
    TextView registerButton;
    @BindView(R.id.send_message)
    TextView sendMessageTx;

    /**
     * Kept in a field so onDestroy can cancel a countdown that is still running.
     */
    private CountDownTimer countDownTimer;

    @Override
    public int getLayoutViewId() {
        return R.layout.activity_register;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        registerButton.setOnClickListener(v -> register());
    }

    /**
     * Reads the field at call time, so the SMS request body holds whatever the field contains when
     * getHttpRequestParams builds it.
     */
    private String getPhone() {
        return phoneNumEdit.getText().toString().trim();
    }

    private boolean checkPhone(String phone) {
        // The whole trimmed string must be exactly eleven digits: "1380000000" (ten digits) or
        // "138 0000 0000" (inner spaces) fails and shows the prompt.
        if (!phone.matches("\\d{11}")) {
            showToast("请输入11位手机号");
            return false;
        }
        return true;
    }

    @OnClick(R.id.send_message)
    public void checkPhoneNum(View view) {
        if (!checkPhone(getPhone())) {
            return;
        }
        // Disabled before the request so repeated taps cannot send more codes; dealHttpRequestFail
        // or the countdown's onFinish enables it again.
        sendMessageTx.setEnabled(false);
        // Null header array, so no token is sent; this request happens before the user has an
        // account.
        basePostPresenter.presenterBusinessByHeader(HttpRequest.Contant.sendSmsCode, true, null);
    }

    private void register() {
        String phone = getPhone();
        String code = messageEdit.getText().toString().trim();
        String password = pwdEdit.getText().toString().trim();
        String nickName = nickNameEdit.getText().toString().trim();
        if (!checkPhone(phone)) {
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
            return;
        }
        // The confirmation is trimmed as well, so two entries that differ only in leading or
        // trailing spaces still count as equal.
        if (!password.equals(pwdSureEdit.getText().toString().trim())) {
            showToast("两次输入的密码不一致");
            return;
        }
        if (TextUtils.isEmpty(nickName)) {
            showToast("请输入昵称");
            return;
        }
        // Blocks duplicate registrations while the request is pending; only onFailed enables it
        // again, because success closes the screen.
        registerButton.setEnabled(false);
        HttpRequest.register(mContext, phone, code, password, nickName, new LoginCallBack() {
            @Override
            public void onSuccess(int code, String msg) {
                showToast("注册成功");
                // Uses the phone captured at validation time rather than rereading the field, so
                // edits made after tapping register do not change the returned value.
                setResult(RESULT_OK, new Intent().putExtra("phone", phone));
                finish();
            }

            @Override
            public void onFailed(int code, String msg) {
                registerButton.setEnabled(true);
                showToast(msg);
            }
        });
    }

    @Override
    public JSONObject getHttpRequestParams(String url) {
        JSONObject params = new JSONObject();
        if (HttpRequest.Contant.sendSmsCode.equals(url)) {
            params.put("phone", getPhone());
        }
        return params;
    }

    @Override
    public void dealHttpRequestResult(String url, BaseBean baseBean, String resultJson) {
        if (HttpRequest.Contant.sendSmsCode.equals(url)) {
            showToast("验证码已发送");
            // The countdown starts only after the server accepts the code request, so a failed
            // send leaves the button usable right away.
            startCountDown();
        }
    }

    @Override
    public void dealHttpRequestFail(String url, BaseBean baseBean) {
        super.dealHttpRequestFail(url, baseBean);
        // Only the SMS request is handled here; registration failures arrive through the
        // LoginCallBack instead.
        if (HttpRequest.Contant.sendSmsCode.equals(url)) {
            sendMessageTx.setEnabled(true);
            showToast(baseBean.getMessage());
        }
    }

    private void startCountDown() {
        // Runs for 60 seconds in total and ticks once every second.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds: 59400 ms gives (59400+999)/1000 = 60, so "60s"; 400
                // ms gives "1s". Plain division would show "59s" first and "0s" near the end.
                sendMessageTx.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // Restores the original label and enables the send text again for a new request.
                sendMessageTx.setText("获取验证码");
                sendMessageTx.setEnabled(true);
            }
        };
        countDownTimer.start();
    }

    @OnClick(R.id.close_image)
    public void close(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelled before destruction so later ticks do not update a view whose activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
