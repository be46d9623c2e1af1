/*
 * Acts as a generic RecyclerView adapter that keeps rows in items, reports their count, and leaves
 * the filling of rows to bindData. onBindViewHolder attaches click and long-click listeners that
 * pass the row position to the optional listeners, then delegates to bindData. setItems replaces
 * the contents and refreshes the whole list.
 */
package com.evdanix.teacher.base;

import android.content.Context;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

/**
 *RecyclerView基类的adapter
 */

public abstract class BaseRecyclerAdapter<T,VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public LayoutInflater inflater;
    /**
     * Subclasses read rows by position directly from this public list.
     */
    public List<T> items = new ArrayList<>();
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;

    public BaseRecyclerAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Passing false means the parent supplies only the layout params, and RecyclerView attaches
     * the view itself.
     */
    public View inflate(@LayoutRes int res ,@Nullable ViewGroup container){
        return inflater.inflate(res,container,false);
    }
    /**
     * Copies data into the existing list rather than keeping the caller's list. A null argument
     * throws from addAll after the list has already been cleared.
     */
    public void setItems(List<T> data){
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    // 绑定数据
    protected abstract void bindData(VH holder,int position);

    /**
     * 设置监听
     * @param listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }
    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.itemLongClickListener = listener;
    }
    @Override
    public void onBindViewHolder(final VH holder, int i) {

        // The position is captured from getLayoutPosition at bind time, and both listeners receive
        // that captured value until the row is bound again.
        final int position = holder.getLayoutPosition();
        //设置条目点击和长按监听
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                NBSEventTraceEngine.onClickEventEnter(view, this);
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(view, position);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (itemLongClickListener!=null){
                    itemLongClickListener.onItemLongClick(view, position);
                }
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
        // bindData receives the adapter index i, while the listeners use the layout position
        // captured above.
        bindData(holder, i);
    }
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    public interface OnItemLongClickListener{
        void onItemLongClick(View view, int position);
    }
}
