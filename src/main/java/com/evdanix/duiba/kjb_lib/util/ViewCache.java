/*
 * Caches child view lookups in a SparseArray stored as the parent's tag, so repeated findViewById
 * calls for the same id are skipped.
 */
package com.evdanix.duiba.kjb_lib.util;

import android.util.SparseArray;
import android.view.View;

public class ViewCache {
	@SuppressWarnings("unchecked")
	public static <T extends View> T findCachedView(View parentView, int viewId) {
		// The parent's tag must be unset or a SparseArray created here; any other tag value fails
		// this cast.
		SparseArray<View> viewHolder = (SparseArray<View>) parentView.getTag();
		if (viewHolder == null) {
			viewHolder = new SparseArray<View>();
			parentView.setTag(viewHolder);
		}
		View childView = viewHolder.get(viewId);
		// A lookup that found nothing stores null, so the same id is searched again on the next
		// call.
		if (childView == null) {
			childView = parentView.findViewById(viewId);
			viewHolder.put(viewId, childView);
		}
		return (T) childView;
	}

}
