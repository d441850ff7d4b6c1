/*
 * Tests MineGonghaiActivity's two level tabs against a HighSeaTestServer whose answer depends on
 * the type query: level1 gets high sea hs1, anything else gets hs3. The level1Answer latch can
 * hold the level1 answer on the server thread until after the user has switched to level 2. The
 * tests check row text and request paths, and the extras passed when a row opens
 * GonghaiDetailActivity. They also check that a late level1 answer leaves the level2 list alone
 * and is shown later without a new request, and that without a stored user the tabs switch while
 * no adapter is set.
 */
package com.obrozo.tky.activity;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.obrozo.tky.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static com.obrozo.tky.activity.HighSeaTestServer.page;
import static com.obrozo.tky.activity.HighSeaTestServer.rowText;
import static com.obrozo.tky.activity.HighSeaTestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineGonghaiActivityTest {

    /**
     * Count 1: a level1 answer waits until the latch is counted down, for at most 10 s.
     */
    private final CountDownLatch level1Answer = new CountDownLatch(1);
    private HighSeaTestServer server;
    private MineGonghaiActivity activity;

    private void open(boolean holdLevel1) throws Exception {
        if (!holdLevel1) {
            // When not holding, the latch opens before any request is made.
            level1Answer.countDown();
        }
        server = new HighSeaTestServer(request -> {
            if (request.getPath().contains("type=level1")) {
                try {
                    level1Answer.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException ignored) {
                }
                return page(Collections.singletonList("{\"id\":\"hs1\",\"name\":\"北京新客户\",\"totalUserTakeCount\":7,\"todayUserTakeCount\":2,\"maxTakeLimit\":50}"));
            }
            return page(Collections.singletonList("{\"id\":\"hs3\",\"name\":\"重点回访\",\"totalUserTakeCount\":1,\"todayUserTakeCount\":1,\"maxTakeLimit\":20}"));
        });
        activity = Robolectric.buildActivity(MineGonghaiActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        // Opens the latch so a held answer does not keep the server thread waiting. The server may
        // be null in the test that never builds one.
        level1Answer.countDown();
        if (server != null) {
            server.server.shutdown();
        }
    }

    @Test
    public void levelsLoadOnTheirTabsAndRowOpensHighSea() throws Exception {
        open(false);
        waitFor(() -> activity.recycler.getChildCount() == 1);
        assertEquals("北京新客户", rowText(activity.recycler, 0, R.id.gonghai_name));
        // 2/50 is todayUserTakeCount over maxTakeLimit; totalUserTakeCount 7 is not shown here.
        assertEquals("2/50", rowText(activity.recycler, 0, R.id.receiveUpperLimit));
        assertEquals("/api/highsea/list?page=0&size=30&type=level1", server.requests.get(0).getPath());
        // The list request carries the stored user's token.
        assertEquals("t1", server.requests.get(0).getHeader("token"));

        activity.level2Text.performClick();
        waitFor(() -> "重点回访".equals(rowText(activity.recycler, 0, R.id.gonghai_name)));
        assertEquals("/api/highsea/list?page=0&size=30&type=level2", server.requests.get(1).getPath());

        activity.recycler.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GonghaiDetailActivity.class.getName(), next.getComponent().getClassName());
        // The row's bean travels as JSON, and level is the tab's type value.
        assertEquals("hs3", JSON.parseObject(next.getStringExtra("highSeaBeanData")).getString("id"));
        assertEquals("level2", next.getStringExtra("level"));
        assertEquals("重点回访", next.getStringExtra("title"));
    }

    @Test
    public void lateLevel1AnswerStaysOffTheLevel2Tab() throws Exception {
        open(true);
        activity.level2Text.performClick();
        waitFor(() -> activity.recycler.getChildCount() == 1);
        assertEquals("重点回访", rowText(activity.recycler, 0, R.id.gonghai_name));

        // 级别1 的结果在切到级别2 之后才到: 只进级别1 的缓存
        level1Answer.countDown();
        // Gives the released level1 answer half a second to land while the looper keeps running,
        // so a wrongly routed result would show up.
        long until = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > until);
        assertEquals(1, activity.recycler.getAdapter().getItemCount());
        assertEquals("重点回访", rowText(activity.recycler, 0, R.id.gonghai_name));

        activity.level1Text.performClick();
        waitFor(() -> "北京新客户".equals(rowText(activity.recycler, 0, R.id.gonghai_name)));
        // Two requests in all: going back to level 1 reuses the late answer instead of asking
        // again.
        assertEquals(2, server.requests.size());
    }

    @Test
    public void tabsWithoutLoginSwitchWithoutList() {
        // No HighSeaTestServer is built here, so no user is stored and no host is set.
        activity = Robolectric.buildActivity(MineGonghaiActivity.class).setup().get();
        activity.level2Text.performClick();
        // ButterKnife 的点击等主线程空闲后才重新接受点击
        shadowOf(Looper.getMainLooper()).idle();
        // The tapped tab takes colour c_FDB201 even though no list is loaded.
        assertEquals(activity.getResources().getColor(R.color.c_FDB201), activity.level2Text.getCurrentTextColor());
        assertEquals(null, activity.recycler.getAdapter());
    }
}
