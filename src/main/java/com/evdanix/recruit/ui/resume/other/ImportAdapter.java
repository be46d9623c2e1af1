/*
 * ListView adapter over a list of training-experience beans. Each row shows the title, a yyyy.MM
 * date range and a check icon, and tapping a row toggles that bean's check flag. The list is held
 * by reference, so each toggle changes the caller's beans directly. ResumeImportDialog passes its
 * own list here and later hands that same list to ResumeUtils.getCheckedClass.
 */
package com.evdanix.recruit.ui.resume.other;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdanix.recruit.R;
import com.evdanix.recruit.entity.ResumeTrainExperienceBean;
import com.evdanix.tool_core.utils.DateUtils2;

import java.util.List;

public class ImportAdapter extends BaseAdapter{
    List<ResumeTrainExperienceBean> list_data;
    Context context;

    public ImportAdapter(Context context, List<ResumeTrainExperienceBean> list_data) {
        this.context=context;
        this.list_data = list_data;
    }

    @Override
    public int getCount() {
        return list_data.size();
    }

    @Override
    public Object getItem(int i) {
        return list_data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the id, so an id follows the position, not the bean.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder holder;
        // A fresh row is inflated and gets a ViewHolder stored in its tag; a recycled row reuses
        // that holder and skips the findViewById lookups.
        if(view==null){
            view = LayoutInflater.from(context).inflate(R.layout.recruit_item_resume_trainexperience, viewGroup, false);
            holder=new ViewHolder(view);
            view.setTag(holder);
        }else{
            holder= (ViewHolder) view.getTag();
        }
        final ResumeTrainExperienceBean bean= list_data.get(i);
        // Must be set on every bind, because a recycled row still shows the previous row's icon.
        holder.iv_check.setImageResource(bean.getCheck()?R.drawable.recruit_v4_0_resume_dh: R.drawable.recruit_v4_0_resume_yq);
        holder.tv_title.setText(bean.getTitle());
        // Example: a start in March 2020 and an end in July 2021 render as "2020.03 - 2021.07".
        String start = DateUtils2.formatDate(bean.getStartDate(), "yyyy.MM");
        String end = DateUtils2.formatDate(bean.getEndDate(), "yyyy.MM");
        holder.tv_data.setText(start+" - "+end);
        // A new listener is attached on every bind and captures this row's bean, so a recycled
        // view toggles the item it now shows.
        holder.rl_content_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bean.setCheck(!bean.getCheck());
                // The check state lives only in the bean, so the whole list is redrawn to refresh
                // the icon.
                notifyDataSetChanged();
            }
        });
        return view;
    }

    class ViewHolder{
        TextView tv_title;
        TextView tv_data;
        ImageView iv_check;
        RelativeLayout rl_content_layout;
        public ViewHolder(View v) {
            tv_title=v.findViewById(R.id.tv_title);
            tv_data =v.findViewById(R.id.tv_data);
            iv_check=v.findViewById(R.id.iv_check);
            rl_content_layout=v.findViewById(R.id.rl_content_layout);
        }
    }
}
