/*
 * Shows a dialog-style list of HighSeaBean items in two levels, fetched page by page through the
 * inherited presenter with the cached user's token in a header. Each level keeps its own page
 * counter and accumulated list. currentSeaBeansList is the single list the adapter reads, refilled
 * from the shown level when that level's response arrives or the user switches level.
 * Pull-to-refresh resets the shown level's page to 0 and requests again. Responses come back
 * through dealHttpRequestResult or dealHttpRequestFail, which stop the refresh indicators. Tapping
 * a row opens GonghaiDetailActivity with that item.
 */
package com.obrozo.tky.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gyf.barlibrary.ImmersionBar;
import com.lqr.adapter.LQRAdapterForRecyclerView;
import com.lqr.adapter.LQRHeaderAndFooterAdapter;
import com.lqr.adapter.LQRViewHolderForRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.obrozo.cc.global.HttpRequest;
import com.obrozo.cc.model.BaseBean;
import com.obrozo.cc.model.HighSeaBean;
import com.obrozo.cc.model.SeaResponseBean;
import com.obrozo.cc.model.UserBean;
import com.obrozo.cc.util.SharedPreferencesUtil;
import com.obrozo.tky.R;
import com.obrozo.tky.util.AntiShakeUtils;

import java.util.ArrayList;
import java.util.List;

public class MineGonghaiActivity extends BaseDialogActivity {

    /**
     * These strings also form the URL's type parameter, and responses are matched to a level by
     * searching the request URL for them.
     */
    public static final String LEVEL_1 = "level1";
    public static final String LEVEL_2 = "level2";


    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.level_1_text)
    RoundTextView level1Text;
    @BindView(R.id.level_2_text)
    RoundTextView level2Text;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.ll_main_container)
    LinearLayout llMainContainer;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_bottom_play)
    ImageView ivBottomPlay;
    @BindView(R.id.layout_play_voice)
    LinearLayout layoutPlayVoice;
    @BindView(R.id.tv_current_progress)
    TextView tvCurrentProgress;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.tv_less_date)
    TextView tvLessDate;
    @BindView(R.id.iv_close_bottom)
    ImageView ivCloseBottom;

    /**
     * Header/footer wrapper around the list adapter; change notifications go through it.
     */
    private LQRHeaderAndFooterAdapter mAdapter;

    /**
     * Zero-based page index per level. When a response arrives while the index is 0, that level's
     * list is replaced instead of appended to.
     */
    private int page_leave1;
    private int page_leave2;
    private List<HighSeaBean> highSeaBeansLevel1 = new ArrayList<>(); // 列表数据
    private List<HighSeaBean> highSeaBeansLevel2 = new ArrayList<>(); // 列表数据
    /**
     * The adapter's backing list. It is only changed in place with clear/addAll, because the
     * adapter holds this same instance.
     */
    private List<HighSeaBean> currentSeaBeansList = new ArrayList<>(); // 列表数据

    private UserBean cacheUserBean;

    /**
     * Selects the page counter, the URL type, the row color and which cache the adapter shows.
     */
    private String currentLevel = LEVEL_1; // 目前级别  LEVEL_2, 默认级别1

    /**
     * False until the first onResume, so that resume skips a refresh that init already started.
     */
    private boolean isload;

    /**
     * Set on the first level-2 tap so level 2 is fetched from the network only once by that tap.
     */
    private boolean hasGetLevel2Data = false;   //  是否请求过 Level 2 数据

    @Override
    public int getLayoutViewId() {
        return R.layout.activity_gonghai;
    }

    @Override
    public boolean isAddImmersionBar() {
        return false;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ImmersionBar.with(this).init();

        // Load-more is switched off, so the gesture only triggers onRefresh.
        srlRefresh.setEnableLoadMore(false);
        srlRefresh.setEnableRefresh(true);
        srlRefresh.setEnableLoadMoreWhenContentNotFull(false);

        init();
    }

    private void init() {
        try {
            // 缓存拿出来
            cacheUserBean = SharedPreferencesUtil.getObjectBean(mContext, "KYT_SIP_USERBEAN", UserBean.class);

            if (cacheUserBean != null) {
                // 初始化Adapter
                this.initAdapter();

                // Both callbacks send the same request; they differ only in how they change the
                // shown level's page counter.
                srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                        if (currentLevel.equals(LEVEL_1)) {
                            page_leave1++;
                        } else {
                            page_leave2++;
                        }
                        baseGetPresenter.presenterBusinessByHeader(HttpRequest.Contant.getHighSea + getHighSeaUrl(), false,
                                new String[]{"token", cacheUserBean.getToken()});
                    }

                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        if (currentLevel.equals(LEVEL_1)) {
                            page_leave1 = 0;
                        } else {
                            page_leave2 = 0;
                        }
                        baseGetPresenter.presenterBusinessByHeader(HttpRequest.Contant.getHighSea + getHighSeaUrl(), false,
                                new String[]{"token", cacheUserBean.getToken()});
                    }
                });

                // 第一次进来 直接刷新即可
                srlRefresh.autoRefresh();
            } else {
                showToast("请先登录");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initAdapter() {
        mAdapter = new LQRAdapterForRecyclerView<HighSeaBean>(mContext, currentSeaBeansList, R.layout.item_gonghai) {
            @Override
            public void convert(LQRViewHolderForRecyclerView helper, HighSeaBean item, int position) {
                try {
                    helper.setText(R.id.gonghai_name, item.getName());
                    // Shows the total taken count, then today's count over the limit; for example
                    // 3 and 10 display as "3/10".
                    helper.setText(R.id.received, item.getTotalUserTakeCount() + "");
                    helper.setText(R.id.receiveUpperLimit, item.getTodayUserTakeCount() + "/" + item.getMaxTakeLimit());
                    // 颜色处理
                    TextView received = helper.getView(R.id.received);
                    // The color is read from currentLevel each time a row is bound, so rows
                    // redrawn after a switch take the new level's color.
                    if (currentLevel.equals(LEVEL_1)) {
                        received.setTextColor(mContext.getResources().getColor(R.color.text_blue));
                    } else {
                        received.setTextColor(mContext.getResources().getColor(R.color.c_FDB201));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.getHeaderAndFooterAdapter();
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(mAdapter);
        ((LQRAdapterForRecyclerView<HighSeaBean>) mAdapter.getInnerAdapter()).setOnItemClickListener((helper, parent, itemView, position) -> {
            if (AntiShakeUtils.isInvalidClick(itemView)) {
                return;
            }
            // 跳转详情页
            HighSeaBean highSeaBean = currentSeaBeansList.get(position);
            // Passes the item as a JSON object along with the shown level and the item name as the
            // title.
            startActivity(GonghaiDetailActivity.class, "highSeaBeanData", JSON.toJSON(highSeaBean), "level", currentLevel, "title", highSeaBean.getName());
        });
    }

    /**
     * Text appended right after HttpRequest.Contant.getHighSea. Example: level1 with page_leave1 =
     * 2 gives "=2&size=30&type=level1".
     */
    private String getHighSeaUrl() {
        if (currentLevel.equals(LEVEL_1)) {
            return "=" + page_leave1 + "&size=30&type=level1";
        } else {
            return "=" + page_leave2 + "&size=30&type=level2";
        }
    }

    @Override
    public JSONObject getHttpRequestParams(String url) {
        // No body parameters are sent; the token travels in the header array.
        return new JSONObject();
    }

    @Override
    public void dealHttpRequestFail(String url, BaseBean baseBean) {
        super.dealHttpRequestFail(url, baseBean);
        // Only failures from the list endpoint stop the refresh and load-more indicators.
        if (url.contains(HttpRequest.Contant.getHighSea)) {
            srlRefresh.finishLoadMore();
            srlRefresh.finishRefresh();
        }
    }

    @Override
    public void dealHttpRequestResult(String url, BaseBean baseBean, String resultJson) {
        if (url.contains(HttpRequest.Contant.getHighSea)) {
            // The indicators stop before parsing, so they end even when the body is empty or fails
            // to parse.
            srlRefresh.finishLoadMore();
            srlRefresh.finishRefresh();
            if (!TextUtils.isEmpty(resultJson)) {
                SeaResponseBean seaResponseBean = null;
                try {
                    // On a parse failure seaResponseBean stays null and the lists are left
                    // unchanged.
                    seaResponseBean = new Gson().fromJson(resultJson, SeaResponseBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (seaResponseBean != null && seaResponseBean.getPage() != null) {
                    List<HighSeaBean> content = seaResponseBean.getPage().getContent();
                    // The level is taken from the request URL, not from currentLevel, so a reply
                    // that arrives after a switch goes into the cache of the level it was asked
                    // for.
                    if (url.contains(LEVEL_1)) {
                        // Example: a refresh at page 0 replaces the level's list with the new
                        // rows, while a reply at page 1 appends the next 30.
                        if (page_leave1 == 0) {
                            highSeaBeansLevel1.clear();
                        }
                        highSeaBeansLevel1.addAll(content);
                    } else {
                        if (page_leave2 == 0) {
                            highSeaBeansLevel2.clear();
                        }
                        highSeaBeansLevel2.addAll(content);
                    }
                    // 只有显示中的级别换成它的数据, 另一级别的迟到结果只进缓存
                    if (url.contains(currentLevel)) {
                        // Copies the rows instead of aliasing the level list, so the adapter keeps
                        // its own list instance.
                        currentSeaBeansList.clear();
                        currentSeaBeansList.addAll(url.contains(LEVEL_1) ? highSeaBeansLevel1 : highSeaBeansLevel2);
                    }
                }
            }

            // Runs after every list response, even one that changed nothing.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects the @BindView fields and the @OnClick methods to this activity.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 解决首次开启，refresh 会有两次调用接口的问题。
        if (!isload) {
            isload = true;
        } else {
            // Every resume after the first reloads the shown level from page 0.
            srlRefresh.autoRefresh();
        }
    }

    @OnClick({R.id.iv_close})
    public void back(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        onBackPressed();
    }

    @OnClick({R.id.level_1_text, R.id.level_2_text})
    public void clickLeave(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.level_1_text:
                // 点击 级别1
                if (currentLevel.equals(LEVEL_2)) {
                    currentLevel = LEVEL_1;
                    currentSeaBeansList.clear();
                    // Shows the cached level-1 rows without sending a request.
                    currentSeaBeansList.addAll(highSeaBeansLevel1);
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    // 切换背景颜色.
                    level1Text.getDelegate().setBackgroundColor(getResources().getColor(R.color.white));
                    level2Text.getDelegate().setBackgroundColor(getResources().getColor(R.color.bg_gray));
                    level1Text.setTextColor(getResources().getColor(R.color.text_blue));
                    level2Text.setTextColor(getResources().getColor(R.color.text_color));
                    llMainContainer.setBackgroundColor(getResources().getColor(R.color.text_blue));

                    // 使用本地Leave1当前页的数据，不刷新
                }
                break;
            case R.id.level_2_text:
                // 点击 级别2
                if (currentLevel.equals(LEVEL_1)) {
                    currentLevel = LEVEL_2;
                    currentSeaBeansList.clear();
                    currentSeaBeansList.addAll(highSeaBeansLevel2);
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    // 切换背景颜色.
                    level1Text.getDelegate().setBackgroundColor(getResources().getColor(R.color.bg_gray));
                    level2Text.getDelegate().setBackgroundColor(getResources().getColor(R.color.white));
                    level1Text.setTextColor(getResources().getColor(R.color.text_color));
                    level2Text.setTextColor(getResources().getColor(R.color.c_FDB201));
                    llMainContainer.setBackgroundColor(getResources().getColor(R.color.c_FDB201));
                }

                // Checked on every level-2 tap, but the flag lets it run once. currentLevel is
                // already LEVEL_2 here, so the URL uses type=level2 and page_leave2.
                if (!hasGetLevel2Data && baseGetPresenter != null && cacheUserBean != null) {
                    hasGetLevel2Data = true;    // 标记已经刷新
                    // 请求 Leave 2 数据
                    baseGetPresenter.presenterBusinessByHeader(HttpRequest.Contant.getHighSea + getHighSeaUrl(), true,
                            new String[]{"token", cacheUserBean.getToken()});
                }

                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The ImmersionBar state for this activity is released before the base class tears down.
        ImmersionBar.with(this).destroy();
        super.onDestroy();
    }
}
