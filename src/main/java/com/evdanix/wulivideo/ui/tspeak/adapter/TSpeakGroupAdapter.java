/*
 * A RecyclerView adapter that shows a row of category titles and marks one as selected. Each row
 * is styled from the shared selectedIndex: the selected title is larger, bold and dark, and only
 * that row shows its underline. updateData and setSelectedPosition change selectedIndex and redraw
 * every row. A tap on an unselected row reports its index to OnGroupSelectListener and records it,
 * but does not restyle rows until the next full redraw. An optional headerView, when non-null,
 * takes position 0 as view type 0.
 */
package com.evdanix.wulivideo.ui.tspeak.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.tool_core.utils.CommonUtils2;
import com.evdanix.wulivideo.entity.CategoryEntity;

import duia.duiaapp.wulivideo.R;

import java.util.ArrayList;
import java.util.List;

public class TSpeakGroupAdapter extends RecyclerView.Adapter<TSpeakGroupAdapter.GroupViewHolder> {

    /**
     * When non-null, this view fills adapter position 0 (view type 0) and getItemCount adds one
     * row for it.
     */
    private View headerView;
    Context context;
    List<CategoryEntity> categories = new ArrayList<>();
    /**
     * Starts at 1, so before any update the row at adapter position 1 is drawn as selected.
     */
    int selectedIndex = 1;
    OnGroupSelectListener listener;

    public TSpeakGroupAdapter(List<CategoryEntity> categories){
        this.categories = categories;
    }

    /**
     * 更新数据和选中项
     */
    public void updateData(List<CategoryEntity> categories, int selectedPosition){
        this.categories = categories;
        this.selectedIndex = selectedPosition;
        // Both the list reference and the selection change, so every row is redrawn rather than a
        // range.
        notifyDataSetChanged();
    }

    /**
     * 更改选中项的字体
     * @param position 需要选中的项
     */
    public void setSelectedPosition(int position){
        selectedIndex = position;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull GroupViewHolder holder, int i) {
        int actualIndex = i;
        int type = getItemViewType(actualIndex);
        // Header rows keep their own content; returning here leaves the title, underline and click
        // handler unset.
        if (type == 0) {
            return;
        }
        holder.titleView.setText(categories.get(actualIndex).getName());
        // The selected row gets 17sp bold text in cl_333333 and a visible line. Other rows get
        // 15sp normal text in cl_999999, and their line is INVISIBLE, so it keeps its space.
        holder.titleView.setTextSize(selectedIndex == actualIndex ? 17 : 15);
        holder.titleView.setTypeface(selectedIndex == actualIndex ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        holder.titleView.setTextColor(context.getResources().getColor(selectedIndex == actualIndex ? R.color.cl_333333 : R.color.cl_999999));
        holder.lineView.setVisibility(selectedIndex == actualIndex ? View.VISIBLE : View.INVISIBLE);
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the row that is already selected does nothing. Otherwise the listener
                // hears first, then the index is stored; no notify call follows, so row styles
                // stay stale until updateData or setSelectedPosition.
                if(selectedIndex!= actualIndex){
                    if (listener!=null)
                        listener.onGroupSelected(actualIndex);
                    selectedIndex = actualIndex;
                }
            }
        });
    }

    @NonNull
    @Override
    public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        GroupViewHolder holder;
        // Stored here because onBindViewHolder reads colours through context, and a holder is
        // always created before it is bound.
        context = viewGroup.getContext();
        if (headerView != null && viewType == 0) {
            holder = new GroupViewHolder(headerView);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.tp_item_tspeack_group, viewGroup, false);
            holder = new GroupViewHolder(view);
        }
        return holder;
    }

    public void setOnItemSelectedListener(OnGroupSelectListener listener){
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // With a header, 5 categories give 6 rows; an empty list gives 1 row, or 0 rows without a
        // header.
        if (CommonUtils2.isNotEmpty(categories)){
            return headerView == null ? categories.size() : categories.size() + 1;
        }else {
            return headerView == null ? 0 : 1;
        }
    }

    // 0 is the header view type, 1 a normal group item
    @Override
    public int getItemViewType(int position) {
        // Without a header every position is a normal item (type 1).
        if (headerView == null){
            return 1;
        }
        if (position==0){
            return 0;
        }else {
            return 1;
        }
    }

    class GroupViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        TextView titleView;
        View lineView;

        /**
         * For the header view these lookups run on headerView; binding returns early for type 0,
         * so the fields are never read there.
         */
        public GroupViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;
            lineView = itemView.findViewById(R.id.item_tspeak_group_line);
            titleView = itemView.findViewById(R.id.item_tspeak_group_title);
        }
    }

    public interface OnGroupSelectListener{
        void onGroupSelected(int index);
    }
}
