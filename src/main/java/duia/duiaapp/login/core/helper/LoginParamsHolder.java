package duia.duiaapp.login.core.helper;

import android.os.Bundle;

/**
 * The "scheme" bundle the login screen was opened with (scene, position, what to open after the
 * login); an empty bundle until a login screen sets one.
 */
public class LoginParamsHolder {
    private static LoginParamsHolder instance;
    private Bundle params = new Bundle();

    public static synchronized LoginParamsHolder getInstance() {
        if (instance == null) {
            instance = new LoginParamsHolder();
        }
        return instance;
    }

    public Bundle getParams() {
        return params;
    }

    public Bundle getBundle() {
        return params;
    }

    public void setParams(Bundle bundle) {
        params = bundle == null ? new Bundle() : bundle;
    }
}
