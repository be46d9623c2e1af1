package com.evdanix.tool_core.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text set flush to both edges (justified) where the platform can: the punch-card share picture's
 * text, and ai_class's notices (as AlignTextView).
 */
public class PunchCardAlignTextView extends AppCompatTextView {

    public PunchCardAlignTextView(Context context) {
        this(context, null);
    }

    public PunchCardAlignTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            setJustificationMode(android.text.Layout.JUSTIFICATION_MODE_INTER_WORD);
        }
    }
}
