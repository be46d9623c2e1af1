/*
 * Switches a button between two states: clickable at full opacity, or unclickable at half opacity.
 * The style methods are aliases that route to these same two states.
 */
package duia.duiaapp.login.core.helper;

import android.view.View;

/**
 * Turns a screen's next button on or off.
 */
public class ButtonStateHelper {

    public static void setActive(View button) {
        button.setEnabled(true);
        button.setAlpha(1f);
    }

    public static void setInactive(View button) {
        button.setEnabled(false);
        button.setAlpha(0.5f);
    }

    public static void setEnabledStyle(View button) {
        setActive(button);
    }

    public static void setDisabledStyle(View button) {
        setInactive(button);
    }
}
