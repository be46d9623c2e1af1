/*
 * Lazily builds one shared FlashApi service and caches it for all callers. The base URL is chosen
 * from AppInfo2.getApiEnvironment(): two specific codes each select their own host, and any other
 * value falls back to a third. Building goes through the OkRetrofit singleton.
 */
package com.evdanix.teach_material.http;

import com.evdanix.teach_material.net.OkRetrofit;

import appinfo.AppInfo2;

public class FlashApiManager {

    private static final String TAG = "FlashApiManager";

    private FlashApi mFlashApi;

    //单例模式
    static class InstanceHolder {
        /**
         * The holder class is initialised only on first access, which creates the instance lazily;
         * the JVM's class-initialisation rules make that happen once.
         */
        static final FlashApiManager INSTANCE = new FlashApiManager();
    }

    private FlashApiManager() {
    }

    public static FlashApiManager getInstance() {
        return FlashApiManager.InstanceHolder.INSTANCE;
    }


    public FlashApi getFlashApi(){
        // The environment is read only on this first build, so a later change of environment does
        // not affect the cached service.
        if (mFlashApi==null){
            int dutyVersion = AppInfo2.getApiEnvironment();
            String baseUrl = null;
            if (dutyVersion == 258546) {
                baseUrl = "https://unify.api.evdanix.com/";
            } else if (dutyVersion == 193010) {
                baseUrl = "http://unify.api.rd.evdanix.com/";
            } else {
                baseUrl = "http://unify.api.test.evdanix.com/";
            }
            mFlashApi = (FlashApi) OkRetrofit.getInstance().getApiService(FlashApi.class, baseUrl);
        }
        return mFlashApi;
    }
}
