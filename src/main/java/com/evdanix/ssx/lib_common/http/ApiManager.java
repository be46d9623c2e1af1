/*
 * Holds one lazily built ApiService for the process: getInstance hands out the holder's single
 * instance, and getApiService rebuilds the service from ImagePathHelper if the field is ever null.
 */
package com.evdanix.ssx.lib_common.http;

import network.ImagePathHelper;

public class ApiManager {
    private static final String TAG = "ApiManager";
    private ApiService mApiService;

    private ApiManager() {
        mApiService = ImagePathHelper.getInstance().create(ApiService.class);
    }

    public static ApiManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The JVM initializes this holder on the first getInstance call, so the private constructor
     * runs once without explicit locking.
     */
    static class InstanceHolder {
        final static ApiManager INSTANCE = new ApiManager();
    }

    public ApiService getApiService() {
        if (mApiService == null) {
            mApiService = ImagePathHelper.getInstance().create(ApiService.class);
        }
        return mApiService;
    }

    public void login() {
        getApiService().getRepos();
    }
}
