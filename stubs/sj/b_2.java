/*
 * Stand-in for SmartRefreshLayout 1.x's OnLoadMoreListener under the shrunk name its callers use (sj.b_2);
 * it is an OnLoadMoreListener, so setOnLoadMoreListener takes it.
 */
package sj;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public interface b_2 extends OnLoadMoreListener {
    void onLoadMore(oj.j_2 refreshLayout);

    @Override
    default void onLoadMore(RefreshLayout refreshLayout) {
        onLoadMore((oj.j_2) refreshLayout);
    }
}
