/*
 * Runs the main screen: four bottom tabs whose fragments are created on first use and afterwards
 * shown or hidden, plus a mine entry that opens MineDetailActivity. initView wires the tabs, shows
 * the first one, and asks for contacts permission. On first creation only, it also opens a call
 * dialog when the launching intent carries a phone number.
 */
package com.obrozo.tky.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.TextView;

import com.bridavio.mars.baselibrary.base.ActivityStack;
import com.obrozo.tky.R;
import com.obrozo.tky.fragment.AddressBookFragment;
import com.obrozo.tky.fragment.DialFragment;
import com.obrozo.tky.fragment.HomeFragment;
import com.obrozo.tky.fragment.WorkFragment;

/**
 * 主页: 底部 首页/拨号/通讯录/工作 四个页签, 我的 打开个人信息
 */
public class HomeActivity extends BaseDialogActivity implements ActivityStack.IMainActivity {

    /**
     * Tab i's fragment is tagged TAB_TAG + i, for example home_tab_2 for the third tab, which lets
     * showTab find it again, including after a restore.
     */
    private static final String TAB_TAG = "home_tab_";

    /**
     * The order matches newTabFragment's indexes: 0 HomeFragment, 1 DialFragment, 2
     * AddressBookFragment, 3 WorkFragment.
     */
    private TextView[] tabs;

    @Override
    public int getLayoutViewId() {
        return R.layout.activity_home;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tabs = new TextView[]{findViewById(R.id.tv_tab_home), findViewById(R.id.tv_tab_dial),
                findViewById(R.id.tv_tab_address_book), findViewById(R.id.tv_tab_work)};
        for (int i = 0; i < tabs.length; i++) {
            // Copied to a final local so each lambda captures its own index.
            final int index = i;
            tabs[i].setOnClickListener(v -> showTab(index));
        }
        findViewById(R.id.tv_tab_mine).setOnClickListener(v -> startActivity(MineDetailActivity.class));
        showTab(0);

        checkContactsPermission("请开启通讯录权限");

        // 通知栏的拨号消息打开时带着号码
        String phone = getIntent().getStringExtra("phone");
        // Skipped on restore so recreating the activity does not reopen the dialog.
        if (savedInstanceState == null && !TextUtils.isEmpty(phone)) {
            showCallDialog(phone, getIntent().getStringExtra("contactId"));
        }
    }

    private void showTab(int index) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Every tab is visited: the chosen one is added or shown, existing others are hidden, and
        // each label is recolored.
        for (int i = 0; i < tabs.length; i++) {
            Fragment fragment = fragmentManager.findFragmentByTag(TAB_TAG + i);
            if (i == index) {
                if (fragment == null) {
                    transaction.add(R.id.fl_home_container, newTabFragment(i), TAB_TAG + i);
                } else {
                    transaction.show(fragment);
                }
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
            tabs[i].setTextColor(ContextCompat.getColor(mContext, i == index ? R.color.text_blue : R.color.text_color));
        }
        // commitNow applies the change immediately, so a following showTab call already finds the
        // fragment just added by its tag.
        transaction.commitNow();
    }

    private Fragment newTabFragment(int index) {
        switch (index) {
            case 1:
                return new DialFragment();
            case 2:
                return new AddressBookFragment();
            case 3:
                return new WorkFragment();
            // Any index other than 1 to 3, including 0, yields HomeFragment.
            default:
                return new HomeFragment();
        }
    }
}
