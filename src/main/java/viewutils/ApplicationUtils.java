/*
 * Reads the screen height, the visible content height and the soft keyboard height from the
 * activity's window, and shows or hides the keyboard for a view. The keyboard height is the gap
 * between the screen height and the bottom of the window's visible frame. getKeyboardHeight stores
 * each positive reading in private preferences. A later call made while the keyboard is hidden
 * then still gets the last real height. Before any reading exists, it gets a density-based
 * default.
 */
package viewutils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 屏幕、内容区与软键盘的高度，软键盘的显示与隐藏。
 * The keyboard height last seen is kept, so that a panel can take its place while it is hidden.
 */
public class ApplicationUtils {
    /**
     * These name the preferences file and key where getKeyboardHeight keeps its last positive
     * reading, in pixels.
     */
    private static final String PREFS = "soft_input";
    private static final String KEY_HEIGHT = "keyboard_height";

    public static int getScreenHeight(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /** The height of the window's visible part (above the keyboard when it is shown). */
    public static int getContentHeight(Activity activity) {
        Rect r = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        // The visible frame leaves out the area the keyboard covers, so this height shrinks while
        // the keyboard is shown.
        return r.bottom - r.top;
    }

    private static int visibleKeyboardHeight(Activity activity) {
        Rect r = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        // For example, a 2000px screen whose visible frame ends at 1300 gives 700. A frame that
        // reaches 2000 gives 0, and any negative gap is clamped to 0.
        int height = getScreenHeight(activity) - r.bottom;
        return Math.max(height, 0);
    }

    /** The keyboard's height: the shown keyboard's, else the last one seen, else 250dp. */
    public static int getKeyboardHeight(Activity activity) {
        int height = visibleKeyboardHeight(activity);
        if (height > 0) {
            // Each positive reading overwrites the stored one, and apply writes it without
            // waiting.
            activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(KEY_HEIGHT, height).apply();
            return height;
        }
        // This is 250dp in pixels, for example 750 at density 3.0. It is used only when nothing
        // was ever stored.
        int fallback = (int) (250 * activity.getResources().getDisplayMetrics().density);
        return activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(KEY_HEIGHT, fallback);
    }

    public static boolean isSoftInputShown(Activity activity) {
        // Any positive gap counts as a shown keyboard.
        return visibleKeyboardHeight(activity) > 0;
    }

    public static void showSoftInput(View view) {
        // A null view, or a missing input method service, makes this method and hideSoftInput do
        // nothing.
        if (view == null) {
            return;
        }
        // The view takes focus first, because the input method shows for the focused view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, 0);
        }
    }

    public static void hideSoftInput(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Hiding works through the view's window token, so any view in that window can be
            // passed.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
