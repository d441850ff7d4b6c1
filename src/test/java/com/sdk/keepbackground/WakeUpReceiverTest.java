/*
 * Checks three things: a boot-completed broadcast to this package reaches a receiver declared in
 * the manifest that starts WatchDogService, WakeUpReceiver starts the same service, and
 * StartWatchReceiver turns the start-daemon flag in WatchProcessPrefHelper from false to true.
 */
package com.sdk.keepbackground;

import android.app.Application;
import android.content.Intent;

import com.sdk.keepbackground.watch.WakeUpReceiver;
import com.sdk.keepbackground.watch.WatchDogService;
import com.sdk.keepbackground.watch.WatchProcessPrefHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WakeUpReceiverTest {

    @Test
    public void receiversStartWatchDogAndSetTheFlag() {
        Application app = RuntimeEnvironment.getApplication();
        // the manifest's receivers are registered: a boot broadcast reaches the auto-start one
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        // Broadcasts are delivered on the main looper, which must idle before the service start is
        // recorded.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(WatchDogService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        new WakeUpReceiver().onReceive(app, new Intent());
        assertEquals(WatchDogService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // Reading false first shows that the later true is set by the receiver and not left over.
        assertFalse(WatchProcessPrefHelper.getIsStartDaemon(app));
        new WakeUpReceiver.StartWatchReceiver().onReceive(app, new Intent());
        assertTrue(WatchProcessPrefHelper.getIsStartDaemon(app));
    }
}
