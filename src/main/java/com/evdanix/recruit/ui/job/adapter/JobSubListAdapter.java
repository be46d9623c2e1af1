/*
 * Supplies second-level job entries to a classic AdapterView. It reuses the dialog row layout and
 * text view of the category list adapter, so both lists look alike. notifyChanged leaves only the
 * given position flagged and then redraws through notifyDataSetChanged.
 */
package com.evdanix.recruit.ui.job.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evdanix.recruit.R;
import com.evdanix.tool_core.entity.SelectorJobEntity;

import java.util.List;

/**
 * 二级标题适配器
 */
public class JobSubListAdapter extends BaseAdapter {
    private Context mContext;
    private List<SelectorJobEntity.JobEntity> mList;

    public JobSubListAdapter(Context context,List<SelectorJobEntity.JobEntity> list){
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList==null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Inflates a new row on every call and ignores the recycled view argument.
        View v = LayoutInflater.from(mContext).inflate(R.layout.recruit_item_recruit_job_dialogmain, viewGroup,false);
        SelectorJobEntity.JobEntity item = (SelectorJobEntity.JobEntity) getItem(i);
        TextView tv_recruit_job_main = v.findViewById(R.id.tv_recruit_job_main);
        tv_recruit_job_main.setText(item.getName());
        tv_recruit_job_main.setSelected(item.isSelect());
        return v;
    }

    public void notifyChanged(int position){
        if(mList!=null){
            for(int i=0;i<mList.size();i++){
                // With four entries and position 2, the flags become false, false, true, false.
                mList.get(i).setSelect(i==position);
            }
        }
        this.notifyDataSetChanged();
    }


}
