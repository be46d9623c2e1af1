/*
 * Generic RecyclerView adapter that keeps its rows in a public ArrayList and inflates layouts
 * through an inflater taken from the given context. The data methods addData, insterData,
 * updateData and cleanAll each change the list and then issue the matching notify call, which
 * keeps the RecyclerView in step with the list. onBindViewHolder sets click and long-click
 * listeners that forward to optional callbacks, then passes the binding itself to the subclass's
 * getView.
 */
package com.evdanix.tool_core.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * The list is public and mutable. Edits made to it directly skip the notify calls, so the
     * RecyclerView must then be told about them separately.
     */
    public  ArrayList<T> mDataList = new ArrayList<>();
    public LayoutInflater mLayoutInflater;
    private OnItemClickListener2 mOnItemClickCallBack;
    private OnItemLongClickListener2 mOnItemLongClickCallBack;

    public BaseRecyclerAdapter(Context context) {
        mLayoutInflater =LayoutInflater.from(context);
    }

    /**
     * 添加数据
     */
    public void addData(List<T> data) {
        // The start index is captured before addAll. For example, with 3 rows and 2 new items,
        // this notifies insertions at 3 and 4. An empty list adds nothing and sends no
        // notifications.
        int start = getItemCount();
        mDataList.addAll(data);
        for (int i = 0; i < data.size(); i++) {
            notifyItemInserted(start + i);
        }
    }

    public void cleanAll() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    protected abstract void getView(VH holder, int position);

    /**
     * A position outside 0..getItemCount()-1 throws IndexOutOfBoundsException from the ArrayList.
     */
    public T getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public View inflate(@LayoutRes int layoutID) {
        // With a null parent, the layout_ attributes on the inflated root are not resolved against
        // any parent.
        return inflate(layoutID, null);
    }

    public View inflate(@LayoutRes int layoutID, @Nullable ViewGroup viewGroup) {
        // attachToRoot is false, so the RecyclerView adds the returned view itself.
        return mLayoutInflater.inflate(layoutID, viewGroup, false);
    }

    /**
     * 添加到指定索引
     */
    public void insterData(T data, int index) {
        // The index must lie within 0..size, or ArrayList.add throws before any notification is
        // sent.
        mDataList.add(index, data);
        notifyItemInserted(index);
    }

    /**
     * 这个方法会调用子类需要实现的方法 getView(VH holder, int position)
     */
    @Override
    public void onBindViewHolder(VH holder, int position) {

        // The listeners read the holder's current layout position when they fire, so a row that
        // moves later without rebinding still reports its present position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback field is read when the click happens, so a listener set after
                // binding still receives clicks.
                if (mOnItemClickCallBack != null) {
                    mOnItemClickCallBack.onItemClick(v, holder.getLayoutPosition());
                }
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemLongClickCallBack != null) {
                    mOnItemLongClickCallBack.onItemLongClick(v, holder.getLayoutPosition());
                }
                // The long press is consumed only when a callback handled it; otherwise the view's
                // normal handling still runs.
                return mOnItemLongClickCallBack != null;
            }
        });

        // Runs after the forwarding listeners are set, so a subclass that sets its own listener on
        // itemView here replaces them.
        getView(holder, position);

    }


    public void setOnItemClickListener(OnItemClickListener2 onItemClickListener) {
        this.mOnItemClickCallBack = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener2 onItemLongClickListener) {
        this.mOnItemLongClickCallBack = onItemLongClickListener;
    }

    public void updateData(List<T> data) {

        // Replaces the whole list and refreshes every row, with no per-item animation.
        mDataList.clear();
        mDataList.addAll(data);
        notifyDataSetChanged();
    }

    public interface OnItemClickListener2 {
        void onItemClick(View v, int position);
    }

    public interface OnItemLongClickListener2 {
        void onItemLongClick(View v, int position);
    }


}
