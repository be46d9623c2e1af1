/* Stand-in for SmartRefreshLayout 1.x RefreshHeader (com.scwang.smartrefresh.layout.api), which no registry serves. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends RefreshComponent {
}
