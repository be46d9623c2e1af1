package duia.duiaapp.login.core.helper;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * The check asked after repeated failed logins of a day: the user confirms before the next try.
 */
public class AccountCheckHelper {
    private static final AccountCheckHelper INSTANCE = new AccountCheckHelper();

    public interface VerifyCallback {
        void onVerified();
    }

    public static AccountCheckHelper getInstance() {
        return INSTANCE;
    }

    public void verify(Activity activity, final VerifyCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("登录尝试过多，请确认后继续")
                .setPositiveButton("继续", (dialog, which) -> callback.onVerified())
                .setNegativeButton("取消", null)
                .show();
    }

    public void startVerify(Activity activity, VerifyCallback callback) {
        verify(activity, callback);
    }
}
