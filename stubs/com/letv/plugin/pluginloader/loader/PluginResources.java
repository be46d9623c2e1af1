/*
 * Stand-in for the LeTV plugin loader's com.letv.plugin.pluginloader.loader.PluginResources (vendor
 * SDK, not served): a plugin's resources; there is no plugin, so none are made.
 */
package com.letv.plugin.pluginloader.loader;

import android.content.Context;

public final class PluginResources {
    private PluginResources() {
    }

    public static PluginResources create(Context pluginContext, Context hostContext) {
        return null;
    }
}
