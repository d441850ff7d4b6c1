/*
 * Checks, under Robolectric, that the socket service started by the home screen connects with the
 * saved user token to a local Socket.IO server, and that a pushed simCall event leads to a
 * number-binding request and a call dialog while the home screen is in front, or to a notification
 * carrying the number once the app's process is reported as cached. setUp picks a free port,
 * starts the Socket.IO server on it under the /ws-gate context, points the app's host setting
 * there and stores a user whose token is t1. tearDown destroys the service, if one was built,
 * before stopping both servers.
 */
package com.obrozo.tky.socket;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.obrozo.cc.global.Constans;
import com.obrozo.cc.global.HttpRequest;
import com.obrozo.cc.model.UserBean;
import com.obrozo.cc.util.SharedPreferencesUtil;
import com.obrozo.tky.activity.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import static com.obrozo.tky.activity.LoginActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TkySocketServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private SocketIOServer socketServer;
    private MockWebServer server;
    private ServiceController<TkySocketService> service;

    @Before
    public void setUp() throws Exception {
        int port;
        // Binding port 0 makes the system choose a free port; the try block closes this socket so
        // that the Socket.IO server can bind the same number.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        config.setContext("/ws-gate");
        socketServer = new SocketIOServer(config);
        socketServer.start();
        server = new MockWebServer();
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        // The Socket.IO server listens on this port, so the app is expected to reach it through
        // this host setting.
        HttpRequest.setHost(app, "http://127.0.0.1:" + port);
        UserBean user = new UserBean();
        user.setToken("t1");
        // Saved under USER_BEAN_KEY so that the service has token t1 to send in its handshake,
        // which the test reads back as the token URL parameter.
        SharedPreferencesUtil.saveObjectBean(app, Constans.USER_BEAN_KEY, user);
    }

    @After
    public void tearDown() throws Exception {
        if (service != null) {
            service.destroy();
        }
        socketServer.stop();
        server.shutdown();
    }

    /**
     * Emits the simCall event with the given mobile number and a fixed contactId of c1.
     */
    private void push(SocketIOClient client, String mobile) {
        Map<String, String> msg = new HashMap<>();
        msg.put("mobile", mobile);
        msg.put("contactId", "c1");
        client.sendEvent("simCall", msg);
    }

    @Test
    public void simCallShowsCallDialogInFrontAndNotificationInBackground() throws Exception {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // Setting up HomeActivity must start TkySocketService, but Robolectric only records the
        // start, so the test builds the service itself from the recorded intent.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(TkySocketService.class.getName(), started.getComponent().getClassName());
        service = Robolectric.buildService(TkySocketService.class, started).create().startCommand(0, 1);
        // The client connects from another thread, so the test waits until exactly one client is
        // known before it reads the handshake.
        waitFor(() -> socketServer.getAllClients().size() == 1);
        SocketIOClient client = socketServer.getAllClients().iterator().next();
        assertEquals("t1", client.getHandshakeData().getSingleUrlParam("token"));

        // 推送后的号码绑定发往 MockWebServer
        HttpRequest.setHost(app, server.url("/").toString());
        // Only one response is queued: hidePhone false with an xNumber. The final request count of
        // one confirms that no later step made another binding call.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"message\":\"ok\",\"data\":{\"xNumber\":\"17100000000\",\"hidePhone\":false}}"));
        // 别的应用发的同名广播 (它没有本应用的签名权限) 不拨号
        PackageInfo other = new PackageInfo();
        other.packageName = "com.example.other";
        shadowOf(app.getPackageManager()).installPackage(other);
        // The broadcast goes out from another installed package's context, so its sender is not
        // this app.
        app.createPackageContext(other.packageName, 0)
                .sendBroadcast(new Intent("contact.broadcast.action").putExtra("type", 1111).putExtra("phone", "13600000000"));
        // With HomeActivity resumed, this push should show a call dialog and post a binding whose
        // body contains the pushed number.
        push(client, "13912345678");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(server.takeRequest().getBody().readUtf8().contains("13912345678"));

        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.dismiss();
        // Pausing and stopping the activity and reporting the process as IMPORTANCE_CACHED make
        // the app look backgrounded, so the next push should give a notification instead of a
        // dialog.
        home.pause().stop();
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
        push(client, "13700000000");
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> shadowOf(manager).getNotification(TkySocketService.SOCKET_NOTIFICATION_ID) != null);
        Notification notification = shadowOf(manager).getNotification(TkySocketService.SOCKET_NOTIFICATION_ID);
        // The notification's content intent reopens HomeActivity with the pushed number as its
        // phone extra.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("13700000000", open.getStringExtra("phone"));
        // Still one request: neither the other app's broadcast nor the background push made a
        // binding call.
        assertEquals(1, server.getRequestCount());
    }
}
