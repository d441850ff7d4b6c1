/*
 * Runs as an Android service that, on each start, loads the saved user, resolves the server host
 * and opens a SocketUtil connection with an anonymous observer. When the server pushes a call
 * request, the observer reads mobile and contactId from the first JSON argument. If the app is in
 * the foreground they are broadcast to receivers holding a permission; otherwise a notification is
 * posted that opens HomeActivity with the same extras. The static isSocketConnect flag is set true
 * by onConnectSuccess and false on any socket error and on destroy. Destroying the service
 * disconnects the socket and removes the notification channel, or on older systems the
 * notification.
 */
package com.obrozo.tky.socket;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import com.obrozo.cc.global.HttpRequest;
import com.obrozo.cc.model.UserBean;
import com.bridavio.mars.baselibrary.log.LogUtil;
import com.obrozo.cc.util.SharedPreferencesUtil;
import com.obrozo.cc.util.SystemUtils;
import com.obrozo.tky.R;
import com.obrozo.tky.activity.HomeActivity;
import com.obrozo.tky.model.SocketMsgBean;

import org.json.JSONException;
import org.json.JSONObject;

public class TkySocketService extends Service {

    private static final String TAG = "TkySocketService";
    /**
     * Created lazily by the first notification on Android O and later, then reused for every later
     * notification of this service instance.
     */
    private NotificationChannel notificationChannel;

    /**
     * The same id is used to build, post to and later delete the channel.
     */
    public static final String SOCKET_CHANNEL_ID = "收到socket消息";
    /**
     * One fixed id, so each new notification replaces the one shown before.
     */
    public static final int SOCKET_NOTIFICATION_ID = 101;
    private SocketUtil socketUtil;
    /**
     * Static so other code can read it without a service reference; it is only as fresh as the
     * last callback or onDestroy.
     */
    public static boolean isSocketConnect = false;//socket是否连接

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.i(TAG, "socket service onStartCommand");

        // With no saved user under this key, no connection is made and the service simply returns.
        UserBean objectBean = SharedPreferencesUtil.getObjectBean(TkySocketService.this, "KYT_SIP_USERBEAN", UserBean.class);

        if (objectBean != null) {
            // Constans.SOCKET_URL 跟随服务器地址设置
            HttpRequest.getHost(this);
            // getInstance disconnects any earlier SocketUtil, so repeated start commands replace
            // the connection instead of adding another.
            socketUtil = SocketUtil.getInstance(objectBean, new SocketUtil.SocketUtilCallBack() {
                @Override
                public void onConnectSuccess() {
                    isSocketConnect = true;
                }

                @Override
                public void onEror(String msg) {
                    isSocketConnect = false;
                }

                @Override
                public void onData(Object... os) {

                }

                @Override
                public void onOffLine(Object... os) {

                }

                @Override
                public void onCbClickOut(Object... os) {
                    LogUtil.e("收到了cbclickout 消息");
                    if (os != null && os.length > 0) {
                        // The first argument must be a JSONObject; any other type throws
                        // ClassCastException, which SocketUtil's listener catches and prints.
                        JSONObject msgObj = (JSONObject) os[0];
                        if (msgObj != null) {
                            String mobile = "";
                            String userId = "";
                            // Missing keys leave "" in place; if a read throws, values read before
                            // it are kept, e.g. mobile read and contactId failing gives mobile set
                            // and userId "".
                            try {
                                if (msgObj.has("mobile")) {
                                    mobile = msgObj.getString("mobile");
                                }
                                if (msgObj.has("contactId")) {
                                    userId = msgObj.getString("contactId");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // A message without a mobile number is ignored.
                            if (!TextUtils.isEmpty(mobile)) {
                                if (SystemUtils.isAppForeground(TkySocketService.this)) {
                                    LogUtil.i("aa", "点击了out");
                                    Intent intent1 = new Intent("contact.broadcast.action");
                                    intent1.putExtra("type", 1111);
                                    intent1.putExtra("phone", mobile);
                                    intent1.putExtra("contactId", userId);
                                    // Only receivers holding this permission get the broadcast;
                                    // type 1111 tags it as a call request.
                                    sendBroadcast(intent1, "com.obrozo.tky.permission.CONTACT_BROADCAST");
                                } else {
                                    showNotification(new SocketMsgBean(userId, mobile));
                                }
                            }
                        }
                    }

                }
            });
            if (socketUtil != null) {
                socketUtil.connect();
            }
        }

        // Returns the base Service start mode; the intent itself is never read.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        LogUtil.e("kill the Service");

        // Stopping here leads to onDestroy, which disconnects the socket when the task is swiped
        // away.
        stopSelf();
        super.onTaskRemoved(rootIntent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.i(TAG, "socket service created");

    }

    /**
     * Incremented per notification and used as the PendingIntent request code, so each
     * notification keeps its own extras instead of reusing an earlier PendingIntent.
     */
    private int msgtag = 0x00;

    @SuppressLint("UnspecifiedImmutableFlag")
    private void showNotification(SocketMsgBean bean) {
        msgtag++;
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Intent intent1 = new Intent(this, HomeActivity.class);

        // Extras are only added for a non-empty number; the caller in this class only passes
        // non-empty numbers.
        if (!TextUtils.isEmpty(bean.getMobile())) {
            intent1.putExtra("phone", bean.getMobile());
            intent1.putExtra("contactId", bean.getUserId());
        }
        @SuppressLint("UnspecifiedImmutableFlag") PendingIntent pi
                = PendingIntent.getActivity(this, msgtag, intent1, PendingIntent.FLAG_UPDATE_CURRENT);

        //版本高做相应调整, 设置channal的优先级
        Notification notification;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            if (notificationChannel == null) {
                notificationChannel = new NotificationChannel(SOCKET_CHANNEL_ID, "消息服务", NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.enableLights(true);// 开启指示灯
                notificationChannel.setLightColor(Color.RED);// 指示灯颜色
                notificationChannel.setShowBadge(true); // 是否在久按桌面图标时显示此渠道的通知
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                // On Android O and later the channel's settings, not the builder's defaults,
                // decide sound and vibration, so these keep the channel silent.
                notificationChannel.setSound(null, null);
                notificationChannel.enableVibration(false);//震动
                manager.createNotificationChannel(notificationChannel);
            }

            if (!TextUtils.isEmpty(bean.getMobile())) {

                notification = new Notification.Builder(this, SOCKET_CHANNEL_ID)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle("收到拨打电话消息")
                        .setContentText(bean.getMobile())
                        .setDefaults(Notification.DEFAULT_ALL)//默认提示效果
                        .setContentIntent(pi) // 点击后的意图
                        .setAutoCancel(true)//点击消失
                        .build();
                notificationChannel.setImportance(NotificationManager.IMPORTANCE_HIGH);

            } else {
                // Used when the bean has no number: a plain "running" notification with no text.
                notification = new Notification.Builder(this, SOCKET_CHANNEL_ID)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle("正在运行")
                        .setContentIntent(pi)  //   点击后的意图
                        .build();

                notificationChannel.setImportance(NotificationManager.IMPORTANCE_MIN);
            }

        } else {

            // Before Android O there are no channels, so per-notification priority sets
            // prominence: MAX for a call, MIN otherwise.
            if (!TextUtils.isEmpty(bean.getMobile())) {

                notification = new Notification.Builder(this)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle("拨打电话")
                        .setContentText(bean.getMobile())
                        .setContentIntent(pi)  //   点击后的意图
                        .setPriority(Notification.PRIORITY_MAX)
                        .build();
            } else {
                notification = new Notification.Builder(this)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle("正在运行")
                        .setContentIntent(pi)  //   点击后的意图
                        .setPriority(Notification.PRIORITY_MIN)
                        .build();

            }

        }

        // Reuses the fixed id, so the latest message replaces any earlier one.
        manager.notify(SOCKET_NOTIFICATION_ID, notification);
    }


    @Override
    public void onDestroy() {
        LogUtil.i(TAG, "socket service destroy");
        if (socketUtil != null) {
            socketUtil.disconnect();
        }
        // Reset because the socket was just disconnected and no error callback may follow.
        isSocketConnect = false;
        // Removes leftover notifications so they do not outlive the service.
        deleteNotification();

    }

    public void deleteNotification() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (mNotificationManager.getNotificationChannel(TkySocketService.SOCKET_CHANNEL_ID) != null) {
                // Deleting a channel also removes its notifications; the existence check avoids
                // deleting a channel that was never created.
                mNotificationManager.deleteNotificationChannel(TkySocketService.SOCKET_CHANNEL_ID);
            }
        } else {

            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Without channels, only the single fixed-id notification needs cancelling.
            manager.cancel(TkySocketService.SOCKET_NOTIFICATION_ID);
        }
    }
}
