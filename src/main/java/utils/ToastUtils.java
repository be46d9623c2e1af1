package utils;

import android.content.Context;
import android.widget.Toast;

import com.evdanix.tool_core.helper.AppContextHelper;

/**
 * 短提示
 */
public class ToastUtils {

    public static void show(Context context, String message) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** With the app's context. */
    public static void show(String message) {
        show(AppContextHelper.getContext(), message);
    }
}
