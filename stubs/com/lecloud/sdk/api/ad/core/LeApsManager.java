// Stand-in for the LeCloud SDK's ARK APS plugin manager (com.lecloud.sdk.api.ad.core.LeApsManager); there is no APS plugin here, so nothing is loaded and the callback is not called.
package com.lecloud.sdk.api.ad.core;

import android.content.Context;

public final class LeApsManager {
    private static final LeApsManager INSTANCE = new LeApsManager();

    public static LeApsManager getInstance() {
        return INSTANCE;
    }

    public void initial(Context context, IApsCRLoadCallBack callBack) {
    }
}
