/*
 * Stand-in for Facebook Stetho (not served): no debug bridge is started here.
 */
package com.facebook.stetho;

import android.content.Context;

public class Stetho {

    public static void initializeWithDefaults(Context context) {
    }
}
