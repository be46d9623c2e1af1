/* Stand-in for the ToastUtil that the app's xUtils build carried (com.lidroid.xutils.util), which no registry serves. */
package com.lidroid.xutils.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
