package com.bridavio.mars.baselibrary.log;

import android.util.Log;

import com.bridavio.mars.baselibrary.LibContext;

/**
 * @Description Log工具类
 */
public class LogUtil {

    /**
     * Read once when the class loads; a later change to the LibContext debug setting is not picked
     * up.
     */
    public static boolean isDebug = LibContext.getInstance().isDebug();

    private static final String TAG = "LogUtil";

    /**
     * Each level method drops null messages and logs only while isDebug is true.
     */
    public static final void i(String tag, String msg) {
        if (isDebug && (msg != null))
            Log.i(tag, msg);
    }

    public static final void e(String tag, String msg) {
        if (isDebug && (msg != null))
            Log.e(tag, msg);
    }

    public static final void e(String msg) {
        e(TAG, msg);
    }

    public static final void w(String tag, String msg) {
        if (isDebug && (msg != null))
            Log.w(tag, msg);
    }

    public static final void v(String tag, String msg) {
        if (isDebug && (msg != null))
            Log.v(tag, msg);
    }

    public static final void d(String tag, String msg) {
        if (isDebug && (msg != null))
            Log.d(tag, msg);
    }

    /**
     * Logs at warn level even when isDebug is false.
     */
    public static final void logActivityLifecycle(String tag, String msg) {
        if (msg != null)
            Log.w(tag, msg);
    }

    /**
     * Writes to standard output instead of the Android log.
     */
    public static final void print(String msg) {
        if (isDebug && (msg != null)) {
            System.out.println(msg);
        }

    }

    /**
     * Logs at warn level even when isDebug is false.
     */
    public static final void logOnRelease(String tag, String msg) {
        if (msg != null)
            Log.w(tag, msg);
    }

}
