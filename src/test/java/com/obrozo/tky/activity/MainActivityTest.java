/*
 * Tests MainActivity, a screen whose inputs and buttons log in, call, log out and show history,
 * each step being reported in the home_tv_login_status text. Each test enqueues MockWebServer
 * answers in the order its clicks send requests. login() is the shared first step and waits for
 * the nickname to appear in the status. The tests check an empty account reported by
 * ErrorCode.USER_NAME_IS_EMPTY's code without a request, and logout clearing the user and stopping
 * TkySocketService. They also check a refused login showing code and message, a call showing the
 * bound number and then the phone states, and the history fragment filling its list.
 */
package com.obrozo.tky.activity;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.obrozo.cc.global.ErrorCode;
import com.obrozo.cc.global.HttpRequest;
import com.obrozo.tky.R;
import com.obrozo.tky.socket.TkySocketService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import static com.obrozo.tky.activity.LoginActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private MockWebServer server;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        HttpRequest.setHost(app, server.url("/").toString());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void type(int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    // 点击后让主线程跑完, ButterKnife 的防抖才会放行下一次点击
    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String status() {
        return ((TextView) activity.findViewById(R.id.home_tv_login_status)).getText().toString();
    }

    private void login() throws Exception {
        // The answer is queued before the click because the click sends the request.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"message\":\"ok\",\"data\":"
                + "{\"id\":\"u1\",\"token\":\"t1\",\"nickName\":\"小王\",\"phone\":\"13800000001\"}}"));
        type(R.id.home_et_account, "13800000001");
        type(R.id.home_et_password, "123456");
        click(R.id.home_tv_login_in);
        waitFor(() -> status().contains("小王"));
    }

    @Test
    public void loginShowsUserAndExitDropsIt() throws Exception {
        click(R.id.home_tv_login_in);
        // With empty fields, the status shows USER_NAME_IS_EMPTY's code and nothing is sent.
        assertTrue(status().contains(String.valueOf(ErrorCode.USER_NAME_IS_EMPTY)));
        assertEquals(0, server.getRequestCount());

        login();
        assertTrue(status().contains("13800000001"));
        click(R.id.home_tv_login_out);
        // Logout clears the stored user and stops TkySocketService.
        assertNull(HttpRequest.getUser(app));
        assertEquals(TkySocketService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals("已退出登录", status());
    }

    @Test
    public void refusedLoginShowsCodeAndMessage() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":45003,\"message\":\"密码错误\"}"));
        type(R.id.home_et_account, "13800000001");
        type(R.id.home_et_password, "bad");
        click(R.id.home_tv_login_in);
        waitFor(() -> status().contains("密码错误"));
        assertTrue(status().contains("45003"));
    }

    @Test
    public void callShowsBindingThenPhoneState() throws Exception {
        login();
        // The bound number 17100000000 in this answer is what the status must show after the call
        // click, along with the contact name.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"message\":\"ok\",\"data\":{\"xNumber\":\"17100000000\","
                + "\"hidePhone\":true,\"callId\":\"k1\",\"contactId\":\"\"}}"));
        type(R.id.home_et_contact_name, "张三");
        type(R.id.home_et_phone, "13912345678");
        click(R.id.home_tv_call);
        waitFor(() -> status().contains("17100000000"));
        assertTrue(status().contains("张三"));

        TelephonyManager telephonyManager = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // Call states set on the shadow TelephonyManager reach the screen: off-hook ends the
        // status with 通话中, and idle ends it with 通话结束.
        shadowOf(telephonyManager).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        waitFor(() -> status().endsWith("通话中"));
        shadowOf(telephonyManager).setCallState(TelephonyManager.CALL_STATE_IDLE);
        waitFor(() -> status().endsWith("通话结束"));
    }

    @Test
    public void historyFragmentShowsInScreen() throws Exception {
        login();
        // A history page with one call record.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"page\":{\"content\":[{\"id\":\"c1\","
                + "\"dnis\":\"13900000000\",\"createTime\":\"2024-05-01 10:00:00\",\"billingInSec\":5}]}}"));
        click(R.id.home_tv_history_fragment);
        waitFor(() -> {
            // The list is looked up inside fl_history. It is absent until the fragment is added,
            // hence the null check.
            RecyclerView recycler = activity.findViewById(R.id.fl_history).findViewById(R.id.recycler);
            return recycler != null && recycler.getAdapter().getItemCount() == 1;
        });
    }
}
