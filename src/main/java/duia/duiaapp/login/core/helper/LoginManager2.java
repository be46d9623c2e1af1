package duia.duiaapp.login.core.helper;

import session.UserSession;

/**
 * The login module's state at start: reads the stored login once, so that the screens know at
 * once whether a user is logged in.
 */
public class LoginManager2 {
    private static final LoginManager2 INSTANCE = new LoginManager2();
    private boolean initialized;
    private int userId = -1;

    public static LoginManager2 getInstance() {
        return INSTANCE;
    }

    public void init() {
        userId = UserSession.getUserId();
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public int getUserId() {
        return userId;
    }
}
