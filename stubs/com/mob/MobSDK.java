/*
 * Stand-in for com.mob.MobSDK (Mob's base SDK, which no registry serves). The real SDK finds the
 * application itself at start; this one asks the framework for the running application.
 */
package com.mob;

import android.content.Context;

public class MobSDK {
    public static Context getContext() {
        try {
            Object app = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return (Context) app;
        } catch (Exception e) {
            return null;
        }
    }

    private static boolean policyGranted;

    /**
     * The user's answer to the privacy terms; the stand-in only keeps it.
     */
    public static void submitPolicyGrantResult(boolean granted) {
        policyGranted = granted;
    }
}
