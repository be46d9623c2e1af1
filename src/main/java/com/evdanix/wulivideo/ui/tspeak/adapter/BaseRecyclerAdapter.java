/*
 * Gives its subclasses a list-backed RecyclerView adapter. Rows live in the public data list, and
 * updateData replaces them. On each bind, the adapter attaches click and long-click handlers to
 * the row before it hands the row to the subclass's getView.
 */
package com.evdanix.wulivideo.ui.tspeak.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T,VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public ArrayList<T> data=new ArrayList<>();
    public LayoutInflater inflater;
    private OnItemClickListener2 itemClickListener;
    private OnItemLongClickListener2 itemLongClickListener;

    public BaseRecyclerAdapter(Context context) {
           inflater=LayoutInflater.from(context);
        }

    public void setOnItemClickListener(OnItemClickListener2 itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    protected abstract void getView(VH holder, int position);

    public View inflate(@LayoutRes int resource,@Nullable ViewGroup viewGroup){
        return inflater.inflate(resource,viewGroup,false);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // The position is captured at bind time. A later click reports this stored layout position
        // rather than the row's current one.
        int adapterPosition = holder.getLayoutPosition();
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, adapterPosition);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                if (itemLongClickListener != null) {
                    itemLongClickListener.onItemLongClick(v, adapterPosition);
                }
                // Returning false leaves the long press unconsumed, so the press is not treated as
                // handled.
                return false;
            }
        });
        getView(holder, position);
    }
    /**
     * Copies the items into the adapter's own list rather than keeping the caller's list. A null
     * argument throws from addAll after the old rows have already been cleared.
     */
    public void updateData(List<T> datas){
        data.clear();
        data.addAll(datas);
        notifyDataSetChanged();
    }

    public interface OnItemClickListener2 {
        void  onItemClick(View v,int pos);
    }
    public interface OnItemLongClickListener2 {
        void  onItemLongClick(View v,int pos);
    }

}
