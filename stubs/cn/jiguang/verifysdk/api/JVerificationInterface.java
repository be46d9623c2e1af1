// Stand-in for the Jiguang JVerification one-key login SDK (cn.jiguang.verifysdk), which no registry serves.
package cn.jiguang.verifysdk.api;

import android.content.Context;

/**
 * The operator one-key login. There is no carrier network to verify the SIM against here, so the
 * stand-in answers that verification is unavailable on this device; callers then fall back to
 * the code/password login screens.
 */
public class JVerificationInterface {
    /** Code the SDK gives when one-key login can't be used (no operator network). */
    public static final int CODE_UNAVAILABLE = 2016;

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
    }

    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        if (listener != null) {
            listener.onResult(CODE_UNAVAILABLE, "one-key login is unavailable on this device", "");
        }
    }

    public static void dismissLoginAuthActivity(boolean needCloseAnim, RequestCallback<String> callback) {
        // No authorization page is ever shown, so there is nothing to close.
        if (callback != null) {
            callback.onResult(6016, "no auth page");
        }
    }
}
