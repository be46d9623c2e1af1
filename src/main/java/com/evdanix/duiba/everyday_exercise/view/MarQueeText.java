package com.evdanix.duiba.everyday_exercise.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A one-line text that scrolls when it is longer than its row (the call-war rows' paper names):
 * it counts as focused, so its marquee runs without the row taking focus.
 */
public class MarQueeText extends TextView {

    public MarQueeText(Context context) {
        super(context);
        init();
    }

    public MarQueeText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
