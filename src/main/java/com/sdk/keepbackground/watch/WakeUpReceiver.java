/*
 * Three broadcast receivers that react to whatever intents they are registered for. WakeUpReceiver
 * and WakeUpAutoStartReceiver both ask DaemonEnv to start WatchDogService. StartWatchReceiver
 * instead stores a true flag through WatchProcessPrefHelper. None of them reads the intent, so the
 * triggering action makes no difference.
 */
package com.sdk.keepbackground.watch;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sdk.keepbackground.work.DaemonEnv;

public class WakeUpReceiver extends BroadcastReceiver {

    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    @Override
    public void onReceive(Context context, Intent intent) {
        DaemonEnv.startServiceSafely(context, WatchDogService.class);
    }

    public static class StartWatchReceiver extends BroadcastReceiver {

        @SuppressLint("UnsafeProtectedBroadcastReceiver")
        @Override
        public void onReceive(Context context, Intent intent) {
            WatchProcessPrefHelper.setIsStartSDaemon(context,true);
        }
    }

    public static class WakeUpAutoStartReceiver extends BroadcastReceiver {

        @SuppressLint("UnsafeProtectedBroadcastReceiver")
        @Override
        public void onReceive(Context context, Intent intent) {
            DaemonEnv.startServiceSafely(context, WatchDogService.class);
        }
    }

}
