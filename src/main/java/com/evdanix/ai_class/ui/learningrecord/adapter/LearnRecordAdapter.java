/*
 * Fills a RecyclerView for one of four record kinds, chosen by recordType: 0 VideoRecordingBean, 1
 * UploadBean, 2 TikuRecordBeanV3 and 3 BbsRecordBean. getItemCount and onBindViewHolder branch on
 * the same value, so only the list for that type is read, and any other value yields no rows. Each
 * bound row gets an icon, three lines of text and a click listener that posts a RecordEvent
 * carrying the record and its type through EventBusHelper. Whoever receives that event decides
 * what happens next. For TikuRecordBeanV3 rows, getTypeLabel, buildScoreText and formatPercent
 * derive the label, middle text and score line from the paper type.
 */
package com.evdanix.ai_class.ui.learningrecord.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class LearnRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Fixed for the adapter's lifetime; 0 to 3 select a list, and any other value gives an empty
     * adapter.
     */
    private int recordType;
    private List<VideoRecordingBean> videoRecords;
    private List<UploadBean> uploadRecords;
    private List<TikuRecordBeanV3> tikuRecords;
    private List<BbsRecordBean> bbsRecords;

    /** Only the list of the given type is read; the others may be null. */
    public LearnRecordAdapter(int recordType, List<VideoRecordingBean> videoRecords, List<UploadBean> uploadRecords,
                              List<TikuRecordBeanV3> tikuRecords, List<BbsRecordBean> bbsRecords) {
        this.recordType = recordType;
        this.videoRecords = videoRecords;
        this.uploadRecords = uploadRecords;
        this.tikuRecords = tikuRecords;
        this.bbsRecords = bbsRecords;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All record types share one item layout; viewType is not used.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ai_item_learning_record, parent, false);
        RecyclerView.ViewHolder result = new RecordViewHolder(view);
        return result;
    }
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int i) {
        RecordViewHolder holder1 = (RecordViewHolder) holder;
        LinearLayout moreLayout = holder1.moreLayout;
        // Only the first row shows the ll_more block; rows are recycled, so the else branch must
        // hide it again.
        if (i == 0) {
            moreLayout.setVisibility(View.VISIBLE);
        } else {
            moreLayout.setVisibility(View.GONE);
        }
        LinearLayout contentLayout;
        BaseClickListener clickListener;
        if (recordType == 0) {
            holder1.leftImage.setImageResource(R.drawable.ai_v3_0_learning_record_course);
            final VideoRecordingBean record = videoRecords.get(i);
            // Title and class number are joined with a hyphen, e.g. "Math" and 3 give "Math-3".
            holder1.bottomView.setText("观看至" + DateUtils2.formatDuration(record.getProgress()));
            holder1.topView.setText(record.getTitle()+"-"+ record.getClassNo());
            holder1.middleView.setText(record.getChapterName() + " - " + record.getCourseName());
            contentLayout = holder1.contentLayout;
            // Built on each bind, so it captures the record at this position; every branch posts
            // its record with the same number as recordType.
            clickListener = new BaseClickListener() {
                @Override
                public void onClick(View view) {
                    EventBusHelper.post(new RecordEvent(record,0));
                }
            };
        } else if (recordType == 1) {
            holder1.leftImage.setImageResource(R.drawable.ai_v3_0_learning_record_video);
            final UploadBean upload = uploadRecords.get(i);
            holder1.topView.setText(upload.getTitle());
            holder1.middleView.setText(upload.getChapterName()+"-"+upload.getLectureName());
            // The int cast applies before the division, so a position of 65432.7 becomes 65432 and
            // then 65 by integer division.
            float realVideoPosition = VideoTransferHelper.getInstance().getVideposition(upload.getProgress(),upload.getVideoLength());
            int sec =(int) realVideoPosition/1000;
            holder1.bottomView.setText("观看至" + DateUtils2.formatDuration(sec));
            contentLayout = holder1.contentLayout;
            clickListener = new BaseClickListener() {
                @Override
                public void onClick(View view) {
                    EventBusHelper.post(new RecordEvent(upload,1));
                }
            };
        } else if (recordType == 2) {
            holder1.leftImage.setImageResource(R.drawable.ai_v3_0_learning_record_bank);
            final TikuRecordBeanV3 tiku = tikuRecords.get(i);
            // An unmapped paper type gives an empty label.
            holder1.topView.setText(getTypeLabel(tiku.getPaperType()));

            // For the middle text, types 1 and 18 prefer a non-empty course name and type 9 a
            // non-empty mock name. Every other type, or an empty name, falls back to the paper
            // name.
            if ((tiku.getPaperType() == 1 || tiku.getPaperType() == 18) && CommonUtils2.isNotEmpty(tiku.getCoureName())) {
                holder1.middleView.setText(tiku.getCoureName());
            } else {
                if (tiku.getPaperType() == 9 && CommonUtils2.isNotEmpty(tiku.getMockName())) {
                    holder1.middleView.setText(tiku.getMockName());
                } else {
                    holder1.middleView.setText(tiku.getPaperName());
                }
            }
            // May be null for paper types that buildScoreText does not cover.
            holder1.bottomView.setText(buildScoreText(tiku));
            contentLayout = holder1.contentLayout;
            clickListener = new BaseClickListener() {
                @Override
                public void onClick(View view) {
                    EventBusHelper.post(new RecordEvent(tiku,2));
                }
            };
        } else if(recordType == 3){
            holder1.leftImage.setImageResource(R.drawable.ai_v3_0_learning_record_question);
            final BbsRecordBean bbs = bbsRecords.get(i);
            holder1.bottomView.setText(bbs.getViewNum() + "人观看");
            // Type 0 gets one label, and any other type gets the second.
            if (bbs.getType() == 0) {
                holder1.topView.setText("帖子");
            } else {
                holder1.topView.setText("问答");
            }
            String realTitle;
            // Drops everything from the first <img tag on, e.g. "Intro<img src=x>" becomes
            // "Intro", and a title that starts with the tag becomes empty. A null or empty title
            // is used as is.
            if (CommonUtils2.isNotEmpty(bbs.getTitle()) && bbs.getTitle().contains("<img")){
                int position = bbs.getTitle().indexOf("<img");
                realTitle = bbs.getTitle().substring(0, position);
            }else{
                realTitle = bbs.getTitle();
            }
            holder1.middleView.setText(realTitle);
            contentLayout = holder1.contentLayout;
            clickListener = new BaseClickListener() {
                @Override
                public void onClick(View view) {
                    EventBusHelper.post(new RecordEvent(bbs,3));
                }
            };
        }else{
            // Not reached for unknown types in practice, since getItemCount returns 0 for them.
            return;
        }

        ViewClickHelper.bindClick(contentLayout, clickListener);
    }

    @Override
    public int getItemCount() {
        // Must pick the same list as onBindViewHolder; the list for the chosen type must be
        // non-null, while the others may be null.
        if(recordType == 0){
            return videoRecords.size();
        }else if(recordType == 1){
            return uploadRecords.size();
        }else if(recordType == 2){
            return tikuRecords.size();
        }else if(recordType == 3){
            return bbsRecords.size();
        }else {
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift when items are inserted or removed.
        return position;
    }


    /**
     * Maps a paper type code to its label. Codes 10 and 21 share one label, as do 1 and 18, and
     * unlisted codes give an empty string.
     */
    private String getTypeLabel(int type) {
        String result = "";
        switch (type) {
            case 3:
                result = "真题试卷";
                break;
            case 5:
                result = "模拟试卷";
                break;
            case 9:
                result = "模考大赛";
                break;
            case 12:
                result = "上岸计划";
                break;
            case 10:
            case 21:
                result = "考点练习";
                break;
            case 1:
            case 18:
                result = "作业";
                break;
            case 2:
                result = "章节练习";
                break;
            case 8:
                result = "专项练习";
                break;
            default:
                break;
        }
        return result;
    }

    private String buildScoreText(TikuRecordBeanV3 record) {
        String result = null;
        int type = record.getPaperType();
        // Practice-style types report an accuracy and paper-style types a score. Any doStatus
        // other than 100 shows the continue prompt instead, and any other type returns null.
        if (type == 1 || type == 2 || type == 10 || type == 8 || type == 12 || type == 18|| type == 21) {
            if (record.getDoStatus() != 100) {
                result = "继续做题";
            } else {
                // getCorrect() is parsed as a double, so a non-numeric value throws
                // NumberFormatException; e.g. "72.6" goes through formatPercent and becomes 73%.
                result =  "正确率" + formatPercent(Double.parseDouble(record.getCorrect())) + "%";
            }
        } else if (type == 3 || type == 5 || type == 9) {
            if (record.getDoStatus() != 100) {
                result = "继续做题";
            } else {
                // For type 9 the score is held back until the report time; the current time and
                // getReportTime() must use the same unit.
                if (type == 9 && TimeHelper.getCurrentTime() < record.getReportTime()) {
                    result = "查看成绩";
                } else {
                    result =  "得分 " + record.getUserScore()+ "分";
                }
            }
        }
        return result;
    }

    /**
     * 转化百分比
     */
    private String formatPercent(double num) {
        // Rounds to whole percents so that a nonzero value never reads 0 and a value under 100
        // never reads 100. For example, 0.3 gives 1, 50.4 gives 50, 98.5 reaches the third branch
        // first and rounds to 99, and 99.7 gives 99. NaN fails every comparison and gives an empty
        // string.
        if (num <= 0) {
            return "0";
        } else if (num > 0 && num < 1.5) {
            return "1";
        } else if (num >= 1.5 && num <= 98.5) {
            return "" + Math.round(num);
        } else if (num >= 98.5 && num < 100) {
            return "99";
        } else if (num >= 100) {
            return "100";
        } else {
            return "";
        }
    }
    /**
     * Looks up each child view once per created holder, so binding does not search the view tree
     * again.
     */
    class RecordViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout moreLayout;
        public LinearLayout contentLayout;
        public TextView dateView;
        public TextView topView;
        public TextView middleView;
        public TextView bottomView;
        public View bottomDividerView;
        public ImageView leftImage;

        public RecordViewHolder(View convertView) {
            super(convertView);
            moreLayout = convertView.findViewById(R.id.ll_more);
            contentLayout = convertView.findViewById(R.id.ll_content);
            dateView = convertView.findViewById(R.id.tv_date);
            topView = convertView.findViewById(R.id.tv_top);
            middleView = convertView.findViewById(R.id.tv_middle);
            bottomView = convertView.findViewById(R.id.tv_bottom);
            bottomDividerView = convertView.findViewById(R.id.view_bottom);
            leftImage = convertView.findViewById(R.id.iv_left);
        }
    }
}
