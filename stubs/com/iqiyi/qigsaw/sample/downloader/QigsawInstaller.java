/*
 * Stand-in for Qigsaw's sample split installer (com.iqiyi.qigsaw.sample.downloader), which no
 * registry serves. This build has no dynamic feature splits: every module counts as installed, so
 * d() says no install is needed and c() reports success at once.
 */
package com.iqiyi.qigsaw.sample.downloader;

import android.content.Context;

public class QigsawInstaller {

    public interface f_2 {
        void onSuccess(String moduleKey);

        void onFailed(String moduleKey, int errorCode);
    }

    /** Whether the module must still be installed before use. */
    public static boolean d(String moduleKey) {
        return false;
    }

    /** Installs the module, then reports to the callback. */
    public static void c(Context context, String moduleKey, f_2 callback) {
        callback.onSuccess(moduleKey);
    }

    /** Loads the installed module's code into the given class loader. */
    public static void e(Context context, ClassLoader loader, String moduleKey) {
    }

    /** The module's own class loader, or null when it shares the app's. */
    public static ClassLoader b(Context context, String moduleKey) {
        return null;
    }

    /** Loads the installed module's resources. */
    public static void i(Context context, String moduleKey) {
    }
}
