package duia.living.sdk.core.utils;

import android.app.Activity;
import android.view.View;

/**
 * Window look of the room's sheets.
 */
public class DialogUtil {

    /** Dark status bar icons on a light bar (light true), or light icons (false). */
    public static void setLightStatusBar(Activity activity, boolean light) {
        if (activity == null) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }
}
