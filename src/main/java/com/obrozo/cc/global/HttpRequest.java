/*
 * Holds the server address and the calls made straight to the server outside any page. The host is
 * kept in shared preferences, and every read or write also copies it into Constans.SOCKET_URL.
 * login and register share postUser, which posts JSON, reads the code and message from the reply
 * and, for login only, stores the returned user. callPhone needs that stored user for its token.
 * After a successful bind, it starts a phone-state listener that reports call states to the caller
 * until the phone is idle again.
 */
package com.obrozo.cc.global;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bridavio.mars.baselibrary.http.DefaultHttpRequest;
import com.bridavio.mars.baselibrary.http.HttpRequestManager;
import com.obrozo.cc.callback.CallPhoneBack;
import com.obrozo.cc.callback.LoginCallBack;
import com.obrozo.cc.model.UserBean;
import com.obrozo.cc.util.SharedPreferencesUtil;
import com.obrozo.tky.R;
import com.obrozo.tky.model.ZpytDoublecallBean;

import okhttp3.internal.http2.Header;

/**
 * 呼叫中心服务器的接口
 */
public class HttpRequest {

    private static final String HOST_KEY = "host";
    /**
     * Kept static so that at most one call is watched at a time. watchPhone replaces it, and the
     * listener clears it itself when the call ends.
     */
    private static PhoneStateListener phoneStateListener;

    /**
     * 服务器路径, 拼在服务器地址(登录页设置的 host)之后
     */
    public static class Contant {
        public static final String sendSmsCode = "/api/sms/code";
        public static final String register = "/api/user/register";
        public static final String login = "/api/user/login";
        public static final String getUserInfo = "/api/user/info";
        public static final String updateTelephone = "/api/user/telephone";
        /** 后接 "=页码&size=30&type=level1" */
        public static final String getHighSea = "/api/highsea/list?page";
        /** 后接 "公海id?page=0&size=30&status=0" */
        public static final String getHighSeaDetail = "/api/highsea/customers/";
        public static final String highSeaBack = "/api/highsea/back/";
        public static final String highSeaDelete = "/api/highsea/delete/";
        /** 后接 "/客户id" */
        public static final String updateLastCallTime = "/api/customer/updateLastCallTime";
        /** 后接 "客户id" */
        public static final String getCommunicationRecord = "/api/customer/communication/";
        public static final String updateCommunication = "/api/communication/update";
        public static final String bindCall = "/api/call/bind";
        public static final String getCallRecord = "/api/call/records";
        public static final String getCallTotalCount = "/api/call/statistics";
        public static final String guide = "/guide.html";
        public static final String pushSimCall = "/api/push/simCall";
    }

    /**
     * 服务器地址, 没设置时取 R.string.default_host
     */
    public static String getHost(Context context) {
        // Read from preferences on every call, and the host is not cached.
        String host = SharedPreferencesUtil.getString(context, HOST_KEY);
        if (TextUtils.isEmpty(host)) {
            host = context.getString(R.string.default_host);
        }
        // Getting the host also refreshes Constans.SOCKET_URL, so the socket address follows
        // whatever host was last read.
        Constans.SOCKET_URL = host;
        return host;
    }

    public static void setHost(Context context, String host) {
        // Every trailing slash is stripped, so joining the host with a path that starts with "/"
        // yields exactly one slash between them.
        while (host.endsWith("/")) {
            host = host.substring(0, host.length() - 1);
        }
        SharedPreferencesUtil.putString(context, HOST_KEY, host);
        Constans.SOCKET_URL = host;
    }

    public static Header[] getHeaders(String[] headerPairs) {
        // Integer division drops an unpaired trailing name: five strings give two headers. A null
        // value is sent as an empty string.
        int size = headerPairs == null ? 0 : headerPairs.length / 2;
        Header[] headers = new Header[size];
        for (int i = 0; i < size; i++) {
            headers[i] = new Header(headerPairs[2 * i], headerPairs[2 * i + 1] == null ? "" : headerPairs[2 * i + 1]);
        }
        return headers;
    }

    public static UserBean getUser(Context context) {
        return SharedPreferencesUtil.getObjectBean(context, Constans.USER_BEAN_KEY, UserBean.class);
    }

    /**
     * 登录, 成功后保存用户
     */
    public static void login(Context context, String phone, String password, LoginCallBack callBack) {
        // Both checks run before any network call, and the phone is checked first, so an empty
        // phone hides an empty password.
        if (TextUtils.isEmpty(phone)) {
            callBack.onFailed(ErrorCode.USER_NAME_IS_EMPTY, "请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            callBack.onFailed(ErrorCode.PASSWORD_IS_EMPTY, "请输入密码");
            return;
        }
        JSONObject params = new JSONObject();
        params.put("phone", phone);
        params.put("password", password);
        postUser(context, Contant.login, params, callBack);
    }

    /**
     * 注册, 失败一律为 REGISTER_ERROR
     */
    public static void register(Context context, String phone, String code, String password, String nickName, LoginCallBack callBack) {
        JSONObject params = new JSONObject();
        params.put("phone", phone);
        params.put("code", code);
        params.put("password", password);
        params.put("nickName", nickName);
        postUser(context, Contant.register, params, callBack);
    }

    private static void postUser(Context context, String path, JSONObject params, LoginCallBack callBack) {
        String url = getHost(context) + path;
        // The path decides two things: whether failures map to REGISTER_ERROR, and whether a user
        // is saved on success.
        boolean isRegister = path.equals(Contant.register);
        HttpRequestManager.manager().postJson(params.toJSONString(), new DefaultHttpRequest() {
            @Override
            public String url() {
                return url;
            }

            @Override
            public void onSuccess(String result) {
                JSONObject json = parse(result);
                // A reply that cannot be parsed is treated as INTERNAL_SERVER_ERROR, with the raw
                // text as its message.
                int code = json == null ? ErrorCode.INTERNAL_SERVER_ERROR : json.getIntValue("code");
                String message = json == null ? result : json.getString("message");
                if (code != ErrorCode.SUCCESS) {
                    // Register failures always report REGISTER_ERROR, while login passes on the
                    // server's own code.
                    callBack.onFailed(isRegister ? ErrorCode.REGISTER_ERROR : code, message);
                    return;
                }
                if (!isRegister) {
                    // Only login stores a user, taken from the reply's "data" object. It is kept
                    // under the same key that getUser and logout use.
                    SharedPreferencesUtil.saveObjectBean(context, Constans.USER_BEAN_KEY, json.getObject("data", UserBean.class));
                }
                callBack.onSuccess(code, message);
            }

            @Override
            public void onFaliled(String errorMsg) {
                // A transport failure is reported as NOT_NET_ERROR for login and as REGISTER_ERROR
                // for register.
                callBack.onFailed(isRegister ? ErrorCode.REGISTER_ERROR : ErrorCode.NOT_NET_ERROR, errorMsg);
            }
        });
    }

    /**
     * 登出: 清除保存的用户
     */
    public static void logout(Context context) {
        SharedPreferencesUtil.removeObjectBean(context, Constans.USER_BEAN_KEY);
    }

    /**
     * 在服务器绑定号码, 成功时 onSuccess 给出 data (xNumber, hidePhone, callId, contactId),
     * 之后通过 watchPhoneStatus 报告手机的通话状态, 直到通话结束
     */
    public static void callPhone(Context context, String phone, CallPhoneBack callBack) {
        if (TextUtils.isEmpty(phone)) {
            callBack.onFailed("请输入电话号码");
            return;
        }
        UserBean userBean = getUser(context);
        // A null saved user means no login has been stored, and the call stops before any request.
        if (userBean == null) {
            callBack.onFailed("请先登录");
            return;
        }
        String url = getHost(context) + Contant.bindCall;
        String json = JSON.toJSONString(new ZpytDoublecallBean(phone, "double"));
        HttpRequestManager.manager().postJson(json, new DefaultHttpRequest() {
            @Override
            public String url() {
                return url;
            }

            @Override
            public void onSuccess(String result) {
                JSONObject resultJson = parse(result);
                // A bind counts as successful only if the reply parses, its code is SUCCESS and it
                // carries a "data" object.
                if (resultJson == null || resultJson.getIntValue("code") != ErrorCode.SUCCESS || resultJson.getJSONObject("data") == null) {
                    callBack.onFailed(resultJson == null ? result : resultJson.getString("message"));
                    return;
                }
                // The listener is registered before onSuccess, so call states that follow the bind
                // are not missed.
                watchPhone(context, callBack);
                callBack.onSuccess(resultJson.getJSONObject("data").toJSONString());
            }

            @Override
            public void onFaliled(String errorMsg) {
                callBack.onFailed(errorMsg);
            }
        }, getHeaders(new String[]{"token", userBean.getToken()}));
    }

    /**
     * 一次只看一个呼叫: 新的绑定替换上一次的监听
     */
    private static void watchPhone(Context context, CallPhoneBack callBack) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Detaching the previous listener first means only the latest bind reports states.
        if (phoneStateListener != null) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        phoneStateListener = new PhoneStateListener() {
            private boolean isCalling;

            @Override
            public void onCallStateChanged(int state, String phoneNumber) {
                // Idle reports before any call are skipped; registration itself usually delivers
                // the current state first. For example, an initial IDLE is ignored, then OFFHOOK
                // sets isCalling and is reported, and the next IDLE is reported and ends the
                // watch.
                if (state == TelephonyManager.CALL_STATE_IDLE && !isCalling) {
                    return;
                }
                isCalling = state != TelephonyManager.CALL_STATE_IDLE;
                callBack.watchPhoneStatus(state);
                if (!isCalling) {
                    // After the final idle report, the listener detaches itself and clears the
                    // static field so the next bind starts fresh.
                    telephonyManager.listen(this, PhoneStateListener.LISTEN_NONE);
                    phoneStateListener = null;
                }
            }
        };
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    private static JSONObject parse(String json) {
        try {
            // Any parse error becomes null, which each caller treats as a failed reply.
            return JSON.parseObject(json);
        } catch (Exception e) {
            return null;
        }
    }
}
