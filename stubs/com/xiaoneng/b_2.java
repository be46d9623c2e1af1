/*
 * Stand-in for a class of the Xiaoneng SDK (not served) the older app calls by its shrunk name
 * (com.xiaoneng.b_2.a(context): the SDK's context holder); it holds the application context.
 */
package com.xiaoneng;

import android.content.Context;

public class b_2 {
    public final Context context;

    private b_2(Context context) {
        this.context = context;
    }

    public static b_2 a(Context context) {
        return new b_2(context.getApplicationContext());
    }
}
