/*
 * Caches child views by id in a SparseArray kept as the parent view's tag. The parent's tag must
 * be unset or hold this SparseArray, or the cast fails.
 */
package com.evdanix.living_sdk.living.api;

import android.util.SparseArray;
import android.view.View;

public class ViewHolder {
	// 这是需要设置的ViewHolder
	public static <T extends View> T get(View view, int id) {
		SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
		// 如果还未设置
		if (viewHolder == null) {
			viewHolder = new SparseArray<>();
			view.setTag(viewHolder);
		}
		View childView = viewHolder.get(id);
		if (childView == null) {
			childView = view.findViewById(id);
			viewHolder.put(id, childView);
		}
		return (T) childView;
	}
}
