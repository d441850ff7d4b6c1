/*
 * Tests the login screen against its own MockWebServer with queued responses, so each request gets
 * the next answer the test enqueued. setUp points HttpRequest at the server before building
 * LoginActivity. The tests check that an empty password is refused on the device without a
 * request. They also check that a server refusal shows its message with no user stored and nothing
 * opened. The success test checks that the user is stored, HomeActivity is opened, the next start
 * skips login, and the phone number is prefilled after logout. waitFor here is public and also
 * used by MainActivityTest.
 */
package com.obrozo.tky.activity;

import android.app.Application;
import android.content.Intent;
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
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private MockWebServer server;
    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        // Must precede building the activity.
        HttpRequest.setHost(app, server.url("/").toString());
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Polls every 20 ms for up to 10 s, running pending main-looper work between polls so network
     * callbacks posted there take effect, then asserts the condition.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private void login(String phone, String password) {
        ((TextView) activity.findViewById(R.id.phone_num_edit)).setText(phone);
        ((TextView) activity.findViewById(R.id.pwd_edit)).setText(password);
        activity.findViewById(R.id.login_button).performClick();
    }

    @Test
    public void emptyPasswordIsRefusedWithoutRequest() throws Exception {
        login("13800000001", "");
        // The empty-password check sends nothing, so one pass of the main looper is enough before
        // reading the toast.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());
        // The button stays enabled after a local refusal.
        assertTrue(activity.findViewById(R.id.login_button).isEnabled());
    }

    @Test
    public void serverRefusalIsShown() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":45003,\"message\":\"密码错误\"}"));
        login("13800000001", "bad");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // A non-zero code stores no user.
        assertNull(HttpRequest.getUser(app));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void successStoresUserAndOpensHome() throws Exception {
        // Code 0 with the user object under data.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"message\":\"ok\",\"data\":"
                + "{\"id\":\"u1\",\"token\":\"t1\",\"nickName\":\"小王\",\"phone\":\"13800000001\"}}"));
        login("13800000001", "123456");
        // A successful login finishes the screen.
        waitFor(activity::isFinishing);
        RecordedRequest request = server.takeRequest();
        assertEquals(HttpRequest.Contant.login, request.getPath());
        // The password is sent in the JSON body.
        assertTrue(request.getBody().readUtf8().contains("\"password\":\"123456\""));
        assertEquals("t1", HttpRequest.getUser(app).getToken());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());

        // 再次启动: 已登录直接进主页; 登出后填上次的手机号
        assertTrue(Robolectric.buildActivity(LoginActivity.class).setup().get().isFinishing());
        // After logout, the last phone number is still filled in.
        HttpRequest.logout(app);
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("13800000001", ((TextView) again.findViewById(R.id.phone_num_edit)).getText().toString());
    }
}
