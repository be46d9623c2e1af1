/*
 * Stand-in for SmartRefreshLayout 1.x's RefreshState under the shrunk name its callers use (pj.b_2): the same
 * constants, so getState() compares with either name.
 */
package pj;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public final class b_2 {
    public static final RefreshState None = RefreshState.None;
    public static final RefreshState Refreshing = RefreshState.Refreshing;
    public static final RefreshState Loading = RefreshState.Loading;
    public static final RefreshState RefreshFinish = RefreshState.RefreshFinish;
    public static final RefreshState LoadFinish = RefreshState.LoadFinish;

    private b_2() {
    }
}
