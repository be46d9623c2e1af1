/*
 * Reports login state from the saved is_login preference, or false when it was never set.
 */
package com.example.duia.olqbank.prefs;

import android.content.Context;

public class LoginUtils {

    public static boolean isLoggedIn(Context context) {
        return PreferenceUtils.getBoolean(context, "is_login", false);
    }
}
