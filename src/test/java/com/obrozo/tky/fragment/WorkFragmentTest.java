/*
 * Tests the work tab's shortcuts and the call-history screen against a mock server, with a
 * token-bearing user saved before each test. Each shortcut is clicked and the started intent is
 * reduced to a class name, or to action plus data for a link. The history test swaps the
 * call-record reply between launches. It checks that records are stored once per id, that a
 * repeated id updates its stored row, and that with the server shut down the screen falls back to
 * the stored rows and shows a toast.
 */
package com.obrozo.tky.fragment;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.obrozo.cc.global.Constans;
import com.obrozo.cc.global.HttpRequest;
import com.obrozo.cc.model.ContentBean;
import com.obrozo.cc.model.UserBean;
import com.obrozo.cc.util.SharedPreferencesUtil;
import com.obrozo.cc.util.db.DbUtil;
import com.obrozo.tky.R;
import com.obrozo.tky.activity.CallHistoryActivity;
import com.obrozo.tky.activity.CallTotalCountActivity;
import com.obrozo.tky.activity.HomeActivity;
import com.obrozo.tky.activity.MineGonghaiActivity;
import com.obrozo.tky.activity.SearchPersonActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static com.obrozo.tky.activity.LoginActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WorkFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private MockWebServer server;
    /**
     * The test thread writes this while the dispatcher's server thread reads it, so volatile makes
     * each new reply visible; it starts as an empty list.
     */
    private volatile String records = "[]";

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Matched by prefix, so a query string after the call-record path still gets the
                // records reply.
                if (request.getPath().startsWith(HttpRequest.Contant.getCallRecord)) {
                    return new MockResponse().setBody("{\"code\":0,\"page\":{\"content\":" + records + "}}");
                }
                return new MockResponse().setBody("{\"code\":0,\"message\":\"ok\"}");
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        HttpRequest.setHost(app, server.url("/").toString());
        UserBean user = new UserBean();
        user.setToken("t1");
        SharedPreferencesUtil.saveObjectBean(app, Constans.USER_BEAN_KEY, user);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Clicks the view, lets the main thread run, and reads the next started intent: an explicit
     * one gives its class name, an implicit one gives "action data".
     */
    private String clickAndGetStarted(HomeActivity home, int id) {
        home.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(home).getNextStartedActivity();
        return intent.getComponent() == null ? intent.getAction() + " " + intent.getDataString() : intent.getComponent().getClassName();
    }

    @Test
    public void eachButtonOpensItsScreen() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tv_tab_work).performClick();
        // Clears intents started while opening the tab, so each later read returns the intent from
        // its own click.
        shadowOf(home).clearNextStartedActivities();
        assertEquals(CallHistoryActivity.class.getName(), clickAndGetStarted(home, R.id.recent_call_bt));
        assertEquals(SearchPersonActivity.class.getName(), clickAndGetStarted(home, R.id.customer_bt));
        // The guide banner opens a VIEW intent for the guide path on the configured host, here the
        // mock server's address.
        assertEquals(Intent.ACTION_VIEW + " " + server.url(HttpRequest.Contant.guide),
                clickAndGetStarted(home, R.id.guide_banner_id));
        assertEquals(CallTotalCountActivity.class.getName(), clickAndGetStarted(home, R.id.hwtj_bt));
        assertEquals(MineGonghaiActivity.class.getName(), clickAndGetStarted(home, R.id.wdgh));
    }

    /**
     * Builds one JSON call record with a fixed dialled number and the given id, create time and
     * billing seconds.
     */
    private static String record(String id, String createTime, int billingInSec) {
        return "{\"id\":\"" + id + "\",\"dnis\":\"13900000000\",\"createTime\":\"" + createTime
                + "\",\"billingInSec\":" + billingInSec + "}";
    }

    private static int shownCount(CallHistoryActivity activity) {
        return ((RecyclerView) activity.findViewById(R.id.recycler)).getAdapter().getItemCount();
    }

    @Test
    public void historyStoresRecordsOnceAndListsThemOffline() throws Exception {
        // First load: c2 is still in progress (-1 seconds) and c1 has ended after 5 seconds.
        records = "[" + record("c2", "2024-05-01 11:00:00", -1) + "," + record("c1", "2024-05-01 10:00:00", 5) + "]";
        CallHistoryActivity first = Robolectric.buildActivity(CallHistoryActivity.class).setup().get();
        waitFor(() -> shownCount(first) == 2);
        // The records request carries the saved user's token.
        assertEquals("t1", server.takeRequest().getHeader("token"));

        // c2 又来了一次, 通话已结束: 更新那一条, 不重复
        records = "[" + record("c3", "2024-05-01 12:00:00", 7) + "," + record("c2", "2024-05-01 11:00:00", 30) + "]";
        CallHistoryActivity second = Robolectric.buildActivity(CallHistoryActivity.class).setup().get();
        // After the second load, three ids are stored, not four: the first row is c3, the newest,
        // and the second is c2, with its seconds updated from -1 to 30.
        waitFor(() -> shownCount(second) == 3);
        List<ContentBean> stored = DbUtil.queryContentBeans();
        assertEquals(3, stored.size());
        assertEquals("c3", stored.get(0).getId());
        assertEquals(30, stored.get(1).getBillingInSec());

        // With the server down, the request fails, so the third screen can only show what the
        // database already holds, and its toast mentions 本地.
        server.shutdown();
        CallHistoryActivity offline = Robolectric.buildActivity(CallHistoryActivity.class).setup().get();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("本地"));
        assertEquals(3, shownCount(offline));
    }
}
