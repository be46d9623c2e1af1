package com.evdanix.permission_pop.library;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;

import androidx.core.app.ActivityCompat;

import com.evdanix.ssx.app_ssx.R;

/**
 * Tells the user which permissions the app is about to ask for; on agree it asks the system for
 * them with the request code, so the result comes back to the activity's onRequestPermissionsResult.
 */
public class PermissionExplainDialog extends AlertDialog {

    public PermissionExplainDialog(final Context context, final String[] permissions, final int requestCode) {
        super(context);
        setTitle(R.string.permission_pop_title);
        setMessage(describe(context, permissions));
        setCancelable(false);
        setButton(BUTTON_POSITIVE, context.getString(R.string.permission_pop_agree), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (context instanceof Activity && permissions != null && permissions.length > 0) {
                    ActivityCompat.requestPermissions((Activity) context, permissions, requestCode);
                }
            }
        });
        setButton(BUTTON_NEGATIVE, context.getString(R.string.permission_pop_cancel), (OnClickListener) null);
    }

    private static String describe(Context context, String[] permissions) {
        StringBuilder message = new StringBuilder(context.getString(R.string.permission_pop_message));
        if (permissions == null) {
            return message.toString();
        }
        PackageManager pm = context.getPackageManager();
        for (String permission : permissions) {
            CharSequence label = permission;
            try {
                PermissionInfo info = pm.getPermissionInfo(permission, 0);
                label = info.loadLabel(pm);
            } catch (Exception e) {
                // an unknown permission is shown by its name
            }
            message.append("\n· ").append(label);
        }
        return message.toString();
    }
}
