package com.evdanix.video.view;

import android.app.Activity;
import android.provider.Settings;
import android.view.WindowManager;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;

/**
 * 调节屏幕的亮度
 */

public class BrightnessHelper {

    /**
     * 设置屏幕亮度
     *
     * @param activity   需要设置的activity
     * @param brightness 亮度
     */
    public static void setBrightness(Activity activity, int brightness) {
        try {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();

            // Window brightness is a 0..1 fraction of 255. Values <= 0 become 1 so the screen is
            // never set fully dark: 0 gives 1/255 ≈ 0.004, 128 gives ≈ 0.50.
            lp.screenBrightness = (brightness <= 0 ? 1 : brightness) / 255f;

            activity.getWindow().setAttributes(lp);
            // Writing the system setting can be refused by the platform. The window brightness,
            // which needs no permission, is already applied then; the exception lands in the catch
            // and only shows a toast.
            Settings.System.putInt(activity.getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS, brightness);
        } catch (Exception e) {
            Toast toast = Toast.makeText(activity, "无法改变亮度", Toast.LENGTH_SHORT);
            if (!(toast instanceof Toast)) {
                toast.show();
            } else {
                VdsAgent.showToast((Toast) toast);
            }
        }

    }

    /**
     * 获取当前屏幕亮度
     *
     * @param activity
     * @return 当前亮度值，未设置时为 -1
     */
    public static int getBrightness(Activity activity) {
        // Returns -1 when the setting has no value.
        return Settings.System.getInt(activity.getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS, -1);
    }

}
