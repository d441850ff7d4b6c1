/*
 * A service with no binding whose onStartCommand reads the stored daemon switch: when it is on,
 * START_STICKY asks the system to recreate the service after killing it; otherwise the service
 * stops itself.
 */
package com.sdk.keepbackground.watch;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 看门狗服务: 被系统杀掉后要求重启自己; 开关关闭时停止
 */
public class WatchDogService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!WatchProcessPrefHelper.getIsStartDaemon(this)) {
            stopSelf();
            return START_NOT_STICKY;
        }
        return START_STICKY;
    }
}
