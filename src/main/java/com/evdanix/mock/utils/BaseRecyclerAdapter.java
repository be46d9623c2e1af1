/*
 * Generic RecyclerView adapter over a public items list that attaches click and long-click
 * forwarding on every bind and leaves the rest of binding to the subclass's getView. Both
 * listeners are optional, and with none set, taps do nothing.
 */
package com.evdanix.mock.utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public ArrayList<T> items;
    private OnItemClickListener2 itemClickListener;
    private OnItemLongClickListener2 itemLongClickListener;


    @Override
    public int getItemCount() {
        // items must be assigned before the adapter is queried, and the count is its current size.
        return items.size();
    }

    protected abstract void getView(VH holder, int position);

    @Override
    public void onBindViewHolder(final VH holder, int i) {
        // Position is read when the click happens, so clicks report the row's current adapter
        // position, including after later moves without a rebind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(view, holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (itemLongClickListener != null) {
                    itemLongClickListener.onItemLongClick(view, holder.getAdapterPosition());
                }
                // Returning false leaves the long press unconsumed, so the view's normal handling
                // still runs after the listener.
                return false;
            }
        });
        // Binding uses the bind-time position i, unlike the listeners, which read the position
        // when tapped.
        getView(holder, i);
    }

    public interface OnItemClickListener2 {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener2 {
        void onItemLongClick(View view, int position);
    }

}
