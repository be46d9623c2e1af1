package com.evdanix.ssx.lib_common.ssx;

import android.content.Context;

import session.UserSession;

/**
 * The state of the learning-planner follow check while the app runs: whether the user follows the
 * planner (the server said so), whether the delayed check has run, whether the follow dialog may
 * show and has shown, and whether videos lock until the user follows.
 */
public class LoginUtils {
    /** True once the server said the user added the planner. */
    public static boolean isFocusLp = false;
    /** True once the delayed check after a tap on "follow" has run. */
    public static boolean delayCheckFinished = false;
    /** Whether the follow dialog may show after a failed check. */
    public static boolean focusDialogEnabled = false;
    /** True once the follow dialog has shown after a failed check. */
    public static boolean focusDialogShown = false;
    /** Whether a failed check leads to the follow popup at all. */
    public static boolean focusPopupSwitch = false;
    /** Whether videos lock until the user follows the planner. */
    public static boolean videoLockEnabled = false;

    public static boolean isLogin(Context context) {
        return UserSession.isLogin();
    }

    public static String getMobile() {
        return UserSession.getMobile();
    }
}
