/*
 * Shows a message through the shared ToastHelper; showToast is an alias that routes through show,
 * so both behave the same.
 */
package duia.duiaapp.login.core.helper;

import com.evdanix.tool_core.helper.ToastHelper;

/**
 * The toast a finished login shows.
 */
public class LoginToastHelper {

    public static void show(String message) {
        ToastHelper.show(message);
    }

    public static void showToast(String message) {
        show(message);
    }
}
