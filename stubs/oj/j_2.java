/*
 * Stand-in for SmartRefreshLayout 1.x's RefreshLayout under the shrunk name its callers use (oj.j_2).
 */
package oj;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface j_2 extends RefreshLayout {
}
