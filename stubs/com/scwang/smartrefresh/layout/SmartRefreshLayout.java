/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), which no
 * registry serves: a vertical layout around the list that keeps the refresh state and calls the
 * load-more listener when the list below it is scrolled to its end (or when autoLoadMore() is called).
 * The shrunk names its callers use (M, g, a, K, P, Q, u, y, B, x, R, s, e, v, z, p) are the same
 * members.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends LinearLayout implements oj.j_2 {

    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private RefreshState state = RefreshState.None;
    private OnLoadMoreListener loadMoreListener;
    private OnRefreshListener refreshListener;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        autoLoadMore();
                    }
                }
            });
        }
    }

    /** Starts a load-more as a drag past the end does. */
    @Override
    public boolean autoLoadMore() {
        if (!enableLoadMore || noMoreData || state != RefreshState.None || loadMoreListener == null) {
            return false;
        }
        state = RefreshState.Loading;
        loadMoreListener.onLoadMore(this);
        return true;
    }

    /** Starts a refresh as a pull at the top does. */
    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || state != RefreshState.None || refreshListener == null) {
            return false;
        }
        state = RefreshState.Refreshing;
        refreshListener.onRefresh(this);
        return true;
    }

    @Override
    public RefreshState getState() {
        return state;
    }

    public boolean isNoMoreData() {
        return noMoreData;
    }

    public boolean isEnableLoadMore() {
        return enableLoadMore;
    }

    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        enableLoadMore = enableLoadMore || listener != null;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    /** setOnLoadMoreListener with the listener under its shrunk name. */
    public SmartRefreshLayout Q(final sj.b_2 listener) {
        return setOnLoadMoreListener(listener == null ? null : new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                listener.onLoadMore((oj.j_2) refreshLayout);
            }
        });
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        if (state == RefreshState.Refreshing) {
            state = RefreshState.None;
        }
        return this;
    }

    /** finishRefresh(success). */
    public SmartRefreshLayout B(boolean success) {
        return finishRefresh();
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        if (state == RefreshState.Loading) {
            state = RefreshState.None;
        }
        return this;
    }

    /** finishLoadMore. */
    public SmartRefreshLayout u() {
        return finishLoadMore();
    }

    /** finishLoadMore(success). */
    public SmartRefreshLayout x(boolean success) {
        return finishLoadMore();
    }

    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        noMoreData = true;
        return this;
    }

    /** finishLoadMoreWithNoMoreData. */
    public SmartRefreshLayout y() {
        return finishLoadMoreWithNoMoreData();
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    /** setEnableRefresh. */
    public SmartRefreshLayout g(boolean enabled) {
        return setEnableRefresh(enabled);
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    /** setEnableLoadMore. */
    public SmartRefreshLayout M(boolean enabled) {
        return setEnableLoadMore(enabled);
    }

    @Override
    public SmartRefreshLayout setNoMoreData(boolean noMore) {
        noMoreData = noMore;
        return this;
    }

    /** setNoMoreData. */
    public SmartRefreshLayout P(boolean noMore) {
        return setNoMoreData(noMore);
    }

    /** setEnableOverScrollDrag: this stand-in has no over-scroll drag. */
    public SmartRefreshLayout a(boolean enabled) {
        return this;
    }

    /** setEnableOverScrollBounce: this stand-in has no bounce. */
    public SmartRefreshLayout K(boolean enabled) {
        return this;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public boolean autoRefresh(int delayed) {
        return autoRefresh();
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        return finishRefresh();
    }

    @Override
    public SmartRefreshLayout finishRefresh(boolean success) {
        return finishRefresh();
    }

    @Override
    public SmartRefreshLayout finishLoadMore(int delayed) {
        return finishLoadMore();
    }

    @Override
    public SmartRefreshLayout finishLoadMore(boolean success) {
        return finishLoadMore();
    }

    public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(RefreshFooter footer) {
        return this;
    }

    /** setOnRefreshListener. */
    public SmartRefreshLayout R(OnRefreshListener listener) {
        return setOnRefreshListener(listener);
    }

    /** setOnLoadMoreListener. */
    public SmartRefreshLayout Q(OnLoadMoreListener listener) {
        return setOnLoadMoreListener(listener);
    }

    /** autoRefresh(delayed). */
    public boolean s(int delayed) {
        return autoRefresh(delayed);
    }

    /** finishRefresh(delayed). */
    public SmartRefreshLayout e(int delayed) {
        return finishRefresh(delayed);
    }

    /** finishLoadMore(delayed). */
    public SmartRefreshLayout v(int delayed) {
        return finishLoadMore(delayed);
    }

    /** finishRefresh. */
    public SmartRefreshLayout z() {
        return finishRefresh();
    }

    /** autoLoadMore. */
    public boolean p() {
        return autoLoadMore();
    }
}
