package com.evdanix.qbank_transfer;

import android.content.Context;

import session.UserSession;

/**
 * Tells the question bank whether a user is signed in: the session keeps the user id, -1 when
 * nobody is.
 */
public class LoginStateChecker {

    private static volatile LoginStateChecker instance;
    private final Context context;

    private LoginStateChecker(Context context) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    public static LoginStateChecker getInstance(Context context) {
        if (instance == null) {
            synchronized (LoginStateChecker.class) {
                if (instance == null) {
                    instance = new LoginStateChecker(context);
                }
            }
        }
        return instance;
    }

    public boolean isLogin() {
        return UserSession.getUserId() > 0;
    }

    /** The router's name for isLogin. */
    public boolean check() {
        return isLogin();
    }
}
