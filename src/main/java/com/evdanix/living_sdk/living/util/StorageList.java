/*
 * Calls StorageManager's getVolumePaths through reflection. The constructor looks the method up
 * once, and getVolumePaths invokes it on each call; invocation errors are printed and give null.
 */
package com.evdanix.living_sdk.living.util;

import android.content.Context;
import android.os.storage.StorageManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class StorageList {
    private Method mMethodGetPaths;
    private StorageManager mStorageManager;
    private Context mActivity;

    public StorageList(Context activity) {
        mActivity = activity;
        if (mActivity != null) {
            mStorageManager = (StorageManager) mActivity.getSystemService(Context.STORAGE_SERVICE);
            try {
                mMethodGetPaths = mStorageManager.getClass().getMethod("getVolumePaths");
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
        }

    }

    public String[] getVolumePaths() {
        String[] paths = null;
        try {
            // If the context was null or the method was not found, mMethodGetPaths is null and
            // this line throws a NullPointerException, which is not caught.
            paths =  (String[]) mMethodGetPaths.invoke(mStorageManager);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        return paths;
    }

}
