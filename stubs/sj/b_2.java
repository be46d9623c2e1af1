/*
 * Stand-in for SmartRefreshLayout 1.x's OnLoadMoreListener under the shrunk name its callers use (sj.b_2).
 */
package sj;

public interface b_2 {
    void onLoadMore(oj.j_2 refreshLayout);
}
