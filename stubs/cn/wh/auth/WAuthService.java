/*
 * Stand-in for the network-identity authorization SDK (cn.wh.auth), which no registry serves. The
 * identity app is not available here: every authorization answers the SDK's "not available"
 * result, and no identity data.
 */
package cn.wh.auth;

import android.app.Activity;

import cn.wh.auth.bean.WParams;
import cn.wh.auth.bean.WResult;

public class WAuthService {
    public static final String RESULT_UNAVAILABLE = "C0412001";

    public interface AuthResultCallback {
        void onResult(WResult result);
    }

    private final Activity activity;
    private final WParams params;

    public WAuthService(Activity activity, WParams params) {
        this.activity = activity;
        this.params = params;
    }

    public void getAuthResult(AuthResultCallback callback) {
        callback.onResult(new WResult(RESULT_UNAVAILABLE, "网络身份认证不可用", new WResult.ResultData()));
    }
}
