/*
 * Linear layout manager that keeps SmoothScrollLayoutManager's custom smooth-scroll speed. It also
 * catches any Exception thrown while laying out children or scrolling vertically, prints the stack
 * trace and goes on instead of crashing.
 */
package com.evdanix.ai_class.ui_new.course_home.other;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class SafeLinearLayoutManager extends SmoothScrollLayoutManager {


    public SafeLinearLayoutManager(Context context) {
        super(context);
    }

    public SafeLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public SafeLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {

        // If an exception is thrown, the layout pass stays wherever the superclass left it.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            return super.scrollVerticallyBy(dy, recycler, state);
        } catch (Exception e) {

            e.printStackTrace();
        }
        // Returning 0 after a caught exception reports that nothing scrolled for this delta.
        return 0;
    }

}
