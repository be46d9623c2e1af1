/*
 * Picks the line separator once at class load: System.lineSeparator from KitKat on, and "\n" on
 * older releases, which lack that method.
 */
package com.pridevik.core;

import android.annotation.TargetApi;
import android.os.Build;

public class LineSeparator {

    public static String lineSeparator = resolveLineSeparator();

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static String resolveLineSeparator() {
        String lineSeparator;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            lineSeparator = System.lineSeparator();
        } else {
            lineSeparator = "\n";
        }
        return lineSeparator;
    }

}
