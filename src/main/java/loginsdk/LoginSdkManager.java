package loginsdk;

import android.content.Context;
import android.content.Intent;

import duia.duiaapp.login.core.helper.LoginHelper;
import duia.duiaapp.login.core.helper.LoginParamsHolder;
import duia.duiaapp.login.core.model.UserInfoEntity;

/**
 * Ends a login: stores the user and tells the rest of the app with the broadcast
 * "&lt;package&gt;.loginSuccess" (its "scheme" extra is the bundle the login screen was opened with),
 * which the app's LoginReceiver hears.
 */
public class LoginSdkManager {
    private static final LoginSdkManager INSTANCE = new LoginSdkManager();

    public static LoginSdkManager getInstance() {
        return INSTANCE;
    }

    public static LoginSdkManager instance() {
        return INSTANCE;
    }

    public static LoginSdkManager getManager() {
        return INSTANCE;
    }

    public void loginSuccess(Context context, UserInfoEntity entity) {
        if (entity == null) return;
        LoginHelper.getInstance().saveUserInfo(entity);
        Intent intent = new Intent(context.getPackageName() + ".loginSuccess");
        intent.setPackage(context.getPackageName());
        intent.putExtra("scheme", LoginParamsHolder.getInstance().getParams());
        context.sendBroadcast(intent);
    }

    public void onLoginSuccess(Context context, UserInfoEntity entity) {
        loginSuccess(context, entity);
    }

    public void saveUser(Context context, UserInfoEntity entity) {
        loginSuccess(context, entity);
    }

    /**
     * The login flow is over: what the login screen was opened for is done, its bundle goes.
     */
    public static void exitLoginFlow() {
        LoginParamsHolder.getInstance().setParams(null);
    }

    /**
     * The user left the login flow before what it was opened for was done.
     */
    public static void abort() {
        LoginParamsHolder.getInstance().setParams(null);
    }
}
