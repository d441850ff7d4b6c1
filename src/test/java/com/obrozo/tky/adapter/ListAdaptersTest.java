/*
 * Binds model objects through four list adapters inside a real RecyclerView hosted by a bare
 * activity, then checks the text, icons, visibility and colours of the rows it produces. Each test
 * builds its own data. Rows are found by adapter position after a forced measure-and-layout pass,
 * because a RecyclerView creates view holders only during layout. The tests cover date and
 * duration formatting, phone masking, icon choice by call seconds, letter headers, and colouring
 * of a selected row by level.
 */
package com.obrozo.tky.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrozo.cc.model.CommunicationRecordResponseBean;
import com.obrozo.cc.model.ContentBean;
import com.obrozo.cc.model.QueryCustomPersonBean;
import com.obrozo.tky.R;
import com.obrozo.tky.model.ContactUserName;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ListAdaptersTest {

    private Activity activity;

    @Before
    public void setUp() {
        // A plain Activity is enough here; it only supplies a context and a window for the
        // RecyclerView.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Lays the adapter's rows out in a RecyclerView and returns the row at the position. */
    private View row(RecyclerView.Adapter<?> adapter, int position) {
        return show(adapter).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The view is attached as content and given a fixed 1080x1920 measure and layout, so the
     * LinearLayoutManager binds the visible rows; without the layout pass,
     * findViewHolderForAdapterPosition would return null.
     */
    private RecyclerView show(RecyclerView.Adapter<?> adapter) {
        RecyclerView recycler = new RecyclerView(activity);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler.setAdapter(adapter);
        activity.setContentView(recycler);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        return recycler;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void callHistoryShowsTimeAreaMaskedNumberAndDuration() {
        ContentBean call = new ContentBean();
        call.setCreateTime("2024-03-05 14:07:09");
        call.setArea("北京");
        call.setDnis("13812345678");
        call.setBillingInSec(65);
        View row = row(new CallHistoryAdapter(Arrays.asList(call)), 0);
        assertEquals("03-05 14:07", text(row, R.id.time_text));
        assertEquals("北京", text(row, R.id.phone_area));
        assertEquals("138****5678", text(row, R.id.phone_num));
        assertEquals("1分5秒", text(row, R.id.time_duration));
    }

    /**
     * Wraps a call whose only set field is its billing seconds, with a fixed create time, in the
     * record bean the adapter expects.
     */
    private static CommunicationRecordResponseBean record(int billingInSec) {
        ContentBean call = new ContentBean();
        call.setBillingInSec(billingInSec);
        CommunicationRecordResponseBean record = new CommunicationRecordResponseBean();
        record.setCreateTime("2024-03-05 14:07:09");
        record.setCallDetailDTO(call);
        return record;
    }

    @Test
    public void communicationRecordPicksIconByBillingSeconds() {
        // Three rows, one per case: 0 seconds gives the notification icon and "00:00"; -1 gives
        // the floating-window icon and "呼叫中" instead of a time; 30 seconds gives the success icon
        // and "00:30".
        RecyclerView recycler = show(new CommunicationRecordAdapter(Arrays.asList(record(0), record(-1), record(30))));
        int[] icons = {R.drawable.notification, R.drawable.ic_svg_xuanfuchuang, R.drawable.success};
        String[] durations = {"00:00", "呼叫中", "00:30"};
        for (int i = 0; i < icons.length; i++) {
            View row = recycler.findViewHolderForAdapterPosition(i).itemView;
            ImageView tag = row.findViewById(R.id.image_tag);
            // getCreatedFromResId tells which drawable resource the ImageView was loaded from.
            assertEquals(icons[i], shadowOf(tag.getDrawable()).getCreatedFromResId());
            assertEquals(durations[i], text(row, R.id.time_duration));
        }
    }

    @Test
    public void contactHidesLetterHeaderUnderRowOfSameLetter() {
        // Adapter order is kept as given (Z, Z, L). The second Z row hides its header because its
        // letter matches the row above, while its letter text is still set.
        ContactAdapter adapter = new ContactAdapter(Arrays.asList(new ContactUserName("张三", "1"),
                new ContactUserName("赵四", "2"), new ContactUserName("Lily", "3")));
        RecyclerView recycler = show(adapter);
        int[] visibility = {View.VISIBLE, View.GONE, View.VISIBLE};
        String[] letters = {"Z", "Z", "L"};
        for (int i = 0; i < visibility.length; i++) {
            View row = recycler.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(visibility[i], row.findViewById(R.id.letter_layout).getVisibility());
            assertEquals(letters[i], text(row, R.id.search_letter));
        }
    }

    /**
     * Builds a one-customer adapter for the given level, marks the customer selected before
     * layout, and returns the background colour of its row after checking the masked number and
     * the date shown time first.
     */
    private int selectedRowColour(String level) throws InterruptedException {
        QueryCustomPersonBean customer = new QueryCustomPersonBean();
        customer.setId("c1");
        customer.setRealMobileNumber("13812345678");
        customer.setUpdatetime("2024-03-05 14:07:09");
        GonghaiDetailAdapter adapter = new GonghaiDetailAdapter(Arrays.asList(customer), level);
        adapter.onItemSelected(customer);
        View row = row(adapter, 0);
        ImageView back = row.findViewById(R.id.gonghai_detail_back);
        // The back image is set after binding, so this polls for up to 100 rounds of idle plus 20
        // ms (about two seconds) before reading the row.
        for (int i = 0; i < 100 && back.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("138****5678", text(row, R.id.gonghai_detail_num));
        assertEquals("14:07 03-05", text(row, R.id.gonghai_detail_date));
        // The cast assumes a selected row's background is a plain colour drawable.
        return ((ColorDrawable) row.findViewById(R.id.full_layout).getBackground()).getColor();
    }

    @Test
    public void gonghaiDetailColoursSelectedRowByLevel() throws InterruptedException {
        // Each level maps to its own selection colour: level1 to blue_btn_bg_color, level2 to
        // c_FDB201.
        assertEquals(activity.getResources().getColor(R.color.blue_btn_bg_color), selectedRowColour("level1"));
        assertEquals(activity.getResources().getColor(R.color.c_FDB201), selectedRowColour("level2"));
    }
}
