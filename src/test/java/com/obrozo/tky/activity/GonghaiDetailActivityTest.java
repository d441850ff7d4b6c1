/*
 * Tests the high-sea customer list against a HighSeaTestServer whose answers come from answer(), a
 * fake backend over a shared list of customer IDs. open(n) fills that list with c1..cn, starts the
 * server, opens the screen and waits for the first page of at most 30 rows. page1Failures and
 * page1Held let a test make page 1 fail or hold its answer back. The tests cover status filtering,
 * the database copy, return and discard after a confirm dialog, paging on scroll, retrying a
 * failed page, and dropping a page answered after a reload. answer and openHighSea are static so
 * CustomPesonDetailActivityTest reuses them.
 */
package com.obrozo.tky.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.obrozo.cc.util.db.DbUtil;
import com.obrozo.tky.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.mockwebserver.RecordedRequest;

import static com.obrozo.tky.activity.HighSeaTestServer.page;
import static com.obrozo.tky.activity.HighSeaTestServer.rowText;
import static com.obrozo.tky.activity.HighSeaTestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class GonghaiDetailActivityTest {

    private final List<String> customerIds = new CopyOnWriteArrayList<>();
    /**
     * Page-1 requests still to fail. getAndDecrement lets exactly that many fail: set to 1, the
     * first call sees 1 and gets code 500, and the second sees 0 and gets data.
     */
    private final AtomicInteger page1Failures = new AtomicInteger();
    /**
     * A count of 0 lets page 1 through at once; a test swaps in a count of 1 to hold it. volatile
     * because the dispatcher thread reads the field.
     */
    private volatile CountDownLatch page1Held = new CountDownLatch(0);
    private HighSeaTestServer server;
    private GonghaiDetailActivity activity;

    /** High sea hs1's customers c1.. (c1 called, the others not); back and delete take one out. */
    static String answer(List<String> customerIds, RecordedRequest request) {
        String path = request.getPath();
        // The customer ID is the last path segment. Removing it makes later list requests leave
        // that customer out.
        if (path.startsWith("/api/highsea/back/") || path.startsWith("/api/highsea/delete/")) {
            customerIds.remove(path.substring(path.lastIndexOf('/') + 1));
            return "{\"code\":0,\"message\":\"ok\"}";
        }
        // Any other path is treated as a list request and must carry page and status query
        // parameters, or parsing throws.
        int pageNo = Integer.parseInt(request.getRequestUrl().queryParameter("page"));
        String status = request.getRequestUrl().queryParameter("status");
        List<String> rows = new ArrayList<>();
        for (String id : customerIds) {
            // c1 has status 3 and every other customer 2; status 0 matches all of them.
            String own = id.equals("c1") ? "3" : "2";
            if (status.equals("0") || status.equals(own)) {
                rows.add("{\"id\":\"" + id + "\",\"name\":\"客户" + id + "\",\"realMobileNumber\":\"13911110001\",\"status\":" + own
                        + ",\"updatetime\":\"2024-05-01 09:00:00\",\"highSeaId\":\"hs1\",\"level\":\"A\",\"source\":\"官网\","
                        + "\"customFields\":\"{\\\"意向产品\\\":\\\"英语课程\\\"}\"}");
            }
        }
        // Page p holds rows 30p to 30p+29, clamped to the list size. For example, 35 rows give
        // page 0 rows 0–29 and page 1 rows 30–34, and a page past the end is empty.
        return page(rows.subList(Math.min(pageNo * 30, rows.size()), Math.min(pageNo * 30 + 30, rows.size())));
    }

    /**
     * The extras match those MineGonghaiActivity sends when a row is opened: bean JSON, level and
     * title.
     */
    static GonghaiDetailActivity openHighSea() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GonghaiDetailActivity.class)
                .putExtra("highSeaBeanData", "{\"id\":\"hs1\",\"name\":\"北京新客户\"}")
                .putExtra("level", "level1")
                .putExtra("title", "北京新客户");
        return Robolectric.buildActivity(GonghaiDetailActivity.class, intent).setup().get();
    }

    private void open(int customers) throws Exception {
        for (int i = 1; i <= customers; i++) {
            customerIds.add("c" + i);
        }
        server = new HighSeaTestServer(request -> {
            if ("1".equals(request.getRequestUrl().queryParameter("page"))) {
                try {
                    // Blocks the server thread for at most 10 s until page1Held reaches zero.
                    // After a timeout the answer goes out anyway.
                    page1Held.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException ignored) {
                }
                if (page1Failures.getAndDecrement() > 0) {
                    return "{\"code\":500,\"message\":\"busy\"}";
                }
            }
            return answer(customerIds, request);
        });
        activity = openHighSea();
        // The first page holds n rows when n is at most 30, otherwise 30.
        waitFor(() -> activity.recycler.getAdapter().getItemCount() == Math.min(customers, 30));
    }

    @After
    public void tearDown() throws Exception {
        // Releases any held page-1 answer so the server thread is not left waiting when the server
        // shuts down.
        page1Held.countDown();
        server.server.shutdown();
    }

    private void scrollToEnd() {
        // The small upward scroll moves the list off its end, so the large scroll reaches the end
        // again even if the list already sat there.
        activity.recycler.scrollBy(0, -100);
        activity.recycler.scrollBy(0, 100000);
    }

    private void confirm(int childId, String title) throws Exception {
        // Always acts on row 0, and checks the dialog title before confirming.
        activity.recycler.getChildAt(0).findViewById(childId).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(title, ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        dialog.findViewById(R.id.dialog_confirm).performClick();
    }

    @Test
    public void listIsFilteredByStatusAndKeptInDatabase() throws Exception {
        open(3);
        // The first request asks for page 0, 30 rows, status 0.
        assertEquals("/api/highsea/customers/hs1?page=0&size=30&status=0", server.requests.get(0).getPath());
        // Loaded customers are also written to the database, so c2 can be read back by ID.
        assertEquals("客户c2", DbUtil.queryCustomPersonBeanById("c2").getName());

        activity.tvStatus.performClick();
        // Choosing gx_status_no_call reloads with status=2, which matches c2 and c3 but not c1, so
        // two rows remain.
        HighSeaTestServer.popupChild(activity, R.id.gx_status_no_call).performClick();
        waitFor(() -> activity.recycler.getAdapter().getItemCount() == 2);
        assertEquals("/api/highsea/customers/hs1?page=0&size=30&status=2", server.requests.get(1).getPath());
        assertEquals("未拨打", activity.tvStatus.getText().toString());
    }

    @Test
    public void returnAndDiscardAfterConfirmReloadTheList() throws Exception {
        open(3);
        confirm(R.id.gonghai_detail_back, "确定退回客户");
        waitFor(() -> activity.recycler.getAdapter().getItemCount() == 2);
        // Returning c1 removes it, so c2 moves to row 0.
        assertNotNull(server.find("/api/highsea/back/c1"));
        assertEquals("客户c2", rowText(activity.recycler, 0, R.id.gonghai_detail_name));

        confirm(R.id.gonghai_detail_delete, "确定废弃客户");
        waitFor(() -> activity.recycler.getAdapter().getItemCount() == 1);
        assertNotNull(server.find("/api/highsea/delete/c2"));
        // Discard is a POST to the delete path and sends no back request for the same customer.
        assertEquals("POST", server.find("/api/highsea/delete/c2").getMethod());
        assertNull(server.find("/api/highsea/back/c2"));
    }

    @Test
    public void scrollToEndLoadsPage1AndAppends() throws Exception {
        // 35 customers: page 0 brings 30, and scrolling to the end appends page 1's 5.
        open(35);
        waitFor(() -> activity.recycler.getChildCount() > 0);
        activity.recycler.scrollBy(0, 100000);
        waitFor(() -> activity.recycler.getAdapter().getItemCount() == 35);
        assertEquals("/api/highsea/customers/hs1?page=1&size=30&status=0", server.requests.get(1).getPath());
    }

    @Test
    public void failedLoadMoreAsksForTheSamePageAgain() throws Exception {
        // The first page-1 request gets code 500, and the next one gets data.
        page1Failures.set(1);
        open(35);
        waitFor(() -> activity.recycler.getChildCount() > 0);
        scrollToEnd();
        waitFor(() -> server.requests.size() == 2);
        // 失败的上拉之后再上拉: 还是第 1 页
        waitFor(() -> {
            // Scrolls only while the count is still 2, so a single retry is asked for.
            if (server.requests.size() == 2) {
                scrollToEnd();
            }
            return server.requests.size() > 2;
        });
        assertEquals("/api/highsea/customers/hs1?page=1&size=30&status=0", server.requests.get(2).getPath());
        waitFor(() -> activity.recycler.getAdapter().getItemCount() == 35);
    }

    @Test
    public void loadMoreAnsweredAfterAReloadIsDropped() throws Exception {
        open(35);
        waitFor(() -> activity.recycler.getChildCount() > 0);
        // Counts whole-list change notifications: the reload causes the first one, and the late
        // page 1 causes the second.
        AtomicInteger changes = new AtomicInteger();
        activity.recycler.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes.incrementAndGet();
            }
        });
        // Holds page 1 on the server so the reload below finishes first.
        page1Held = new CountDownLatch(1);
        activity.recycler.scrollBy(0, 100000);
        waitFor(() -> server.find("page=1") != null);
        // 第 1 页还没回来时退回一个客户: 重新加载第 0 页
        confirm(R.id.gonghai_detail_back, "确定退回客户");
        // After c1 is returned, 34 customers remain, and the reloaded page 0 shows 30 of them.
        waitFor(() -> changes.get() == 1);
        assertEquals(30, activity.recycler.getAdapter().getItemCount());

        page1Held.countDown();
        // Once released, page 1 arrives after the reload and must not be appended, so the count
        // stays 30.
        waitFor(() -> changes.get() == 2);
        assertEquals(30, activity.recycler.getAdapter().getItemCount());
    }
}
