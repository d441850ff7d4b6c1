/*
 * Fills each communication-record row of item_communication_record. convert writes the formatted
 * time and text, then adds a duration and a status icon chosen from the billed seconds, but only
 * when the record carries call detail. It also registers the edit button for the adapter's
 * child-click callback.
 */
package com.obrozo.tky.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obrozo.cc.model.CommunicationRecordResponseBean;
import com.obrozo.cc.util.TimeUtils;
import com.obrozo.tky.R;

import java.util.List;

public class CommunicationRecordAdapter extends BaseQuickAdapter<CommunicationRecordResponseBean, BaseViewHolder> {



    public CommunicationRecordAdapter(@Nullable List<CommunicationRecordResponseBean> data) {
        super(R.layout.item_communication_record, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, CommunicationRecordResponseBean item) {

        String createTime = item.getCreateTime();
        // A null or empty create time shows blank text instead of reaching the date formatter.
        helper.setText(R.id.time_text,TextUtils.isEmpty(createTime) ? "" : TimeUtils.stringToDate_MD_HMS(createTime));
        helper.setText(R.id.content_text,item.getCommunication());

        // Rows without call detail show no duration or icon, so a recycled view keeps none of the
        // previous row's.
        if(item.getCallDetailDTO() == null) {
            helper.setText(R.id.time_duration, "");
            ((ImageView) helper.getView(R.id.image_tag)).setImageDrawable(null);
            return;
        }

        if(item.getCallDetailDTO().getBillingInSec() < 0){// <0 为正在呼叫中
            helper.setText(R.id.time_duration,"呼叫中");
        }else{
            helper.setText(R.id.time_duration,TimeUtils.getWatchTime(item.getCallDetailDTO().getBillingInSec()));
        }

        ImageView tagIv = helper.getView(R.id.image_tag);

        // Zero is tested first, so the second branch only catches negative values: 0 shows the
        // notification icon, -3 (still calling) shows the ic_svg_xuanfuchuang icon, and 45 shows
        // the success icon.
        if(item.getCallDetailDTO().getBillingInSec() == 0){
            tagIv.setImageResource(R.drawable.notification);
        }else if(item.getCallDetailDTO().getBillingInSec() <= 0){
            tagIv.setImageResource(R.drawable.ic_svg_xuanfuchuang);
        }else {
            tagIv.setImageResource(R.drawable.success);
        }

        // Rows without call detail return earlier and never register this click.
        helper.addOnClickListener(R.id.edit_record);
    }


}
