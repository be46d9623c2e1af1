package testsupport;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

/**
 * The one tap step of the from-start tests: a view is tapped only as a user's finger can tap it.
 * The view must be shown, have a width and a height and lie inside its window (not clipped away by
 * its parents); the tap goes to it or, where it takes none, to the nearest clickable parent.
 */
public final class Tap {
    private Tap() {
    }

    /** Taps the view (or the clickable parent that takes its tap) and runs what the tap posted. */
    public static void on(View view) {
        seen(view);
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        if (!target.isClickable()) {
            fail(name(view) + " takes no tap: neither it nor a parent is clickable");
        }
        target.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Puts a finger down and lifts it at the middle of the view, through its window (for a view that
     * answers touches, not clicks): the window hands the events to whatever lies there.
     */
    public static void touch(View view) {
        touch(view, 0.5f, 0.5f);
    }

    /** As {@link #touch(View)}, at a point of the view given as fractions of its width and height. */
    public static void touch(View view, float fx, float fy) {
        seen(view);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() * fx;
        float y = at[1] + view.getHeight() * fy;
        long down = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Taps the row of a list (ListView, GridView) that shows this position. */
    public static void item(AdapterView<?> list, int position) {
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        if (row == null) {
            fail(name(list) + " shows no row " + position);
        }
        seen(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fails unless the view is shown, has a width and a height and lies inside its window. */
    public static void seen(View view) {
        if (view == null) {
            fail("no such view on the screen");
        }
        if (!view.isShown()) {
            fail(name(view) + " is not shown");
        }
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            fail(name(view) + " has no size: " + view.getWidth() + "x" + view.getHeight());
        }
        View window = view.getRootView();
        Rect shown = new Rect();
        if (!view.getGlobalVisibleRect(shown) || shown.isEmpty()
                || !new Rect(0, 0, window.getWidth(), window.getHeight()).contains(shown.centerX(), shown.centerY())) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            fail(name(view) + " lies outside its window " + window.getWidth() + "x" + window.getHeight()
                    + ": at " + at[0] + "," + at[1] + " size " + view.getWidth() + "x" + view.getHeight());
        }
    }

    private static String name(View view) {
        String id = "no id";
        if (view.getId() != View.NO_ID) {
            try {
                id = view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                id = "#" + Integer.toHexString(view.getId());
            }
        }
        String text = view instanceof android.widget.TextView ? " \"" + ((android.widget.TextView) view).getText() + "\"" : "";
        return view.getClass().getSimpleName() + " " + id + text;
    }
}
