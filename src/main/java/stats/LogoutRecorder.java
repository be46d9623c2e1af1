/*
 * A single shared instance writes the given user's id and the current time into the
 * "logout_record" preferences. Each call overwrites the last record. A null user is ignored.
 */
package stats;

import android.content.Context;

import duia.duiaapp.login.core.model.UserInfoEntity;

/**
 * Records which user passed the face check and when (SharedPreferences "logout_record").
 */
public class LogoutRecorder {
    private static final LogoutRecorder INSTANCE = new LogoutRecorder();

    public static LogoutRecorder getInstance() {
        return INSTANCE;
    }

    public void record(Context context, UserInfoEntity user) {
        if (user == null) return;
        context.getSharedPreferences("logout_record", Context.MODE_PRIVATE).edit()
                .putInt("user_id", user.getId())
                .putLong("time", System.currentTimeMillis())
                .apply();
    }
}
