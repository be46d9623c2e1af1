/*
 * Builds a snapshot of the logged-in user's id and mobile from UserSession on each call, or null
 * when UserSession reports no login.
 */
package duia.duiaapp.login.core.helper;

import session.UserSession;

/**
 * 当前登录用户的信息，取自 UserSession；未登录时为 null。
 */
public class LoginUserInfoHelper {
    private static final LoginUserInfoHelper INSTANCE = new LoginUserInfoHelper();

    public static LoginUserInfoHelper getInstance() {
        return INSTANCE;
    }

    public static class UserInfo {
        public final int id;
        public final String mobile;

        UserInfo(int id, String mobile) {
            this.id = id;
            this.mobile = mobile;
        }

        public int getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }
    }

    /**
     * A new UserInfo is made on every call and its fields are final, so it does not follow later
     * session changes; callers must handle null.
     */
    public UserInfo getUserInfo() {
        if (!UserSession.isLogin()) {
            return null;
        }
        return new UserInfo(UserSession.getUserId(), UserSession.getMobile());
    }

    public boolean isLogin() {
        return UserSession.isLogin();
    }
}
