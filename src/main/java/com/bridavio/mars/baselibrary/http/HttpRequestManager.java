/*
 * Wraps two OkHttp clients behind one shared instance: a general client with a 20 s connect and 60
 * s read timeout, and a ping client with 2 s and 3 s. Each public request method turns a
 * DefaultHttpRequest into an OkHttp request (a GET with query parameters, or a POST with a form,
 * JSON or XML body), adds any given headers, and enqueues it on one of the clients. enqueueRequest
 * then passes the outcome to the request's onSuccess or onFaliled through a handler bound to the
 * main looper, so those callbacks run on the main thread.
 */
package com.bridavio.mars.baselibrary.http;

import android.os.Handler;
import android.os.Looper;

import com.bridavio.mars.baselibrary.log.Config;
import com.bridavio.mars.baselibrary.log.LogUtil;

import java.io.IOException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.http2.Header;

/**
 * OkHttpClient
 */
public class HttpRequestManager {

    private static final String TAG = "HttpRequestManager";
    /**
     * Bound to the main looper in the constructor; every result from enqueueRequest is posted
     * through it.
     */
    private Handler mainHandler;

    /*OkHttp*/
    private static HttpRequestManager _INSTANCE = new HttpRequestManager();
    /**
     * Serves get, post, postJson and postXml.
     */
    private OkHttpClient okHttpClient;
    /**
     * Short timeouts make the reachability checks sent through getPing fail fast.
     */
    private OkHttpClient pingClient;

    /**
     * The instance is created when the class loads, so both clients exist before the first call.
     */
    public static HttpRequestManager manager() {
        return _INSTANCE;
    }

    /**
     * A later setOkHttpClient call replaces this client, and callers that hold the old reference
     * keep using the old one.
     */
    public OkHttpClient getOkClient() {
        return okHttpClient;
    }

    /**
     * Private, so the eagerly created static instance is the only one.
     */
    private HttpRequestManager() {
        mainHandler = new Handler(Looper.getMainLooper());
        setOkHttpClient();
        setPingClient();
    }

    private void setPingClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(3, TimeUnit.SECONDS);
        builder.connectTimeout(2, TimeUnit.SECONDS);
        pingClient = builder.build();
    }

    /**
     * Public, so it can be called again to rebuild the general client. Anything extra added when
     * Config.debug is set is applied on top of the same timeouts.
     */
    public void setOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (Config.debug){
            // debug下不校验证书
            try {
                TrustManager[] trustAllCerts = new TrustManager[]{new X509TrustManager() {
                    @Override
                    public void checkClientTrusted(X509Certificate[] chain, String authType) {

                    }

                    @Override
                    public void checkServerTrusted(X509Certificate[] chain, String authType) {

                    }

                    @Override
                    public X509Certificate[] getAcceptedIssuers() {
                        return new X509Certificate[0];
                    }
                }};

                // Install the all-trusting trust manager
                final SSLContext sslContext = SSLContext.getInstance("SSL");
                sslContext.init(null, trustAllCerts, new SecureRandom());
                // Create an ssl socket factory with our all-trusting manager
                final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

                builder.sslSocketFactory(sslSocketFactory);
                builder.hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        return true;
                    }
                });
                //设置请求的日志打印
                LoggerInterceptor loggerInterceptor = new LoggerInterceptor("com.dazi.kty", true);
                // Request logging is added only when Config.debug is set, because it sits inside
                // that branch.
                builder.addInterceptor(loggerInterceptor);
            } catch (Exception e) {
                // A setup failure is rethrown unchecked, so when this runs from the constructor
                // the shared instance is never created.
                throw new RuntimeException(e);
            }
        }

        // These timeouts apply in every build, debug or not.
        builder.readTimeout(60, TimeUnit.SECONDS);
        builder.connectTimeout(20, TimeUnit.SECONDS);

        okHttpClient = builder.build();
    }

    public void get(DefaultHttpRequest defaultHttpRequest) {
        get(defaultHttpRequest, null);
    }
    /**
     * Query parameters come from params().getUrlParams(); a null params object or a null map
     * leaves the URL unchanged.
     */
    public void get(DefaultHttpRequest defaultHttpRequest, Header[] headers) {
        HttpUrl httpUrl = HttpUrl.parse(defaultHttpRequest.url());
        if (httpUrl != null) {
            HttpUrl.Builder builder = httpUrl.newBuilder();
            RequestParams params = defaultHttpRequest.params();
            Map<String, String> rawParams = params == null ? null : params.getUrlParams();
            Set<Map.Entry<String, String>> set = rawParams == null ? null : rawParams.entrySet();
            if (set!= null) {
                for (Map.Entry<String, String> entry : set) {
                    builder.addQueryParameter(entry.getKey(), entry.getValue());
                }
            }
            Request request;
            // isKtHost returns true for every URL, so this headers branch is the one taken. Null
            // headers give an empty header set.
            if (isKtHost(defaultHttpRequest.url())){
                request = new Request.Builder().
                        url(builder.build()).
                        headers(getDefaultHeaders(defaultHttpRequest, headers)).
                        get().
                        build();
            }else {
                request = new Request.Builder().
                        url(builder.build()).
                        get().
                        build();
            }
            enqueueRequest(defaultHttpRequest, request, okHttpClient);
        } else {
            // An unparsable URL is reported synchronously on the caller's thread, unlike the
            // enqueued results, which arrive on the main thread.
            defaultHttpRequest.onFaliled("错误的url");
        }


    }


    public void getPing(DefaultHttpRequest defaultHttpRequest) {
        getPing(defaultHttpRequest, null);
    }

    /**
     * Builds the request the same way as get but sends it on pingClient, so it gives up after 2 s
     * to connect or 3 s to read; HttpRequestCheck calls the one-argument form.
     */
    public void getPing(DefaultHttpRequest defaultHttpRequest, Header[] headers) {
        HttpUrl httpUrl = HttpUrl.parse(defaultHttpRequest.url());
        if (httpUrl != null) {
            HttpUrl.Builder builder = httpUrl.newBuilder();
            RequestParams params = defaultHttpRequest.params();
            Map<String, String> rawParams = params == null ? null : params.getUrlParams();
            Set<Map.Entry<String, String>> set = rawParams == null ? null : rawParams.entrySet();
            if (set!= null) {
                for (Map.Entry<String, String> entry : set) {
                    builder.addQueryParameter(entry.getKey(), entry.getValue());
                }
            }
            Request request;
            if (isKtHost(defaultHttpRequest.url())){
                request = new Request.Builder().
                        url(builder.build()).
                        headers(getDefaultHeaders(defaultHttpRequest, headers)).
                        get().
                        build();
            }else {
                request = new Request.Builder().
                        url(builder.build()).
                        get().
                        build();
            }
            enqueueRequest(defaultHttpRequest, request, pingClient);
        } else {
            defaultHttpRequest.onFaliled("错误的url");
        }

    }

    /**
     * Parameters become form fields, and a null params object sends an empty form. The URL is not
     * checked first, so an unparsable one makes Request.Builder throw on the caller's thread
     * instead of reaching onFaliled.
     */
    public void post(DefaultHttpRequest defaultHttpRequest) {
        FormBody.Builder builder = new FormBody.Builder();
        RequestParams params = defaultHttpRequest.params();
        Map<String, String> rawParams = params == null ? null : params.getUrlParams();
        Set<Map.Entry<String, String>> set = rawParams == null ? null : rawParams.entrySet();
        if (set!= null) {
            for (Map.Entry<String, String> entry : set) {
                builder.add(entry.getKey(), entry.getValue());
            }
        }
        RequestBody requestBody = builder.build();
        Request request = null;
        if (isKtHost(defaultHttpRequest.url())){
            request = new Request.Builder().
                    url(defaultHttpRequest.url()).
                    headers(getDefaultHeaders(defaultHttpRequest, null)).
                    post(requestBody).
                    build();
        }else {
            request = new Request.Builder().
                    url(defaultHttpRequest.url()).
                    post(requestBody).
                    build();
        }
        enqueueRequest(defaultHttpRequest, request, okHttpClient);
    }

    /**
     * Same as the one-argument post, except that the given headers are attached.
     */
    public void post(DefaultHttpRequest defaultHttpRequest, Header[] headers) {
        FormBody.Builder builder = new FormBody.Builder();
        RequestParams params = defaultHttpRequest.params();
        Map<String, String> rawParams = params == null ? null : params.getUrlParams();
        Set<Map.Entry<String, String>> set = rawParams == null ? null : rawParams.entrySet();
        if (set!= null) {
            for (Map.Entry<String, String> entry : set) {
                builder.add(entry.getKey(), entry.getValue());
            }
        }
        RequestBody requestBody = builder.build();
        Request request = null;
        if (isKtHost(defaultHttpRequest.url())){
            request = new Request.Builder().
                    url(defaultHttpRequest.url()).
                    headers(getDefaultHeaders(defaultHttpRequest, headers)).
                    post(requestBody).
                    build();
        }else {
            request = new Request.Builder().
                    url(defaultHttpRequest.url()).
                    post(requestBody).
                    build();
        }
        enqueueRequest(defaultHttpRequest, request, okHttpClient);
    }

    /**
     * The string is sent as-is with a JSON media type; it is not checked to be valid JSON.
     */
    public void postJson(String json, DefaultHttpRequest defaultHttpRequest) {
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, json);
        Request request;
        if (isKtHost(defaultHttpRequest.url())){
            request = new Request.Builder().
                    url(defaultHttpRequest.url()).
                    headers(getDefaultHeaders(defaultHttpRequest, null)).
                    post(requestBody).
                    build();
        }else {
            request = new Request.Builder().
                    url(defaultHttpRequest.url()).
                    post(requestBody).
                    build();
        }
        enqueueRequest(defaultHttpRequest, request, okHttpClient);
    }


    public void postJson(String json, DefaultHttpRequest defaultHttpRequest, Header[] headers) {
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, json);
        Request request;
        if (isKtHost(defaultHttpRequest.url())){
            request = new Request.Builder().
                    url(defaultHttpRequest.url()).
                    headers(getDefaultHeaders(defaultHttpRequest, headers)).
                    post(requestBody).
                    build();
        }else {
            request = new Request.Builder().
                    url(defaultHttpRequest.url()).
                    post(requestBody).
                    build();
        }
        enqueueRequest(defaultHttpRequest, request, okHttpClient);
    }

    /**
     * Returns true for any URL, so every caller takes its branch that sets headers.
     */
    private boolean isKtHost(String url) {
        return true;
    }

    /**
     * Null input yields an empty header set. Each HTTP/2 Header's name and value bytes are decoded
     * as UTF-8 and added, so a repeated name adds a second value instead of replacing the first.
     */
    public static Headers getDefaultHeaders(DefaultHttpRequest defaultHttpRequest, Header[] headers) {
        Headers.Builder headerBuilder = new Headers.Builder();
        if (headers == null) return headerBuilder.build();
        for (Header header : headers) {
            headerBuilder.add(header.name.utf8(), header.value.utf8());
        }
        return headerBuilder.build();
    }


    /**
     * This is the only post that sets no headers, and it has no variant that takes them.
     */
    public void postXml(String xml, DefaultHttpRequest defaultHttpRequest){
        MediaType mediaType = MediaType.parse("application/xml; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, xml);
        Request request = new Request.Builder().
                url(defaultHttpRequest.url()).
                post(requestBody).
                build();
        enqueueRequest(defaultHttpRequest, request, okHttpClient);
    }


    /**
     * OkHttp runs the call asynchronously and invokes this callback on its own worker thread;
     * every branch below hands its result to the main thread through runOnUiThread.
     */
    private void enqueueRequest(final DefaultHttpRequest request, Request okHttpRequest, OkHttpClient okHttpClient) {
        okHttpClient.newCall(okHttpRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Network failures drop the IOException's details and pass a fixed message
                        // instead.
                        request.onFaliled("网络不可用，请稍后重试");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Integer division selects the 2xx range: for example, 204/100 is 2 and
                    // succeeds, while 404/100 is 4 and goes to the failure branch.
                    if (response.code() / 100 == 2) {
                        // string() reads the whole body and closes it. This happens on the worker
                        // thread, and only the resulting text is posted.
                        final String result = response.body().string();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A 2xx body containing this exception ID element is reported as a
                                // failure whose message is the ID itself, so callers can compare
                                // against that string.
                                if (result.contains("<serv:exceptionID>030047</serv:exceptionID>")){
                                    request.onFaliled("030047");
                                }else {
                                    request.onSuccess(result);
                                }
                            }
                        });
                    } else {
                        final String result = response.body().string();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A non-2xx response passes its raw body text as the error
                                // message, not the status code.
                                request.onFaliled(result);
                            }
                        });
                    }
                } catch (final IOException e) {
                    e.printStackTrace();
                    LogUtil.d(TAG, e.getMessage());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The message comes from the IOException raised while reading the body
                            // and may be null.
                            request.onFaliled(e.getMessage());
                        }
                    });
                }
            }
        });
    }


    private void runOnUiThread(Runnable runnable) {
        // Handler.post queues the runnable on the main looper, where it runs after the main thread
        // finishes its current work.
        mainHandler.post(runnable);
    }
}
