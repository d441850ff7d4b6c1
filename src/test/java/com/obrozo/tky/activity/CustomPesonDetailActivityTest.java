/*
 * Drives the customer detail screen end to end, starting from the high-sea list. setUp starts a
 * HighSeaTestServer and opens the list through GonghaiDetailActivityTest's helpers. It then taps
 * row c1 and builds CustomPesonDetailActivity from the intent the list started for a result. The
 * server answers the note update, note list and last-call-time paths itself and passes every other
 * path to GonghaiDetailActivityTest.answer with this test's customerIds. The tests check the shown
 * customer and notes, an edited note being posted and shown, result 101 updating the list row, and
 * a refused edit leaving the note as it was.
 */
package com.obrozo.tky.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.obrozo.cc.global.HttpRequest;
import com.obrozo.tky.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static com.obrozo.tky.activity.HighSeaTestServer.rowText;
import static com.obrozo.tky.activity.HighSeaTestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class CustomPesonDetailActivityTest {

    /**
     * The %s slot takes the note text; the update answer formats the posted text into it, so the
     * screen shows what it sent.
     */
    private static final String NOTE = "{\"id\":\"n1\",\"customerId\":\"c1\",\"communication\":\"%s\","
            + "\"createTime\":\"2024-05-01 09:00:00\",\"callDetailDTO\":{\"id\":\"k1\",\"billingInSec\":65}}";

    /**
     * c1 and c2 give the list two rows. The list is copy-on-write because the server thread may
     * remove IDs while the test thread reads.
     */
    private final List<String> customerIds = new CopyOnWriteArrayList<>(Arrays.asList("c1", "c2"));
    /**
     * Read on the server's dispatcher thread, hence volatile; when true the update path answers
     * code 500 with a message.
     */
    private volatile boolean refuseUpdate;
    private HighSeaTestServer server;
    private GonghaiDetailActivity highSea;
    private Intent opened;
    private CustomPesonDetailActivity activity;

    @Before
    public void setUp() throws Exception {
        server = new HighSeaTestServer(request -> {
            String path = request.getPath();
            if (path.equals(HttpRequest.Contant.updateCommunication)) {
                // clone() reads a copy of the body, so the test's later readUtf8 on the same
                // recorded request still sees the full text.
                String text = JSON.parseObject(request.getBody().clone().readUtf8()).getString("communication");
                return refuseUpdate ? "{\"code\":500,\"message\":\"沟通记录不存在\"}"
                        : "{\"code\":0,\"message\":\"ok\",\"data\":" + String.format(NOTE, text) + "}";
            } else if (path.startsWith(HttpRequest.Contant.getCommunicationRecord)) {
                return HighSeaTestServer.page(Arrays.asList(String.format(NOTE, "首次沟通")));
            } else if (path.startsWith(HttpRequest.Contant.updateLastCallTime)) {
                return "{\"code\":0,\"message\":\"ok\",\"data\":{\"id\":\"c1\",\"updatetime\":\"2024-05-06 10:20:30\"}}";
            }
            return GonghaiDetailActivityTest.answer(customerIds, request);
        });
        highSea = GonghaiDetailActivityTest.openHighSea();
        // Both rows must be laid out before row 0, which is c1, is tapped.
        waitFor(() -> highSea.recycler.getChildCount() == 2);
        highSea.recycler.getChildAt(0).performClick();
        // The list opens the detail with startActivityForResult. The intent is kept so the result
        // can be fed back to the list later.
        opened = shadowOf(highSea).getNextStartedActivityForResult().intent;
        activity = Robolectric.buildActivity(CustomPesonDetailActivity.class, opened).setup().get();
        // The notes list is the first ViewPager page. It may not exist until the pager lays out,
        // hence the null check.
        waitFor(() -> notes() != null && notes().getChildCount() == 1);
    }

    @After
    public void tearDown() throws Exception {
        server.server.shutdown();
    }

    /** The 沟通记录 page's list. */
    private RecyclerView notes() {
        return (RecyclerView) activity.viewPager.getChildAt(0);
    }

    private void editNote(String text) {
        // The dialog is taken as the latest one shown after tapping edit_record on the first note.
        notes().getChildAt(0).findViewById(R.id.edit_record).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.edit_content)).setText(text);
        dialog.findViewById(R.id.dialog_confirm).performClick();
    }

    @Test
    public void showsCustomerAndNotes_editedNoteIsSent_callResultUpdatesHighSeaRow() throws Exception {
        assertEquals("c1", opened.getStringExtra("HighSeaId"));
        assertEquals("客户c1", activity.userName.getText().toString());
        // The list's realMobileNumber 13911110001 is shown with its middle four digits masked:
        // 139****0001.
        assertEquals("139****0001", activity.phoneNum.getText().toString());
        assertEquals("A", activity.jpkhTvValue.getText().toString());
        assertEquals("官网", activity.wlyTvValue.getText().toString());
        // Custom fields stay hidden until go_to_detail is tapped. The first child then shows the
        // customFields JSON entry as key and value.
        assertEquals(View.GONE, activity.zidingyiLayout.getVisibility());
        activity.findViewById(R.id.go_to_detail).performClick();
        assertEquals(View.VISIBLE, activity.zidingyiLayout.getVisibility());
        assertEquals("意向产品：英语课程", ((TextView) activity.zidingyiLayout.getChildAt(0)).getText().toString());
        assertEquals("沟通记录", ((TextView) activity.tabLayout.getChildAt(0)).getText().toString());
        assertEquals("首次沟通", rowText(notes(), 0, R.id.content_text));
        // The note list request carries the stored user's token t1 in a token header.
        assertEquals("t1", server.find("/api/customer/communication/c1").getHeader("token"));

        editNote("约了下周再聊");
        waitFor(() -> "约了下周再聊".equals(rowText(notes(), 0, R.id.content_text)));
        // The update body names the edited note, n1.
        assertTrue(server.find(HttpRequest.Contant.updateCommunication).getBody().readUtf8().contains("\"id\":\"n1\""));

        // 通话结束时 CallPhoneTool 经本页的 basePostPresenter 发出 updateLastCallTime
        activity.basePostPresenter.presenterBusinessByHeader(HttpRequest.Contant.updateLastCallTime + "/c1", false, new String[]{"token", "t1"});
        // The server's updatetime 2024-05-06 10:20:30 travels back with result 101 and beanId c1.
        waitFor(() -> shadowOf(activity).getResultCode() == 101);
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("c1", result.getStringExtra("beanId"));
        activity.ivClose.performClick();
        assertTrue(activity.isFinishing());

        // Handing the result to the list makes row 0 show that time as 10:20 05-06.
        shadowOf(highSea).receiveResult(opened, 101, result);
        waitFor(() -> "10:20 05-06".equals(rowText(highSea.recycler, 0, R.id.gonghai_detail_date)));
    }

    @Test
    public void refusedEditKeepsTheNote() throws Exception {
        // From here on the update path answers code 500.
        refuseUpdate = true;
        editNote("改不了");
        // The toast must start with 保存失败, and the row keeps its original text because no answer
        // replaced it.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("保存失败"));
        assertEquals("首次沟通", rowText(notes(), 0, R.id.content_text));
    }
}
