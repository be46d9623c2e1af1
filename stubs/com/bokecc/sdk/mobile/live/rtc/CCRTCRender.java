/*
 * Stand-in for the CC live SDK's RTC render view (com.bokecc.sdk.mobile.live.rtc, not served): a
 * plain surface view where the co-host picture would be drawn; nothing is drawn here.
 */
package com.bokecc.sdk.mobile.live.rtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class CCRTCRender extends SurfaceView {
    public CCRTCRender(Context context) {
        super(context);
    }

    public CCRTCRender(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Lets go of what the picture was drawn with. */
    public void release() {
        setVisibility(GONE);
    }
}
