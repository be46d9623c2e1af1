/*
 * Shows one kind of learning record per adapter in a RecyclerView, with the kind fixed by
 * recordType at construction: 0 for course videos, 1 for transferred videos, 2 for question-bank
 * papers, 3 for forum posts. onBindViewHolder casts the item at the position to the bean class for
 * that kind and fills the shared row views. It then groups rows under date headers by comparing
 * the formatted date with the previous and next items. Tapping a row posts a RecordEvent carrying
 * the item and recordType through EventBusHelper, so the screen that receives the event decides
 * what happens next.
 */
package com.evdanix.ai_class.ui.learningrecord.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.ai_class.R;
import com.evdanix.ai_class.entity.BbsRecordBean;
import com.evdanix.ai_class.entity.TikuRecordBeanV3;
import com.evdanix.ai_class.entity.VideoRecordingBean;
import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.helper.EventBusHelper;
import com.evdanix.tool_core.helper.TimeHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.evdanix.tool_core.utils.DateUtils2;
import com.evdanix.videotransfer.VideoTransferHelper;
import com.evdanix.videotransfer.entity.UploadBean;

import java.util.List;

import event.RecordEvent;

public class LearnRecordAdapterNew extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, not copied; every element must be the bean class matching recordType, or
     * the casts in onBindViewHolder throw ClassCastException.
     */
    private List<Object> items;
    /**
     * Chooses the bind branch and the bean class; any value outside 0 to 3 leaves the row text
     * unset and all three date strings empty.
     */
    private int recordType;

    public LearnRecordAdapterNew(@NonNull List<Object> items, int recordType) {
        this.recordType = recordType;
        this.items = items;
    }

    /**
     * Returns the same list the adapter renders, so a caller that edits it must then call a notify
     * method for the change to show.
     */
    public List<Object> getData() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it changes whenever items are inserted or removed
        // before a row.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every kind of record uses this one layout, and onCreateViewHolder ignores viewType.
        View  view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ai_item_learning_record_new,parent,false);
        return new LearnRecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        LearnRecordViewHolder learnRecordViewHolder = (LearnRecordViewHolder)holder;
        String currentDate = "", beforeDate = "", nextDate = "";
        if (recordType == 0) {
            VideoRecordingBean videoRecordingVo = (VideoRecordingBean)items.get(position);
            learnRecordViewHolder.leftIcon.setImageResource(R.drawable.ai_v3_0_learning_record_course);
            learnRecordViewHolder.bottomText.setText("观看至" + com.evdanix.tool_core.utils.DateUtils2.formatDuration(videoRecordingVo.getProgress()));
            learnRecordViewHolder.topText.setText(videoRecordingVo.getTitle() + "-" + videoRecordingVo.getClassNo());
            learnRecordViewHolder.middleText.setText(videoRecordingVo.getChapterName() + " - " + videoRecordingVo.getCourseName());

            // The listener is set again on every bind, so a recycled row posts the item now bound
            // to it and not an older one.
            ViewClickHelper.setOnClickListener(learnRecordViewHolder.contentLayout,new BaseClickListener(){
                @Override
                public void onClick(View v) {
                    EventBusHelper.post(new RecordEvent(videoRecordingVo,0));
                }
            });
            learnRecordViewHolder.timeText.setText(DateUtils2.formatTime(videoRecordingVo.getUpdateTime()));
            currentDate = DateUtils2.formatDate(videoRecordingVo.getUpdateTime());
            // The first row has no predecessor and keeps beforeDate empty, so its date header is
            // always shown when it has a date.
            if(position > 0){
                VideoRecordingBean date = (VideoRecordingBean)items.get(position - 1);
                beforeDate = DateUtils2.formatDate(date.getUpdateTime());
            }
            if (position < items.size()-1){
                VideoRecordingBean date = (VideoRecordingBean)items.get(position + 1);
                nextDate = DateUtils2.formatDate(date.getUpdateTime());
            }

        } else if (recordType == 1) {
            learnRecordViewHolder.leftIcon.setImageResource(R.drawable.ai_v3_0_learning_record_video);
            UploadBean uploadVideoVo = (UploadBean) items.get(position);
            learnRecordViewHolder.topText.setText(uploadVideoVo.getTitle());
            learnRecordViewHolder.middleText.setText(uploadVideoVo.getChapterName() + "-" + uploadVideoVo.getLectureName());
            // The helper's result is cast to int and divided by 1000 with integer division before
            // formatting, for example 61999 gives 61; type 0 passes its stored progress unchanged.
            int progress = (int) VideoTransferHelper.getInstance().getVideposition(uploadVideoVo.getProgress(), uploadVideoVo.getVideoLength());
            learnRecordViewHolder.bottomText.setText("观看至" + com.evdanix.tool_core.utils.DateUtils2.formatDuration(progress/1000));
            ViewClickHelper.setOnClickListener(learnRecordViewHolder.contentLayout,new BaseClickListener(){
                @Override
                public void onClick(View v) {
                    EventBusHelper.post(new RecordEvent(uploadVideoVo,1));
                }
            });
            learnRecordViewHolder.timeText.setText(DateUtils2.formatTime(uploadVideoVo.getUpdateTime()));
            currentDate = DateUtils2.formatDate(uploadVideoVo.getUpdateTime());
            if(position > 0){
                UploadBean date = (UploadBean)items.get(position - 1);
                beforeDate = DateUtils2.formatDate(date.getUpdateTime());
            }
            if (position < items.size()-1){
                UploadBean date = (UploadBean)items.get(position + 1);
                nextDate = DateUtils2.formatDate(date.getUpdateTime());
            }
        } else if (recordType == 2) {
            learnRecordViewHolder.leftIcon.setImageResource(R.drawable.ai_v3_0_learning_record_bank);
            TikuRecordBeanV3 result = (TikuRecordBeanV3)items.get(position);
            learnRecordViewHolder.topText.setText(getTypeLabel(result.getPaperType()));
            // Types 1 and 18 prefer the course name and type 9 the mock name, each only when that
            // name is not empty; every other case falls back to the paper name.
            if((result.getPaperType() == 1 || result.getPaperType() == 18) && CommonUtils2.isNotEmpty(result.getCoureName())){
                learnRecordViewHolder.middleText.setText(result.getCoureName());
            }else if(result.getPaperType() == 9 && CommonUtils2.isNotEmpty(result.getMockName())){
                learnRecordViewHolder.middleText.setText(result.getMockName());
            }else{
                learnRecordViewHolder.middleText.setText(result.getPaperName());
            }

            learnRecordViewHolder.bottomText.setText(getScoreText(result));
            ViewClickHelper.setOnClickListener(learnRecordViewHolder.contentLayout,new BaseClickListener(){
                @Override
                public void onClick(View v) {
                    EventBusHelper.post(new RecordEvent(result,2));
                }
            });
            // This kind stores its time as text, so it is parsed with the same pattern here and
            // for both neighbours before formatting.
            long dateLong = DateUtils2.parseTime(result.getDoTitleTime(),"yyyy-MM-dd HH:mm:ss");
            learnRecordViewHolder.timeText.setText(DateUtils2.formatTime(dateLong));
            currentDate = DateUtils2.formatDate(dateLong);
            if(position > 0){
                TikuRecordBeanV3 date = (TikuRecordBeanV3)items.get(position - 1);
                beforeDate = DateUtils2.formatDate(DateUtils2.parseTime(date.getDoTitleTime(),"yyyy-MM-dd HH:mm:ss"));
            }
            if (position < items.size()-1){
                TikuRecordBeanV3 date = (TikuRecordBeanV3)items.get(position + 1);
                nextDate = DateUtils2.formatDate(DateUtils2.parseTime(date.getDoTitleTime(),"yyyy-MM-dd HH:mm:ss"));
            }
        }else if (recordType == 3) {
            learnRecordViewHolder.leftIcon.setImageResource(R.drawable.ai_v3_0_learning_record_question);
            BbsRecordBean bbs = (BbsRecordBean)items.get(position);
            learnRecordViewHolder.bottomText.setText(bbs.getViewNum() + "人观看");
            if(bbs.getType() == 0){
                learnRecordViewHolder.topText.setText("帖子");
            }else{
                learnRecordViewHolder.topText.setText("问答");
            }
            String title = "";
            // The title is cut just before the first "<img", so "Hi<img src=x>" shows "Hi" and a
            // title that starts with the tag shows nothing; a title without the tag, or a null
            // one, is used as is.
            if(CommonUtils2.isNotEmpty(bbs.getTitle()) && bbs.getTitle().contains("<img")){
                int indexOf = bbs.getTitle().indexOf("<img");
                title = bbs.getTitle().substring(0, indexOf);
            }else{
                title = bbs.getTitle();
            }
            learnRecordViewHolder.middleText.setText(title);
            ViewClickHelper.setOnClickListener(learnRecordViewHolder.contentLayout,new BaseClickListener(){
                @Override
                public void onClick(View v) {
                    EventBusHelper.post(new RecordEvent(bbs,3));
                }
            });
            learnRecordViewHolder.timeText.setText(DateUtils2.formatTime(bbs.getCreate_time()));
            currentDate = DateUtils2.formatDate(bbs.getCreate_time());
            if(position > 0){
                BbsRecordBean date = (BbsRecordBean)items.get(position - 1);
                beforeDate = DateUtils2.formatDate(date.getCreate_time());
            }
            if (position < items.size()-1){
                BbsRecordBean date = (BbsRecordBean)items.get(position + 1);
                nextDate = DateUtils2.formatDate(date.getCreate_time());
            }
        }
        // Grouping relies on the list already being ordered so that records of one day sit next to
        // each other. Example: rows A and B share a day and C is later; A shows the header because
        // beforeDate is empty, B hides it and shows its top divider, and C shows a new header.
        if(currentDate.equals(beforeDate)){
            //时间隐藏
            learnRecordViewHolder.dateLayout.setVisibility(View.GONE);
            learnRecordViewHolder.topDivider.setVisibility(View.VISIBLE);
        }else{
            //时间显示
            learnRecordViewHolder.dateLayout.setVisibility(View.VISIBLE);
            learnRecordViewHolder.dateText.setText(currentDate);
            learnRecordViewHolder.topDivider.setVisibility(View.GONE);
        }
        //判断是否显示底部分隔线
        if(currentDate.equals(nextDate)){
            learnRecordViewHolder.bottomDivider.setVisibility(View.VISIBLE);
        }else{
            learnRecordViewHolder.bottomDivider.setVisibility(View.GONE);
        }

    }

    /**
     * Types 1 and 18 share a label, as do 10 and 21; any other value gives an empty label.
     */
    private String getTypeLabel(int paperType) {
        switch (paperType) {
            case 1:
                return "作业";
            case 18:
                return "作业";
            case 2:
                return "章节练习";
            case 3:
                return "真题试卷";
            case 5:
                return "模拟试卷";
            case 8:
                return "专项练习";
            case 9:
                return "模考大赛";
            case 10:
                return "考点练习";
            case 12:
                return "上岸计划";
            case 21:
                return "考点练习";
            default:
                return "";
        }
    }

    /**
     * The first group shows accuracy once doStatus equals 100 and otherwise a prompt to continue;
     * the second group shows the score, except type 9 before its report time. Any type outside
     * both groups returns null, and these are exactly the types getTypeLabel leaves empty.
     */
    private String getScoreText(TikuRecordBeanV3 result) {
        if (result.getPaperType() == 1 || result.getPaperType() == 2 || result.getPaperType() == 10
                || result.getPaperType() == 8 || result.getPaperType() == 12 || result.getPaperType() == 18
                || result.getPaperType() == 21) {
            if (result.getDoStatus() == 100) {
                // getCorrect is parsed as a double, so a null string throws NullPointerException
                // and non-numeric text throws NumberFormatException during binding.
                return "正确率" + formatAccuracy(Double.parseDouble(result.getCorrect())) + "%";
            } else {
                return "继续做题";
            }
        } else if (result.getPaperType() == 3 || result.getPaperType() == 5 || result.getPaperType() == 9) {
            if (result.getDoStatus() == 100) {
                // Type 9 hides the score until the current time reaches getReportTime and offers
                // to view the result instead.
                if(result.getPaperType() == 9 && TimeHelper.getCurrentTime() < result.getReportTime()){
                    return "查看成绩";
                }else{
                    return "得分 " + result.getUserScore() + "分";
                }

            } else {
                return "继续做题";
            }
        }
        return null;
    }

    /**
     * 格式化正确率
     */
    private String formatAccuracy(double accuracy) {
        // Maps accuracy to a whole percentage so that only exact extremes show 0 or 100. Examples:
        // 0.7 gives "1", 42.4 gives "42", 98.5 gives "99" through Math.round, 99.8 gives "99", and
        // 120 gives "100". NaN matches no branch and returns the empty string.
        String result = "";
        if (accuracy <= 0) {
            result = "0";
        } else if (accuracy > 0 && accuracy < 1.5) {
            result = "1";
        } else if (accuracy >= 1.5 && accuracy <= 98.5) {
            result = "" + Math.round(accuracy);
        } else if (accuracy >= 98.5 && accuracy < 100) {
            result = "99";
        } else if (accuracy >= 100) {
            result = "100";
        }

        return result;
    }

    /**
     * Looks up every child view once when the row is inflated, so binding only sets values; the
     * ids must exist in ai_item_learning_record_new, or these fields are null and binding fails.
     */
    class LearnRecordViewHolder extends RecyclerView.ViewHolder{

        public TextView  dateText;
        public TextView  timeText;
        public TextView  topText;
        public TextView  middleText;
        public TextView  bottomText;
        public ImageView  leftIcon;
        public RelativeLayout contentLayout;
        public RelativeLayout dateLayout;
        public View topDivider;
        public View bottomDivider;
        public LearnRecordViewHolder(View itemView) {
            super(itemView);
            contentLayout = (RelativeLayout)itemView.findViewById(R.id.ll_content);
            timeText = (TextView)itemView.findViewById(R.id.tv_time);
            dateText = (TextView)itemView.findViewById(R.id.tv_date);
            topText = (TextView)itemView.findViewById(R.id.tv_top);
            middleText = (TextView)itemView.findViewById(R.id.tv_middle);
            bottomText = (TextView)itemView.findViewById(R.id.tv_bottom);
            bottomDivider = (View)itemView.findViewById(R.id.view_bottom);
            leftIcon = (ImageView)itemView.findViewById(R.id.iv_left);
            topDivider = (View)itemView.findViewById(R.id.view_top);
            dateLayout = (RelativeLayout) itemView.findViewById(R.id.rl_date);
        }
    }
}
