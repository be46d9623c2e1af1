package duia.living.sdk.core.helper.common;

import android.content.Intent;
import android.os.Bundle;

/**
 * A login the live room asked for ("from_living" in the login's scheme) ended: the user the room
 * shows next is kept here until the room asks for it.
 */
public class LivingLoginHelper {
    private static Bundle loggedInUser;

    public static void livingToLoginSuccess(Intent intent, boolean skuVip, int userId, String userName, String picUrl) {
        Bundle scheme = intent == null ? null : intent.getBundleExtra("scheme");
        if (scheme == null || scheme.getString("from_living") == null) {
            return;
        }
        Bundle user = new Bundle();
        user.putBoolean("vip", skuVip);
        user.putInt("userId", userId);
        user.putString("userName", userName);
        user.putString("picUrl", picUrl);
        user.putString("location", scheme.getString("location"));
        loggedInUser = user;
    }

    /**
     * The user who logged in from the live room, once; null when none did since the last call.
     */
    public static Bundle takeLoggedInUser() {
        Bundle user = loggedInUser;
        loggedInUser = null;
        return user;
    }
}
