/*
 * Shows a list of AbsServiceNew entries in a RecyclerView, one ai_item_course_service_item row per
 * entry. onCreateViewHolder inflates the row, and the ViewHolder caches its child views once.
 * onBindViewHolder then fills those views from the entry at that position, or collapses the row
 * when the entry is not to be shown. Entries that are also AbsHasStatusServiceNew control a
 * right-hand icon and a state marker. Taps on the row's v_service_replace view go to the
 * OnItemClickListener with code 5, while CourseTcpAdapter uses code 6.
 */
package com.evdanix.ai_class.ui_new.course_home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.ai_class.R;
import com.evdanix.ai_class.ui.mycertificate.bean.OnItemClickListener;
import com.evdanix.ai_class.ui_new.course_home.service_type.AbsHasStatusServiceNew;
import com.evdanix.ai_class.ui_new.course_home.service_type.AbsServiceNew;
import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.utils.CommonUtils2;

import java.util.List;

public class CourseServiceAdapter extends RecyclerView.Adapter<CourseServiceAdapter.ViewHolder> {

    private Context mContext;
    private OnItemClickListener itemListener;
    /**
     * The caller's list is kept by reference, so changes to it show up only after the adapter is
     * told to refresh.
     */
    private List<AbsServiceNew> mDataArrayList;

    /**
     * Each child view is looked up once here, so binding only sets properties; viewType is stored,
     * but every row gets the same value.
     */
    protected static class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        int viewType;
        View ctl_service_item_root;
        View v_service_replace;
        ImageView iv_item_service;
        ImageView iv_item_service_state;
        ImageView iv_item_service_right_icon;
        TextView tv_item_service;

        public ViewHolder(View view, int viewType) {
            super(view);
            this.view = view;
            this.viewType = viewType;
            ctl_service_item_root = view.findViewById(com.evdanix.ai_class.R.id.ctl_service_item_root);
            v_service_replace = view.findViewById(com.evdanix.ai_class.R.id.v_service_replace);
            iv_item_service = view.findViewById(com.evdanix.ai_class.R.id.iv_item_service);
            iv_item_service_state = view.findViewById(com.evdanix.ai_class.R.id.iv_item_service_state);
            iv_item_service_right_icon = view.findViewById(com.evdanix.ai_class.R.id.iv_item_service_right_icon);
            tv_item_service = view.findViewById(com.evdanix.ai_class.R.id.tv_item_service);
        }
    }

    public CourseServiceAdapter(Context mContext, List<AbsServiceNew> mDataArrayList, OnItemClickListener itemListener) {
        this.mContext = mContext;
        this.itemListener = itemListener;
        this.mDataArrayList = mDataArrayList;
    }

    @Override
    public long getItemId(int position) {
        // IDs follow position, so an entry that moves gets a different ID.
        return position;
    }

    @Override
    public int getItemCount() {
        // The count is zero unless CommonUtils2.isListNotEmpty accepts the list, so size() is only
        // called on a list it has approved.
        return CommonUtils2.isListNotEmpty(mDataArrayList) ? mDataArrayList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row shares one constant type and one layout, so any recycled holder can bind any
        // entry.
        return 1;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final AbsServiceNew entity = mDataArrayList.get(position);
        // Entries with isShow false still count in getItemCount; only their root layout is set to
        // GONE, so they take a slot but show nothing.
        if (entity.isShow()) {
            holder.ctl_service_item_root.setVisibility(View.VISIBLE);
            int resId = entity.getDrawableRes();
            holder.iv_item_service.setImageResource(resId);
            holder.tv_item_service.setText(entity.getName());
            // Both branches set both icons explicitly because holders are recycled; a holder that
            // last showed a status entry would otherwise keep its icons for a plain entry.
            if (entity instanceof AbsHasStatusServiceNew) {
                AbsHasStatusServiceNew eh = (AbsHasStatusServiceNew) entity;
                if (eh.isRightIcon()) {
                    holder.iv_item_service_right_icon.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_item_service_right_icon.setVisibility(View.GONE);
                }
                // Only status 1 shows the state marker; any other value, such as 0 or 2, hides it.
                if (eh.getStatus() == 1) {
                    holder.iv_item_service_state.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_item_service_state.setVisibility(View.GONE);
                }
            } else {
                holder.iv_item_service_right_icon.setVisibility(View.GONE);
                holder.iv_item_service_state.setVisibility(View.GONE);
            }

            // The listener captures this bind's position and entity, and a tap passes both along
            // with code 5.
            ViewClickHelper.bindClick(holder.v_service_replace, new BaseClickListener() {
                @Override
                public void onClick(View view) {
                    itemListener.OnItemClick(position, entity, 5);
                }
            });
        } else {
            // The root is hidden but the click binding is left unchanged, because the tap target
            // sits inside the collapsed root.
            holder.ctl_service_item_root.setVisibility(View.GONE);
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The view is inflated with attachToRoot false so RecyclerView attaches the row itself,
        // while the parent's layout params still apply.
        View view = LayoutInflater.from(mContext).inflate(com.evdanix.ai_class.R.layout.ai_item_course_service_item, viewGroup, false);
        return new ViewHolder(view, viewType);
    }
}
