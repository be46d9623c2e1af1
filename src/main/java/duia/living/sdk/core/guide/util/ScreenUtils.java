/*
 * Static lookups of screen size in px, status bar height and orientation. Sizes come from the
 * caller's context; orientation comes from the app-wide context.
 */
package duia.living.sdk.core.guide.util;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

import com.evdanix.tool_core.helper.AppContextHelper;

/**
 * Screen size, status bar height and orientation for the live screens.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        // The system dimen is looked up by name. getIdentifier gives 0 when it is not found, and
        // then the height is 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * true in portrait.
     */
    public static boolean isOrientation() {
        // Anything other than landscape, including an undefined orientation, counts as portrait.
        return AppContextHelper.getContext().getResources().getConfiguration().orientation
                != Configuration.ORIENTATION_LANDSCAPE;
    }
}
