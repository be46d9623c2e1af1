package duia.sdk.base.core;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * The shared modules' start for the older app: the utilities they read the application from.
 */
public class SdkInitializer {

    public static void init(Application application) {
        Utils.init(application);
    }
}
