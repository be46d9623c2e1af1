/*
 * Shows send records in a RecyclerView and reports row taps. Coded fields such as salary, level,
 * working life and education are turned into display text through MapJsonHelper lookups. Each row
 * also shows whether the application has been viewed. onBindViewHolder stores the row position as
 * the item view's tag, and the ViewHolder's click handler reads that tag back and passes it to the
 * listener given to setOnItemClickListener. setData only replaces the list reference, so whoever
 * calls it must also tell the RecyclerView to refresh.
 */
package com.evdanix.recruit.ui.records.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.recruit.R;
import com.evdanix.recruit.entity.SendRecordsEntity;
import com.evdanix.recruit.utils.MapJsonHelper;
import com.evdanix.tool_core.utils.DateUtils2;

import java.util.List;

public class SendRecordsAdapter extends RecyclerView.Adapter<SendRecordsAdapter.ViewHolder> {
    private OnItemClickListener mOnItemClickListener;
    private Context mContext;
    private List<SendRecordsEntity> mList;

    public SendRecordsAdapter(Context context, List<SendRecordsEntity> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be created and attached before any
        // data has arrived.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SendRecordsEntity ent = mList.get(position);
        // This runs on every bind because holders are recycled, so the tag always holds the row's
        // current position. The click handler casts it back to int.
        holder.itemView.setTag(position);
        holder.tv_job_name.setText(ent.getName());
        // Each coded value is looked up in MapJsonHelper under the given dictionary key, and the
        // text that comes back is shown as is.
        holder.tv_money.setText(MapJsonHelper.getInstance().getDate(ent.getSalary(), 12034));
        holder.tv_company_name.setText(ent.getJcName() + "  " + MapJsonHelper.getInstance().getDate(ent.getDevLevel(), 12036));
        holder.tv_years.setText(MapJsonHelper.getInstance().getDate(ent.getWorkingLife(), 12037));
        String degree = "";
        // A negative education level means there is no requirement. It shows the fixed "学历不限" text
        // and skips the dictionary lookup.
        if (ent.getEduLevel() < 0) {
            degree = "学历不限";
        } else {
            degree = MapJsonHelper.getInstance().getDate(ent.getEduLevel(), 12033);
        }
        holder.tv_degree.setText(degree);
        holder.tv_place.setText(ent.getCity());
        // The indicator is reset to hidden first because a recycled holder may still show it from
        // a previous row. Only the read branch below can make it visible again.
        holder.iv_readstatus.setVisibility(View.INVISIBLE);

        // When isRead is 1, the row shows the read time with "被查看". The indicator is visible only
        // if isReadKnow is also 0. Any other isRead value shows the creation time with "已投递" and
        // keeps the indicator hidden.
        if (ent.getIsRead() == 1) {
            String time = DateUtils2.formatDate(ent.getReadTime(), "MM月dd日");
            holder.tv_readstatus.setText("【" + time + "被查看】");
            holder.iv_readstatus.setVisibility(ent.getIsReadKnow() == 0 ? View.VISIBLE : View.INVISIBLE);
        } else {
            String time = DateUtils2.formatDate(ent.getCreateTime(), "MM月dd日");
            holder.tv_readstatus.setText("【" + time + "已投递】");
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the item's layout params apply, and attachToRoot is false
        // because RecyclerView adds the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.recruit_item_recruit_sendrecords, parent, false);
        ViewHolder vh = new ViewHolder(view);

        return vh;
    }

    public void setData(List<SendRecordsEntity> list) {
        mList = list;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_job_name;
        View cl_root;
        TextView tv_money;
        TextView tv_company_name;
        TextView tv_years;
        TextView tv_place;
        TextView tv_degree;
        ImageView iv_readstatus;
        TextView tv_readstatus;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_job_name = itemView.findViewById(R.id.tv_job_name);
            cl_root = itemView.findViewById(R.id.cl_root);
            tv_money = itemView.findViewById(R.id.tv_money);
            tv_company_name = itemView.findViewById(R.id.tv_company_name);
            tv_years = itemView.findViewById(R.id.tv_years);
            tv_place = itemView.findViewById(R.id.tv_place);
            tv_degree = itemView.findViewById(R.id.tv_degree);
            iv_readstatus = itemView.findViewById(R.id.iv_readstatus);
            tv_readstatus = itemView.findViewById(R.id.tv_readstatus);

            // The listener field is read at click time, so a listener set after the holders were
            // created still receives taps. Until one is set, taps are ignored.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, (int) v.getTag());
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener o) {
        mOnItemClickListener = o;
    }
}
