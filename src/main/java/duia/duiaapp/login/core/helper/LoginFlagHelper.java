package duia.duiaapp.login.core.helper;

import loginconfig.LoginConfig;

/**
 * Which one-key login the device can use: the operator SDKs report whether they are ready.
 */
public class LoginFlagHelper {
    private static LoginFlagHelper instance;

    public static synchronized LoginFlagHelper getInstance() {
        if (instance == null) {
            instance = new LoginFlagHelper();
        }
        return instance;
    }

    /**
     * True when the operator SDK answered that one-key login can be offered.
     */
    public boolean isOneKeyLoginReady() {
        return LoginConfig.oneKeyLoginReady;
    }

    /**
     * True when the one-key login goes through the flash verify (Shanyan) SDK.
     */
    public boolean isFlashVerify() {
        return LoginConfig.flashVerify;
    }
}
