/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), which no
 * registry serves: a vertical layout around the list that keeps the refresh state and calls the
 * load-more listener when the list below it is scrolled to its end (or when autoLoadMore() is called).
 * The shrunk names its callers use (M, g, a, K, P, Q, u, y, B, x) are the same members.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends LinearLayout implements oj.j_2 {

    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private pj.b_2 state = pj.b_2.None;
    private OnLoadMoreListener loadMoreListener;
    private OnRefreshListener refreshListener;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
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
    public boolean autoLoadMore() {
        if (!enableLoadMore || noMoreData || state != pj.b_2.None || loadMoreListener == null) {
            return false;
        }
        state = pj.b_2.Loading;
        loadMoreListener.onLoadMore(this);
        return true;
    }

    /** Starts a refresh as a pull at the top does. */
    public boolean autoRefresh() {
        if (!enableRefresh || state != pj.b_2.None || refreshListener == null) {
            return false;
        }
        state = pj.b_2.Refreshing;
        refreshListener.onRefresh(this);
        return true;
    }

    public pj.b_2 getState() {
        return state;
    }

    public boolean isNoMoreData() {
        return noMoreData;
    }

    public boolean isEnableLoadMore() {
        return enableLoadMore;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        enableLoadMore = enableLoadMore || listener != null;
        return this;
    }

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
        if (state == pj.b_2.Refreshing) {
            state = pj.b_2.None;
        }
        return this;
    }

    /** finishRefresh(success). */
    public SmartRefreshLayout B(boolean success) {
        return finishRefresh();
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        if (state == pj.b_2.Loading) {
            state = pj.b_2.None;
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
}
