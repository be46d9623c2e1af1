// Stand-in for the LeCloud SDK's ad configuration (com.lecloud.sdk.api.ad.core.AdSdkConfiger); no remote ad apk is loaded here.
package com.lecloud.sdk.api.ad.core;

import android.content.Context;

public final class AdSdkConfiger {
    public static boolean isLoadRemoteAdApk(Context context) {
        return false;
    }
}
