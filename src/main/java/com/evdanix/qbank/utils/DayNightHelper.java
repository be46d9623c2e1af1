package com.evdanix.qbank.utils;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;

/**
 * Day (0) or night (1) mode of the question bank, kept in the "qbank-setting" preferences.
 */
public class DayNightHelper {

    private static final String KEY = "QBANK_DAY_NIGHT_MODE";
    private static volatile DayNightHelper instance;

    public static DayNightHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DayNightHelper.class) {
                if (instance == null) {
                    instance = new DayNightHelper();
                }
            }
        }
        return instance;
    }

    public int getMode() {
        return SPUtils.getInstance("qbank-setting").getInt(KEY, 0);
    }

    public void setMode(int mode) {
        SPUtils.getInstance("qbank-setting").put(KEY, mode);
    }

    public void toggle() {
        setMode(getMode() == 0 ? 1 : 0);
    }
}
