/*
 * Stand-in for SmartRefreshLayout 1.x's RefreshState under the shrunk name its callers use (pj.b_2).
 */
package pj;

public enum b_2 {
    None, Refreshing, Loading, RefreshFinish, LoadFinish
}
