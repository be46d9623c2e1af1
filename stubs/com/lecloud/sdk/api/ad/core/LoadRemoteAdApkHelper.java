// Stand-in for the LeCloud SDK's remote ad apk loader (com.lecloud.sdk.api.ad.core.LoadRemoteAdApkHelper); there is no remote ad apk here.
package com.lecloud.sdk.api.ad.core;

import android.content.Context;

public final class LoadRemoteAdApkHelper {
    public void go(Context context) {
    }
}
