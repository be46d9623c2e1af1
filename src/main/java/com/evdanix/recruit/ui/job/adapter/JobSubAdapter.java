/*
 * Renders the second-level job entries of a category in a RecyclerView, highlighting rows whose
 * entity is flagged as selected. At bind time each row's position is written into its tag. The
 * click handler reads it back and notifies the OnItemClickListener shared with the category
 * adapter. This adapter holds no selection logic: flags must be set elsewhere before a refresh
 * shows them.
 */
package com.evdanix.recruit.ui.job.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.recruit.R;
import com.evdanix.tool_core.entity.SelectorJobEntity;

import java.util.List;

/**
 * 子分类适配器
 */
public class JobSubAdapter extends RecyclerView.Adapter<JobSubAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Package-private, unlike the other fields, so code in this package can reach the list
     * directly.
     */
    List<SelectorJobEntity.JobEntity> mList;

    private OnItemClickListener mOnItemClickListener;

    public JobSubAdapter(Context mContext, List<SelectorJobEntity.JobEntity> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SelectorJobEntity.JobEntity item = mList.get(position);
        // Needed because holders are recycled; the click handler relies on this tag to report the
        // current row's position.
        holder.itemView.setTag(position);
        //选中样式
        holder.tv_job_sub.setSelected(item.isSelect());
        holder.tv_job_sub.setText(item.getName());
    }

    /**
     * Replaces only the reference; a notify call must follow for the list to redraw.
     */
    public void setData(List<SelectorJobEntity.JobEntity> list){
        this.mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.recruit_item_recruit_job_sub, parent,false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_job_sub;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_job_sub = itemView.findViewById(R.id.tv_job_sub);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The Integer cast depends on onBindViewHolder having set the tag before any
                    // click can happen.
                    if (mOnItemClickListener != null)
                        mOnItemClickListener.onItemClick(view,(Integer)view.getTag());

                }
            });
        }
    }

}
