/*
 * Stand-in for GuideView's Guide (com.blog.www.guideview, which no registry serves), under the
 * member names its callers use (j = setShouldCheckLocInWindow). show() draws no mask: the guide
 * is a hint only, and the screen works without it.
 */
package com.blog.www.guideview;

import android.app.Activity;

public class Guide {
    private boolean checkLocInWindow = true;
    private boolean shown;

    public void j(boolean check) {
        checkLocInWindow = check;
    }

    public void show(Activity activity) {
        shown = activity != null && !activity.isFinishing();
    }

    public boolean isShown() {
        return shown;
    }

    public void dismiss() {
        shown = false;
    }
}
