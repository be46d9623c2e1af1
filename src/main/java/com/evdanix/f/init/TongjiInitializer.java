/*
 * Copies the report settings into TrackConfig, reads the manifest meta-data entry appType into
 * TrackConfig.debugMode, then loads or creates the device token. It must run before
 * TrackApiFactory first builds its client, because the base URL is chosen from the retryCount set
 * here.
 */
package com.evdanix.f.init;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.evdanix.statistics.TrackConfig;

public class TongjiInitializer {

    public static void initTongji(Context context, int reportRetryCount, String source) {
        TrackConfig.retryCount = reportRetryCount;
        TrackConfig.source = source;
        // If the package lookup fails or the meta-data bundle is absent, the exception is only
        // printed, debugMode keeps its old value, and token loading still runs.
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            TrackConfig.debugMode = info.metaData.getInt("appType");
        } catch (Exception e) {
            e.printStackTrace();
        }
        DeviceTokenManager.loadOrCreateToken(context);
    }
}
