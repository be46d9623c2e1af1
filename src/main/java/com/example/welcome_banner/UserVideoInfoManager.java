package com.example.welcome_banner;

import android.content.Context;

/**
 * The start banner's settings of the older app, set at its start (the environment, sku, product
 * and VIP mark the banner requests read from SpUtils); a banner is ready once an active one is
 * saved.
 */
public class UserVideoInfoManager {

    public static void init(Context context, String apiEnv, int skuId, int appType, boolean isSkuVip) {
        SpUtils.putString(context, SpUtils.apiEnvKey, apiEnv);
        SpUtils.putInt(context, SpUtils.skuIdKey, skuId);
        SpUtils.putInt(context, SpUtils.appTypeKey, appType);
        SpUtils.putBoolean(context, SpUtils.isSkuVipKey, isSkuVip);
    }

    public static boolean isVideoReady(Context context) {
        return WelcomeBannerDao.findActiveBanner(context) != null;
    }
}
