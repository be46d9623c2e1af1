package com.evdanix.wulivideo.helper;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

/**
 * Status bar height for the pages that draw under it: a bar view takes its height, a title bar is
 * pushed below it.
 */
public class StatusBarHelper {

    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** The placeholder view above a page's title gets the status bar's height. */
    public static void setStatusBarViewHeight(View view) {
        if (view == null) return;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.height = getStatusBarHeight();
            view.setLayoutParams(params);
        }
    }

    public static void setupStatusBar(View view) {
        setStatusBarViewHeight(view);
    }

    /** Same as setStatusBarViewHeight, for the pager's bar when the page is immersive. */
    public static void fitStatusBar(View view) {
        setStatusBarViewHeight(view);
    }

    /** A title bar drawn under the status bar keeps its content below it. */
    public static void applyStatusBarPadding(View view) {
        if (view == null) return;
        view.setPadding(view.getPaddingLeft(), getStatusBarHeight(), view.getPaddingRight(), view.getPaddingBottom());
    }
}
