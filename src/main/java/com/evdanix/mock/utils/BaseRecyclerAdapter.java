package com.evdanix.mock.utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Subclasses fill items before the adapter is attached; getItemCount throws if items is null.
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public ArrayList<T> items;
    private OnItemClickListener2 itemClickListener;
    private OnItemLongClickListener2 itemLongClickListener;


    @Override
    public int getItemCount() {
        return items.size();
    }

    protected abstract void getView(VH holder, int position);

    @Override
    public void onBindViewHolder(final VH holder, int i) {
        // Position is captured at bind time, so clicks report the position the row had when last
        // bound, not after later moves without a rebind.
        final int position = holder.getLayoutPosition();
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(view, position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (itemLongClickListener != null) {
                    itemLongClickListener.onItemLongClick(view, position);
                }
                // Returning false leaves the long click unconsumed, so the normal click can still
                // follow.
                return false;
            }
        });
        getView(holder, i);
    }

    public interface OnItemClickListener2 {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener2 {
        void onItemLongClick(View view, int position);
    }

}
