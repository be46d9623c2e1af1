package com.evdanix.ssx.app_ssx.ui.main;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

/**
 * Asks for the main screen's permissions and hands the answers to its handler (the step a
 * permissions dispatcher puts between the framework callback and the screen).
 */
final class PermissionHelper {
    private PermissionHelper() {
    }

    static void request(@NonNull SSXMainActivity target, @NonNull String[] permissions, int requestCode) {
        if (permissions.length == 0) {
            target.handlePermissionsResult(requestCode, permissions, new int[0]);
            return;
        }
        ActivityCompat.requestPermissions(target, permissions, requestCode);
    }

    static void onRequestPermissionsResult(@NonNull SSXMainActivity target, int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        target.handlePermissionsResult(requestCode, permissions, grantResults);
    }
}
