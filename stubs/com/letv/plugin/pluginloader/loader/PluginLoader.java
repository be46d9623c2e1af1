/*
 * Stand-in for the LeTV plugin loader com.letv.plugin.pluginloader.loader.PluginLoader (vendor SDK,
 * not served): no plugin apk is shipped, so no plugin class or context is found.
 */
package com.letv.plugin.pluginloader.loader;

import android.content.Context;

public final class PluginLoader {
    private PluginLoader() {
    }

    public static Class loadClass(Context context, String apkName, String packageName, String className) {
        return null;
    }

    public static Context getPluginContext(Context context, String apkName, String packageName) {
        return null;
    }
}
