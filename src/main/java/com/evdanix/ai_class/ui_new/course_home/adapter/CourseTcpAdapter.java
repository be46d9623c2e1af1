/*
 * Shows a list of TcpBean entries as ai_item_course_home_tcp rows, each with a name, an optional
 * info line and an optional state label. onBindViewHolder first resets every row to the default
 * look: colour cl_13110f for the name, the yes tip visible and tip background cl_C1A67D. When the
 * state equals one specific string, it then switches the row to grey with the no tip. Taps
 * anywhere on the row root reach the OnItemClickListener with the position, the entity and code 6.
 */
package com.evdanix.ai_class.ui_new.course_home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.ai_class.R;
import com.evdanix.ai_class.ui.mycertificate.bean.OnItemClickListener;
import com.evdanix.ai_class.ui_new.course_home.bean.TcpBean;
import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.utils.CommonUtils2;

import java.util.List;

public class CourseTcpAdapter extends RecyclerView.Adapter<CourseTcpAdapter.ViewHolder> {

    private Context mContext;
    private OnItemClickListener itemListener;
    private List<TcpBean> mDataArrayList;

    /**
     * Caches the row's child views once, so each bind only updates their text, colour and
     * visibility.
     */
    protected static class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        int viewType;
        View ctl_item_tcp_root;
        View v_item_tip;
        View iv_mock_tip_no;
        View iv_mock_tip_yes;
        TextView tv_tcp_name;
        TextView tv_tcp_info;
        TextView tv_tcp_state;

        public ViewHolder(View view, int viewType) {
            super(view);
            this.view = view;
            this.viewType = viewType;
            ctl_item_tcp_root = view.findViewById(com.evdanix.ai_class.R.id.ctl_item_tcp_root);
            v_item_tip = view.findViewById(com.evdanix.ai_class.R.id.v_item_tip);
            iv_mock_tip_no = view.findViewById(com.evdanix.ai_class.R.id.iv_mock_tip_no);
            iv_mock_tip_yes = view.findViewById(com.evdanix.ai_class.R.id.iv_mock_tip_yes);
            tv_tcp_name = view.findViewById(com.evdanix.ai_class.R.id.tv_tcp_name);
            tv_tcp_info = view.findViewById(com.evdanix.ai_class.R.id.tv_tcp_info);
            tv_tcp_state = view.findViewById(com.evdanix.ai_class.R.id.tv_tcp_state);
        }
    }

    public CourseTcpAdapter(Context mContext, List<TcpBean> mDataArrayList, OnItemClickListener itemListener) {
        this.mContext = mContext;
        this.itemListener = itemListener;
        this.mDataArrayList = mDataArrayList;
    }

    @Override
    public long getItemId(int position) {
        // Positions double as stable IDs, so an entry that moves in the list gets a new ID.
        return position;
    }

    @Override
    public int getItemCount() {
        // Returns zero rows unless CommonUtils2.isListNotEmpty accepts the list, so size() is
        // never called on a rejected one.
        return CommonUtils2.isListNotEmpty(mDataArrayList) ? mDataArrayList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // One constant view type means a single layout and fully interchangeable holders.
        return 1;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final TcpBean entity = mDataArrayList.get(position);
        // The default look is applied on every bind, before the state check, because a recycled
        // holder may still carry the grey style of an earlier row.
        holder.tv_tcp_name.setText(entity.getName());
        holder.tv_tcp_name.setTextColor(ContextCompat.getColor(mContext, com.evdanix.ai_class.R.color.cl_13110f));
        holder.iv_mock_tip_yes.setVisibility(View.VISIBLE);
        holder.iv_mock_tip_no.setVisibility(View.GONE);
        holder.v_item_tip.setBackgroundColor(ContextCompat.getColor(mContext, com.evdanix.ai_class.R.color.cl_C1A67D));
        // The info line appears only for a non-empty string; otherwise it is GONE, so the row
        // closes up instead of leaving a blank line.
        if (CommonUtils2.isStringNotEmpty(entity.getInfo())) {
            holder.tv_tcp_info.setVisibility(View.VISIBLE);
            holder.tv_tcp_info.setText(entity.getInfo());
        } else {
            holder.tv_tcp_info.setVisibility(View.GONE);
        }
        if (CommonUtils2.isStringNotEmpty(entity.getState())) {
            // Only this exact state string switches the row to grey with the no tip; any other
            // non-empty state keeps the default look and is only shown as text.
            if ("\u5df2\u5931\u6548".equals(entity.getState())) {
                holder.iv_mock_tip_yes.setVisibility(View.GONE);
                holder.iv_mock_tip_no.setVisibility(View.VISIBLE);
                holder.v_item_tip.setBackgroundColor(ContextCompat.getColor(mContext, com.evdanix.ai_class.R.color.cl_909399));
                holder.tv_tcp_name.setTextColor(ContextCompat.getColor(mContext, com.evdanix.ai_class.R.color.cl_909399));
            }
            // The state label is shown for every non-empty state, including the one that greys the
            // row.
            holder.tv_tcp_state.setVisibility(View.VISIBLE);
            holder.tv_tcp_state.setText(entity.getState());
        } else {
            holder.tv_tcp_state.setVisibility(View.GONE);
        }

        // The whole row root is the tap target, and code 6 separates these taps from the code 5
        // taps sent by CourseServiceAdapter.
        ViewClickHelper.bindClick(holder.ctl_item_tcp_root, new BaseClickListener() {
            @Override
            public void onClick(View view) {
                itemListener.OnItemClick(position, entity, 6);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The view is inflated with attachToRoot false so RecyclerView adds the row itself, while
        // the parent's layout params still apply.
        View view = LayoutInflater.from(mContext).inflate(com.evdanix.ai_class.R.layout.ai_item_course_home_tcp, viewGroup, false);
        return new ViewHolder(view, viewType);
    }
}
