/*
 * Converts a dp count to screen pixels using the given resources' display metrics, dropping any
 * fractional pixel.
 */
package com.evdanix.teacher.view.viewpager;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * 工具类
 * 密度工具类
 */
public class DensityUtils {
    public static int dpToPx(Resources resources, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }
}
