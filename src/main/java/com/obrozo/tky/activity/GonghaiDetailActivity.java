/*
 * Shows one high-sea record's customers in a paged, pull-to-refresh list and lets the user filter
 * them by call status, open a customer's details, or return or discard a customer. The record
 * arrives as JSON in the launching intent. init parses it, reads the cached user for its token,
 * wires the list and starts the first refresh. Every refresh or load-more builds the request URL
 * from page and currentStatus, and the response handler compares the reply's URL with a freshly
 * built one before it replaces or extends queryCustomPersonBeans. A successful return or discard
 * resets page to 0 and reloads, and a result from the detail screen patches one row's update time.
 */
package com.obrozo.tky.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fly.sweet.dialog.SweetAlertDialog;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.obrozo.cc.global.HttpRequest;
import com.obrozo.cc.model.BaseBean;
import com.obrozo.cc.model.CustomPersonReturnResultBean;
import com.obrozo.cc.model.HighSeaBean;
import com.obrozo.cc.model.QueryCustomPersonBean;
import com.obrozo.cc.model.UserBean;
import com.obrozo.cc.util.SharedPreferencesUtil;
import com.obrozo.cc.util.ToastUtil;
import com.obrozo.cc.util.db.DbUtil;
import com.obrozo.tky.R;
import com.obrozo.tky.adapter.GonghaiDetailAdapter;
import com.obrozo.tky.util.AntiShakeUtils;
import com.obrozo.tky.view.CommonPopWindow;
import com.zhaoxing.view.sharpview.SharpLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class GonghaiDetailActivity extends BaseDialogActivity {

    @BindView(R.id.ll_main_container)
    LinearLayout llMainContainer;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.gonghai_detail_name)
    TextView gonghaiDetailName;
    @BindView(R.id.gonghai_detail_num)
    TextView gonghaiDetailNum;
    @BindView(R.id.tv_less_date)
    TextView tvLessDate;
    @BindView(R.id.gonghai_detail_date)
    TextView gonghaiDetailDate;
    @BindView(R.id.gonghai_detail_back)
    TextView gonghaiDetailBack;
    /**
     * Zero-based page index sent with each detail request: refresh sets it to 0, load-more adds
     * one, and a failed load-more steps it back.
     */
    private int page;
    /**
     * Parsed from the intent in init, and the activity finishes when it is absent, so the request
     * builders can read its id.
     */
    private HighSeaBean highSeaBean;
    /**
     * Intent "level" value: any value other than level1 switches the container background, and it
     * is also handed to the adapter.
     */
    private String currentLevel;
    private QueryCustomPersonBean selectedBean;   //当前正在操作的数据
    /**
     * Logged-in user read from shared preferences. Its token goes into the header of every request
     * here, and the list is only set up when it exists.
     */
    private UserBean cacheUserBean;
    private SweetAlertDialog sweetAlertDialog;
    private GonghaiDetailAdapter mAdapter;
    /**
     * List handed to the adapter in initAdapter. Responses clear and extend it in place and then
     * call notifyDataSetChanged.
     */
    List<QueryCustomPersonBean> queryCustomPersonBeans = new ArrayList<>();
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.iv_close_bottom)
    ImageView ivCloseBottom;
    @BindView(R.id.tv_current_progress)
    TextView tvCurrentProgress;
    @BindView(R.id.layout_play_voice)
    LinearLayout layoutPlayVoice;
    @BindView(R.id.iv_bottom_play)
    ImageView ivBottomPlay;
    private boolean isload;
    /**
     * Status filter put into the request URL: 0 for all, 3 for called and 2 for not called, as set
     * by the popup options.
     */
    private int currentStatus;
    private CommonPopWindow commonPopWindow;

    @Override
    public boolean isAddImmersionBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.activity_gonghai_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ImmersionBar.with(this).init();
        // Load-more stays off until init finds a cached user and installs the refresh/load-more
        // listener.
        srlRefresh.setEnableLoadMore(false);
        srlRefresh.setEnableRefresh(true);
        srlRefresh.setEnableLoadMoreWhenContentNotFull(false);
        init();

        // Status filter popup. Its three options share clickListener, which stores the chosen
        // status and refreshes.
        commonPopWindow = CommonPopWindow.newBuilder()
                .setView(R.layout.view_pop_connect_audio)
                .setBackgroundAlpha(0.8f)
                .build(mContext);
        commonPopWindow.getChild(R.id.gx_status_all).setOnClickListener(clickListener);
        commonPopWindow.getChild(R.id.gx_status_call).setOnClickListener(clickListener);
        commonPopWindow.getChild(R.id.gx_status_no_call).setOnClickListener(clickListener);
    }

    /**
     * The arrow is always pinned at the popup's horizontal centre.
     */
    private void setShapeRelativePos(CommonPopWindow commonPopWindow) {
        SharpLinearLayout sharplinearlayout = (SharpLinearLayout) commonPopWindow.getChild(R.id.sharplinearlayout);
        sharplinearlayout.getRenderProxy().setRelativePosition(0.5f);
    }

    /**
     * Picking the option that is already active only closes the popup. A different option stores
     * the new status, starts a refresh and updates the label.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.gx_status_all:    //页面本地数据所有
                    if (currentStatus != 0) {
                        currentStatus = 0;
                        if (srlRefresh != null) {
                            // autoRefresh fires onRefresh, which resets page to 0, so the new
                            // filter is always requested from the first page.
                            srlRefresh.autoRefresh();
                        }
                        tvStatus.setText("所有");
                    }
                    break;
                case R.id.gx_status_call:    //已拨打
                    if (currentStatus != 3) {
                        currentStatus = 3;
                        if (srlRefresh != null) {
                            srlRefresh.autoRefresh();
                        }
                        tvStatus.setText("已拨打");
                    }
                    break;
                case R.id.gx_status_no_call:    //未拨打
                    if (currentStatus != 2) {
                        currentStatus = 2;
                        if (srlRefresh != null) {
                            srlRefresh.autoRefresh();
                        }
                        tvStatus.setText("未拨打");
                    }
                    break;

            }
            // Runs for every click, including an unchanged choice.
            commonPopWindow.dismiss();
        }
    };

    /**
     * Any exception while reading the intent or preferences is printed and swallowed, and the
     * screen stays open without a refresh listener.
     */
    private void init() {
        try {
            String highSeaScoreString = getIntent().getStringExtra("highSeaBeanData");
            // A missing or empty extra leaves highSeaBean null, which ends the activity on the
            // next check.
            if (!TextUtils.isEmpty(highSeaScoreString)) {
                highSeaBean = JSON.parseObject(highSeaScoreString, HighSeaBean.class);
            }
            if (highSeaBean == null) {
                finish();
                return;
            }

            currentLevel = getIntent().getStringExtra("level");
            if (!currentLevel.equals("level1")) {
                llMainContainer.setBackgroundColor(getResources().getColor(R.color.c_FDB201));
            }

            String highTitle = getIntent().getStringExtra("title");
            tvTitle.setText(highTitle);

            cacheUserBean = SharedPreferencesUtil.getObjectBean(mContext, "KYT_SIP_USERBEAN", UserBean.class);

            // Without a cached user no adapter or listener is installed, so the list stays empty
            // and only the toast appears.
            if (cacheUserBean != null) {
                initAdapter();
                srlRefresh.setEnableLoadMore(true);
                srlRefresh.setEnableRefresh(true);
                srlRefresh.setEnableLoadMoreWhenContentNotFull(false);// 是否在列表不满一页时候开启上拉加载功能
                srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                        // Incremented before the request so getHighSeaDetailUrl picks up the next
                        // page. dealHttpRequestFail undoes it when that page fails.
                        page += 1;
                        getHighSeaDetailData();
                    }

                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        page = 0;
                        getHighSeaDetailData();
                    }
                });
                // Triggers onRefresh, which sends the first request with page 0.
                srlRefresh.autoRefresh();//自动刷新
            } else {
                showToast("请先登录");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void getHighSeaDetailData() {
        // All paging and filter state travels in the URL, so the response handlers can spot stale
        // replies by comparing URLs.
        baseGetPresenter.presenterBusinessByHeader(HttpRequest.Contant.getHighSeaDetail + getHighSeaDetailUrl(), false,
                new String[]{"token", cacheUserBean.getToken()});
    }

    private String getHighSeaDetailUrl() {
        // For example, id 42, page 1 and status 3 give "42?page=1&size=30&status=3", appended to
        // the getHighSeaDetail prefix. The page size is fixed at 30.
        return highSeaBean != null ? (highSeaBean.getId() + "?page=" + page + "&size=" + "30" + "&status=" + currentStatus) : "";
    }

    private void initAdapter() {
        mAdapter = new GonghaiDetailAdapter(queryCustomPersonBeans, currentLevel);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(mAdapter);
        // Marks the tapped row as selected in the adapter, then opens its details with request
        // code 1001 so that onActivityResult can apply the returned update time.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mAdapter.onItemSelected(queryCustomPersonBeans.get(position));
                mAdapter.notifyDataSetChanged();
                try {
                    Intent intent = new Intent(GonghaiDetailActivity.this, CustomPesonDetailActivity.class);
                    intent.putExtra("data", String.valueOf(JSON.toJSON(queryCustomPersonBeans.get(position))));
                    intent.putExtra("HighSeaId", queryCustomPersonBeans.get(position).getId());
                    startActivityForResult(intent, 1001);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before the dialog opens because the confirm handler reads its id later.
                selectedBean = queryCustomPersonBeans.get(position);
                if (view.getId() == R.id.gonghai_detail_back) {  //退回公海
                    dealBack();
                } else if (view.getId() == R.id.gonghai_detail_delete) { //废弃客户
                    dealDelete();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 101 for request 1001 is handled. Both extras must be non-empty, and
        // every row whose id matches beanId takes the new update time before the list is redrawn.
        if (requestCode == 1001 && resultCode == 101) {
            //当前被操作的数据滞后了
            String beanId = data.getStringExtra("beanId");
            String updateTime = data.getStringExtra("updateTime");
            if (!TextUtils.isEmpty(beanId) && !TextUtils.isEmpty(updateTime)) {
                for (QueryCustomPersonBean bean : queryCustomPersonBeans
                ) {
                    if (beanId.equals(bean.getId())) {
                        bean.setUpdatetime(updateTime);
                    }
                }
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        }

    }

    @OnClick(R.id.iv_close)
    public void back(View v) {
        // Taps that arrive too quickly after one another are ignored.
        if (AntiShakeUtils.isInvalidClick(v)) return;
        onBackPressed();
    }

    @OnClick(R.id.tv_status)
    public void showSelectStatus(View v) {
        if (AntiShakeUtils.isInvalidClick(v)) return;
        // The arrow position is set each time before the popup is shown below the status label.
        setShapeRelativePos(commonPopWindow);
        commonPopWindow.showAsDown(tvStatus);
    }

    @Override
    public JSONObject getHttpRequestParams(String url) {
        // No body parameters: these requests carry their data in the URL and the token header.
        return new JSONObject();
    }

    @Override
    public void dealHttpRequestFail(String url, BaseBean baseBean) {
        super.dealHttpRequestFail(url, baseBean);
        // Both indicators are stopped, whichever one was running.
        if (url.startsWith(HttpRequest.Contant.getHighSeaDetail)) {
            srlRefresh.finishLoadMore();
            srlRefresh.finishRefresh();
            // 加载更多失败时退回页码, 下次上拉重新请求这一页
            if (page > 0 && url.equals(HttpRequest.Contant.getHighSeaDetail + getHighSeaDetailUrl())) {
                // The URL match stops a failure for an older request from rolling back a newer
                // page. For example, if page 2 fails while page is still 2, page becomes 1 and the
                // next pull asks for page 2 again.
                page -= 1;
            }
        } else if (url.startsWith(HttpRequest.Contant.highSeaBack)) {
            ToastUtil.showToast(this, "退回失败");
        } else if (url.startsWith(HttpRequest.Contant.highSeaDelete)) {
            ToastUtil.showToast(this, "废弃失败");
        }
    }

    @Override
    public void dealHttpRequestResult(String url, BaseBean baseBean, String jsonResult) {
        if (url.startsWith(HttpRequest.Contant.getHighSeaDetail)) {
            srlRefresh.finishLoadMore();
            srlRefresh.finishRefresh();
            if (!TextUtils.isEmpty(jsonResult)) {
                CustomPersonReturnResultBean returnResultBean = null;
                try {
                    returnResultBean = new Gson().fromJson(jsonResult, CustomPersonReturnResultBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                // A null body or unparsable JSON leaves the current list as it is. The indicators
                // are still stopped above and the list is redrawn below.
                // A delayed response for a page or status no longer asked for, e.g. a load-more
                // answered after a refresh, is dropped too.
                if (returnResultBean != null && returnResultBean.getPage() != null
                        && url.equals(HttpRequest.Contant.getHighSeaDetail + getHighSeaDetailUrl())) {
                    List<QueryCustomPersonBean> temp = returnResultBean.getPage().getContent();
                    // Page 0 replaces the list and any later page appends.
                    if (page == 0) {
                        // Page 0 comes from a refresh, so the old rows go first.
                        queryCustomPersonBeans.clear();
                    }
                    queryCustomPersonBeans.addAll(temp);
                    // Only the page just received is written to the local database, not the merged
                    // list.
                    DbUtil.saveCustomPersonBeans(temp);
                }
            }
            mAdapter.notifyDataSetChanged();
        } else if (url.startsWith(HttpRequest.Contant.highSeaBack)) {  //退回客户
            // After a successful return the list reloads from page 0 so it matches the server
            // state.
            page = 0;
            getHighSeaDetailData();
        } else if (url.startsWith(HttpRequest.Contant.highSeaDelete)) {  //废弃
            // A successful discard reloads from page 0 in the same way.
            page = 0;
            getHighSeaDetailData();
        }
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy while the activity is still valid.
        ImmersionBar.with(this).destroy();
        super.onDestroy();
    }

    private void dealDelete() {  //废弃
        showGonghaiDialog(false);
    }

    private void dealBack() {
        showGonghaiDialog(true);
    }

    /**
     * Builds a fresh confirmation dialog on each call. isGoBack picks both the title and the
     * endpoint that confirm posts to, and both endpoints take selectedBean's id.
     */
    public void showGonghaiDialog(boolean isGoBack) {
        sweetAlertDialog = new SweetAlertDialog(this.mContext);
        View view = LayoutInflater.from(this.mContext).inflate(R.layout.dialog_gonghai, null, false);
        sweetAlertDialog.setCustomView(view);
        // Neither an outside touch nor the back key closes it, so the user must press one of the
        // two buttons.
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.setCancelable(false);

        RoundTextView dialogConfirm = view.findViewById(R.id.dialog_confirm);
        RoundTextView dialog_cancel = view.findViewById(R.id.dialog_cancel);
        TextView tvTitle = view.findViewById(R.id.dialog_title);
        if (isGoBack) {
            tvTitle.setText("确定退回客户");
        } else {
            tvTitle.setText("确定废弃客户");
        }
        TextView tvPhone = view.findViewById(R.id.dialog_phone);
        // Shows the customer's name, or an empty string when nothing is selected.
        tvPhone.setText(selectedBean != null ? selectedBean.getName() : "");

        dialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the post. The result handler then reloads the list on
                // success or shows a toast on failure.
                if (sweetAlertDialog != null) {
                    sweetAlertDialog.dismiss();
                }
                if (isGoBack) {
                    basePostPresenter.presenterBusinessByHeader(HttpRequest.Contant.highSeaBack + selectedBean.getId(), true,
                            new String[]{"token", cacheUserBean.getToken()});
                } else { //废弃这条记录
                    basePostPresenter.presenterBusinessByHeader(HttpRequest.Contant.highSeaDelete + selectedBean.getId(), true,
                            new String[]{"token", cacheUserBean.getToken()});
                }
            }
        });

        dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sweetAlertDialog != null) {
                    sweetAlertDialog.dismiss();
                }
            }
        });
        sweetAlertDialog.show();
    }
}
