package com.example.duia_customerService.utils;

import android.content.Context;

/**
 * dp to px for the chat's rounded images.
 */
public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
