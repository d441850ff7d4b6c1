/*
 * Work-tab menu: each button opens a screen (call history, contact search, call statistics, public
 * pool) or opens the server's guide page as a web link. Every handler first drops taps that
 * AntiShakeUtils reports as invalid. The views are bound when the view is created and unbound when
 * it is destroyed.
 */
package com.obrozo.tky.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obrozo.cc.global.HttpRequest;
import com.obrozo.tky.R;
import com.obrozo.tky.activity.CallHistoryActivity;
import com.obrozo.tky.activity.CallTotalCountActivity;
import com.obrozo.tky.activity.MineGonghaiActivity;
import com.obrozo.tky.activity.SearchPersonActivity;
import com.obrozo.tky.util.AntiShakeUtils;
import com.obrozo.tky.view.ImageTextButton;

/**
 * 工作: 通话记录, 客户, 使用指南, 话务统计, 我的公海
 */
public class WorkFragment extends Fragment {

    @BindView(R.id.recent_call_bt)
    ImageTextButton recent_call_BT;
    @BindView(R.id.customer_bt)
    ImageTextButton customer_BT;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_work, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.recent_call_bt)
    public void clickHistory(View view) {
        // Taps that AntiShakeUtils reports as invalid are ignored, so this one does not start the
        // screen again.
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        startActivity(new Intent(getActivity(), CallHistoryActivity.class));
    }

    @OnClick(R.id.customer_bt)
    public void clickCustom(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        // The customer button opens the same contact-search screen as the address book.
        startActivity(new Intent(getActivity(), SearchPersonActivity.class));
    }

    @OnClick(R.id.guide_banner_id)
    public void clickGuide(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        // 在浏览器中打开服务器的使用指南
        Uri uri = Uri.parse(HttpRequest.getHost(getActivity()) + HttpRequest.Contant.guide);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    @OnClick(R.id.hwtj_bt)
    public void hwtjClick(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        startActivity(new Intent(getActivity(), CallTotalCountActivity.class));
    }

    @OnClick(R.id.wdgh)
    public void wdghClick(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        startActivity(new Intent(getActivity(), MineGonghaiActivity.class));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views after the view is destroyed.
        unbinder.unbind();
    }
}
