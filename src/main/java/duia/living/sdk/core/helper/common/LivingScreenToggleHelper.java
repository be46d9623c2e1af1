package duia.living.sdk.core.helper.common;

import android.view.View;
import android.view.ViewGroup;

/**
 * Lays the control layer exactly over the main player area: in portrait the player is a band at
 * the top, in landscape the whole screen.
 */
public class LivingScreenToggleHelper {

    public static void screenToggle(View controlView, View mainContainer) {
        if (controlView == null || mainContainer == null) {
            return;
        }
        ViewGroup.LayoutParams main = mainContainer.getLayoutParams();
        ViewGroup.LayoutParams control = controlView.getLayoutParams();
        if (main == null || control == null) {
            return;
        }
        control.width = main.width;
        control.height = main.height;
        controlView.setLayoutParams(control);
    }
}
