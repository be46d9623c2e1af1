package com.garvador.app.Tiiku.Duia.KJZ;

/**
 * The older app's build constants (the Android build generates this class): a release build.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.garvador.app.Tiiku.Duia.KJZ";
    public static final String BUILD_TYPE = "release";
}
