package com.evdanix.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The player's lesson list: a ListView whose adapter tells which rows are section (chapter)
 * headers; header rows are not selectable.
 */
public class SelectListView extends ListView {

    public SelectListView(Context context) {
        super(context);
    }

    public SelectListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface SectionCallback {
        boolean isSectionHeader(int position);
    }

    @Override
    public boolean performItemClick(android.view.View view, int position, long id) {
        if (getAdapter() instanceof SectionCallback && ((SectionCallback) getAdapter()).isSectionHeader(position)) {
            return false;
        }
        return super.performItemClick(view, position, id);
    }
}
