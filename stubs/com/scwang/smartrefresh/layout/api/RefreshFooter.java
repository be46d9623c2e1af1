/* Stand-in for SmartRefreshLayout 1.x RefreshFooter (com.scwang.smartrefresh.layout.api), which no registry serves. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshComponent {
}
