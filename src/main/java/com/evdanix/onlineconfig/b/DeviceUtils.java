/*
 * Static helpers for the update code: Wi-Fi detection, the installed version name, recursive
 * deletion and dotted version comparison. isVersionNewer walks both version strings one numeric
 * part at a time through parseVersionPart.
 */
package com.evdanix.onlineconfig.b;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;

public class DeviceUtils {

    /**
     * With no active network the info is null and the result is false.
     */
    public static final boolean isWifiConnected(Context ctx) {
        ConnectivityManager conn = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = conn.getActiveNetworkInfo();
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Returns "" if the package lookup fails.
     */
    public static String getVersionName(Context context) {
        PackageManager manager = context.getPackageManager();
        String app_version = "";
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            app_version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return app_version;
    }

    public static boolean deleteRecursive(File fileOrDirectory) {
        // The target is first renamed to its path plus the current millisecond time, freeing the
        // original path at once, and its contents are deleted under the new name. Each child is
        // deleted the same way, and the first failure stops the walk and returns false.
        File dest = new File(fileOrDirectory.getAbsolutePath() + System.currentTimeMillis());
        fileOrDirectory.renameTo(dest);
        if (dest.isDirectory()) {
            String[] children = dest.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursive(new File(dest, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dest.delete();
    }

    /**
     * Compares numeric parts left to right, so "1.2.10" against "1.2.9" gives true at 10 > 9
     * rather than by string order. A null or empty string on either side gives false.
     */
    public static boolean isVersionNewer(String remote_version, String current_version) {
        if ((remote_version != null) && (remote_version.length() != 0)
                && (current_version != null) && (current_version.length() != 0)) {
            int i = 0;
            int j = 0;
            while (i < remote_version.length() && j < current_version.length()) {
                int[] vs1 = parseVersionPart(remote_version, i);
                int[] vs2 = parseVersionPart(current_version, j);
                if (vs1[0] < vs2[0]) {
                    return false;
                }
                if (vs1[0] > vs2[0]) {
                    return true;
                }
                // Steps past the dot. After the last part, the index lands one beyond the length.
                i = vs1[1] + 1;
                j = vs2[1] + 1;
            }

            // Only a remote version with extra parts left over counts as newer
            if ((i == remote_version.length() && j == current_version.length()) || i >= remote_version.length()) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads characters from i up to the next dot or the end, and returns {value, index of that dot
     * or the length}. An empty or non-numeric part, as in "1..2" or "1.0-beta", makes
     * Integer.parseInt throw NumberFormatException.
     */
    public static int[] parseVersionPart(String remote_version, int i) {
        int[] result = new int[2];
        StringBuilder builder = new StringBuilder();
        while (i < remote_version.length() && remote_version.charAt(i) != '.') {
            builder.append(remote_version.charAt(i));
            i++;
        }
        int part_version = Integer.parseInt(builder.toString());
        result[0] = part_version;
        result[1] = i;
        return result;
    }
}
