/*
 * Drives a minimal BaseHttpRequestActivity subclass against a local MockWebServer. It checks how
 * the GET and POST presenters build requests and how answers reach the result and failure hooks.
 * The Screen subclass supplies a fixed id param and records each outcome as text. setUp starts a
 * fresh server and points the host at it before every test.
 */
package com.obrozo.cc.base.activity;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.obrozo.cc.global.HttpRequest;
import com.obrozo.cc.model.BaseBean;
import com.obrozo.tky.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BaseHttpRequestActivityTest {

    public static class Screen extends BaseHttpRequestActivity {
        /**
         * Filled by the hooks as answers arrive; awaitResults polls it between main-looper idles.
         */
        final List<String> results = new ArrayList<>();

        @Override
        public int getLayoutViewId() {
            return R.layout.fragment_home;
        }

        @Override
        public boolean isAddImmersionBar() {
            return false;
        }

        @Override
        public JSONObject getHttpRequestParams(String url) {
            JSONObject params = new JSONObject();
            params.put("id", "c1");
            return params;
        }

        @Override
        public void dealHttpRequestResult(String url, BaseBean baseBean, String resultJson) {
            results.add("ok " + url + " " + resultJson);
        }

        @Override
        public void dealHttpRequestFail(String url, BaseBean baseBean) {
            // Calls super first so the base failure handling still runs before the outcome is
            // recorded.
            super.dealHttpRequestFail(url, baseBean);
            results.add("fail " + url + " " + baseBean.getCode() + " " + baseBean.getMessage());
        }
    }

    private MockWebServer server;
    private Screen screen;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        screen = Robolectric.buildActivity(Screen.class).setup().get();
        // Every relative path passed to the presenters resolves against this host.
        HttpRequest.setHost(screen, server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void awaitResults(int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (screen.results.size() < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(count, screen.results.size());
    }

    @Test
    public void getAndPostReachHostWithTokenAndParams() throws Exception {
        // A code of 0 marks success, and the whole JSON string reaches dealHttpRequestResult
        // unchanged.
        String ok = "{\"code\":0,\"message\":\"ok\",\"data\":{\"n\":1}}";
        server.enqueue(new MockResponse().setBody(ok));
        server.enqueue(new MockResponse().setBody(ok));
        // The url keeps its own query and the param is appended after an ampersand; the header
        // pair goes out with name token and value tk.
        screen.baseGetPresenter.presenterBusinessByHeader("/api/a?page=0", false, new String[]{"token", "tk"});
        RecordedRequest get = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("GET", get.getMethod());
        assertEquals("/api/a?page=0&id=c1", get.getPath());
        assertEquals("tk", get.getHeader("token"));
        // POST sends the params as a JSON body and keeps the url path as given.
        screen.basePostPresenter.presenterBusinessByHeader("/api/b/7", true, new String[]{"token", "tk"});
        RecordedRequest post = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("POST", post.getMethod());
        assertEquals("{\"id\":\"c1\"}", post.getBody().readUtf8());
        assertEquals("tk", post.getHeader("token"));
        awaitResults(2);
        // Results carry the url as the caller passed it, not the full server address.
        assertTrue(screen.results.contains("ok /api/a?page=0 " + ok));
        assertTrue(screen.results.contains("ok /api/b/7 " + ok));
    }

    @Test
    public void refusedAnswerAndDeadServerReachFail() throws Exception {
        // A nonzero code inside an HTTP 200 answer counts as a failure, and its code and message
        // pass through in the BaseBean.
        server.enqueue(new MockResponse().setBody("{\"code\":45003,\"message\":\"密码不对\"}"));
        screen.baseGetPresenter.presenterBusinessByHeader("/api/a", false, new String[]{"token", "tk"});
        awaitResults(1);
        assertEquals("fail /api/a 45003 密码不对", screen.results.get(0));
        // With the server shut down the connection fails, and the failure hook gets code 500 with
        // the network-unavailable message; a null header array is accepted.
        server.shutdown();
        screen.basePostPresenter.presenterBusinessByHeader("/api/b", false, null);
        awaitResults(2);
        assertEquals("fail /api/b 500 网络不可用，请稍后重试", screen.results.get(1));
    }
}
