package com.evdanix.tool_core.view.collapslayout;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * The app's collapsing toolbar of the course home's header (ai_activity_course_home); it collapses
 * like the material one, which it extends.
 */
public class DuiaCollapsingToolbarLayout extends CollapsingToolbarLayout {
    public DuiaCollapsingToolbarLayout(Context context) {
        super(context);
    }

    public DuiaCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
