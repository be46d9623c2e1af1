/*
 * Stand-in for SmartRefreshLayout 1.x RefreshLayout (com.scwang.smartrefresh.layout.api), which no registry
 * serves: the members the app calls, with the shrunk names its callers use beside the real ones
 * (R/Q set the refresh/load-more listener, g/M enable refresh/load-more, P setNoMoreData, r/s autoRefresh, p autoLoadMore,
 * z/e/B finishRefresh, u/v/x finishLoadMore, y finishLoadMoreWithNoMoreData).
 */
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    ViewGroup getLayout();

    RefreshState getState();

    boolean isRefreshing();

    boolean isLoading();

    RefreshLayout setRefreshHeader(RefreshHeader header);

    RefreshLayout setRefreshFooter(RefreshFooter footer);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout R(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout Q(OnLoadMoreListener listener);

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout g(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout M(boolean enabled);

    RefreshLayout setNoMoreData(boolean noMoreData);

    RefreshLayout P(boolean noMoreData);

    RefreshLayout resetNoMoreData();

    boolean autoRefresh();

    boolean r();

    boolean autoRefresh(int delayed);

    boolean s(int delayed);

    boolean autoLoadMore();

    boolean p();

    RefreshLayout finishRefresh();

    RefreshLayout z();

    RefreshLayout finishRefresh(int delayed);

    RefreshLayout e(int delayed);

    RefreshLayout finishRefresh(boolean success);

    RefreshLayout B(boolean success);

    RefreshLayout finishLoadMore();

    RefreshLayout u();

    RefreshLayout finishLoadMore(int delayed);

    RefreshLayout v(int delayed);

    RefreshLayout finishLoadMore(boolean success);

    RefreshLayout x(boolean success);

    RefreshLayout finishLoadMoreWithNoMoreData();

    RefreshLayout y();
}
