/*
 * Keeps a view's layout height equal to the bottom of the window's visible display frame, so the
 * content shrinks when the soft keyboard covers part of the window. The static entry point builds
 * an instance that registers a global layout listener on the view. On each layout pass it measures
 * the visible frame and changes the height only when the value differs from the last one applied.
 */
package com.evdanix.recruit.ui.webview.view;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public class AndroidBug5497Workaround {
    // Call assistActivity() with the content view to keep its height matched to the visible display frame.
    public static void assistActivity(View view) {
        new AndroidBug5497Workaround(view);
    }

    /**
     * The view being resized; its layout params are changed directly.
     */
    private View mChildOfContent;
    /**
     * Starts at 0, so the first layout pass always applies a height.
     */
    private int usableHeightPrevious;
    private ViewGroup.LayoutParams frameLayoutParams;

    /**
     * With a null view nothing is registered and the instance does nothing.
     */
    private AndroidBug5497Workaround(View view) {
        if(view!=null) {
            //设置布局监听事件
            mChildOfContent = view;
            mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            possiblyResizeChildOfContent();
                        }
                    });
            //获取mChildOfContent布局的LayoutParams
            frameLayoutParams = mChildOfContent.getLayoutParams();
        }
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // Changing the height only when it differs stops requestLayout from starting an endless
        // chain of layout passes.
        if (usableHeightNow != usableHeightPrevious) {
            frameLayoutParams.height = usableHeightNow;
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    /**
     * Uses the frame's bottom rather than its height, so the space above the frame, such as the
     * status bar, is counted; with a keyboard top at 1120 the view's height becomes 1120.
     */
    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        //可见区域的底部作为可用高度
        return r.bottom;
    }
}
