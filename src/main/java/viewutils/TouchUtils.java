/*
 * Tells whether a point in screen coordinates lies within a view's on-screen bounds; a null view
 * never does.
 */
package viewutils;

import android.view.View;

/**
 * 触摸点是否落在某个视图上（屏幕坐标）。
 */
public class TouchUtils {

    public static boolean isInView(View view, int x, int y) {
        if (view == null) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // The edges count as inside: an x equal to left plus width still hits.
        return x >= location[0] && x <= location[0] + view.getWidth()
                && y >= location[1] && y <= location[1] + view.getHeight();
    }
}
