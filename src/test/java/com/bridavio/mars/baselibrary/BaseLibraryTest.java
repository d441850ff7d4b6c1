/*
 * Robolectric tests of three base-library helpers. They cover ActivityStack's tracking of the
 * current, main and tagged activities, EffectiveClick's repeat-click window, and LogUtil's debug
 * gating. Tests that touch static state, the activity list and the debug flag, set it at the start
 * so earlier tests cannot leak into them.
 */
package com.bridavio.mars.baselibrary;

import android.app.Activity;
import android.util.Log;

import com.bridavio.mars.baselibrary.base.ActivityStack;
import com.bridavio.mars.baselibrary.log.LogUtil;
import com.bridavio.mars.baselibrary.util.EffectiveClick;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.LinkedList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BaseLibraryTest {

    /**
     * Implements IMainActivity so getMainActivity can pick this activity out of the stack.
     */
    public static class MainScreen extends Activity implements ActivityStack.IMainActivity {
    }

    @Test
    public void activityStackTracksCurrentTagsAndMain() {
        // Replacing the static list resets the stack before the test begins.
        ActivityStack.activityList = new LinkedList<>();
        ActivityStack.removeByTags(new JSONArray().put("currentActivityTag"));
        Activity main = Robolectric.buildActivity(MainScreen.class).create().get();
        Activity second = Robolectric.buildActivity(Activity.class).create().get();
        Activity third = Robolectric.buildActivity(Activity.class).create().get();
        ActivityStack.addActivity(main);
        ActivityStack.addActivity(second);
        ActivityStack.addActivity(third);
        // The last activity added is current until setCurrentActivity overrides it.
        assertSame(third, ActivityStack.getCurrentActivity());
        ActivityStack.setCurrentActivity(second);
        assertSame(second, ActivityStack.getCurrentActivity());
        assertSame(main, ActivityStack.getMainActivity());

        // Removing the current activity makes the last remaining one, third, current again.
        ActivityStack.removeActivity(second);
        assertSame(third, ActivityStack.getCurrentActivity());
        ActivityStack.tagActivity(third, "pay");
        // removeByTags finishes activities carrying any listed tag, which the test observes
        // through isFinishing.
        ActivityStack.removeByTags(new JSONArray().put("pay"));
        assertTrue(third.isFinishing());

        // Going to the main activity must not finish the main activity itself.
        ActivityStack.gotoMainActivity();
        assertFalse(main.isFinishing());
        ActivityStack.removeActivity(third);
        ActivityStack.removeActivity(main);
        // Once every activity has been removed, there is no current activity.
        assertNull(ActivityStack.getCurrentActivity());
    }

    @Test
    public void effectiveClickRules() throws InterruptedException {
        EffectiveClick click = EffectiveClick.create();
        // The first click passes and an immediate second one counts as a repeat.
        assertFalse(click.isRedundantClick());
        assertTrue(click.isRedundantClick());
        // With the span shortened to 50 ms, an 80 ms pause lets the next click count again.
        click.setMaxClickSpan(50);
        Thread.sleep(80);
        assertFalse(click.isRedundantClick());
        // the span-taking form ignores maxClickSpan but shares the last accepted click
        assertTrue(click.isRedundantClick(1000));
        Thread.sleep(80);
        // About 80 ms have passed since the click accepted just before, which is more than the 60
        // ms span given here, so this click passes.
        assertFalse(click.isRedundantClick(60));
    }

    @Test
    public void logUtilLogsOnlyInDebugExceptReleaseLogs() {
        // The static flag is saved here and restored in finally, so other tests see its original
        // value.
        boolean debug = LogUtil.isDebug;
        try {
            ShadowLog.clear();
            LogUtil.isDebug = true;
            LogUtil.d("T", "shown");
            LogUtil.e("T", null);
            LogUtil.isDebug = false;
            LogUtil.i("T", "hidden");
            LogUtil.logOnRelease("T", "release");
            // Two entries are expected: the debug-level d call and logOnRelease. The e call with a
            // null message adds nothing, and i is hidden while isDebug is false.
            assertEquals(2, ShadowLog.getLogsForTag("T").size());
            assertEquals(Log.DEBUG, ShadowLog.getLogsForTag("T").get(0).type);
            assertEquals("release", ShadowLog.getLogsForTag("T").get(1).msg);
        } finally {
            LogUtil.isDebug = debug;
        }
    }
}
