// Stand-in for zlm subtitlelibrary's SubtitleView (not served): a TextView that shows one line.
package com.zlm.subtitlelibrary.widget;

import android.content.Context;
import android.util.AttributeSet;

public class SubtitleView extends android.widget.TextView {
    public SubtitleView(Context context) {
        super(context);
    }

    public SubtitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSubtitle(String text) {
        setText(text);
    }
}
