/*
 * Two window setups: content laid out under a transparent status bar, or the bar hidden for full
 * screen.
 */
package duia.living.sdk.core.helper.common;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

/**
 * The live screens' status bar: transparent over the player in portrait, hidden in full screen.
 */
public class LivingStatusBarHelper {

    public static void TransparentStatusBar(Activity activity) {
        if (activity == null) {
            return;
        }
        // Clearing FLAG_FULLSCREEN first undoes an earlier hideStatusBar, so the bar comes back.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // setStatusBarColor exists only from Lollipop and needs FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        // to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // LAYOUT_FULLSCREEN lets the player draw under the bar; LAYOUT_STABLE keeps the insets
        // steady.
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public static void hideStatusBar(Activity activity) {
        if (activity == null) {
            return;
        }
        // This only adds the flag; the system UI flags set above stay as they are.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
