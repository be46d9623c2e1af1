/*
 * Gives subclasses a BaseAdapter whose count, items and ids all come from one list, with the row
 * id equal to the position.
 */
package com.example.duia.olqbank.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * A list adapter over the given items; subclasses draw the rows.
 */
public abstract class BaseListAdapter extends BaseAdapter {
    protected Context context;
    protected ArrayList items;

    public BaseListAdapter(Context context, ArrayList items) {
        this.context = context;
        // A null list becomes an empty one, so getCount returns 0 rather than failing; a given
        // list is kept, not copied.
        this.items = items == null ? new ArrayList() : items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
