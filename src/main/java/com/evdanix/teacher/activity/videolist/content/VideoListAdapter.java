/*
 * Fills item_videolist rows from VideoListItemBean entries for a RecyclerView. onCreateViewHolder
 * inflates the layout into an ItemViewHolder. bindData fills that holder from items, choosing
 * labels by getIsTeacher and looking up a play record for the course under a sku id read from
 * ConfigPreferences. With a record, the status line shows the lecture label from VideoDao and the
 * progress from formatDuration; without one, it shows a fixed prompt. The item list and click
 * forwarding come from BaseRecyclerAdapter.
 */
package com.evdanix.teacher.activity.videolist.content;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdanix.ssx.app_ssx.R;
import com.evdanix.teacher.base.BaseRecyclerAdapter;
import com.evdanix.teacher.bean.VideoListItemBean;
import com.evdanix.teacher.util.ConfigPreferences;
import com.evdanix.video.utils.DensityUtils;
import com.evdanix.teacher.util.ImageUtils;
import com.evdanix.video.bean.PlayRecords;
import com.evdanix.video.db.PlayRecordManager;
import com.evdanix.video.db.VideoDao;
import com.facebook.drawee.view.SimpleDraweeView;

public class VideoListAdapter extends BaseRecyclerAdapter<VideoListItemBean,RecyclerView.ViewHolder>{
    private Context context;

    public VideoListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void bindData(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;

        viewHolder.categoryView.setText(items.get(position).getCategoryTitle());
        viewHolder.titleView.setText(items.get(position).getTitle());
        // Any value other than 1 takes the second branch, which shows the video count and the like
        // count.
        if (items.get(position).getIsTeacher() == 1){ // 1为老师打造
            viewHolder.chapterView.setText("共:"+items.get(position).getChapterNum()+"章"+items.get(position).getLectureNum()+"节");
            viewHolder.numView.setText(items.get(position).getStudentsNum()+"人学习");
        }else{
            viewHolder.chapterView.setText("共:"+"最新"+items.get(position).getVideoNum()+"人");
            viewHolder.numView.setText(items.get(position).getZanNum()+"人赞过");
        }
        //根据不同的类型取状态
        int typeSku = ConfigPreferences.getInt(context, "tappType", 0);
        int skuId;
        // A tappType of 8 reads the sku from "ssx_visku", and any other value, including the
        // default 0, reads it from "ssx_sku". Both keys default to 1.
        if (typeSku == 8){
            skuId = ConfigPreferences.getInt(context, "ssx_visku",1);

        }else{
            skuId = ConfigPreferences.getInt(context, "ssx_sku",1);
        }
        // A null result means no record exists for this course under that sku, and the branch
        // below depends on it.
        PlayRecords records = PlayRecordManager.getInstance().findRecordByCourse(context, skuId, items.get(position).getCourseId());
        //图片加载
        Drawable placehoder = context.getResources().getDrawable(R.drawable.bg_course);
        // The bg_course drawable is passed as the placeholder, together with 5dp converted to
        // pixels for this device.
        ImageUtils.loadImageWithFallback(context,viewHolder.coverView,items.get(position).getCoverUrl(),DensityUtils.dpToPx(context,5.0F),placehoder);
        // Both branches set the text, the icon and the color, because holders are reused and a
        // recycled row must not keep the previous row's state.
        if (records!=null)
        {
            //记录不为空
            viewHolder.studyStatusView.setText("学习到"+ VideoDao.getInstance().getLectureLabel(context,records.getId1())+formatDuration(records.getPlay_progress()));
            viewHolder.studyIconView.setImageResource(R.drawable.continuestudy);
           viewHolder.studyStatusView.setTextColor(context.getResources().getColor(R.color.jscolor42));
        }else{
            //记录为空
            if (items.get(position).getIsTeacher() == 1){
                viewHolder.studyStatusView.setText("还没开始学习");
                viewHolder.studyIconView.setImageResource(R.drawable.gotostudy);
            }else{
                viewHolder.studyStatusView.setText("10+学员学习了他们的面试经验");
                viewHolder.studyIconView.setImageResource(R.drawable.mianshi);
            }
            viewHolder.studyStatusView.setTextColor(context.getResources().getColor(R.color.jscolor43));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflate(R.layout.item_videolist,parent));
    }
    /**
     * Converts milliseconds to minutes and whole seconds. For example, 125000 gives minute 2 and
     * second (125000 - 120000) / 1000 = 5, so the result is "2分5秒". Fractions of a second are
     * dropped.
     */
    public String formatDuration(long time)
    {
        String result = "";

        long minute = (time / 1000) / 60;

        // Below one minute the seconds come straight from the total. For example, 45300 gives
        // "0分45秒".
        if (minute < 1)
        {
            long second = time / 1000;
            result = "0分" + second + "秒";
        }
        else
        {
            long second = (time - minute * 60 * 1000) / 1000;
            result = minute + "分" + second + "秒";
        }

        return result;
    }


    /**
     * Each row view is looked up once here, so bindData does not search the hierarchy on every
     * bind.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder{
        private SimpleDraweeView coverView;
        private TextView categoryView;
        private ImageView studyIconView;
        private TextView titleView;
        private TextView studyStatusView;
        private TextView chapterView;
        private TextView numView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            coverView = ((SimpleDraweeView) itemView.findViewById(R.id.iv_course));
            categoryView = ((TextView) itemView.findViewById(R.id.tv_categoryTitle));
            studyIconView = ((ImageView) itemView.findViewById(R.id.iv_study));
            titleView = ((TextView) itemView.findViewById(R.id.tv_title));
            studyStatusView = ((TextView) itemView.findViewById(R.id.tv_study));
            chapterView = ((TextView) itemView.findViewById(R.id.tv_chapter));
            numView = ((TextView) itemView.findViewById(R.id.tv_num));
        }
    }
}
