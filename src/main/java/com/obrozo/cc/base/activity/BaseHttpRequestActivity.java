/*
 * Base screen for pages that call the server. onCreate prepares DbUtil, adds the page to
 * ActivityStack, sets the layout and status bar, builds one GET and one POST HttpPresenter and
 * starts watching connectivity. onDestroy releases the status bar, the network callback, the
 * dialog and the stack entry. A subclass supplies the layout id and, for a given path, builds the
 * request body in getHttpRequestParams. It then gets dealHttpRequestResult when the reply code is
 * ErrorCode.SUCCESS and dealHttpRequestFail for anything else. A counter shared by the page's
 * requests keeps one loading dialog open while a request that asked for it is pending.
 */
package com.obrozo.cc.base.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.bridavio.mars.baselibrary.base.ActivityStack;
import com.bridavio.mars.baselibrary.http.DefaultHttpRequest;
import com.bridavio.mars.baselibrary.http.HttpRequestManager;
import com.bridavio.mars.baselibrary.http.RequestParams;
import com.bridavio.mars.baselibrary.log.LogUtil;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.obrozo.cc.global.ErrorCode;
import com.obrozo.cc.global.HttpRequest;
import com.obrozo.cc.model.BaseBean;
import com.obrozo.cc.util.db.DbUtil;

/**
 * 带网络请求的基类: 布局, ActivityStack, 沉浸式状态栏, 网络恢复通知, GET/POST presenter
 */
public abstract class BaseHttpRequestActivity extends FragmentActivity {

    private static final String TAG = "BaseHttpRequestActivity";

    protected Context mContext;
    public HttpPresenter baseGetPresenter;
    public HttpPresenter basePostPresenter;
    private ProgressDialog loadingDialog;
    /**
     * Counts pending requests that asked for the loading dialog. The dialog opens when the count
     * goes from 0 to 1 and closes when it is back at 0.
     */
    private int loadingCount;
    /**
     * Set by onLost and cleared by the next onAvailable. This way onNetworkConnected runs only on
     * a reconnect, not for the network already available at registration.
     */
    private boolean isNetworkLost;
    private ConnectivityManager.NetworkCallback networkCallback;

    public abstract int getLayoutViewId();

    /**
     * 在子类 onCreate (绑定控件) 之后调用
     */
    public void initView(Bundle savedInstanceState) {
    }

    public boolean isAddImmersionBar() {
        return true;
    }

    /**
     * 网络断开后又连上时调用
     */
    protected void onNetworkConnected() {
    }

    public JSONObject getHttpRequestParams(String url) {
        return new JSONObject();
    }

    public void dealHttpRequestResult(String url, BaseBean baseBean, String resultJson) {
    }

    /**
     * The default only logs the message. A subclass that wants to show the failure to the user
     * must override this.
     */
    public void dealHttpRequestFail(String url, BaseBean baseBean) {
        LogUtil.e(TAG, url + " 请求失败: " + baseBean.getMessage());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        DbUtil.init(getApplicationContext());
        ActivityStack.addActivity(this);
        setContentView(getLayoutViewId());
        if (isAddImmersionBar()) {
            ImmersionBar.with(this).init();
        }
        // Both presenters share this page's loading counter and result callbacks. They differ only
        // in the HTTP method they send with.
        baseGetPresenter = new HttpPresenter(false);
        basePostPresenter = new HttpPresenter(true);
        registerNetworkCallback();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Running initView from onPostCreate means the subclass's onCreate has already finished,
        // so views it bound are ready.
        initView(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActivityStack.setCurrentActivity(this);
    }

    @Override
    protected void onDestroy() {
        if (isAddImmersionBar()) {
            ImmersionBar.with(this).destroy();
        }
        // networkCallback is set in onCreate. Unregistering it here stops connectivity events from
        // reaching a destroyed page.
        if (networkCallback != null) {
            ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).unregisterNetworkCallback(networkCallback);
        }
        // Passing true zeroes the counter even if requests are still pending, so the dialog is
        // dismissed along with the window.
        hideLoading(true);
        ActivityStack.removeActivity(this);
        super.onDestroy();
    }

    private void registerNetworkCallback() {
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                // The callback does not run on the main thread, so the subclass hook is posted to
                // the UI thread.
                if (isNetworkLost) {
                    isNetworkLost = false;
                    runOnUiThread(() -> onNetworkConnected());
                }
            }

            @Override
            public void onLost(Network network) {
                isNetworkLost = true;
            }
        };
        ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE))
                .registerNetworkCallback(new NetworkRequest.Builder().build(), networkCallback);
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 打开页面, keyValues 为 key, value 成对, value 以字符串传递
     */
    public void startActivity(Class<?> cls, Object... keyValues) {
        Intent intent = new Intent(this, cls);
        // Stepping by two reads name/value pairs, and an unpaired trailing name is ignored. For
        // example, ("id", 5, "name") puts the extra id="5" and skips "name". A null value is
        // passed as the text "null".
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            intent.putExtra(String.valueOf(keyValues[i]), String.valueOf(keyValues[i + 1]));
        }
        startActivity(intent);
    }

    private void showLoading() {
        // The post-increment shows the dialog only for the first pending request. For example, two
        // requests make the count 2 with one dialog; the first reply brings it to 1 and the dialog
        // stays; the second brings it to 0 and closes it.
        if (loadingCount++ == 0 && !isFinishing()) {
            loadingDialog = ProgressDialog.show(this, null, "加载中...");
        }
    }

    private void hideLoading(boolean all) {
        // Math.max keeps the count at zero when a reply arrives after hideLoading(true) has
        // already reset it.
        loadingCount = all ? 0 : Math.max(0, loadingCount - 1);
        if (loadingCount == 0 && loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * 把页面的 getHttpRequestParams(url) 发到 host + url: GET 拼在地址上, POST 作为 JSON
     */
    public class HttpPresenter {

        private final boolean isPost;

        HttpPresenter(boolean isPost) {
            this.isPost = isPost;
        }

        public void presenterBusinessByHeader(String url, boolean showLoading, String[] headerPairs) {
            // Parameters are taken once, at send time. The same object feeds both the GET
            // parameter map and the POST JSON body.
            JSONObject params = getHttpRequestParams(url);
            // The host is read on every call, so a changed server address applies from the next
            // request on.
            String fullUrl = HttpRequest.getHost(mContext) + url;
            if (showLoading) {
                showLoading();
            }
            // The callbacks report the short path, not fullUrl, so a subclass can tell replies
            // apart by comparing with the Contant paths.
            DefaultHttpRequest request = new DefaultHttpRequest() {
                @Override
                public String url() {
                    return fullUrl;
                }

                @Override
                public RequestParams params() {
                    RequestParams requestParams = new RequestParams();
                    if (params != null) {
                        for (String key : params.keySet()) {
                            // Each value is turned into a string. A null value is then dropped by
                            // RequestParams.put.
                            requestParams.put(key, params.getString(key));
                        }
                    }
                    return requestParams;
                }

                @Override
                public void onSuccess(String result) {
                    if (showLoading) {
                        hideLoading(false);
                    }
                    BaseBean baseBean = null;
                    try {
                        // If parsing fails, baseBean stays null, and the raw reply text becomes
                        // the failure message through failBean.
                        baseBean = new Gson().fromJson(result, BaseBean.class);
                    } catch (Exception e) {
                        LogUtil.e(TAG, "解析失败: " + result);
                    }
                    // Success needs both a parsed body and a code equal to ErrorCode.SUCCESS. A
                    // parsed reply with any other code keeps its own code and message.
                    if (baseBean != null && baseBean.getCode() == ErrorCode.SUCCESS) {
                        dealHttpRequestResult(url, baseBean, result);
                    } else {
                        dealHttpRequestFail(url, failBean(baseBean, result));
                    }
                }

                @Override
                public void onFaliled(String errorMsg) {
                    if (showLoading) {
                        hideLoading(false);
                    }
                    dealHttpRequestFail(url, failBean(null, errorMsg));
                }
            };
            if (isPost) {
                // Null parameters are sent as an empty JSON object.
                HttpRequestManager.manager().postJson(params == null ? "{}" : params.toJSONString(), request, HttpRequest.getHeaders(headerPairs));
            } else {
                HttpRequestManager.manager().get(request, HttpRequest.getHeaders(headerPairs));
            }
        }

        private BaseBean failBean(BaseBean baseBean, String reason) {
            // With no parsed bean, the code is set to INTERNAL_SERVER_ERROR. The message then
            // comes from the server's message, or else reason, or else the fixed network text when
            // both are empty.
            if (baseBean == null) {
                baseBean = new BaseBean();
                baseBean.setCode(ErrorCode.INTERNAL_SERVER_ERROR);
            }
            if (TextUtils.isEmpty(baseBean.getMessage())) {
                baseBean.setMessage(TextUtils.isEmpty(reason) ? "网络不可用，请稍后重试" : reason);
            }
            return baseBean;
        }
    }
}
