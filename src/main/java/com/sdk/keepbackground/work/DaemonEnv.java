/*
 * Starts a service by class through an explicit intent and catches any exception from
 * startService, printing its stack trace instead of letting it propagate.
 */
package com.sdk.keepbackground.work;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

public class DaemonEnv {

    /**
     * 启动服务; 系统不允许在后台启动时只记日志, 不让接收者崩溃
     */
    public static void startServiceSafely(Context context, Class<? extends Service> serviceClass) {
        try {
            context.startService(new Intent(context, serviceClass));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
