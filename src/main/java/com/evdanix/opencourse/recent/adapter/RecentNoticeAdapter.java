/*
 * Shows a RecyclerView list that mixes section title strings with open course entries, using each
 * row's layout resource id as its view type. getItemViewType picks the course layout for
 * OpenClassesEntity items and the title layout for anything else. onCreateViewHolder inflates that
 * id, and the ViewHolder looks up only that layout's views. onBindViewHolder fills a course row
 * from its entity, choosing icons by its states value and sending taps to the shared
 * ItemClickListener with an action code. For a title row it only sets the text.
 */
package com.evdanix.opencourse.recent.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.opencourse.R;
import com.evdanix.opencourse.other.ItemClickListener;
import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.entity.OpenClassesEntity;
import com.evdanix.tool_core.helper.ImageHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.utils.UrlUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import util.ImagePathHelper;

import java.util.List;

/**
 * Description     : Recent Notice 的adapter
 */
public class RecentNoticeAdapter extends RecyclerView.Adapter<RecentNoticeAdapter.ViewHolder> {
    /**
     * Each of these ids serves as both the view type and the layout to inflate, so ViewHolder
     * compares against them to decide which views to look up.
     */
    private static final int titleLayoutRes = R.layout.oci_item_home_recent_notice_title;
    private static final int courseLayoutRes = R.layout.oci_item_home_open_course;
    private Context context;
    /**
     * Each element must be either an OpenClassesEntity or a String, because any non-entity item is
     * cast to String when bound.
     */
    private List<Object> datas;
    /**
     * Receives the position, a payload and an action code: 0 for replaceIcon, 1 for the subscribe
     * toggle, 2 for live and 3 for replay.
     */
    private ItemClickListener itemClickListener;

    public RecentNoticeAdapter(Context context, List<Object> datas,ItemClickListener itemClickListener){
        this.context = context;
        this.itemClickListener = itemClickListener;
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is already a layout id from getItemViewType, so it is inflated directly;
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(viewType, parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        //判断是课程还是主标题
        if (holder.viewType == courseLayoutRes){
            // getItemViewType only returns courseLayoutRes for OpenClassesEntity items, so this
            // cast holds.
            OpenClassesEntity entity = (OpenClassesEntity) datas.get(position);
            //红包
            if (entity.getRedpackNotice() == 1){
                holder.redEnvelopeIcon.setVisibility(View.VISIBLE);
            }else {
                holder.redEnvelopeIcon.setVisibility(View.GONE);
            }
            //老师头像
            ImagePathHelper.loadImage(context, holder.teacherAvatar,Uri.parse(UrlUtils.formatUrl(entity.getTeacherOriImg())), holder.teacherAvatar.getLayoutParams().width, holder.teacherAvatar.getLayoutParams().height,context.getResources().getDrawable(R.drawable.oci_v489_def_home_open_class), context.getResources().getDrawable(R.drawable.oci_v489_def_home_open_class), false, 0, 0, 0);
            //课程名字
            holder.nameText.setText(entity.getTitle());
            //上课时间
            holder.timeText.setText(entity.getStartTime() + "-" + entity.getEndTime());
            //课程状态
            holder.subscribeNumText.setTextColor(holder.subscribeNumColors);
            // A states value other than 0, 1 or 2 matches no case, so stateIcon and typeIcon keep
            // the images and click listener from the row this holder last showed.
            switch (entity.getStates()) {
                case 1:
                    //直播
                    ImageHelper.setImageResource(holder.stateIcon, R.drawable.oci_v489_ic_home_open_class_living);
                    holder.typeIcon.setImageResource(R.drawable.oci_v489_ic_course_living);
                    ViewClickHelper.setClickListener(holder.stateIcon, new BaseClickListener() {
                        @Override
                        public void onClick(View v) {
                            //点击直播间
                            Log.e("RecentNoticeAdapter","点击直播");
                            // The live action passes the list element at the bound position
                            // together with code 2.
                            itemClickListener.OnItemClick(position, datas.get(position), 2);
                        }
                    });
                    break;
                case 2:
                    //回放
                    holder.subscribeNumText.setTextColor(ContextCompat.getColor(context, R.color.cl_999999));
                    holder.stateIcon.setImageResource(R.drawable.oci_v489_ic_home_open_replay);
                    holder.typeIcon.setImageResource(R.drawable.oci_v489_ic_course_replay);
                    ViewClickHelper.setClickListener(holder.stateIcon, new BaseClickListener() {
                        @Override
                        public void onClick(View v) {
                            //播放回看
                            itemClickListener.OnItemClick(position, entity, 3);
                        }
                    });
                    break;
                case 0:
                    // In state 0 the course has not started, and the subscribed look comes from
                    // getState, not getStates.
                    bindCourseStateButton(holder, position, entity);
                    break;
            }
            //报名人数
            StringBuffer subText = new StringBuffer();
            // The count is shortened by formatCount, then the localized subscribe label is
            // appended.
            subText.append(formatCount(entity.getSubscribeNum())).append(context.getString(R.string.oci_home_open_class_subscribe));
            holder.subscribeNumText.setText(subText.toString());

            ViewClickHelper.setClickListener(holder.replaceIcon, new BaseClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.OnItemClick(position, entity, 0);
                }
            });
        }else {
            // Every item that is not an OpenClassesEntity is treated as a title string.
            String title = (String) datas.get(position);
            holder.contentText.setText(title);
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        return datas.get(position) instanceof OpenClassesEntity ? courseLayoutRes:titleLayoutRes;
    }

    /**
     * Only the fields for the holder's own view type are set; the fields for the other type stay
     * null.
     */
    protected static class ViewHolder extends RecyclerView.ViewHolder {
        //公开课课程
        View rootView;
        int viewType;
        SimpleDraweeView teacherAvatar;
        SimpleDraweeView stateIcon;
        ImageView typeIcon;
        ImageView redEnvelopeIcon;
        TextView timeText;
        TextView nameText;
        TextView subscribeNumText;
        ImageView replaceIcon;
        ColorStateList subscribeNumColors;

        //recent notice 标题
        TextView contentText;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            this.viewType = viewType;
            this.rootView = itemView;
            if (viewType == courseLayoutRes) {
                teacherAvatar = itemView.findViewById(R.id.dv_open_teacher);
                stateIcon = itemView.findViewById(R.id.iv_open_course_state);
                typeIcon = itemView.findViewById(R.id.iv_course_type);
                redEnvelopeIcon = itemView.findViewById(R.id.iv_red_envelope);
                timeText = itemView.findViewById(R.id.tv_course_time);
                nameText = itemView.findViewById(R.id.tv_course_name);
                subscribeNumText = itemView.findViewById(R.id.tv_open_sub_num);
                // The layout's original text colors are kept so onBindViewHolder can undo the
                // replay grey.
                subscribeNumColors = subscribeNumText.getTextColors();
                replaceIcon = itemView.findViewById(R.id.iv_open_course_replace);
            }else{
                contentText = itemView.findViewById(R.id.tv_recent_notice_content_title);
            }
        }
    }
    //课程状态
    private void bindCourseStateButton(final ViewHolder holder, final int position, final OpenClassesEntity entity) {
        holder.typeIcon.setImageResource(R.drawable.oci_v489_ic_course_living);

        if (entity.getState() == 1) {
            holder.stateIcon.setImageResource(R.drawable.oci_v489_ic_home_open_sub);
        } else {
            holder.stateIcon.setImageResource(R.drawable.oci_v489_ic_home_open_unsub);
        }

        ViewClickHelper.setClickListener(holder.stateIcon, new BaseClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.OnItemClick(position, entity.getState()==1, 1);
            }
        });
    }

    public static String formatCount(int num) {
        // Values above 9999 are divided by 10000 and given the 万+ suffix, so 25000 gives "2万+" and
        // 9999 stays "9999". Negative values pass through unchanged.
        return num > 9999 ? (num / 10000) + "万+" : num + "";
    }

    /**
     * Returns the adapter's own list, so a caller that edits it must also notify the adapter.
     */
    public List<Object> getDatas(){
        return datas;
    }
}
