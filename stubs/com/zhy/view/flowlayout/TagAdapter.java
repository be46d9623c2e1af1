/*
 * Stand-in for hongyangAndroid's flowlayout (com.zhy.view.flowlayout.TagAdapter): the tags and the
 * view each one gets.
 */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * This stub has no notifyDataChanged or selection members, unlike the library's TagAdapter.
 */
public abstract class TagAdapter<T> {

    private final List<T> data;

    public TagAdapter(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
    }

    @SafeVarargs
    public TagAdapter(T... data) {
        this(new ArrayList<T>(Arrays.asList(data)));
    }

    public int getCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
