/*
 * Stand-in for the support library's android.support.v4.app.ActivityCompat, which ARouter 1.x
 * (built on android.support) calls to start activities; this build uses androidx, so the two calls
 * go to androidx.core's ActivityCompat / ContextCompat.
 */
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

public class ActivityCompat {
    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
        androidx.core.app.ActivityCompat.startActivityForResult(activity, intent, requestCode, options);
    }

    public static void startActivity(Context context, Intent intent, Bundle options) {
        ContextCompat.startActivity(context, intent, options);
    }
}
