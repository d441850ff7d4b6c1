/*
 * Reads and writes one boolean, the daemon switch, in a private preferences file; until it is
 * first set, reads return false.
 */
package com.sdk.keepbackground.watch;

import android.content.Context;

/**
 * 守护进程的开关, 存在 SharedPreferences 里
 */
public class WatchProcessPrefHelper {

    private static final String PREF_NAME = "keep_background";
    private static final String KEY_START_DAEMON = "is_start_daemon";

    public static void setIsStartSDaemon(Context context, boolean isStart) {
        // apply writes to disk asynchronously, but a read in the same process right afterwards
        // already sees the new value.
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putBoolean(KEY_START_DAEMON, isStart).apply();
    }

    public static boolean getIsStartDaemon(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getBoolean(KEY_START_DAEMON, false);
    }
}
