/*
 * SeekBar subclass that keeps the three standard view constructors, so it can be built from code
 * or inflated from XML. Its onTouchEvent override hands every event unchanged to SeekBar.
 */
package com.evdanix.nps_sdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

public class NpsMyseekbar extends SeekBar {
    public NpsMyseekbar(Context context) {
        super(context);

    }

    public NpsMyseekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NpsMyseekbar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }
}
