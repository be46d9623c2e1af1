package permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runtime permission request: with(context).runtime().permission(...).onGranted(..).onDenied(..)
 * .start(). Permissions already held go straight to onGranted; the rest are asked of the user
 * through a headless fragment of a FragmentActivity. Without such an activity nothing can be
 * asked, and the missing permissions go to onDenied.
 */
public class PermissionRequester {
    private static final String FRAGMENT_TAG = "permission.PermissionRequester";

    private final Context context;
    private String[] permissions = new String[0];
    private PermissionCallback<List<String>> granted;
    private PermissionCallback<List<String>> denied;

    private PermissionRequester(Context context) {
        this.context = context;
    }

    public static PermissionRequester with(Context context) {
        return new PermissionRequester(context);
    }

    public PermissionRequester runtime() {
        return this;
    }

    /**
     * Opens the app's page in the system settings, where the user grants permissions by hand.
     */
    public SettingRequest setting() {
        return new SettingRequest(context);
    }

    public static class SettingRequest {
        private final Context context;

        SettingRequest(Context context) {
            this.context = context;
        }

        /**
         * The activity hears requestCode when the user comes back from the settings.
         */
        public void start(int requestCode) {
            android.content.Intent intent = new android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    android.net.Uri.fromParts("package", context.getPackageName(), null));
            if (context instanceof android.app.Activity) {
                ((android.app.Activity) context).startActivityForResult(intent, requestCode);
            } else {
                intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }

    public PermissionRequester permission(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public PermissionRequester onGranted(PermissionCallback<List<String>> callback) {
        this.granted = callback;
        return this;
    }

    public PermissionRequester onDenied(PermissionCallback<List<String>> callback) {
        this.denied = callback;
        return this;
    }

    public void start() {
        List<String> missing = missing(context, Arrays.asList(permissions));
        if (missing.isEmpty()) {
            deliver(granted, Arrays.asList(permissions));
        } else if (context instanceof FragmentActivity) {
            RequestFragment fragment = new RequestFragment();
            fragment.requester = this;
            ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                    .add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
        } else {
            deliver(denied, missing);
        }
    }

    /** True when the app holds every one of these permissions. */
    public static boolean hasPermissions(Context context, String... permissions) {
        return missing(context, Arrays.asList(permissions)).isEmpty();
    }

    private static List<String> missing(Context context, List<String> permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }

    private static void deliver(PermissionCallback<List<String>> callback, List<String> permissions) {
        if (callback != null) {
            callback.onAction(permissions);
        }
    }

    /**
     * Asks for the permissions once it is attached, reports the answer and removes itself.
     */
    public static class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 0x5e;
        PermissionRequester requester;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (requester == null) {
                // Re-created after a process restart without its requester: nothing to report to.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(requester.permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || requester == null) {
                return;
            }
            List<String> missing = missing(requireContext(), Arrays.asList(requester.permissions));
            if (missing.isEmpty()) {
                deliver(requester.granted, Arrays.asList(requester.permissions));
            } else {
                deliver(requester.denied, missing);
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
