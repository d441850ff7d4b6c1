/*
 * Shows today's call counts and total talk time for the logged-in user. initView sends one request
 * to getCallTotalCount with the user's token in the header. For that url, getHttpRequestParams
 * supplies the time window for the current day. dealHttpRequestResult then fills the six count
 * views from the reply's data object. When no user is stored, a toast asks for login and no
 * request is made.
 */
package com.obrozo.tky.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obrozo.cc.global.HttpRequest;
import com.obrozo.cc.model.BaseBean;
import com.obrozo.cc.model.CallTotalCountBean;
import com.obrozo.cc.model.UserBean;
import com.obrozo.cc.util.TimeUtils;
import com.obrozo.tky.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 话务统计: 今天的呼出, 呼出接听, 通话时长, 呼入, 呼入接听, 未接来电
 */
public class CallTotalCountActivity extends BaseDialogActivity {

    @BindView(R.id.huchu_number_textview)
    TextView huchuNumberTextview;
    @BindView(R.id.jietong_number_textview)
    TextView jietongNumberTextview;
    @BindView(R.id.tonghuashichang_textview)
    TextView tonghuashichangTextview;
    @BindView(R.id.huru_number_textview)
    TextView huruNumberTextview;
    @BindView(R.id.jietonghuru_number_textview)
    TextView jietonghuruNumberTextview;
    @BindView(R.id.weijie_textview)
    TextView weijieTextview;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public int getLayoutViewId() {
        return R.layout.activity_call_total_count;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick close handler to this layout.
        ButterKnife.bind(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tvTitle.setText("话务统计");
        // A null user means nobody is logged in, so the request below is skipped and the counts
        // keep their layout defaults.
        UserBean userBean = HttpRequest.getUser(mContext);
        if (userBean == null) {
            showToast("请先登录");
            return;
        }
        baseGetPresenter.presenterBusinessByHeader(HttpRequest.Contant.getCallTotalCount, true,
                new String[]{"token", userBean.getToken()});
    }

    @Override
    public JSONObject getHttpRequestParams(String url) {
        JSONObject params = new JSONObject();
        // Only the count url gets a body; any other url receives an empty object.
        if (HttpRequest.Contant.getCallTotalCount.equals(url)) {
            // The window comes from the device clock and default time zone, formatted as
            // yyyy-MM-dd, so it covers the whole current local day from 00:00:00 to 23:59:59.
            String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
            params.put("startTime", today + " 00:00:00");
            params.put("endTime", today + " 23:59:59");
        }
        return params;
    }

    @Override
    public void dealHttpRequestResult(String url, BaseBean baseBean, String resultJson) {
        if (HttpRequest.Contant.getCallTotalCount.equals(url)) {
            // The counts sit under the reply's data key; a reply without it gives null and leaves
            // every view unchanged.
            CallTotalCountBean bean = JSON.parseObject(resultJson).getObject("data", CallTotalCountBean.class);
            if (bean == null) {
                return;
            }
            huchuNumberTextview.setText(String.valueOf(bean.getCalloutCount()));
            jietongNumberTextview.setText(String.valueOf(bean.getSuccessCallOutCount()));
            // Talk time is the outgoing total plus the incoming total, cast to int before
            // formatting; for example 90 plus 30 passes 120 to getDurationTime.
            tonghuashichangTextview.setText(TimeUtils.getDurationTime((int) (bean.getTotalCallOutTime() + bean.getTotalCallInTime())));
            huruNumberTextview.setText(String.valueOf(bean.getCallinCount()));
            jietonghuruNumberTextview.setText(String.valueOf(bean.getSuccessCallInCount()));
            weijieTextview.setText(String.valueOf(bean.getMisscallInCount()));
        }
    }

    @Override
    public void dealHttpRequestFail(String url, BaseBean baseBean) {
        super.dealHttpRequestFail(url, baseBean);
        // After the base handling, shows the server's message from the failed reply.
        showToast(baseBean.getMessage());
    }

    @OnClick(R.id.iv_close)
    public void clickClose(View view) {
        finish();
    }
}
