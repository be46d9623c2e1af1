// Stand-in for the Shanyan (chuanglan) flash-verify SDK's login manager, named for its role, in the shrunk package its callers use.
package a3;

import f3.LoginResultCallback;

/**
 * Flash-verify (operator one-key) login. No operator network can vouch for the SIM here, so every
 * request answers that one-key login is unavailable; callers fall back to the code/password
 * login screens.
 */
public class OneKeyLoginManager {
    /** The SDK's code for "one-key login not available" (any code but 1000 and 1011). */
    public static final int CODE_UNAVAILABLE = 1023;

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void requestLogin(LoginResultCallback callback) {
        if (callback != null) {
            callback.onResult(CODE_UNAVAILABLE, "{\"innerDesc\":\"one-key login is unavailable on this device\"}");
        }
    }
}
