/*
 * Drives the registration screen under Robolectric, with its HTTP calls sent to a local
 * MockWebServer. The first test shows that mismatched passwords stop registration before any
 * request is sent. The second test follows the full path: request an SMS code, watch the send
 * button start its countdown, register, and check that the phone number is handed back to the
 * caller as the activity result.
 */
package com.obrozo.tky.activity;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.obrozo.cc.global.HttpRequest;
import com.obrozo.tky.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static com.obrozo.tky.activity.LoginActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    private MockWebServer server;
    private RegisterActivity activity;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        // Port 0 lets the OS pick a free loopback port, so tests never fight over a fixed port.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        // The host is set before the activity is built, so every request the screen makes during
        // the test reaches this server.
        HttpRequest.setHost(RuntimeEnvironment.getApplication(), server.url("/").toString());
        activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void type(int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Fills all five fields with a fixed phone, code and nickname, then taps register; callers
     * vary only the two passwords that the screen compares.
     */
    private void fill(String password, String passwordAgain) {
        type(R.id.phone_num_edit, "13800000009");
        type(R.id.message_edit, "123456");
        type(R.id.pwd_edit, password);
        type(R.id.pwd_sure_edit, passwordAgain);
        type(R.id.nickName_edit, "小李");
        activity.findViewById(R.id.register_button).performClick();
    }

    @Test
    public void passwordMismatchIsRefused() throws Exception {
        fill("abc123", "abc124");
        // Runs pending main-thread tasks so that a toast posted from the click is recorded before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        // A count of zero shows the mismatch check ends the flow before any network call.
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void smsCodeThenRegisterReturnsPhoneToLogin() throws Exception {
        // MockWebServer answers in enqueue order: this reply goes to the SMS-code request and the
        // next one to registration.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"message\":\"ok\"}"));
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"message\":\"ok\",\"data\":{\"id\":\"u9\"}}"));
        TextView send = activity.findViewById(R.id.send_message);
        type(R.id.phone_num_edit, "13800000009");
        send.performClick();
        // The toast appears only after the server reply is handled, so it is polled for instead of
        // read at once.
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        RecordedRequest sms = server.takeRequest();
        assertEquals(HttpRequest.Contant.sendSmsCode, sms.getPath());
        assertEquals("{\"phone\":\"13800000009\"}", sms.getBody().readUtf8());
        // After a successful send, the button stays disabled and its countdown starts at 60s.
        assertFalse(send.isEnabled());
        assertEquals("60s", send.getText().toString());

        fill("abc123", "abc123");
        waitFor(activity::isFinishing);
        // The second recorded request is registration, and it must carry the code typed into the
        // message field.
        assertTrue(server.takeRequest().getBody().readUtf8().contains("\"code\":\"123456\""));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("13800000009", shadowOf(activity).getResultIntent().getStringExtra("phone"));
    }
}
