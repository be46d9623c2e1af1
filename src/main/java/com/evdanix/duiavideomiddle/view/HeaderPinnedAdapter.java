package com.evdanix.duiavideomiddle.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

/**
 * Adapter of a HeaderPinnedExpandableListView: an expandable list adapter that also makes the
 * pinned header view and fills it for the first visible group.
 */
public abstract class HeaderPinnedAdapter extends BaseExpandableListAdapter {

    /** The header view pinned above the list, made once when the adapter is set. */
    public abstract View getHeaderView(ViewGroup parent);

    /** Fills the pinned header with the group now at the top of the list. */
    public abstract void onUpdateHeaderView(int firstVisibleGroupPosition, View headerView);
}
