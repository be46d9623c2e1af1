/*
 * Wraps SPStore boolean reads and writes behind a lazily created single instance, and mirrors the
 * NET_ALLOW key into UserInfoHelper.
 */
package com.evdanix.duiadown;

import android.content.Context;

import com.evdanix.tool_core.helper.UserInfoHelper;

import sputil.SPStore;

public class SPManager {

    private static SPManager mInstance;

    public static SPManager getInstance(){
        if(mInstance==null)mInstance=new SPManager();
        return mInstance;
    }

    public boolean getBooleanData(Context context, String key, boolean isDefault){
        boolean value = SPStore.getBoolean(context, key, isDefault);
        return value;
    }

    public void putBooleanData(Context context, String key, boolean value){
        SPStore.putBoolean(context,key,value);

        // key must be non-null, since equals is called on it after the write.
        if(key.equals("NET_ALLOW")){
            UserInfoHelper.setNetAllow(value);
        }
    }
}
