/*
 * Queries ActivityManager to answer two yes/no questions about running components: whether a
 * running service has a simple class name that matches, and whether a process named after this
 * app's package is in the foreground. Both return false when the system gives back no list.
 */
package com.obrozo.cc.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class SystemUtils {

    /**
     * 判断服务是否在运行, serviceName 为服务类的 simpleName
     */
    public static boolean isServiceWork(Context context, String serviceName) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service; on newer Android versions this call
        // reports only the caller's own services.
        List<ActivityManager.RunningServiceInfo> services = activityManager.getRunningServices(Integer.MAX_VALUE);
        if (services == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : services) {
            String className = info.service.getClassName();
            // Compares only the part after the last dot, so com.x.CallService matches
            // "CallService", and services with the same simple name in different packages both
            // match; a name with no dot is compared whole, since lastIndexOf returns -1.
            if (className.substring(className.lastIndexOf('.') + 1).equals(serviceName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断本应用的进程是否在前台
     */
    public static boolean isAppForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Matches only a process whose name equals the package name, so processes named with a
            // colon suffix are skipped.
            if (context.getPackageName().equals(process.processName)
                    && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }
}
