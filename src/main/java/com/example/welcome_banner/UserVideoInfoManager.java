package com.example.welcome_banner;

import android.content.Context;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.evdanix.onlineconfig.retrofit.BaseModle;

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

    /**
     * The main screen resumed: the banner of the app's product and sku is fetched and kept for the
     * next start (a missing one leaves the saved banner as it is).
     */
    public static void onActivityResume(Context context) {
        final Context app = context.getApplicationContext();
        ApiClient.WelcomeBannerApi api = ApiClient.getParamService(app);
        if (api == null) {
            return;
        }
        api.getWelcomeBanner(SpUtils.getInt(app, SpUtils.appTypeKey, 0), SpUtils.getInt(app, SpUtils.skuIdKey, 0))
                .enqueue(new Callback<BaseModle<WelcomeBanner>>() {
                    @Override
                    public void onResponse(Call<BaseModle<WelcomeBanner>> call, Response<BaseModle<WelcomeBanner>> response) {
                        WelcomeBanner banner = response.body() == null ? null : response.body().getResInfo();
                        if (banner != null) {
                            WelcomeBannerDao.deleteAll(app);
                            WelcomeBannerDao.save(banner, app);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseModle<WelcomeBanner>> call, Throwable t) {
                    }
                });
    }
}
