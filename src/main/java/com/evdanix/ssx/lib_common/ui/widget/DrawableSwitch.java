package com.evdanix.ssx.lib_common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A settings switch drawn as an image (the settings screen's on/off rows).
 */
public class DrawableSwitch extends AppCompatImageView {

    public DrawableSwitch(Context context) {
        super(context);
    }

    public DrawableSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
