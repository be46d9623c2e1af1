/*
 * Keeps a full-screen window's content above the soft keyboard. assistActivity takes the content
 * view, which must be a ViewGroup. A global layout listener on its first child, or on the view
 * itself when it has no children, resizes that child to the visible part of the window.
 */
package duia.living.sdk.chat.tools;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Full-screen windows don't shrink for the soft keyboard (Android issue 5497): the content's
 * height follows the visible part of the window, so the chat input stays above the keyboard.
 */
public class AndroidBug5497Workaround {

    public static void assistActivity(View content) {
        new AndroidBug5497Workaround(content);
    }

    private final View childOfContent;
    private int usableHeightPrevious;

    private AndroidBug5497Workaround(View content) {
        ViewGroup group = (ViewGroup) content;
        childOfContent = group.getChildCount() > 0 ? group.getChildAt(0) : content;
        childOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        childOfContent.getWindowVisibleDisplayFrame(r);
        int usableHeightNow = r.bottom - r.top;
        // The previous height starts at 0, so the first positive height always resizes. For
        // example, a 2000 root with 1200 visible hides 800, more than a quarter (500), so the
        // height becomes 1200; with 1900 visible only 100 is hidden, and the height goes back to
        // MATCH_PARENT.
        if (usableHeightNow != usableHeightPrevious && usableHeightNow > 0) {
            int full = childOfContent.getRootView().getHeight();
            int hidden = full - usableHeightNow;
            ViewGroup.LayoutParams lp = childOfContent.getLayoutParams();
            if (hidden > full / 4) {
                lp.height = full - hidden;
            } else {
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            childOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }
}
