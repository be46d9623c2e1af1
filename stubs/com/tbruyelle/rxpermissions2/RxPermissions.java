/*
 * Stand-in for RxPermissions 2 (com.tbruyelle.rxpermissions2, which no registry serves): request()
 * answers from the permissions the app holds now (ContextCompat.checkSelfPermission); it shows no
 * system dialog.
 */
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;

public class RxPermissions {
    private final Context context;

    public RxPermissions(FragmentActivity activity) {
        this.context = activity;
    }

    public RxPermissions(Fragment fragment) {
        this.context = fragment.requireContext();
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Boolean> request(String... permissions) {
        boolean granted = true;
        for (String p : permissions) {
            granted &= isGranted(p);
        }
        return Observable.just(granted);
    }

    /** request(), under the name some callers use. */
    public Observable<Boolean> n(String... permissions) {
        return request(permissions);
    }
}
