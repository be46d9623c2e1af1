/*
 * Asks a remote service for the app's latest version and offers an update when it is newer than
 * the installed one. checkUpdate reads the appType meta-data, opens the "online_update" disk cache
 * and, only on Wi-Fi, queues the version request. The response is saved as JSON under "appversion"
 * and then compared with the installed version name. A newer version opens an UpdateDialog;
 * otherwise the external download folder named in UpdateConfig is deleted. Errors are swallowed at
 * each step, so a failure ends the check silently.
 */
package com.evdanix.onlineconfig.a;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.evdanix.onlineconfig.b.DeviceUtils;
import com.evdanix.onlineconfig.b.DiskCache;
import com.evdanix.onlineconfig.bean.VersionBean;
import com.evdanix.onlineconfig.dialog.UpdateDialog;
import com.evdanix.onlineconfig.retrofit.ApiCallback;
import com.evdanix.onlineconfig.retrofit.BaseModle;
import com.evdanix.onlineconfig.retrofit.RetrofitClient;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;

import java.io.File;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 联网检查更新
 * Class: VersionChecker
 */

public class VersionChecker {
    private static VersionChecker instance = null;
    /**
     * Reassigned on each checkUpdate call. DiskCache.open returns the same instance for the same
     * path in this process, so the response handler writes to the same cache its call opened.
     */
    private DiskCache cache;

    public synchronized static VersionChecker getInstance() {
        if (instance == null) {
            instance = new VersionChecker();
        }
        return instance;
    }

    private VersionChecker() {

    }

    /**
     * 检查更新
     */
    public void checkUpdate(final Context context) {
        // A failed package lookup or a null metaData ends the check before any network work.
        int appType = 0;
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            appType = ai.metaData.getInt("appType");
        } catch (Exception e) {
            return;
        }
        cache = DiskCache.open(context, "online_update");
        // Without an active Wi-Fi network, nothing is requested and no handler runs.
        if (DeviceUtils.isWifiConnected(context)) {
            RetrofitClient.getApi().getVersion(appType, 1).enqueue(new ApiCallback<BaseModle<VersionBean>>() {
                @Override
                public void onSuccess(Call<BaseModle<VersionBean>> call, Response<BaseModle<VersionBean>> response) {
                    try {
                        VersionBean bean = response.body().getResInfo();
                        if (bean != null) {
                            Gson gson = new Gson();
                            String json = NBSGsonInstrumentation.toJson(gson, bean);
                            // Clearing first leaves the cache holding only the latest response,
                            // under "appversion".
                            cache.clear();
                            cache.put("appversion", json);
                            // A malformed version part makes the comparison throw. The catch below
                            // then skips both the dialog and the folder cleanup.
                            if (isNewVersion(context, bean)) {
                                showUpdateDialog(context, bean);
                            } else {
                                // The installed version is current or newer, so files left from an
                                // earlier download are removed.
                                File cacheFile = new File(UpdateConfig.cacheDirectory);
                                if (cacheFile.exists()) {
                                    DeviceUtils.deleteRecursive(cacheFile);
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onError(Call<BaseModle<VersionBean>> call, Throwable t) {

                }
            });
        }
    }

    /**
     * 检查远程版本号是否为新版本
     */
    private boolean isNewVersion(Context context, VersionBean bean) {
        boolean isNewVersion = false;
        // A null context yields false, so no dialog is shown.
        if (context == null) {
            return isNewVersion;
        }
        String current_version = DeviceUtils.getVersionName(context.getApplicationContext());
        isNewVersion = DeviceUtils.isVersionNewer(bean.getVersion(), current_version);
        return isNewVersion;
    }

    /**
     * 显示更新对话框
     */
    private void showUpdateDialog(Context context, VersionBean bean) {
        try {
            // Showing a dialog over a finishing Activity would fail, so the check stops there.
            // Other context types go straight to the dialog.
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                return;
            }
            new UpdateDialog(context, bean).show();
        } catch (Exception e) {
        }
    }

}
