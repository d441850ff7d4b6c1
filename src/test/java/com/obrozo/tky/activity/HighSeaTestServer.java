/*
 * Sets up a local MockWebServer for the high-sea screen tests and provides the polling and view
 * lookups those tests share. The constructor must run before an activity is built, since it points
 * HttpRequest's host at the server and saves user u1 with token t1 for the screens to send. Each
 * request is recorded and then answered with the supplied function's body, which may block on the
 * server thread without stalling the test. The static helpers build paged answers, run the main
 * looper until a condition holds, and read views from popups and laid-out rows.
 */
package com.obrozo.tky.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obrozo.cc.global.HttpRequest;
import com.obrozo.cc.model.UserBean;
import com.obrozo.cc.util.SharedPreferencesUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.net.InetAddress;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * MockWebServer behind the high-sea screens: answers each request with answer(request), keeps the
 * requests, and stores a logged-in user (token t1) pointing the app at it.
 */
class HighSeaTestServer {

    final MockWebServer server = new MockWebServer();
    /**
     * Copy-on-write because the dispatcher adds on the server thread while tests read on the test
     * thread.
     */
    final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();

    HighSeaTestServer(Function<RecordedRequest, String> answer) throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Recording comes before answering, so a request whose answer is being held is
                // already visible to find.
                requests.add(request);
                return new MockResponse().setBody(answer.apply(request));
            }
        });
        // Port 0 lets the system pick a free port; server.url then reports it.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        Application app = RuntimeEnvironment.getApplication();
        HttpRequest.setHost(app, server.url("/").toString());
        UserBean user = new UserBean();
        user.setId("u1");
        user.setToken("t1");
        SharedPreferencesUtil.saveObjectBean(app, "KYT_SIP_USERBEAN", user);
    }

    /**
     * RecordedRequest.getPath includes the query string, so a part such as "page=1" matches too.
     * Returns the first match, or null.
     */
    RecordedRequest find(String pathPart) {
        for (RecordedRequest request : requests) {
            if (request.getPath().contains(pathPart)) {
                return request;
            }
        }
        return null;
    }

    static String page(List<String> items) {
        // totalElements is the number of items passed in, which for a sliced page is that page's
        // size, not the full row count.
        return "{\"code\":0,\"message\":\"ok\",\"page\":{\"content\":[" + String.join(",", items)
                + "],\"totalElements\":" + items.size() + "}}";
    }

    /** Runs the main looper (and its frames) until done, at most 10 s. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        // Each round moves the main looper's clock 20 ms and runs what became due, then sleeps 20
        // ms so server and network threads can post back.
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        // Fails the test with the condition still false once the 10 s have passed.
        assertTrue(done.getAsBoolean());
    }

    /** A view of the popup window showing over the activity. */
    static View popupChild(Activity activity, int viewId) {
        ShadowWindowManagerImpl windowManager = Shadow.extract(activity.getWindowManager());
        for (View view : windowManager.getViews()) {
            // The activity's own decor view also contains its layout, so it is skipped; the first
            // other window holding viewId wins.
            if (view.findViewById(viewId) != null && view != activity.getWindow().getDecorView()) {
                return view.findViewById(viewId);
            }
        }
        throw new AssertionError("no popup showing " + viewId);
    }

    static String rowText(RecyclerView recycler, int row, int viewId) {
        // row is a child index among laid-out views, not an adapter position, so only rows on
        // screen can be read.
        return ((TextView) recycler.getChildAt(row).findViewById(viewId)).getText().toString();
    }
}
