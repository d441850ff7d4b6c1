/*
 * Exercises the home screen's call paths on a fixed 360x740dp screen, with a mock server and a
 * fake contacts provider filled from a system property. Each test opens HomeActivity with or
 * without READ_CONTACTS, then dials from the home tab, the keypad, the address book or the search
 * screen. A call counts as placed when a dialog is showing and exactly one bindCall request names
 * the expected callee. The dispatcher answers every path with the same success body and keeps only
 * bindCall bodies, which helpers read from the test thread. The last test shows that a denied
 * permission leaves both contact lists empty.
 */
package com.obrozo.tky.fragment;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.obrozo.cc.global.Constans;
import com.obrozo.cc.global.HttpRequest;
import com.obrozo.cc.model.UserBean;
import com.obrozo.host.AppLauncher;
import com.obrozo.cc.util.SharedPreferencesUtil;
import com.obrozo.tky.R;
import com.obrozo.tky.activity.HomeActivity;
import com.obrozo.tky.activity.SearchPersonActivity;
import com.obrozo.tky.contant.Contant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static com.obrozo.tky.activity.LoginActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class HomeTabsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * MockWebServer calls the dispatcher on its own threads while assertions read from the test
     * thread, hence a thread-safe list.
     */
    private final List<String> bindBodies = new CopyOnWriteArrayList<>();
    private MockWebServer server;
    private HomeActivity activity;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().equals(HttpRequest.Contant.bindCall)) {
                    bindBodies.add(request.getBody().readUtf8());
                }
                // Every endpoint, bindCall included, gets this one success reply, so any request
                // the screens make succeeds.
                return new MockResponse().setBody("{\"code\":0,\"message\":\"ok\",\"data\":{\"xNumber\":\"17100000000\","
                        + "\"hidePhone\":false,\"callId\":\"k1\",\"contactId\":\"\"}}");
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        HttpRequest.setHost(app, server.url("/").toString());
        UserBean user = new UserBean();
        user.setToken("t1");
        SharedPreferencesUtil.saveObjectBean(app, Constans.USER_BEAN_KEY, user);
        // 手机通讯录: 五个联系人, 再加二十个 Z 开头的, 让列表能滚动
        StringBuilder contacts = new StringBuilder("王五:13500000003,张三:13800000001,Alice:13600000004,刘备:13700000005,李四:13900000002");
        // For i = 5..24 this adds Zed5 to Zed24; the names sort as strings, so Zed10 comes before
        // Zed5, which the address-book test relies on.
        for (int i = 5; i < 25; i++) {
            contacts.append(",Zed").append(i).append(":150000000").append(i);
        }
        // Contacts are given as name:number pairs, comma separated, and the property is set before
        // the provider is registered under the contacts authority.
        System.setProperty("app.contacts", contacts.toString());
        Robolectric.setupContentProvider(AppLauncher.Contacts.class, ContactsContract.AUTHORITY);
        // Reset so a contact list left in the static field by an earlier test is not reused.
        Contant.contactUserNameList = null;
    }

    @After
    public void tearDown() throws Exception {
        // Clearing the property keeps this contact list from leaking into other tests in the same
        // JVM.
        System.clearProperty("app.contacts");
        server.shutdown();
    }

    /**
     * The permission is granted before the activity is built, so it is already in place when the
     * screen starts.
     */
    private void open(boolean granted) {
        if (granted) {
            shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        }
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /**
     * JUnit creates a new test instance per test, so bindBodies holds only this test's requests,
     * and exactly one must name the phone as callee.
     */
    private void assertCallDialogFor(String phone) throws InterruptedException {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, bindBodies.size());
        assertTrue(bindBodies.get(0).contains("\"callee\":\"" + phone + "\""));
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** 列表前 count 行: 显示的字母头 (没有为 -) 和姓名 */
    private static String rows(RecyclerView list, int count) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> list.getChildCount() >= count);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < count; i++) {
            View row = list.getLayoutManager().findViewByPosition(i);
            boolean header = row.findViewById(R.id.letter_layout).getVisibility() == View.VISIBLE;
            rows.append(header ? text(row, R.id.search_letter) : "-").append(' ').append(text(row, R.id.name)).append('|');
        }
        return rows.toString();
    }

    /**
     * Sends one touch event at the horizontal centre of the view and the given y.
     */
    private static void touch(View view, int action, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, view.getWidth() / 2f, y, 0));
    }

    /** ButterKnife 的点击要等主线程空闲后才接受下一次 */
    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeTabCallsTypedNumber() throws Exception {
        open(true);
        ((TextView) activity.findViewById(R.id.home_et_contact_name)).setText("张三");
        ((TextView) activity.findViewById(R.id.home_et_phone)).setText("13812345678");
        activity.findViewById(R.id.home_tv_call).performClick();
        assertCallDialogFor("13812345678");
    }

    @Test
    public void dialKeysBuildNumberShowMatchesAndCall() throws Exception {
        open(true);
        activity.findViewById(R.id.tv_tab_dial).performClick();
        TextView number = activity.findViewById(R.id.phone_num_text_view);
        // Keys give 1, then 13, then button_jin appends a character that delete removes, then 8,
        // leaving 138.
        for (int key : new int[]{R.id.button1, R.id.button3, R.id.button_jin, R.id.delete, R.id.button8}) {
            click(key);
        }
        assertEquals("138", number.getText().toString());
        RecyclerView list = activity.findViewById(R.id.person_list_recycler);
        // Only 张三 (13800000001) starts with 138; the others begin 135, 136, 137, 139 or 150. Being
        // the first row, it shows its header.
        assertEquals("Z 张三|", rows(list, 1));
        assertEquals(1, list.getAdapter().getItemCount());
        list.getLayoutManager().findViewByPosition(0).performClick();
        // Tapping a match replaces the typed prefix with that contact's full number, which the
        // later call then uses.
        assertEquals("13800000001", number.getText().toString());

        // Hiding the keypad shows the open-key button, and reopening the keypad hides that button
        // again.
        click(R.id.hide_key_image);
        assertEquals(View.GONE, activity.findViewById(R.id.dial_layout).getVisibility());
        click(R.id.open_key_image_layout);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.dial_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.open_key_image_layout).getVisibility());

        click(R.id.call_button);
        assertCallDialogFor("13800000001");
    }

    @Test
    public void addressBookInLetterOrderIndexBarScrollsAndCalls() throws Exception {
        open(true);
        activity.findViewById(R.id.tv_tab_address_book).performClick();
        RecyclerView list = activity.findViewById(R.id.rvContacts);
        // Each letter's first row shows a header and later rows under the same letter show "-".
        assertEquals("A Alice|L 李四|- 刘备|W 王五|Z Zed10|- Zed11|", rows(list, 6));

        View indexBar = activity.findViewById(R.id.qib);
        TextView letter = activity.findViewById(R.id.tvLetter);
        // This y is the centre of slot 22 when the bar's height is split into 27 equal slots, and
        // the assertions tie that slot to W.
        touch(indexBar, MotionEvent.ACTION_DOWN, indexBar.getHeight() * 22.5f / 27);
        assertEquals(View.VISIBLE, letter.getVisibility());
        assertEquals("W", letter.getText().toString());
        LinearLayoutManager layoutManager = (LinearLayoutManager) list.getLayoutManager();
        // W's header belongs to 王五 at position 3, and touching the bar scrolls that row to the
        // top.
        waitFor(() -> layoutManager.findFirstVisibleItemPosition() == 3);
        touch(indexBar, MotionEvent.ACTION_UP, indexBar.getHeight() * 22.5f / 27);
        // Lifting the finger hides the letter overlay again.
        assertEquals(View.GONE, letter.getVisibility());

        layoutManager.findViewByPosition(3).performClick();
        // Row 3 is 王五, so its number is the callee.
        assertCallDialogFor("13500000003");
    }

    @Test
    public void searchFindsByNameSpellingAndNumberAndCalls() throws Exception {
        open(true);
        activity.findViewById(R.id.tv_tab_address_book).performClick();
        activity.findViewById(R.id.search_edit).performClick();
        // The search box only launches SearchPersonActivity; the test builds it with that same
        // intent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchPersonActivity.class.getName(), intent.getComponent().getClassName());
        SearchPersonActivity search = Robolectric.buildActivity(SearchPersonActivity.class, intent).setup().get();
        TextView edit = search.findViewById(R.id.search_edit);
        RecyclerView list = search.findViewById(R.id.search_recycler);
        // One query each for a character, a spelling and a number prefix; 1370 matches only 刘备's
        // 13700000005, and each query must leave exactly one row.
        String[][] cases = {{"李", "L 李四|"}, {"zhang", "Z 张三|"}, {"1370", "L 刘备|"}};
        for (String[] c : cases) {
            edit.setText(c[0]);
            assertEquals(c[1], rows(list, 1));
            assertEquals(1, list.getAdapter().getItemCount());
        }

        InputMethodManager imm = (InputMethodManager) search.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(edit, 0);
        // Touching the result list must hide the soft keyboard shown just before.
        touch(list, MotionEvent.ACTION_DOWN, 10);
        assertFalse(shadowOf(imm).isSoftInputVisible());

        list.getLayoutManager().findViewByPosition(0).performClick();
        assertCallDialogFor("13700000005");
    }

    @Test
    public void withoutContactsPermissionListsStayEmptyAndToastShows() throws Exception {
        open(false);
        // Without the grant, the activity asks for READ_CONTACTS at startup; the test answers by
        // passing the recorded request code with a denial straight to the callback.
        String permission = shadowOf(activity).getLastRequestedPermission().requestedPermissions[0];
        assertEquals(Manifest.permission.READ_CONTACTS, permission);
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                new String[]{permission}, new int[]{PackageManager.PERMISSION_DENIED});
        waitFor(() -> "请开启通讯录权限".equals(ShadowToast.getTextOfLatestToast()));

        activity.findViewById(R.id.tv_tab_address_book).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With the permission denied, neither the address book nor keypad matching has any
        // contacts, even after a key press.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rvContacts)).getAdapter().getItemCount());
        activity.findViewById(R.id.tv_tab_dial).performClick();
        click(R.id.button1);
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.person_list_recycler)).getAdapter().getItemCount());
    }
}
