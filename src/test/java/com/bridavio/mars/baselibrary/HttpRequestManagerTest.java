/*
 * Runs HttpRequestManager and HttpRequestCheck against a local MockWebServer under Robolectric.
 * Callbacks append to results and set offMainThread if any runs off the main looper. awaitResults
 * pumps the main looper until the expected count arrives, then requires that every callback ran on
 * the main thread. The ping test also moves the main looper's clock by hand to step through
 * delayed retries one at a time.
 */
package com.bridavio.mars.baselibrary;

import android.os.Looper;

import com.bridavio.mars.baselibrary.http.DefaultHttpRequest;
import com.bridavio.mars.baselibrary.http.HttpRequestCheck;
import com.bridavio.mars.baselibrary.http.HttpRequestManager;
import com.bridavio.mars.baselibrary.http.RequestParams;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.internal.http2.Header;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HttpRequestManagerTest {

    private MockWebServer server;
    /**
     * Filled by the callbacks and read by the test thread between main-looper idles.
     */
    private final List<String> results = new ArrayList<>();
    /**
     * Sticky: once any callback runs off the main thread it stays true for the rest of the test.
     */
    private boolean offMainThread;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        // Port 0 lets the server pick a free port on the loopback address.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Builds a request whose params hold a single key-value pair and whose callbacks record "ok:"
     * or "fail:" followed by the body or the error message.
     */
    private DefaultHttpRequest request(String url, String key, String value) {
        return new DefaultHttpRequest() {
            @Override
            public String url() {
                return url;
            }

            @Override
            public RequestParams params() {
                RequestParams params = new RequestParams();
                params.put(key, value);
                return params;
            }

            @Override
            public void onSuccess(String result) {
                offMainThread |= Looper.myLooper() != Looper.getMainLooper();
                results.add("ok:" + result);
            }

            @Override
            public void onFaliled(String errorMsg) {
                offMainThread |= Looper.myLooper() != Looper.getMainLooper();
                results.add("fail:" + errorMsg);
            }
        };
    }

    private void awaitResults(int count) throws InterruptedException {
        // Polls for up to 10 s, idling the main looper every 20 ms so posted callbacks run, then
        // demands the exact count.
        long end = System.currentTimeMillis() + 10000;
        while (results.size() < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(count, results.size());
        assertFalse(offMainThread);
    }

    @Test
    public void requestsCarryParamsBodiesAndHeaders() throws Exception {
        // Five queued bodies, r0 to r4, answer the five requests below in order.
        for (int i = 0; i < 5; i++) {
            server.enqueue(new MockResponse().setBody("r" + i));
        }
        String url = server.url("/a").toString();
        HttpRequestManager manager = HttpRequestManager.manager();
        // GET puts params into the query string and sends each Header as an HTTP header.
        manager.get(request(url, "page", "1"), new Header[]{new Header("token", "t1")});
        RecordedRequest get = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/a?page=1", get.getPath());
        assertEquals("t1", get.getHeader("token"));

        // POST form-encodes params, so a non-ASCII value becomes percent-escaped UTF-8 bytes in
        // the body.
        manager.post(request(url, "name", "张三"));
        assertEquals("name=%E5%BC%A0%E4%B8%89", server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8());
        // postJson sends the given string as the whole body with a JSON content type; the
        // request's own params do not appear in the body.
        manager.postJson("{\"a\":1}", request(url, "x", "y"), new Header[]{new Header("token", "t2")});
        RecordedRequest json = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("{\"a\":1}", json.getBody().readUtf8());
        assertTrue(json.getHeader("Content-Type").startsWith("application/json"));
        assertEquals("t2", json.getHeader("token"));
        // postXml does the same with an XML content type.
        manager.postXml("<a/>", request(url, "x", "y"));
        assertTrue(server.takeRequest(5, TimeUnit.SECONDS).getHeader("Content-Type").startsWith("application/xml"));
        // getPing sends a GET with params in the query, just like get.
        manager.getPing(request(url, "p", "q"));
        assertEquals("/a?p=q", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        awaitResults(5);
        // Each response body reaches onSuccess unchanged.
        assertTrue(results.stream().allMatch(r -> r.startsWith("ok:r")));
    }

    @Test
    public void errorStatusAndDeadPortFail() throws Exception {
        // Non-2xx responses go to onFaliled with the response body as the message.
        server.enqueue(new MockResponse().setResponseCode(404).setBody("missing"));
        server.enqueue(new MockResponse().setResponseCode(500).setBody("broken"));
        HttpRequestManager.manager().get(request(server.url("/a").toString(), "k", "v"));
        HttpRequestManager.manager().get(request(server.url("/b").toString(), "k", "v"));
        // Starting and then stopping a server yields a URL on a closed port, so that request fails
        // to connect and gets the fixed network-unavailable message.
        MockWebServer dead = new MockWebServer();
        dead.start();
        String deadUrl = dead.url("/").toString();
        dead.shutdown();
        HttpRequestManager.manager().get(request(deadUrl, "k", "v"));
        awaitResults(3);
        assertTrue(results.contains("fail:missing"));
        assertTrue(results.contains("fail:broken"));
        assertTrue(results.contains("fail:网络不可用，请稍后重试"));
    }

    @Test
    public void pingCheckRetriesAlternatingToBackupOffMainThreadOnly() throws Exception {
        for (int i = 0; i < 3; i++) {
            server.enqueue(new MockResponse().setResponseCode(503));
        }
        String origin = server.url("/origin").toString();
        // Both check URLs point at this server, so each retry can be seen switching between
        // /origin and /backup.
        HttpRequestCheck.REQUEST_URL_1 = origin;
        HttpRequestCheck.REQUEST_URL_2 = server.url("/backup").toString();
        List<Boolean> pings = new ArrayList<>();
        // Called on the main thread it sends nothing, as the zero request count after idling
        // shows.
        HttpRequestCheck.okHttpRequest(origin, pings::add);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, server.getRequestCount());

        CountDownLatch started = new CountDownLatch(1);
        // From a background thread the check does send; each 503 answer reports false to the
        // callback.
        new Thread(() -> {
            HttpRequestCheck.okHttpRequest(origin, pings::add);
            started.countDown();
        }).start();
        started.await(5, TimeUnit.SECONDS);
        long end = System.currentTimeMillis() + 15000;
        while (pings.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // 失败回调在主线程上不睡: 主线程的钟走过一秒才重试
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // Idling without advancing the clock runs nothing delayed, so there is still only one
        // request.
        assertEquals(1, server.getRequestCount());
        while (pings.size() < 3 && System.currentTimeMillis() < end) {
            // Each idleFor moves the main clock forward 100 ms, releasing the delayed retries one
            // by one until three pings have arrived.
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // The three 503 answers were served to origin, backup and origin, in that order.
        assertEquals("/origin", server.takeRequest(1, TimeUnit.SECONDS).getPath());
        assertEquals("/backup", server.takeRequest(1, TimeUnit.SECONDS).getPath());
        assertEquals("/origin", server.takeRequest(1, TimeUnit.SECONDS).getPath());
        assertEquals(3, pings.size());
        // Every failed attempt reported false.
        assertFalse(pings.contains(true));
    }
}
