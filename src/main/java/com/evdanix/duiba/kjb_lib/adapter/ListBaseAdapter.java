/*
 * Keeps an adapter-owned ArrayList and implements the BaseAdapter count, item and id methods over
 * it. Its mutators change the list and then notify observers so attached list views redraw, which
 * leaves only getView to subclasses.
 */
package com.evdanix.duiba.kjb_lib.adapter;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;

/*
 * A better BaseAdapter
 */
public abstract class ListBaseAdapter<T> extends BaseAdapter {

	/**
	 * Non-null after either constructor, which builds a fresh list and copies in any given items,
	 * so later changes to the caller's list are not seen.
	 */
	private ArrayList<T> items;

	public ListBaseAdapter() {
		this(null);
	}

	public ListBaseAdapter(ArrayList<T> items) {
		this.items = new ArrayList<T>();
		if (items != null) this.items.addAll(items);
	}

	/**
	 * Returns the live list, so editing it directly skips notifyDataSetChanged.
	 */
	public ArrayList<T> getItems() {
		return items;
	}

	/** The items, as the face pages read them. */
	public ArrayList<T> getList() {
		return getItems();
	}

	@Override
	public int getCount() {
		return items != null && items.size() > 0?items.size():0;
	}

	@Override
	public T getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so an item's id changes when an earlier item is removed.
		return position;
	}
	public void addItems(Collection<? extends T> newItems) {
		items.addAll(newItems);
		notifyDataSetChanged();
	}

	public void clearItems() {
		// Observers are notified only when something was actually cleared.
		if (items != null && items.size() > 0) {
			items.clear();
			notifyDataSetChanged();
		}
	}

	public void removeItem(int position) {
		// An out-of-range position throws IndexOutOfBoundsException before any notification.
		items.remove(position);
		notifyDataSetChanged();
	}
}
