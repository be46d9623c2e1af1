/*
 * Requests runtime permissions through PermissionRequester and reports the outcome to a
 * PermissionCallback. The camera and storage shortcuts ask from the activity that ActivityUtils
 * reports on top, and requestPermissions takes the activity from the caller.
 */
package com.evdanix.tool_core.helper;

import android.Manifest;
import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.List;

import permission.PermissionRequester;

/**
 * Asks for the camera or storage permission from the screen on top, and tells the caller.
 */
public class PermissionHelper {

    /**
     * success runs when the library reports the permissions granted; fail gets the denied ones, or
     * the whole requested list when no request could be made.
     */
    public interface PermissionCallback {
        void success();

        void fail(List<String> list);
    }

    public static void requestCameraPermission(PermissionCallback callback) {
        request(callback, Manifest.permission.CAMERA);
    }

    public static void requestStoragePermission(PermissionCallback callback) {
        request(callback, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Asks for these permissions from the given screen. */
    public static void requestPermissions(final Activity activity, final PermissionCallback callback, String... permissions) {
        // Anything that is not a FragmentActivity, including null when no screen is on top, fails
        // at once with every requested permission and no prompt is shown.
        if (!(activity instanceof FragmentActivity)) {
            if (callback != null) callback.fail(java.util.Arrays.asList(permissions));
            return;
        }
        PermissionRequester.with(activity).runtime().permission(permissions)
                .onGranted(new permission.PermissionCallback<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        if (callback != null) callback.success();
                    }
                })
                .onDenied(new permission.PermissionCallback<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // A null callback means the outcome is dropped, for both grant and denial.
                        if (callback != null) callback.fail(data);
                    }
                })
                .start();
    }

    private static void request(final PermissionCallback callback, String... permissions) {
        requestPermissions(ActivityUtils.getTopActivity(), callback, permissions);
    }
}
