/*
 * Supplies job category entities to a classic AdapterView, inflating a fresh dialog row on each
 * getView call and drawing the selected state from each entity's flag. getSelectIndex and
 * notifyChanged read and rewrite those flags the same way as the RecyclerView category adapter.
 * notifyChanged here only updates the flags and leaves any redraw to the caller.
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

public class JobMainListAdapter extends BaseAdapter {
    private Context mContext;
    private List<SelectorJobEntity> mList;

    public JobMainListAdapter(Context context, List<SelectorJobEntity> list){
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
        // The position doubles as the row id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call; the recycled view passed in is not used.
        View v = LayoutInflater.from(mContext).inflate(R.layout.recruit_item_recruit_job_dialogmain, viewGroup,false);
        SelectorJobEntity item = (SelectorJobEntity) getItem(i);
        TextView tv_recruit_job_main = v.findViewById(R.id.tv_recruit_job_main);
        tv_recruit_job_main.setText(item.getName());
        tv_recruit_job_main.setSelected(item.isSelect());
        return v;
    }

    public int getSelectIndex(){
        if(mList!=null){
            for(int i=0;i< mList.size();i++)
                if(mList.get(i).isSelect())return i;
        }
        // Falls back to 0 when the list is null or empty or when no entity is selected.
        return 0;
    }

    public void notifyChanged(int position){
        if(mList!=null){
            // Leaves only the given position selected; an out-of-range position clears every flag.
            for(int i=0;i<mList.size();i++){
                mList.get(i).setSelect(i==position);
            }
        }
    }


}
