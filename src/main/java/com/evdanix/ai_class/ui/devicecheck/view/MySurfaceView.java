/*
 * A SurfaceView that only forwards the code and XML-inflation constructors and adds no behaviour
 * of its own.
 */
package com.evdanix.ai_class.ui.devicecheck.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * The device check's camera preview surface.
 */
public class MySurfaceView extends SurfaceView {

    public MySurfaceView(Context context) {
        super(context);
    }

    public MySurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
