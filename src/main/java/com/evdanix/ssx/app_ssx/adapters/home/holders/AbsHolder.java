/*
 * Base for home list view holders; each subclass looks up its views when built and binds one item
 * of type D through fillViews.
 */
package com.evdanix.ssx.app_ssx.adapters.home.holders;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AbsHolder<D> extends RecyclerView.ViewHolder {

    AbsHolder(View itemView) {
        super(itemView);
    }

    public abstract void fillViews(Context context, D data);
}
