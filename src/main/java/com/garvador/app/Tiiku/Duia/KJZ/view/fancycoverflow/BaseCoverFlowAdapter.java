package com.garvador.app.Tiiku.Duia.KJZ.view.fancycoverflow;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Adapter of a FancyCoverFlow: each item is the cover view the subclass makes.
 */
public abstract class BaseCoverFlowAdapter extends BaseAdapter {

    public abstract View getCoverView(int position, View reuseableView, ViewGroup parent);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCoverView(position, convertView, parent);
    }
}
