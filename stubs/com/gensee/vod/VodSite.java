// Stand-in for the Gensee SDK's replay site (com.gensee.vod.VodSite; the SDK is not served): there
// is no Gensee service here, so init reports at once that the site is not available.
package com.gensee.vod;

import android.content.Context;

import com.gensee.taskret.OnTaskRet;

public class VodSite {
    public static void init(Context context, OnTaskRet ret) {
        if (ret != null) {
            ret.onTaskRet(false, -1, "Gensee service unavailable");
        }
    }
}
