package com.evdanix.xntongji;

/**
 * Values of the statistics client set once at its init.
 */
public class XnTongjiConstants {
    public static int versionCode;
}
