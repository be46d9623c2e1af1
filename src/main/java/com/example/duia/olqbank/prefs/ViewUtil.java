/*
 * Caches a row's child views in a SparseArray stored under a fixed tag id, so findViewById runs
 * once per id for each row.
 */
package com.example.duia.olqbank.prefs;

import android.util.SparseArray;
import android.view.View;

/** Looks up a row's views once and keeps them in the row's tag. */
public class ViewUtil {
    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View view, int id) {
        SparseArray<View> holder = (SparseArray<View>) view.getTag(com.evdanix.ssx.app_ssx.R.id.olqbank_view_holder);
        if (holder == null) {
            holder = new SparseArray<>();
            view.setTag(com.evdanix.ssx.app_ssx.R.id.olqbank_view_holder, holder);
        }
        View child = holder.get(id);
        // A null result is stored too, so an id that finds no view is looked up again on the next
        // call.
        if (child == null) {
            child = view.findViewById(id);
            holder.put(id, child);
        }
        // The cast is unchecked: asking for the wrong view type fails with ClassCastException at
        // the caller.
        return (T) child;
    }
}
