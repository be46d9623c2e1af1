package com.example.welcome_banner;

import android.content.Context;

/**
 * 屏幕尺寸工具
 */
public class CouponUtils {

    /**
     * The height of the status bar in pixels, 0 when the system gives none.
     */
    public int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
