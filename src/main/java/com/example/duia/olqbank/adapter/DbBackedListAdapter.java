/*
 * Base list adapter that the grid and paper adapters extend. It holds the context, the item list,
 * a LayoutInflater and the database handle from USer_DB.getDB, and it serves count, item and id
 * straight from the list by position. Subclasses must override getView, because this one returns
 * null.
 */
package com.example.duia.olqbank.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.duia.olqbank.db.USer_DB;
import com.lidroid.xutils.DbUtils;

import java.util.ArrayList;

public class DbBackedListAdapter extends BaseAdapter {
    public DbUtils db;
    public Context context;
    public LayoutInflater inflater;
    public ArrayList items;

    /**
     * 初始化数据
     * @param context
     * @param items
     */
    public DbBackedListAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.db = USer_DB.getDB(context);
    }

    @Override
    public int getCount() {
        // The list must not be null; the row count is its current size.
        return items.size();
    }

    @Override
    public Object getItem(int arg0) {
        return items.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        // The id is simply the position, so ids are not stable when items are inserted or removed.
        return arg0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return null;
    }

}
