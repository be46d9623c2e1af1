/* Stand-in for SmartRefreshLayout 1.x RefreshKernel (com.scwang.smartrefresh.layout.api), which no registry serves. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
    RefreshLayout getRefreshLayout();

    RefreshKernel requestDrawBackground(RefreshComponent internal, int backgroundColor);
}
