/*
 * Stand-in for the LeTV plugin loader's com.letv.plugin.pluginloader.util.PluginInitializer (vendor
 * SDK, not served): no plugin jars are shipped, so there is nothing to unpack.
 */
package com.letv.plugin.pluginloader.util;

import android.content.Context;

public final class PluginInitializer {
    private PluginInitializer() {
    }

    public static void initJars(Context context, String path) {
    }
}
