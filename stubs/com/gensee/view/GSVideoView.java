/*
 * Stand-in for the Gensee SDK's GSVideoView (com.gensee.view, vendor live-class SDK, not served):
 * where the teacher's video would be drawn; no video is decoded here, so it stays blank.
 */
package com.gensee.view;

import android.content.Context;
import android.widget.FrameLayout;

public class GSVideoView extends FrameLayout {
    public GSVideoView(Context context) {
        super(context);
    }

    /** Shows a still picture where the video would be (before or between streams). */
    public void renderDrawble(android.graphics.Bitmap bitmap, boolean fill) {
        setBackground(new android.graphics.drawable.BitmapDrawable(getResources(), bitmap));
    }
}
