package duia.living.sdk.core.view.control.floatview.permission;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.fragment.app.FragmentManager;

import duia.living.sdk.core.dialog.LivingFinishCloseDialog;

/**
 * The permission to draw the float window over other apps: checks it and, when missing, asks the
 * user to grant it in the system settings.
 */
public class FloatPermissionManager {

    public interface OnCancelPermission {
        void cancelPermission();
    }

    public boolean checkPermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return Settings.canDrawOverlays(context);
    }

    /**
     * true when the window may be shown now; else a prompt leads to the settings page (its close
     * tells the caller the permission was not given).
     */
    public boolean applyFloatWindow(FragmentManager manager, final Context context, final OnCancelPermission cancel) {
        if (checkPermission(context)) {
            return true;
        }
        if (manager == null || manager.isStateSaved()) {
            if (cancel != null) cancel.cancelPermission();
            return false;
        }
        LivingFinishCloseDialog dialog = LivingFinishCloseDialog.getInstance();
        dialog.setContent("开启悬浮窗权限", () -> {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + context.getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                if (cancel != null) cancel.cancelPermission();
            }
        }).show(manager, "FloatPermission");
        return false;
    }
}
