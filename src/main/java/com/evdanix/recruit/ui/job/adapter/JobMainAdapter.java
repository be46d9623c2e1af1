/*
 * Renders top-level job categories in a RecyclerView and highlights each row whose entity is
 * flagged as selected. At bind time a row's position is stored as its view tag. The click handler,
 * set once per holder, reads that tag back and passes it to the registered OnItemClickListener.
 * notifyChanged rewrites every entity's flag and redraws the whole list, and getSelectIndex reads
 * those flags back.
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
 * 主分类适配器
 */
public class JobMainAdapter extends RecyclerView.Adapter<JobMainAdapter.ViewHolder> {

    /**
     * Used only to inflate row layouts in onCreateViewHolder.
     */
    private Context mContext;
    private List<SelectorJobEntity> mList;
    private OnItemClickListener mOnItemClickListener;

    public JobMainAdapter(Context mContext, List<SelectorJobEntity> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Returns the index of the first entity flagged as selected. A null list, an empty list or no
     * selection also yields 0, so the result cannot tell row 0 apart from "nothing selected".
     */
    public int getSelectIndex(){
        if(mList!=null){
            for(int i=0;i< mList.size();i++)
                if(mList.get(i).isSelect())return i;
        }
        return 0;
    }

    /**
     * Only swaps the reference, so the RecyclerView keeps showing old rows until a notify call
     * such as notifyChanged runs.
     */
    public void setData(List<SelectorJobEntity> list){
        this.mList = list;
    }

    /**
     * 选中position 的值 其他不选中
     * @param position
     */
    public void notifyChanged(int position){
        // Marks only the given position as selected. With three entities and position 1, the flags
        // become false, true, false. A position outside 0..size-1 clears every flag.
        if(mList!=null){
            for(int i=0;i<mList.size();i++){
                mList.get(i).setSelect(i==position);
            }
        }
        this.notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SelectorJobEntity item = mList.get(position);
        // The tag records the position being bound, so the click listener reports the row the
        // recycled holder currently shows.
        holder.itemView.setTag(position);
        holder.itemView.setSelected(item.isSelect());
        holder.tv_job_main.setSelected(item.isSelect());
        holder.tv_job_main.setText(item.getName());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.recruit_item_recruit_job_main, parent,false);
        return new ViewHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_job_main;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_job_main = itemView.findViewById(R.id.tv_job_main);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener field is read at click time, so setOnItemClickListener can be
                    // called after holders already exist.
                    if (mOnItemClickListener != null)
                        mOnItemClickListener.onItemClick(view,(Integer)view.getTag());

                }
            });
        }
    }

}
