// Stand-in for Gensee's chat kit list adapter base: rows made by the subclass, bound by a view holder.
package com.gensee.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class AbstractAdapter extends BaseAdapter {
    protected Context context;

    public AbstractAdapter(Context context) {
        this.context = context;
    }

    protected abstract View createView();

    protected abstract AbstractViewHolder createViewHolder(View view);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AbstractViewHolder holder;
        if (convertView == null) {
            convertView = createView();
            holder = createViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (AbstractViewHolder) convertView.getTag();
        }
        holder.init(position);
        return convertView;
    }

    protected abstract class AbstractViewHolder {
        public abstract void init(int position);
    }
}
