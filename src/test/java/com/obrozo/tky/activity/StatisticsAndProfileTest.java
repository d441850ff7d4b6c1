package com.obrozo.tky.activity;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import com.obrozo.cc.global.Constans;
import com.obrozo.cc.global.HttpRequest;
import com.obrozo.cc.model.UserBean;
import com.obrozo.cc.util.SharedPreferencesUtil;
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
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StatisticsAndProfileTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        // This must be set before any activity is built, so their requests go to the mock server
        // instead of a real host.
        HttpRequest.setHost(app, server.url("/").toString());
        UserBean user = new UserBean();
        user.setToken("t1");
        user.setNickName("小王");
        user.setEmail("w@a.cn");
        user.setTelephone("010-1");
        // Both screens read this saved user: the token becomes the request header, and the
        // nickname, email and telephone fill the profile fields.
        SharedPreferencesUtil.saveObjectBean(app, Constans.USER_BEAN_KEY, user);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void statisticsShowTodaysCounts() throws Exception {
        // The two durations add up to 3600 + 125 = 3725 seconds, which is 1 hour, 2 minutes and 5
        // seconds, the text expected in the talk-time field below.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{\"calloutCount\":4,\"successCallOutCount\":3,"
                + "\"totalCallOutTime\":3600,\"totalCallInTime\":125,\"callinCount\":2,\"successCallInCount\":1,\"misscallInCount\":1}}"));
        CallTotalCountActivity activity = Robolectric.buildActivity(CallTotalCountActivity.class).setup().get();
        // The counters start at "0", so a changed outgoing count shows the response has been
        // applied to the views.
        LoginActivityTest.waitFor(() -> !text(activity, R.id.huchu_number_textview).equals("0"));
        assertEquals("4", text(activity, R.id.huchu_number_textview));
        assertEquals("3", text(activity, R.id.jietong_number_textview));
        assertEquals("1小时2分5秒", text(activity, R.id.tonghuashichang_textview));
        assertEquals("2", text(activity, R.id.huru_number_textview));
        assertEquals("1", text(activity, R.id.jietonghuru_number_textview));
        assertEquals("1", text(activity, R.id.weijie_textview));
        RecordedRequest request = server.takeRequest();
        // The expected query spans the whole of today, from 00:00:00 to 23:59:59, using the
        // device's current date.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The path is URL-decoded first, because the space between date and time is encoded in the
        // raw request line.
        assertEquals(HttpRequest.Contant.getCallTotalCount + "?startTime=" + today + " 00:00:00&endTime=" + today + " 23:59:59",
                URLDecoder.decode(request.getPath(), "UTF-8"));
        assertEquals("t1", request.getHeader("token"));
    }

    @Test
    public void profileRefusesEmptyTelephoneAndSavesNewOne() throws Exception {
        MineDetailActivity activity = Robolectric.buildActivity(MineDetailActivity.class).setup().get();
        assertEquals("小王", text(activity, R.id.detail_nick_name));
        assertEquals("w@a.cn", text(activity, R.id.detail_email_name));
        TextView telephone = activity.findViewById(R.id.detail_telphone);
        assertEquals("010-1", telephone.getText().toString());

        // A lone space counts as empty, so the telephone is checked after surrounding whitespace
        // is removed.
        telephone.setText(" ");
        activity.findViewById(R.id.save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入电话号码", ShadowToast.getTextOfLatestToast());
        // Refusing the blank value must not reach the server.
        assertEquals(0, server.getRequestCount());

        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{\"telephone\":\"13900000000\"}}"));
        telephone.setText("13900000000");
        activity.findViewById(R.id.save).performClick();
        LoginActivityTest.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // The save request body carries only the changed telephone field.
        assertEquals("{\"telephone\":\"13900000000\"}", server.takeRequest().getBody().readUtf8());
        // The stored user is updated in place: the new telephone is saved and the existing token
        // is kept, not wiped by the partial reply.
        UserBean stored = HttpRequest.getUser(app);
        assertEquals("13900000000", stored.getTelephone());
        assertEquals("t1", stored.getToken());
    }
}
