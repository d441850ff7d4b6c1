/*
 * An OkHttp interceptor that logs each request's method, URL and body. When showResponse is set,
 * it also logs the response code and body.
 */
package com.bridavio.mars.baselibrary.http;

import com.bridavio.mars.baselibrary.log.LogUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * 打印请求和(需要时)返回内容的日志
 */
public class LoggerInterceptor implements Interceptor {

    private final String tag;
    private final boolean showResponse;

    public LoggerInterceptor(String tag, boolean showResponse) {
        this.tag = tag;
        this.showResponse = showResponse;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        LogUtil.d(tag, request.method() + " " + request.url());
        if (request.body() != null) {
            // Copying the body into a buffer lets it be logged as UTF-8 text before the chain
            // sends the request.
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            LogUtil.d(tag, "requestBody: " + buffer.readUtf8());
        }
        Response response = chain.proceed(request);
        if (showResponse && response.body() != null) {
            MediaType mediaType = response.body().contentType();
            // string() reads the body to its end, so a new body is built from the same text and
            // media type. Returning the original response would hand callers a body that has
            // already been consumed.
            String body = response.body().string();
            LogUtil.d(tag, response.code() + " " + request.url() + " responseBody: " + body);
            return response.newBuilder().body(ResponseBody.create(mediaType, body)).build();
        }
        return response;
    }
}
