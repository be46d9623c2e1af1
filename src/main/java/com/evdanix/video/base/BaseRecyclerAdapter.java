/*
 * Base for list adapters that keep their rows in an in-memory list and report item clicks and long
 * clicks to optional listeners. replaceItems swaps the whole data set and redraws it.
 * onBindViewHolder attaches both listeners to each row view and then passes the row to the
 * subclass's bindItem to fill it.
 */
package com.evdanix.video.base;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {
    public List<T> items = new ArrayList<>();
    public LayoutInflater inflater;
    public OnItemClickListener clickListener;
    private OnItemLongClickListener longClickListener;

    public BaseRecyclerAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The given rows are copied into the existing list, so later changes to rowItems do not reach
     * the adapter. A null argument throws after the list has been cleared.
     */
    public void replaceItems(List<T> rowItems) {
        items.clear();
        items.addAll(rowItems);
        notifyDataSetChanged();
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        // The position is read once at bind time, so listeners report the row's position as of the
        // last bind, not at the moment of the click.
        final int layoutPosition = holder.getLayoutPosition();
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                // The tracking calls wrap the listener call so the click is recorded from enter to
                // exit.
                VdsAgent.onClick(this, view);
                NBSEventTraceEngine.onClickEventEnter(view, this);
                if (clickListener != null)
                    clickListener.onItemClick(view, layoutPosition);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (longClickListener != null) {
                    longClickListener.onItemLongClick(view, layoutPosition);
                }
                // Returning false leaves the long press unconsumed, so the view may also deliver a
                // normal click when the touch ends.
                return false;
            }
        });
        bindItem(holder, position);
    }

    protected abstract void bindItem(VH holder, int position);

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }
}
