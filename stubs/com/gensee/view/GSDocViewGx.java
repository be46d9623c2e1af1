/*
 * Stand-in for the Gensee SDK's GSDocViewGx (com.gensee.view, vendor live-class SDK, not served):
 * where the class's slides would be drawn (blank here); it keeps whether they fit the width or the
 * height.
 */
package com.gensee.view;

import android.content.Context;
import android.widget.FrameLayout;

public class GSDocViewGx extends FrameLayout {
    public static final int FIT_WIDTH = 0;
    public static final int FIT_HEIGHT = 1;
    private int fit = FIT_WIDTH;

    public GSDocViewGx(Context context) {
        super(context);
    }

    public void showAdaptViewWidth() {
        fit = FIT_WIDTH;
        requestLayout();
    }

    public void showAdaptViewHeight() {
        fit = FIT_HEIGHT;
        requestLayout();
    }

    public static final int FILL = 2;
    private boolean touchForbidden;

    /** Slides fill the view (stretched to both sides). */
    public void showFillView() {
        fit = FILL;
        requestLayout();
    }

    /** Whether touches on the slides (paging, zoom) are refused. */
    public void setTouchforbidden(boolean forbidden) {
        touchForbidden = forbidden;
    }

    public boolean isTouchforbidden() {
        return touchForbidden;
    }

    public int getFit() {
        return fit;
    }
}
