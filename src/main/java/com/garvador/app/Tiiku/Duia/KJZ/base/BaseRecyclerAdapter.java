/*
 * Keeps the rows in items and binds each one through two hooks that subclasses override,
 * bindItemViewHolder then onBindAdditional. Each bind also sets the row's click listener, which
 * reports the row's current position to the single listener registered with
 * setOnItemClickListener.
 */
package com.garvador.app.Tiiku.Duia.KJZ.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 适配器基类: 数据放在 items 中; 绑定时依次调用 bindItemViewHolder、onBindAdditional，并把行点击交给 OnItemClickListener。
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected Context context;
    /**
     * Public so that screens can read rows by position; setItems replaces its contents rather than
     * the list itself.
     */
    public List<T> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setItems(List<T> data) {
        // The incoming rows are copied, so later changes to the caller's list don't reach the
        // adapter; null leaves it empty.
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    /** The older screens' name for setItems. */
    public void replaceItems(List<T> data) {
        setItems(data);
    }

    public View inflateItemView(int layoutRes, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the view itself; parent only
        // supplies the layout params.
        return LayoutInflater.from(context).inflate(layoutRes, parent, false);
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        bindItemViewHolder(holder, position);
        onBindAdditional(holder, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, since rows can shift after binding.
                // NO_POSITION means the row is leaving the list, and the click is dropped.
                int pos = holder.getAdapterPosition();
                if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(v, pos);
                }
            }
        });
    }

    protected void bindItemViewHolder(VH holder, int position) {
    }

    protected void onBindAdditional(VH holder, int position) {
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
