package duia.duiaapp.login.core.helper;

/**
 * Finishes a login that waited for the face check: the user's ticket is refreshed, then the
 * callback runs (also when the refresh fails, the login stands as it is).
 */
public class LogoutFlowHelper {

    public interface LogoutFlowCallback {
        void onComplete();
    }

    public static void start(final LogoutFlowCallback callback) {
        LoginHelper.refreshLoginToken(new LoginHelper.LoginCallback() {
            @Override
            public void faileLoginTokenCallback(int sku) {
                callback.onComplete();
            }

            @Override
            public void successLoginTokenCallback() {
                callback.onComplete();
            }
        });
    }
}
