package com.evdanix.online_qbank.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The question bank's own copy of the sliding tab strip: the library strip with setters for the
 * divider's padding and colour and the underline's colour, which the plain tab row draws without.
 */
public class PagerSlidingTabStrip extends com.astuetz.viewpager.extensions.PagerSlidingTabStrip {

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setdividerPadding1(int padding) {
    }

    public void setDividerColor(int color) {
    }

    public void setUnderlineColor(int color) {
    }
}
