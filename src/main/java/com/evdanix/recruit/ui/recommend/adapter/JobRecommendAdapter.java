/*
 * Feeds a RecyclerView with recommended jobs that arrive in batches, where each batch holds a push
 * time and a list of jobs. Incoming batches are flattened into one list of job beans, each linked
 * back to its batch. That list is merged by job id, sorted newest push time first and capped at
 * 100 entries. While binding, each row compares its push time with the rows above and below to
 * pick a top, middle, bottom or single-card background, and it shows the date header only on a
 * group's first row and a spacer after its last. Clicks on a row or its feedback icon go to the
 * registered listener.
 */
package com.evdanix.recruit.ui.recommend.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.recruit.R;

import com.evdanix.recruit.entity.JobRecommendEntity;
import com.evdanix.tool_core.helper.ImageHelper;
import com.evdanix.tool_core.helper.TimeHelper;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.evdanix.tool_core.utils.DateUtils2;
import com.facebook.drawee.view.SimpleDraweeView;

import utils.DensityUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class JobRecommendAdapter extends RecyclerView.Adapter<JobRecommendAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Flattened job beans, kept sorted by parent push time descending so equal times sit next to
     * each other. Binding relies on that adjacency and on every bean having its parent set by
     * parseData.
     */
    private List<JobRecommendEntity.DataBean.JobMsgBean> mData;
    /**
     * Optional; both click handlers check it for null at click time, so it may be set after rows
     * are bound.
     */
    private OnJobRecommendClickListener listener;

    public JobRecommendAdapter(Context context) {
        mContext = context;
        // Starts empty, which makes the first setData take the direct path instead of merging.
        mData = new ArrayList<>();
    }

    /**
     * 功能：添加数据
     *
     * @param data
     */
    public void addData(List<JobRecommendEntity.DataBean> data) {
        boolean addSuccess = false;   //是否成功添加了数据
        List<JobRecommendEntity.DataBean.JobMsgBean> newData = parseData(data);//拍平数据
        // Index of current jobs by id. It drops duplicates against existing rows and also within
        // the new batch, since each added job is put into it too.
        Map<Integer, JobRecommendEntity.DataBean.JobMsgBean> list = new HashMap<>();
        for (int i = 0; i < mData.size(); i++) {
            list.put(mData.get(i).getId(), mData.get(i));
        }
        for (JobRecommendEntity.DataBean.JobMsgBean jobMsgBean : newData) {
            if (!list.containsKey(jobMsgBean.getId())) {
                mData.add(jobMsgBean);
                list.put(jobMsgBean.getId(), jobMsgBean);
                addSuccess = true;
            } else {
                // For an id already present, only a feedbackId other than -1 is copied onto the
                // kept bean. The rest of the new bean, including its parent and push time, is
                // discarded, and this update alone leaves addSuccess false.
                if (jobMsgBean.getFeedbackId() != -1) {
                    list.get(jobMsgBean.getId()).setFeedbackId(jobMsgBean.getFeedbackId());
                }
            }
        }

        // Sorting before trimming keeps the 100 newest jobs by push time; e.g. 90 existing plus 20
        // new unique jobs gives 110, and the 10 oldest are dropped.
        sortData(mData);
        if (mData.size() > 100) {
            // subList returns a view backed by the old list, so it is copied into a new list and
            // the trimmed jobs are released.
            mData = new ArrayList<>(mData.subList(0, 100));
        }

        // Only new ids trigger a refresh here; setData calls notifyDataSetChanged again
        // regardless.
        if (addSuccess == true) {
            notifyDataSetChanged();
        }
    }

    /**
     * 功能：拍平数据
     *
     * @param data
     * @return
     */
    private List<JobRecommendEntity.DataBean.JobMsgBean> parseData(List<JobRecommendEntity.DataBean> data) {
        List<JobRecommendEntity.DataBean.JobMsgBean> newData = new ArrayList<>();

        // Null or empty input yields an empty list rather than null, so callers can sort and
        // iterate it directly.
        if (!CommonUtils2.isNotEmpty(data)) {
            return newData;
        }
        for (JobRecommendEntity.DataBean parentBean : data) {//拍平
            // Batches that are null, have no jobs or carry push_time 0 are skipped whole.
            if (parentBean == null || !CommonUtils2.isNotEmpty(parentBean.getJob_msg()) || parentBean.getPush_time() == 0) {//跳过pushTime为0的数据
                continue;
            }
            for (JobRecommendEntity.DataBean.JobMsgBean jobMsgBean : parentBean.getJob_msg()) {
                // sortData and onBindViewHolder read push_time through this back-reference, so a
                // bean without it would make them throw.
                jobMsgBean.setParentBean(parentBean);
                newData.add(jobMsgBean);
            }
        }

        return newData;
    }

    /**
     * 功能：排序数据
     *
     * @param data
     */
    private List<JobRecommendEntity.DataBean.JobMsgBean> sortData(List<JobRecommendEntity.DataBean.JobMsgBean> data) {
        // Sorts descending by push_time. Collections.sort is stable, so jobs with equal push times
        // keep their incoming order and stay together as one group.
        Collections.sort(data, new Comparator<JobRecommendEntity.DataBean.JobMsgBean>() {
            @Override
            public int compare(JobRecommendEntity.DataBean.JobMsgBean o1, JobRecommendEntity.DataBean.JobMsgBean o2) {
                if (o1.getParentBean().getPush_time() > o2.getParentBean().getPush_time()) {
                    return -1;
                } else if (o1.getParentBean().getPush_time() < o2.getParentBean().getPush_time()) {
                    return 1;
                }
                return 0;
            }
        });
        // Returns the same list it sorted in place, so calls can be chained as setData does.
        return data;
    }

    /**
     * 功能：设置数据
     * 注意：mData为空时直接设置数据；之后setData方法被调用时会把数据添加到适配器数据集合里面
     *
     * @param data
     */
    public void setData(List<JobRecommendEntity.DataBean> data) {
        // Once rows exist, new batches go through id deduplication and the 100-job cap. On the
        // empty path, the parsed batch is added as sorted and passes through neither step.
        if (mData.size() > 0) {//mData里面已有数据时追加
            addData(data);
        } else {
            mData.addAll(sortData(parseData(data)));
        }
        notifyDataSetChanged();
    }

    @Override
    public JobRecommendAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //load布局
        View addressView = LayoutInflater.from(mContext).inflate(R.layout.recruit_item_job_recommend, parent, false);
        return new JobRecommendAdapter.ViewHolder(addressView);
    }

    @Override
    public void onBindViewHolder(final JobRecommendAdapter.ViewHolder holder, int position) {
        // Reads the holder's current adapter position rather than the position argument, and uses
        // that same index for the neighbour lookups.
        final JobRecommendEntity.DataBean.JobMsgBean jobMsgBean = mData.get(holder.getAdapterPosition());
        JobRecommendEntity.DataBean parentBean = jobMsgBean.getParentBean();
        JobRecommendEntity.DataBean lastParentBean = getLastParentBean(holder.getAdapterPosition());
        JobRecommendEntity.DataBean nextParentBean = getNextParentBean(holder.getAdapterPosition());

        holder.jobPushTime.setText(getTodayOrYesterday(parentBean.getPush_time()));
        holder.jobName.setText(jobMsgBean.getStationName());
        holder.jobSalaryScope.setText(jobMsgBean.getSalaryScope());

        ImageHelper.loadImage(holder.jobPhoto, jobMsgBean.getLogoIcon());
        setJobInfo(jobMsgBean, holder.jobInfoGroup);

        //取出当前项和上一项和下一项
        boolean isFirstOfGroup = true;//是否是小组中的第一个元素，前提该集合是排过序的
        boolean isLastOfGroup = true;//是否是小组中的最后一项，前提是该集合时排过序的
        // A row opens its group when the row above has a different push time or there is none, and
        // closes it when the row below differs or there is none.
        if (lastParentBean != null && lastParentBean.getPush_time() == parentBean.getPush_time()) {
            isFirstOfGroup = false;
        }
        if (nextParentBean != null && nextParentBean.getPush_time() == parentBean.getPush_time()) {
            isLastOfGroup = false;
        }

        //默认状态
        holder.jobBottomEmpty.setVisibility(View.GONE);//底部的空白view
        // Holders are recycled, so every view state is reset to a default before the group rules
        // below override it.
        holder.jobPushTime.setVisibility(View.VISIBLE);//日期
        holder.jobDivider.setVisibility(View.GONE);//分隔线

        //设置背景
        if (isFirstOfGroup == true && isLastOfGroup == false) {
            // Example: push times [T1, T1, T2] give row 0 the top shape, row 1 the bottom shape,
            // and row 2 the all shape as a single-row group.
            holder.jobBgCl.setBackgroundResource(R.drawable.shape_job_recommend_item_top);
        } else if (isFirstOfGroup == true && isLastOfGroup == true) {
            holder.jobBgCl.setBackgroundResource(R.drawable.shape_job_recommend_item_all);
        } else if (isFirstOfGroup == false && isLastOfGroup == true) {
            holder.jobBgCl.setBackgroundResource(R.drawable.shape_job_recommend_item_bottom);
        } else if (isFirstOfGroup == false && isLastOfGroup == false) {
            holder.jobBgCl.setBackgroundResource(R.drawable.shape_job_recommend_item_center);
        }

        //空白view
        if (isLastOfGroup == true) {
            // The spacer follows only a group's last row, separating its card from the next group.
            holder.jobBottomEmpty.setVisibility(View.VISIBLE);
        }

        //分割线和日期
        if (isFirstOfGroup == false) {
            // Later rows of a group show a divider instead of repeating the date header already
            // shown on the group's first row.
            holder.jobDivider.setVisibility(View.VISIBLE);
            holder.jobPushTime.setVisibility(View.GONE);
        }

        //点击事件
        holder.jobBgCl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each bind installs fresh handlers that capture this row's bean, and the listener
                // is looked up only when the click happens.
                if (listener != null) {
                    listener.onItemClick(jobMsgBean);
                }
            }
        });

        holder.jobFeedbackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at click time, so it reflects any shifts since binding.
                    listener.onFeedbackClick(jobMsgBean, holder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * 功能：获取今天、昨天、前天或具体日期
     *
     * @param time
     * @return
     */
    public String getTodayOrYesterday(long time) {
        Calendar calendar = Calendar.getInstance();
        TimeZone zone = calendar.getTimeZone();
        // getRawOffset excludes daylight saving, so day boundaries follow the standard time of the
        // default zone.
        long utcOffset = zone.getRawOffset();//获取当前时区偏移

        //按天计算与今天相差的天数
        long yesterday = (TimeHelper.getCurrentTime() + utcOffset) / 86400000L;
        // Both instants are shifted to local time and divided by milliseconds per day to give
        // whole-day indexes; despite its name, yesterday holds today's index.
        long otherDay = (time + utcOffset) / 86400000L;
        // Example: with today at day index 19500 and a push at 19499, offset is -1, so the result
        // is 昨天 followed by the push's HH:mm.
        long offset = otherDay - yesterday;

        String date = "";
        if (offset == 0) {
            date = "今天";
        } else if (offset == -1) {
            date = "昨天";
        } else if (offset == -2) {
            date = "前天";

        } else {
            // Any other offset, future days included, falls back to a month-day date, prefixed
            // with the year only when it differs from the current year.
            String customFormat = DateUtils2.formatTime(time, "yyyy");
            String nowFormat = DateUtils2.formatTime(TimeHelper.getCurrentTime(), "yyyy");
            String resultFormat = "MM月dd日";
            if (!customFormat.equals(nowFormat)) {
                resultFormat = "yyyy年" + resultFormat;
            }
            date = DateUtils2.formatTime(time, resultFormat);
        }
        // The time of day is appended after a space whichever date label was chosen.
        return date + " " + DateUtils2.formatTime(time, "HH:mm");
    }

    /**
     * 功能：获取上一个parentBean
     *
     * @param position
     * @return
     */
    private JobRecommendEntity.DataBean getLastParentBean(int position) {
        // Gives null at position 0, which onBindViewHolder treats as the start of a group.
        return getLastJobMsgBean(position) == null ? null : getLastJobMsgBean(position).getParentBean();
    }

    /**
     * 功能：根据position获取上一个jobMsgBean
     *
     * @param position
     * @return
     */
    private JobRecommendEntity.DataBean.JobMsgBean getLastJobMsgBean(int position) {
        if (position - 1 < 0) {
            return null;
        }
        return mData.get(position - 1);
    }


    /**
     * 功能：获取下一个parentBean
     *
     * @param position
     * @return
     */
    private JobRecommendEntity.DataBean getNextParentBean(int position) {
        return getNextJobMsgBean(position) == null ? null : getNextJobMsgBean(position).getParentBean();
    }

    /**
     * 功能：根据position获取下一个jobMsgBean
     *
     * @param position
     * @return
     */
    private JobRecommendEntity.DataBean.JobMsgBean getNextJobMsgBean(int position) {
        // Gives null for the final row, which onBindViewHolder treats as the end of a group.
        if (position + 1 >= mData.size()) {
            return null;
        }
        return mData.get(position + 1);
    }

    /**
     * 功能：设置jobInfo
     *
     * @param msgBean
     * @param jobInfoFl
     */
    private void setJobInfo(JobRecommendEntity.DataBean.JobMsgBean msgBean, ViewGroup jobInfoFl) {
        msgBean.getStationProvinceName();
        String jobAddress = msgBean.getStationCityName();
        String experience = msgBean.getWorkingLife();
        String eduLevel = msgBean.getEduLevel();
        // Clears labels left in the recycled view before adding this job's labels.
        jobInfoFl.removeAllViews();

        if (CommonUtils2.hasText(jobAddress)) {
            //截取地点
            if (jobAddress.length() > 5) {
                // City names longer than five characters are cut; a seven-character name becomes
                // its first five plus an ellipsis.
                jobAddress = jobAddress.substring(0, 5) + "…";
            }
            jobInfoFl.addView(getJobInfoTextView(jobAddress));
        }
        if (CommonUtils2.hasText(experience)) {
            // A divider goes in only when a label already precedes it; e.g. experience and
            // education with no city render as experience, divider, education.
            if (jobInfoFl.getChildCount() != 0) {
                jobInfoFl.addView(getJobInfoDividerView());
            }
            jobInfoFl.addView(getJobInfoTextView(experience));
        }
        if (CommonUtils2.hasText(eduLevel)) {
            if (jobInfoFl.getChildCount() != 0) {
                jobInfoFl.addView(getJobInfoDividerView());
            }
            jobInfoFl.addView(getJobInfoTextView(eduLevel));
        }
    }

    @Override
    public int getItemCount() {
        // Reports zero whenever CommonUtils2.isNotEmpty rejects mData.
        return CommonUtils2.isNotEmpty(mData) ? mData.size() : 0;
    }

    /**
     * Looks up the row's child views once per inflated item, so each bind reuses them instead of
     * searching the layout again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView jobPhoto;
        TextView jobName;
        TextView jobStatus;
        TextView jobSalaryScope;
        ConstraintLayout jobBgCl;
        TextView jobPushTime;
        View jobBottomEmpty;
        View jobDivider;
        LinearLayout jobInfoGroup;
        ImageView jobFeedbackIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            jobPhoto = itemView.findViewById(R.id.sdv_job_photo);
            jobName = itemView.findViewById(R.id.tv_job_name);
            jobStatus=itemView.findViewById(R.id.tv_job_status);
            jobSalaryScope = itemView.findViewById(R.id.tv_job_salary_scope);
            jobBgCl = itemView.findViewById(R.id.cl_job_bg);
            jobPushTime = itemView.findViewById(R.id.tv_job_push_time);
            jobBottomEmpty = itemView.findViewById(R.id.v_job_bottom_empty);
            jobDivider = itemView.findViewById(R.id.fl_job_divider);
            jobInfoGroup = itemView.findViewById(R.id.ll_job_info);
            jobFeedbackIcon=itemView.findViewById(R.id.iv_job_feedback);
        }
    }

    private View getJobInfoDividerView() {
        View view = new View(mContext);
        view.setBackgroundResource(R.color.cl_dcdcdc);
        // Builds a vertical bar 0.5dp wide and 10dp tall with 5dp gaps on each side, converted to
        // pixels for the current density.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dpToPx(mContext, 0.5f), DensityUtils.dpToPx(mContext, 10));
        params.leftMargin = DensityUtils.dpToPx(mContext, 5f);
        params.rightMargin = DensityUtils.dpToPx(mContext, 5f);
        view.setLayoutParams(params);
        return view;
    }

    private TextView getJobInfoTextView(String text) {
        TextView textView = new TextView(mContext);
        // Builds a 12sp single-line label whose overflowing text ends in an ellipsis.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        textView.setTextColor(mContext.getResources().getColor(R.color.cl_666666));
        textView.setText(text);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        //消除字体的上下边距
        textView.setIncludeFontPadding(false);
        return textView;
    }


    public void setOnJobRecommendClickListener(OnJobRecommendClickListener listener) {
        this.listener = listener;
    }


    public interface OnJobRecommendClickListener {
        void onItemClick(JobRecommendEntity.DataBean.JobMsgBean itemBean);
        void onFeedbackClick(JobRecommendEntity.DataBean.JobMsgBean itemBean,int position);
    }

    /**
     * 功能：更新职位的反馈状态
     * @param jobIds
     * @param feedbackId
     */
    public void setJobFeedbackStatus(int jobIds,int feedbackId){
        // Every bean with a matching id is updated in place, and no notify call is made here.
        for (JobRecommendEntity.DataBean.JobMsgBean recommendBean : mData){
            if (jobIds==recommendBean.getId()){
                recommendBean.setFeedbackId(feedbackId);
            }
        }
    }

}
