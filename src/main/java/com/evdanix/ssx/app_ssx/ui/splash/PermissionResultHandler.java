package com.evdanix.ssx.app_ssx.ui.splash;

import androidx.annotation.NonNull;

/**
 * Hands the splash screen's permission answers to its handler (the step a permissions
 * dispatcher puts between the framework callback and the screen).
 */
final class PermissionResultHandler {
    private PermissionResultHandler() {
    }

    static void onRequestPermissionsResult(@NonNull SplashActivity target, int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        target.onRequestPermissionsResultImpl(requestCode, permissions, grantResults);
    }
}
