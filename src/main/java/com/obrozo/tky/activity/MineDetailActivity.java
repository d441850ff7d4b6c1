/*
 * Shows the logged-in user's nickname, user name and email as plain text and lets only the
 * telephone be edited and saved to the server. initView loads the user once into userBean, and
 * save checks the input, stores it in telephone and asks basePostPresenter to post updateTelephone
 * with the user's token as a header. The telephone field is shared state: getHttpRequestParams
 * reads it as the request body, and dealHttpRequestResult falls back to it when the response
 * carries no user data.
 */
package com.obrozo.tky.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.xw.repo.XEditText;
import com.obrozo.cc.global.Constans;
import com.obrozo.cc.global.HttpRequest;
import com.obrozo.cc.model.BaseBean;
import com.obrozo.cc.model.UserBean;
import com.obrozo.cc.util.SharedPreferencesUtil;
import com.obrozo.tky.R;

/**
 * 我的: 昵称, 用户名, 邮箱, 可修改的电话
 */
public class MineDetailActivity extends BaseDialogActivity {

    @BindView(R.id.detail_nick_name)
    TextView nickNameTx;
    @BindView(R.id.detail_user_name)
    TextView userNameTx;
    @BindView(R.id.detail_email_name)
    TextView emailTx;
    @BindView(R.id.detail_telphone)
    XEditText telPhoneEdit;

    /**
     * Null when nobody is logged in; initView then leaves every field unfilled and save stops
     * before any request.
     */
    private UserBean userBean;
    /**
     * Trimmed number from the last save tap, kept so the request body and the result handler see
     * the same value.
     */
    private String telephone;

    @Override
    public int getLayoutViewId() {
        return R.layout.activity_mine_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        userBean = HttpRequest.getUser(mContext);
        if (userBean == null) {
            showToast("请先登录");
            return;
        }
        nickNameTx.setText(userBean.getNickName());
        userNameTx.setText(userBean.getUserName());
        emailTx.setText(userBean.getEmail());
        telPhoneEdit.setText(userBean.getTelephone());
    }

    @OnClick(R.id.save)
    public void save(View view) {
        // Trimmed first, so input made only of spaces counts as empty and shows the enter-phone
        // prompt.
        telephone = telPhoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(telephone)) {
            showToast("请输入电话号码");
            return;
        }
        if (userBean == null) {
            showToast("请先登录");
            return;
        }
        // The header pair is passed as {name, value}, so the request carries the logged-in user's
        // token under "token".
        basePostPresenter.presenterBusinessByHeader(HttpRequest.Contant.updateTelephone, true,
                new String[]{"token", userBean.getToken()});
    }

    @Override
    public JSONObject getHttpRequestParams(String url) {
        JSONObject params = new JSONObject();
        // Only the updateTelephone request gets a body; any other url gets an empty JSON object.
        if (HttpRequest.Contant.updateTelephone.equals(url)) {
            params.put("telephone", telephone);
        }
        return params;
    }

    @Override
    public void dealHttpRequestResult(String url, BaseBean baseBean, String resultJson) {
        if (HttpRequest.Contant.updateTelephone.equals(url)) {
            // If the response has a "data" user, its telephone is kept; with no "data" the
            // submitted number is used, e.g. saving "13800001111" with a data-less reply stores
            // "13800001111".
            UserBean data = JSONObject.parseObject(resultJson).getObject("data", UserBean.class);
            userBean.setTelephone(data == null ? telephone : data.getTelephone());
            // The updated bean is written back under USER_BEAN_KEY, so the new number outlives
            // this screen.
            SharedPreferencesUtil.saveObjectBean(mContext, Constans.USER_BEAN_KEY, userBean);
            showToast("保存成功");
        }
    }

    @Override
    public void dealHttpRequestFail(String url, BaseBean baseBean) {
        super.dealHttpRequestFail(url, baseBean);
        // Runs after the base failure handling and shows the server's message for the failed
        // request.
        showToast(baseBean.getMessage());
    }

    @OnClick(R.id.iv_close)
    public void close(View view) {
        finish();
    }
}
