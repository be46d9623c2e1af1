package logindb;

import android.net.Uri;

/**
 * Names of LoginContentProvider: its authority and the table of the logged-in user.
 */
public final class LoginProviderContract {
    public static final String AUTHORITY = "duia.duiaapp.login.loginProvider";

    private LoginProviderContract() {
    }

    public static final class UsersLogin {
        public static final String TABLE = "usersLogin";
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + TABLE);

        private UsersLogin() {
        }
    }
}
