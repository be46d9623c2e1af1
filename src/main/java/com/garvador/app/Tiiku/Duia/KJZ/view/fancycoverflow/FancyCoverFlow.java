package com.garvador.app.Tiiku.Duia.KJZ.view.fancycoverflow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * The home page's video-course cover strip: a horizontal gallery of the covers a
 * BaseCoverFlowAdapter makes (its items size themselves with FancyCoverFlow.LayoutParams).
 */
@SuppressWarnings("deprecation")
public class FancyCoverFlow extends Gallery {

    public FancyCoverFlow(Context context) {
        super(context);
    }

    public FancyCoverFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
