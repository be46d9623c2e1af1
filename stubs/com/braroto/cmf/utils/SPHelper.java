/*
 * Stand-in for the LeCloud CMF preferences helper (com.braroto.cmf.utils, vendor SDK, not served):
 * the SDK's values in SharedPreferences.
 */
package com.braroto.cmf.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class SPHelper {

    private static SPHelper sInstance;
    private final SharedPreferences mPrefs;

    private SPHelper(Context context) {
        mPrefs = context.getApplicationContext().getSharedPreferences("cmf_config", Context.MODE_PRIVATE);
    }

    public static synchronized SPHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new SPHelper(context);
        }
        return sInstance;
    }

    public String getString(String key) {
        return mPrefs.getString(key, "");
    }

    public void putString(String key, String value) {
        mPrefs.edit().putString(key, value).apply();
    }
}
