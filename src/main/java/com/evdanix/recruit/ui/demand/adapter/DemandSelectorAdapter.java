/*
 * Grid adapter for selector entities that keeps the single-choice state in each entity's own
 * select flag rather than in the adapter. Each bind stores the position as the item view's tag,
 * and a tap passes that position to the OnItemClickListener, which in the popup calls
 * notifyChangedByPosition. getSelect reads back the flagged entity. setData swaps the list
 * reference, and a null list shows zero items.
 */
package com.evdanix.recruit.ui.demand.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.recruit.R;
import com.evdanix.recruit.entity.SelectorDemandEntity;

import java.util.List;

/**
 * 类目筛选
 */
public class DemandSelectorAdapter extends RecyclerView.Adapter<DemandSelectorAdapter.ViewHolder> {
    private List<SelectorDemandEntity> mList;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;//点击
    public DemandSelectorAdapter(Context context, List<SelectorDemandEntity> mList) {
        this.mContext = context;
        this.mList = mList;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Scans in list order and returns the first flagged entity, or null when the list is null or
     * nothing is flagged.
     */
    public SelectorDemandEntity getSelect() { //获取选中类目
        if (mList != null) {
            for (int i = 0; i < mList.size(); i++) {
                SelectorDemandEntity entity = mList.get(i);
                if (entity.isSelect()) {
                    return entity;
                }
            }
        }
        return null;
    }

    /**
     * Flags each entity whose id equals the given id and clears the rest; when no id matches,
     * nothing stays selected.
     */
    public void notifyChangedById(int id) { //根据类目ID设置列表选中
        if (mList != null) {
            for (SelectorDemandEntity entity : mList) {
                entity.setSelect(id == entity.getId());
            }
        }
        notifyDataSetChanged();
    }

    /**
     * A position outside the list clears every flag, because no index matches.
     */
    public void notifyChangedByPosition(int position) { //根据位置设置列表选中
        if (mList != null) {
            for (int i = 0; i < mList.size(); i++) {
                SelectorDemandEntity entity = mList.get(i);
                entity.setSelect(i == position);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull DemandSelectorAdapter.ViewHolder holder, int position) {
        SelectorDemandEntity entity = mList.get(position);
        // The tag is rewritten on every bind so a recycled view reports its current position when
        // clicked.
        holder.itemView.setTag(position);
        holder.tv_selector_demand.setText(entity.getContent());
        // Both the row and its text mirror the entity flag, so their selected-state styling
        // follows the choice.
        holder.itemView.setSelected(entity.isSelect());
        holder.tv_selector_demand.setSelected(entity.isSelect());
    }

    @NonNull
    @Override
    public DemandSelectorAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.recruit_item_recruit_demand, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Unlike the notify methods, this does not refresh the views, so callers follow it with
     * notifyDataSetChanged. An empty list leaves nothing selected.
     */
    public void resetSelectState() {
        if (mList != null) {
            for (int i = 0; i < mList.size(); i++) {
                SelectorDemandEntity entity = mList.get(i);
                entity.setSelect(i == 0);
            }
        }
    }

    /**
     * Only swaps the reference and does not notify; in the popup, build follows it with
     * notifyChangedById, which does refresh.
     */
    public void setData(List<SelectorDemandEntity> list) {
        this.mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_selector_demand;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_selector_demand = itemView.findViewById(R.id.tv_selector_demand);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // The cast relies on the Integer tag set in onBindViewHolder.
                        mOnItemClickListener.onItemClick(v, (int)v.getTag());
                    }
                }
            });
        }
    }
}
