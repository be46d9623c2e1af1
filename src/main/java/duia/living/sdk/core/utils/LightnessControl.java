/*
 * Reads and sets the brightness of one activity's own window on a 0-255 scale, mapped to the
 * window's 0.0-1.0 screenBrightness.
 */
package duia.living.sdk.core.utils;

import android.app.Activity;
import android.view.WindowManager;

/**
 * The screen brightness of one activity's window (0-255), as the player's swipe sets it.
 */
public class LightnessControl {

    public static int GetLightness(Activity act) {
        float b = act.getWindow().getAttributes().screenBrightness;
        // A negative value means the window follows the system brightness, which is reported here
        // as the midpoint 128.
        if (b < 0) {
            return 128;
        }
        return (int) (b * 255);
    }

    public static void SetLightness(Activity act, int value) {
        int v = Math.max(0, Math.min(255, value));
        WindowManager.LayoutParams lp = act.getWindow().getAttributes();
        lp.screenBrightness = v / 255f;
        act.getWindow().setAttributes(lp);
    }
}
