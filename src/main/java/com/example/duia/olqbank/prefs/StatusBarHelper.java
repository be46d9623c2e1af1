package com.example.duia.olqbank.prefs;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Tints the screen's status and navigation bars with one colour (the question bank's title-bar
 * colour); a bar whose tint is not enabled keeps the system's colour.
 */
public class StatusBarHelper {

    private final Window window;

    private boolean statusBarTintEnabled;

    private boolean navigationBarTintEnabled;

    public StatusBarHelper(Activity activity) {
        window = activity.getWindow();
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        statusBarTintEnabled = enabled;
    }

    public void setNavigationBarTintEnabled(boolean enabled) {
        navigationBarTintEnabled = enabled;
    }

    public void setStatusBarTintColor(int color) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (statusBarTintEnabled) {
            window.setStatusBarColor(color);
        }
        if (navigationBarTintEnabled) {
            window.setNavigationBarColor(color);
        }
    }
}
