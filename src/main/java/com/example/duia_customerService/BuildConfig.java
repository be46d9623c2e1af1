package com.example.duia_customerService;

/**
 * The customer-service module's build constants (the Android build generates this class per
 * module): jlt is true only in the jlt flavour, whose statistics positions carry a "jlt_" prefix.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.example.duia_customerService";
    public static final boolean jlt = false;
}
