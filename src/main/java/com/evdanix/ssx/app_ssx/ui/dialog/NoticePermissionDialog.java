/*
 * A dialog fragment with two buttons. Cancel only closes it. Open first starts the system screen
 * for the app's notification settings, then closes; which screen opens depends on the Android
 * version.
 */
package com.evdanix.ssx.app_ssx.ui.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.evdanix.ssx.app_ssx.R;

/**
 * Asks the user to turn notifications on (class reminders arrive as notifications); "open" leads
 * to the app's notification settings.
 */
public class NoticePermissionDialog extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ssx_dialog_notice_permission, container, false);
        // dismissAllowingStateLoss closes the dialog even after the fragment's state has been
        // saved, where plain dismiss would throw.
        view.findViewById(R.id.ssx_notice_permission_cancel).setOnClickListener(v -> dismissAllowingStateLoss());
        view.findViewById(R.id.ssx_notice_permission_open).setOnClickListener(v -> {
            // Settings open before the dismiss, while the fragment is still attached, since
            // requireContext in openSettings throws once it is detached.
            openSettings();
            dismissAllowingStateLoss();
        });
        return view;
    }

    private void openSettings() {
        Intent intent;
        // From Android 8.0 (API 26) the app's notification page opens directly by package name;
        // older releases lack that action, so the app's details page opens instead, addressed by a
        // package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", requireContext().getPackageName(), null));
        }
        startActivity(intent);
    }
}
