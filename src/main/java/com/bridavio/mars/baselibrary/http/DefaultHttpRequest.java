/*
 * Describes one request: subclasses supply the URL and success handling, and may override params
 * (empty by default) and onFaliled, whose default ignores errors.
 */
package com.bridavio.mars.baselibrary.http;

/**
 * 网络请求统一回调类
 */
public abstract class DefaultHttpRequest {
    private static final String TAG = "DefaultHttpRequest";

    /**
     * 请求地址
     */
    public abstract String url();

    public RequestParams params() {
        return new RequestParams();
    }

    public abstract void onSuccess(String result);

    public void onFaliled(String errorMsg) {
    }
}
