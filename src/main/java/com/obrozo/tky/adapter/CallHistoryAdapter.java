/*
 * Fills each call-history row of item_call_history from one ContentBean. BaseQuickAdapter calls
 * convert with the row holder and its entry, and convert writes the formatted time, area, number
 * and duration into the row's text views.
 */
package com.obrozo.tky.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.bridavio.mars.baselibrary.log.LogUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obrozo.cc.model.ContentBean;
import com.obrozo.cc.util.TextUtil;
import com.obrozo.cc.util.TimeUtils;
import com.obrozo.tky.R;

import java.util.List;

/**
 * 通话记录列表的adapter
 */
public class CallHistoryAdapter extends BaseQuickAdapter<ContentBean, BaseViewHolder> {


    public CallHistoryAdapter(@Nullable List<ContentBean> data) {
        super(R.layout.item_call_history, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ContentBean item) {
        LogUtil.e("nover...");
        // Any exception during binding is printed and swallowed, so a failing entry leaves the row
        // partly filled instead of crashing the list.
        try {
            String timeString = item.getCreateTime();
            // A null or empty time shows blank instead of reaching the date formatter.
            helper.setText(R.id.time_text, TextUtils.isEmpty(timeString)?"":TimeUtils.stringToDate_MD_HM(timeString));
            helper.setText(R.id.phone_area,item.getArea());
            String phoneNum = TextUtil.getPhoneNumByIsMask(item.getDnis());
            helper.setText(R.id.phone_num,phoneNum);

            helper.setText(R.id.time_duration,(TimeUtils.getDurationTime(item.getBillingInSec())));

        }catch (Exception e){
            e.printStackTrace();
        }
    }


}
