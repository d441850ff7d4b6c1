package com.obrozo.tky.socket;

import com.bridavio.mars.baselibrary.http.HttpRequestManager;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * socket.io 用的 OkHttpClient: 证书设置与 HttpRequestManager 的相同 (debug 下不校验证书)
 */
public class SSLSocket {

    /**
     * A new builder from the shared client on each call, so the certificate and timeout settings
     * carry over except the two changed below.
     */
    public static OkHttpClient genSSLSocketFactory() {
        OkHttpClient.Builder builder = HttpRequestManager.manager().getOkClient().newBuilder();
        // 日志拦截器会读完响应体, 长连接不能用
        builder.interceptors().clear();
        // 长连接, 不设读超时
        builder.readTimeout(0, TimeUnit.MILLISECONDS);
        return builder.build();
    }
}
