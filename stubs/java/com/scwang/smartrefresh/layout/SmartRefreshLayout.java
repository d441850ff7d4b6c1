/*
 * This stub draws no header or footer and moves nothing during a drag, unlike the library, which
 * tracks the finger and animates a header; a refresh starts only when a touch ends at least 60 dp
 * below where it began, with the list at its top.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Stand-in for com.scwang.smartrefresh.layout.SmartRefreshLayout: a frame around the list.
 * autoRefresh() and a pull down with the list at its top call onRefresh; with load-more on,
 * scrolling the RecyclerView child to its end calls onLoadMore.
 * finishRefresh/finishLoadMore end them; none starts while another runs.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int PULL_DISTANCE_DP = 60;

    private OnRefreshLoadMoreListener listener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean enableLoadMoreWhenContentNotFull = true;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    private boolean downAtTop;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                startLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(scrollListener);
        }
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        enableLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || refreshing || loading) {
            return false;
        }
        refreshing = true;
        if (listener != null) {
            // onRefresh runs here at once, inside autoRefresh, whereas the library first animates
            // the header open and calls the listener when that animation ends.
            listener.onRefresh(this);
        }
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    private void startLoadMore() {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (!enableLoadMore || refreshing || loading || content == null) {
            return;
        }
        // 列表不满一屏(上下都滚不动)时, 只有打开了 enableLoadMoreWhenContentNotFull 才加载
        if (!content.canScrollVertically(-1) && !enableLoadMoreWhenContentNotFull) {
            return;
        }
        loading = true;
        if (listener != null) {
            listener.onLoadMore(this);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            downAtTop = content == null || !content.canScrollVertically(-1);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float pullDistance = PULL_DISTANCE_DP * getResources().getDisplayMetrics().density;
            float dy = ev.getY() - downY;
            if (dy > pullDistance && downAtTop) {
                autoRefresh();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 收下整个手势, 空列表上的下拉也能刷新
        return super.onTouchEvent(event) || event.getActionMasked() == MotionEvent.ACTION_DOWN;
    }
}
