/*
 * Checks the calling flow. A dialog offers the bound number returned by the server, confirming it
 * dials that number, and the end of a call posts an update of the contact's last call time, while
 * a cancelled dialog posts nothing. A MockWebServer dispatcher records every request in a
 * thread-safe list. It answers the bindCall path with a bound xNumber and hidePhone true, and any
 * other path with an empty data object. request() then finds the first recorded request for a
 * path.
 */
package com.obrozo.tky.util;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.obrozo.cc.global.Constans;
import com.obrozo.cc.global.HttpRequest;
import com.obrozo.cc.model.UserBean;
import com.obrozo.cc.util.SharedPreferencesUtil;
import com.obrozo.tky.R;
import com.obrozo.tky.activity.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static com.obrozo.tky.activity.LoginActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CallPhoneToolTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A copy-on-write list, because the dispatcher adds requests from the server's threads while
     * the test thread reads them.
     */
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                // The path must match exactly, so a path that carries a query string would get the
                // empty answer.
                if (request.getPath().equals(HttpRequest.Contant.bindCall)) {
                    // With hidePhone true, the first test asserts that the dialog text contains
                    // 17100000000 and lacks the pushed 13912345678.
                    return new MockResponse().setBody("{\"code\":0,\"message\":\"ok\",\"data\":{\"xNumber\":\"17100000000\","
                            + "\"hidePhone\":true,\"callId\":\"k1\",\"contactId\":\"c1\"}}");
                }
                return new MockResponse().setBody("{\"code\":0,\"message\":\"ok\",\"data\":{}}");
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
     * Returns the first match in arrival order, or null when that path was never requested; the
     * second test relies on that null.
     */
    private RecordedRequest request(String path) {
        for (RecordedRequest request : requests) {
            if (request.getPath().equals(path)) {
                return request;
            }
        }
        return null;
    }

    @Test
    public void pushedNumberIsBoundDialledAndCustomerUpdatedAfterCall() throws Exception {
        // 通知栏打开主页时带着号码
        Intent intent = new Intent(app, HomeActivity.class).putExtra("phone", "13912345678").putExtra("contactId", "c1");
        // Built with the phone and contactId extras, as a notification would open it, so binding
        // and the dialog should start without any click.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        RecordedRequest bind = request(HttpRequest.Contant.bindCall);
        assertEquals("t1", bind.getHeader("token"));
        // The pushed number goes in the JSON body under callee, while the token travels as a
        // header.
        assertTrue(bind.getBody().readUtf8().contains("\"callee\":\"13912345678\""));
        Dialog dialog = ShadowDialog.getLatestDialog();
        String text = ((TextView) dialog.findViewById(R.id.dialog_phone)).getText().toString();
        assertTrue(text.contains("17100000000"));
        assertFalse(text.contains("13912345678"));

        dialog.findViewById(R.id.dialog_confirm).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        // Other activities may be started before the call, so the loop skips ahead to the first
        // ACTION_CALL intent; it ends on null if none was started, and the test then fails.
        while (call != null && !Intent.ACTION_CALL.equals(call.getAction())) {
            call = shadowOf(activity).getNextStartedActivity();
        }
        // The dialled number is the bound xNumber from the server, not the customer's own number.
        assertEquals("tel:17100000000", call.getData().toString());

        TelephonyManager telephonyManager = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // OFFHOOK followed by IDLE models a call that was answered and ended; that ending should
        // post the update at updateLastCallTime/c1 with the token header.
        shadowOf(telephonyManager).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        shadowOf(telephonyManager).setCallState(TelephonyManager.CALL_STATE_IDLE);
        String update = HttpRequest.Contant.updateLastCallTime + "/c1";
        waitFor(() -> request(update) != null);
        assertEquals("t1", request(update).getHeader("token"));
    }

    @Test
    public void cancelledDialogPostsNothingWhenAPhoneCallEnds() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Called directly with contactId c2, so any stray update would show up on a path of its
        // own.
        CallPhoneTool.getInstance().callPhone(activity, "13912345678", "张三", "c2");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel).performClick();

        TelephonyManager telephonyManager = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // RINGING then IDLE models a call ending; a missing request cannot be polled for, so the
        // test sleeps, runs the main looper's pending tasks and then expects no c2 update.
        shadowOf(telephonyManager).setCallState(TelephonyManager.CALL_STATE_RINGING);
        shadowOf(telephonyManager).setCallState(TelephonyManager.CALL_STATE_IDLE);
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(null, request(HttpRequest.Contant.updateLastCallTime + "/c2"));
    }
}
