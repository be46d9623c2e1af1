/*
 * Moves a given view into a free-floating window. The constructor takes the content out of any
 * current parent and prepares overlay layout params. addToWindow and removeFromWindow each act
 * only once in a row, guarded by the added flag. Every touch is intercepted here: a drag past the
 * touch slop moves the window, and a release without movement reports a tap to the listener.
 */
package duia.living.sdk.core.floatwindow;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * The float window of a live or replay room: holds the player's view in a window over other apps,
 * follows the finger when dragged and tells its listener of a tap.
 */
public class FloatView extends FrameLayout {

    public interface IFloatViewClick {
        void onFloatViewClick();
    }

    private final WindowManager windowManager;
    private final WindowManager.LayoutParams params;
    private IFloatViewClick clickListener;
    private boolean added;
    private float downX, downY;
    private int startX, startY;
    private boolean moved;

    public FloatView(View content, int x, int y) {
        // Built on the application context, so the window does not hold the context of the
        // activity whose view is moved in.
        super(content.getContext().getApplicationContext());
        Context context = getContext();
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        params = new WindowManager.LayoutParams();
        // Android 8.0 and later require TYPE_APPLICATION_OVERLAY for windows over other apps, and
        // older versions use TYPE_PHONE; either one needs the draw-over-other-apps permission for
        // addView to succeed.
        params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        params.format = PixelFormat.RGBA_8888;
        // Not focusable, so key input goes to the window beneath while touches inside this window
        // still arrive.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.gravity = Gravity.START | Gravity.TOP;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Negative start positions are clamped to 0; for example, x = -30 places the window at the
        // left edge.
        params.x = Math.max(0, x);
        params.y = Math.max(0, y);
        // A view can have only one parent, so the content is detached from its current layout
        // before it is added here.
        if (content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        addView(content);
    }

    public void setFloatViewClickListener(IFloatViewClick listener) {
        clickListener = listener;
    }

    public void addToWindow() {
        if (!added) {
            windowManager.addView(this, params);
            added = true;
        }
    }

    public void removeFromWindow() {
        if (added) {
            // Removes the view synchronously, so it is detached before this method returns.
            windowManager.removeViewImmediate(this);
            added = false;
        }
    }

    public boolean isAdded() {
        return added;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true sends every touch to onTouchEvent here, so the child views inside never
        // receive clicks.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                startX = params.x;
                startY = params.y;
                moved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // Once moved is set the slop is no longer checked, so small later steps still drag
                // the window. With a slop of 16, a finger at dx 10 leaves the window in place; at
                // dx 20 the window moves to startX + 20 and then follows the finger.
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (moved || Math.abs(dx) > slop || Math.abs(dy) > slop) {
                    moved = true;
                    params.x = startX + (int) dx;
                    params.y = startY + (int) dy;
                    // While the window is detached only params change, and the new position takes
                    // effect on the next addToWindow.
                    if (added) windowManager.updateViewLayout(this, params);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!moved && clickListener != null) {
                    clickListener.onFloatViewClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
