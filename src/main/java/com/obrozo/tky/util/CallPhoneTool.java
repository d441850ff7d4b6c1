/*
 * Asks the server to bind a relay number for a phone, shows it in a confirm dialog, then dials it.
 * When the phone later reports idle after that dial, it asks the server to refresh the contact's
 * last-call time. Each callPhone call builds its own callback object, so the dialed flag belongs
 * to one request only. The singleton itself keeps no per-call state.
 */
package com.obrozo.tky.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bridavio.mars.baselibrary.log.LogUtil;
import com.obrozo.cc.base.activity.BaseHttpRequestActivity;
import com.obrozo.cc.callback.CallPhoneBack;
import com.obrozo.cc.global.HttpRequest;
import com.obrozo.cc.model.UserBean;
import com.obrozo.cc.util.ToastUtil;

/**
 * 拨打电话: 服务器绑定中间号, 确认后拨打中间号, 通话结束后更新客户的最后拨打时间
 */
public class CallPhoneTool {

    private static final String TAG = "CallPhoneTool";
    private static CallPhoneTool callPhoneTool;

    /**
     * Synchronized so two threads racing on the first call still get a single instance.
     */
    public static synchronized CallPhoneTool getInstance() {
        if (callPhoneTool == null) {
            callPhoneTool = new CallPhoneTool();
        }
        return callPhoneTool;
    }

    public void callPhone(Context context, String phone, String name, String contactId) {
        // A null or zero-length number stops here with a toast, and no request is sent.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(context, "电话号码为空");
            return;
        }
        LogUtil.i(TAG, "拨打 " + name + " " + phone);
        HttpRequest.callPhone(context, phone, new CallPhoneBack() {
            // Set only once the user confirms, so idle states reported before any dial are
            // ignored.
            private boolean isDialed;

            @Override
            public void onSuccess(String msg) {
                // The response body is JSON carrying the relay number under xNumber and a
                // hidePhone flag that is passed on to the dialog.
                JSONObject data = JSON.parseObject(msg);
                String xNumber = data.getString("xNumber");
                DialogUtil.showXNumDialog(context, xNumber, phone, new DialogUtil.DialogConfirmCallback() {
                    @Override
                    public void clickConfirm() {
                        isDialed = true;
                        // ACTION_CALL dials directly without a confirm screen and needs the
                        // CALL_PHONE permission.
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + xNumber));
                        // Starting an activity from a non-Activity context needs
                        // FLAG_ACTIVITY_NEW_TASK, or Android throws.
                        if (!(context instanceof Activity)) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivity(intent);
                    }
                }, data.getBooleanValue("hidePhone"));
            }

            @Override
            public void onFailed(String msg) {
                ToastUtil.showToast(context, msg);
            }

            @Override
            public void watchPhoneStatus(int phoneStatus) {
                // 拨出的通话结束, 客户的号码更新最后拨打时间
                if (!isDialed || phoneStatus != TelephonyManager.CALL_STATE_IDLE || TextUtils.isEmpty(contactId)
                        || !(context instanceof BaseHttpRequestActivity)) {
                    return;
                }
                // A null user skips the update, because the user's token has to go in the request
                // header.
                UserBean userBean = HttpRequest.getUser(context);
                if (userBean != null) {
                    ((BaseHttpRequestActivity) context).basePostPresenter.presenterBusinessByHeader(
                            HttpRequest.Contant.updateLastCallTime + "/" + contactId, false, new String[]{"token", userBean.getToken()});
                }
            }
        });
    }
}
