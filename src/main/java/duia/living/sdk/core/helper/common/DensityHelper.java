package duia.living.sdk.core.helper.common;

import android.util.DisplayMetrics;

import com.evdanix.tool_core.helper.AppContextHelper;

/**
 * The size of the window the room is shown in, in px.
 */
public class DensityHelper {

    private static DisplayMetrics metrics() {
        return AppContextHelper.getContext().getResources().getDisplayMetrics();
    }

    public static int getWindow_W() {
        return metrics().widthPixels;
    }

    public static int getWindow_H() {
        return metrics().heightPixels;
    }
}
