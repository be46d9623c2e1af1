/* Stand-in for SmartRefreshLayout 1.x DensityUtil (com.scwang.smartrefresh.layout.util), which no registry serves. */
package com.scwang.smartrefresh.layout.util;

import android.content.Context;

public class DensityUtil {

    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static float px2dp(Context context, int pxValue) {
        return pxValue / context.getResources().getDisplayMetrics().density;
    }
}
