/*
 * Binds one chapter's courses into a RecyclerView list, with a footer row and, when the chapter is
 * not bought, a leading upgrade header row. getItemCount and getItemViewType set the row layout.
 * onBindViewHolder maps each course row to its list index through getCourse, then fills in the
 * lock, title, time, play-type badge, courseware, homework, recite and progress rings, and wires
 * clicks that post AiClassEvent objects through the event bus. Ring values depend on the shared
 * loadState: startLoading sets it to 1 (animated) and one second later to 2 (final values), and
 * updateData redraws only once it is 2.
 */
package com.evdanix.ai_class.ui.aiclass.adapter;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.ai_class.R;
import com.evdanix.ai_class.dialog.MainStudyRecordDialog;
import com.evdanix.ai_class.entity.ChapterBean;
import com.evdanix.ai_class.entity.CourseBean;
import com.evdanix.ai_class.entity.NoteBean;
import com.evdanix.ai_class.entity.VideoRecordingBean;
import com.evdanix.ai_class.hepler.AiClassHelper;
import com.evdanix.ai_class.ui.aiclass.other.AiClassEvent;
import com.evdanix.ai_class.ui.aiclass.other.FontStyleUtil;
import com.evdanix.ai_class.view.AiReportCircularProgressView;
import com.evdanix.textdown.TextDownBean;
import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.helper.EventBusHelper;
import com.evdanix.tool_core.helper.ImageHelper;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.evdanix.tool_core.utils.DateUtils2;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 课程列表的Adapter
 */
public class CourseAdapterNew extends RecyclerView.Adapter<CourseAdapterNew.ViewHolder2> {

    /**
     * Read by setProgressValue: 0 keeps rings at zero, 1 animates them, 2 sets final values
     * directly. Once startLoading's delayed callback sets it to 2, later startLoading calls do
     * nothing.
     */
    public int loadState = 0;//进度条加载状态
    /**
     * The constructor keeps the caller's map reference, so clear/putAll in updateData and
     * updateVideoRecords also change the caller's map.
     */
    private Map<Integer, VideoRecordingBean> videoRecordingMap = new HashMap<>();
    /**
     * Download state per course, keyed by course id as Long. It is read only by
     * bindCoursewareIcon, and only for courses that have a PDF, so it must be non-null by then.
     */
    private Map<Long, TextDownBean> textDownMap;
    private ChapterBean chapter;
    /**
     * Captured in onCreateViewHolder and later cast to AppCompatActivity when the study-record
     * dialog opens, so the list must sit inside an AppCompatActivity.
     */
    Context context;
    /**
     * Passed unchanged into every AiClassEvent posted from a row.
     */
    private int mode;


    /**
     * Stores every argument by reference; nothing is copied and no refresh is triggered.
     */
    public CourseAdapterNew(ChapterBean chapter, Map<Integer, VideoRecordingBean> videoRecordingMap, Map<Long, TextDownBean> textDownBeanMap,
                            int mode) {
        this.chapter = chapter;
        this.videoRecordingMap = videoRecordingMap;
        this.textDownMap = textDownBeanMap;
        this.mode = mode;
    }

    /**
     * 获取对应item的课程
     */
    public CourseBean getCourse(int position) {
        // Converts an adapter position to a course index. With no header (bought chapter, count =
        // size + 1) the position is the index. With a header (count = size + 2) one is subtracted,
        // e.g. position 3 gives course 2.
        CourseBean bean;
        if (getItemCount() - 1 == chapter.getCourseList().size()) {
            bean = chapter.getCourseList().get(position);
        } else {
            position--;
            bean = chapter.getCourseList().get(position);
        }

        // Uses the corrected index, so the listener fires whenever the first course is bound,
        // whether or not a header sits above it.
        dispatchPlayState(position, bean);
        return bean;
    }

    /**
     * Reports to the listener whether the first course is playable: true unless its play type is 5
     * or 6. It is called on every bind of that row, so the listener can fire many times.
     */
    void dispatchPlayState(int position, CourseBean courseBean) {
        if (playStateListener != null && position == 0) {
            playStateListener.onPlayEnableChanged(courseBean.getPlayType() != 5
                    && courseBean.getPlayType() != 6);
        }
    }


    @Override
    public ViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        // Remembers the context for the dialog click handler; every view type overwrites it with
        // the same parent context.
        context = parent.getContext();
        // Type 1 is the footer, which onBindViewHolder never fills. Type 2 is the upgrade header,
        // built with the two-argument holder constructor that looks up only rlBuy.
        if (viewType == 1) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.ai_item_lesson_footer_layout, parent, false);
            return new ViewHolder2(inflate);
        } else if (viewType == 2) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.ai_item_lesson_header_layout, parent, false);
            return new ViewHolder2(inflate, 0);
        }
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.ai_item_lesson_layout_new2, parent, false);
        return new ViewHolder2(inflate);
    }


    @Override
    public void onBindViewHolder(final ViewHolder2 viewHolder, int position) {
        // Footer rows have nothing to bind. The chapter null check below guards against
        // setChapter/updateData having cleared it.
        if (getItemViewType(position) == 1) {
            return;
        }
        if (chapter == null) {
            return;
        }

        // The header only needs its upgrade button, which shows a hint toast.
        if (getItemViewType(position) == 2) {
            ViewClickHelper.setClickListenerDirect(viewHolder.rlBuy, new BaseClickListener() {
                @Override
                public void onClick(View view) {
                    ToastHelper.showToast("请联系班主任进行升级");
                }
            });
            return;
        }

        //这里获取的课程经过修正的
        final CourseBean course = getCourse(position);
        // Rows are recycled, so the lock overlay must be set both ways on every bind. It shows
        // only when courseUnlock is exactly "1".
        if (CommonUtils2.isNotEmpty(course.getCourseUnlock()) && "1".equals(course.getCourseUnlock())) {
            viewHolder.viewSaleLock.setVisibility(View.VISIBLE);
        } else {
            viewHolder.viewSaleLock.setVisibility(View.GONE);
        }
        viewHolder.tvLessonName.setText(course.getCourseName());
        // Failures while applying the custom typeface are printed and ignored, so the row keeps
        // its default font.
        try {
            if (FontStyleUtil.INSTANCE.getBaoxianTypeface1() != null) {
                viewHolder.tvLessonName.setTypeface(FontStyleUtil.INSTANCE.getBaoxianTypeface1());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The time line reads as formatted date, a middle dot, then start-end, e.g. date text plus
        // "·09:00-10:00". It is hidden when the course has no date.
        if (CommonUtils2.isNotEmpty(course.getCourseDate())) {
            viewHolder.tvLessonTime.setVisibility(View.VISIBLE);
            viewHolder.tvLessonTime.setText(DateUtils2.formatDate(DateUtils2.parseDate(course.getCourseDate(), "yyyy-MM-dd"))
                    + "·" + course.getCourseStartTime() + "-" + course.getCourseEndTime());
        } else {
            viewHolder.tvLessonTime.setVisibility(View.GONE);
        }

        //初始为0
        viewHolder.progressView1.setProgress(0);
        // Tapping the ring opens the study-record dialog unless the course is live and not
        // started. Because the view argument is null, applyVideoVisibility only computes the
        // record flag here and changes no view.
        ViewClickHelper.setClickListener(viewHolder.progressView1, new BaseClickListener() {
            @Override
            public void onClick(View view) {
                if (course.getPlayType() == 1 && course.getCourseStatus() == 1) {
                    return;
                }
                FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                MainStudyRecordDialog.Companion.getInstance().showDialog(course, applyVideoVisibility(course, null), fragmentManager, "");

            }
        });

        // A course whose courseUnlock is "1" opens the player (event type 0) before the purchase
        // and not-started checks. Every other course must be bought and, if live, already started.
        ViewClickHelper.setClickListener(viewHolder.rlContentLayout, new BaseClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals(course.getCourseUnlock())) {
                    EventBusHelper.post(new AiClassEvent(course, chapter, 0, mode));
                    return;
                }

                if (!course.getCourseIsBuy()) {
                    ToastHelper.showToast("升级班型后才能观看");
                    return;
                }
                if (course.getPlayType() == 1 && course.getCourseStatus() == 1) {
                    ToastHelper.showToast("还没有开课哦");
                    return;
                }
                EventBusHelper.post(new AiClassEvent(course, chapter, 0, mode));
            }
        });
        // Reset first because recycled holders may have hidden it for an earlier course.
        viewHolder.rlPlay.setVisibility(View.VISIBLE);
        //售卖但是没有买

        if (!course.getCourseIsBuy()) {
            viewHolder.llQBank.setVisibility(View.GONE);
            viewHolder.rlPlay.setVisibility(View.GONE);
            viewHolder.rlWave.setVisibility(View.GONE);
            return;
        } else {
            // Default badge styling is restored here before the play-type branches change it, so a
            // recycled row never keeps an earlier course's gray style.
            viewHolder.rlWave.setVisibility(View.VISIBLE);
            viewHolder.llQBank.setVisibility(View.VISIBLE);
            viewHolder.rlPlay.setVisibility(View.VISIBLE);
            viewHolder.sdvClassType.setVisibility(View.VISIBLE);
            viewHolder.rlPlay.setBackgroundResource(R.drawable.ai_shape_radius_19_ai_class_list);
            viewHolder.tvClassType.setTextColor(CommonUtils2.getColor(R.color.cl_604830));

            // Play type 1 is live. Status 1 shows a gray "not started" badge with no icon, 2 shows
            // an animated live icon, and 3 shows the replay icon. A replay whose video bean has
            // status 0 also hides the play button.
            if (course.getPlayType() == 1) {
                if (course.getCourseStatus() == 1) {
                    //未开始
                    viewHolder.tvClassType.setText("未开始");
                    viewHolder.sdvClassType.setVisibility(View.GONE);
                    viewHolder.rlPlay.setBackgroundResource(R.drawable.ai_shape_10dp_gray_bg);
                    viewHolder.tvClassType.setTextColor(CommonUtils2.getColor(R.color.cl_999999));
                } else if (course.getCourseStatus() == 2) {
                    viewHolder.tvClassType.setText("直播");
                    ImageHelper.loadGifResource(viewHolder.sdvClassType, R.drawable.ai_v468_item_less_living);
                } else if (course.getCourseStatus() == 3) {
                    viewHolder.tvClassType.setText("回放");
                    ImageHelper.loadImageResource(viewHolder.sdvClassType, R.drawable.ai_v468_item_less_record);
                    NoteBean videoBean = AiClassHelper.getVideoBean(course.getExtra());
                    if (videoBean != null && videoBean.getStatus() == 0) {
                        viewHolder.rlPlay.setVisibility(View.GONE);
                    }
                }
            } else if (course.getPlayType() == 2 || course.getPlayType() == 3) {
                viewHolder.tvClassType.setText("视频");
                ImageHelper.loadImageResource(viewHolder.sdvClassType, R.drawable.ai_v468_item_less_video);
            }else if(course.getPlayType() == 7){
                viewHolder.tvClassType.setText("音频");
                viewHolder.tvLessonTime.setVisibility(View.GONE);
                ImageHelper.loadImageResource(viewHolder.sdvClassType, R.drawable.ai_v534_item_less_audio);
            } else if (course.getPlayType() == 4) {
                viewHolder.rlPlay.setVisibility(View.GONE);
            } else if (course.getPlayType() == 5 || course.getPlayType() == 6) {
                viewHolder.tvClassType.setText("视频");
                viewHolder.tvLessonTime.setVisibility(View.GONE);
                ImageHelper.loadImageResource(viewHolder.sdvClassType, R.drawable.ai_v468_item_less_video);
            }
        }
        //课件相关是否有课件
        if (course.isHasPdf() || (course.getHasBigClassData() != null && course.getHasBigClassData())) {
            viewHolder.rlCourseWare.setVisibility(View.VISIBLE);
        } else {
            viewHolder.rlCourseWare.setVisibility(View.GONE);
        }
        //下载课件 图标
        if (course.isHasPdf()) {
            // The download icon is only refreshed when a PDF exists. For big-class-only courseware
            // the plain arrow icon is shown.
            bindCoursewareIcon(viewHolder, course);
        } else {
            viewHolder.sdvCourseWare.setImageResource(R.drawable.ai_v468_item_lesson_arror);
        }

        // Runs before the question-bank check below, which reads the work row's visibility.
        bindHomeworkVisibility(viewHolder, course);
        //进度和波浪
        bindProgress(viewHolder, course);
        //背诵
        if (course.getRecite() == 1) {
            viewHolder.rlRecite.setVisibility(View.VISIBLE);

        } else {
            viewHolder.rlRecite.setVisibility(View.GONE);
        }

        // Must run after the courseware, homework and recite visibilities are set; with all three
        // hidden the whole question-bank strip is hidden too.
        if (viewHolder.rlCourseWare.getVisibility() == View.GONE && viewHolder.rlWork.getVisibility() == View.GONE && viewHolder.rlRecite.getVisibility() == View.GONE) {
            //三个都没有题库也不展示

            viewHolder.llQBank.setVisibility(View.GONE);
        }
        //跳转作业页
        ViewClickHelper.setClickListener(viewHolder.rlWork, new BaseClickListener() {
            @Override
            public void onClick(View view) {
                EventBusHelper.post(new AiClassEvent(course, chapter, 2, mode));
            }
        });
        //课件
        ViewClickHelper.setClickListener(viewHolder.rlCourseWare, new BaseClickListener() {
            @Override
            public void onClick(View view) {
                EventBusHelper.post(new AiClassEvent(course, chapter, 1, mode));
            }
        });
        //播放页
        ViewClickHelper.setClickListener(viewHolder.rlPlay, new BaseClickListener() {
            @Override
            public void onClick(View view) {
                if (!course.getCourseIsBuy()) {
                    ToastHelper.showToast("升级班型后才能观看");
                    return;
                }
                if (course.getPlayType() == 1 && course.getCourseStatus() == 1) {
                    ToastHelper.showToast("还没有开课哦");
                    return;
                }
                EventBusHelper.post(new AiClassEvent(course, chapter, 0, mode));
            }
        });
        //背诵详情页
        ViewClickHelper.setClickListener(viewHolder.rlRecite, new BaseClickListener() {
            @Override
            public void onClick(View view) {
                EventBusHelper.post(new AiClassEvent(course, chapter, 3, mode));
            }
        });
    }

    /**
     * For AI courses (aiStatus 1) homework needs at least one exam point; for other courses it
     * needs a test paper id. Either way, a homeworkStatus of 0 hides it.
     */
    private void bindHomeworkVisibility(ViewHolder2 viewHolder, CourseBean course) {
        //作业
        boolean showHomework =
                course.getAiStatus() == 1
                        ? (course.getExamPointsNum() > 0 && course.getHomeworkStatus() != 0)
                        : (CommonUtils2.isNotEmpty(course.getTestPaperId()) && course.getHomeworkStatus() != 0);

        if (showHomework) {
            viewHolder.rlWork.setVisibility(View.VISIBLE);
        } else {
            viewHolder.rlWork.setVisibility(View.GONE);
        }
    }


    //进度条和波浪
    private void bindProgress(ViewHolder2 viewHolder, CourseBean course) {
        // Play types 5 and 6 have no progress area; onBindViewHolder also hides their time line.
        if (course.getPlayType() == 5 || course.getPlayType() == 6) {
            viewHolder.rlWave.setVisibility(View.GONE);
        } else {
            viewHolder.rlWave.setVisibility(View.VISIBLE);
            // -1 stands for "not started". It stays -1 when watchProgress is empty or fails to
            // parse; a parse failure is only logged.
            double progress = -1.0;
            try {
                if (CommonUtils2.isNotEmpty(course.getWatchProgress())) {
                    progress = Double.parseDouble(course.getWatchProgress());
                }
            } catch (Exception e) {
                Log.e("devtag", "课程观看进度转换异常-" + course.getChapterName() + "-" + course.getCourseName() + "-" + course.getWatchProgress());
            }
            // A course with status 1 always shows as not started, whatever its stored progress.
            // Any other course with no usable progress shows 0%, e.g. an empty watchProgress on a
            // replay becomes 0.
            if (course.getCourseStatus() == 1) {
                if (course.getCourseStatus() != 1) {
                    return;
                }
                // 未开课的课程一律按未开始显示
                progress = -1.0;
            } else if (progress == -1) {
                progress = 0;
            }
            bindWatchProgress(progress, course, viewHolder);
        }
    }

    /**
     * With a bought chapter the only special row is the footer at position size. Otherwise
     * position 0 is the header and the last position the footer. An empty or missing course list
     * yields 0, matching getItemCount's zero count.
     */
    @Override
    public int getItemViewType(int position) {
        if (chapter == null || !CommonUtils2.isListNotEmpty(chapter.getCourseList())) {
            return 0;
        }
        if (chapter.isChapterIsBuy()) {
            if (position == chapter.getCourseList().size()) {
                return 1;
            }
        } else {
            if (position == 0) {
                return 2;
            }
            if (position == getItemCount() - 1) {
                return 1;
            }
        }
        return 0;
    }

    /**
     * Returns the record flag and, when a view is given, sets its visibility. Live courses whose
     * video bean exists with status 0 hide the view and return true; other live courses show it
     * and return false. Types 2, 3 and 7 hide it and return true, and other types leave it
     * untouched and return true.
     */
    boolean applyVideoVisibility(CourseBean courseBean, AiReportCircularProgressView aiReportCircularProgressView) {
        switch (courseBean.getPlayType()) {
            case 1:
                if (courseBean.getExtra() != null && AiClassHelper.getVideoBean(courseBean.getExtra()) != null && AiClassHelper.getVideoBean(courseBean.getExtra()).getStatus() == 0) {
                    if (aiReportCircularProgressView != null) {
                        aiReportCircularProgressView.setVisibility(View.GONE);
                    }
                } else {
                    if (aiReportCircularProgressView != null) {
                        aiReportCircularProgressView.setVisibility(View.VISIBLE);
                    }
                    return false;
                }
                break;
            case 2:
            case 3:
            case 7:
                if (aiReportCircularProgressView != null) {
                    aiReportCircularProgressView.setVisibility(View.GONE);
                }
                break;

        }
        return true;
    }

    //状态
    private void bindWatchProgress(double progress, CourseBean course, ViewHolder2 viewHolder) {
        // Colors, backgrounds and the second ring's visibility are reset on each bind so recycled
        // rows start from the default style.
        viewHolder.tvProgress.setTextColor(CommonUtils2.getColor(R.color.cl_604830));
        viewHolder.tvProgress2.setTextColor(CommonUtils2.getColor(R.color.cl_604830));
        viewHolder.rlWave.setBackgroundResource(R.drawable.ai_schedule_circle_progress_yellow);

        viewHolder.progressView2.setVisibility(View.GONE);
        // When this returns true the second ring is always GONE, either set here or left from the
        // line above. So the true branches below fill only the first ring, and the false branches
        // fill both rings from the left and right percentages.
        boolean isRecord = applyVideoVisibility(course, viewHolder.progressView2);
        viewHolder.progressView1.setBackColor(R.color.cl_f2EDD7);
        viewHolder.progressView2.setBackColor(R.color.cl_f1E2B7);
        // -1 shows the gray "not started" state with both rings at 0 and the second ring hidden,
        // even for live courses where applyVideoVisibility just showed it.
        if (progress == -1) {
            viewHolder.tvProgress.setText("未开始");
            viewHolder.tvProgress2.setText("");

            viewHolder.tvProgress.setTextColor(CommonUtils2.getColor(R.color.cl_999999));
            viewHolder.tvProgress2.setTextColor(CommonUtils2.getColor(R.color.cl_999999));

            viewHolder.progressView1.setBackColor(R.color.cl_f8f8f8);
            viewHolder.progressView2.setBackColor(R.color.cl_f8f8f8);
            viewHolder.progressView2.setVisibility(View.GONE);
            setProgressValue("0", viewHolder.progressView1);
            setProgressValue("0", viewHolder.progressView2);
            viewHolder.rlWave.setBackgroundResource(R.drawable.ai_schedule_round_progress_gray);
        } else if (progress == 100) {
            viewHolder.tvProgress.setText("100");
            viewHolder.tvProgress2.setText("%");
            if (isRecord) {
                setProgressValue((int) progress + "", viewHolder.progressView1);
            } else {
                setProgressValue(course.getlWatchPercentage(), viewHolder.progressView1);
                setProgressValue(course.getrWatchPercentage(), viewHolder.progressView2);

            }
        } else if (progress == 0) {
            viewHolder.tvProgress.setText("0");
            viewHolder.tvProgress2.setText("%");
            setProgressValue("0", viewHolder.progressView1);
            setProgressValue("0", viewHolder.progressView2);
        } else {
            // Whole numbers drop the decimal, e.g. 45.0 prints "45" and 45.5 prints "45.5". The
            // ring below uses the truncated int, so 45.5 draws as 45.
            if (progress == (int) progress) {
                viewHolder.tvProgress.setText((int) progress + "");
            } else {
                viewHolder.tvProgress.setText(progress + "");
            }
            viewHolder.tvProgress2.setText("%");
            if (isRecord) {
                setProgressValue(((int) progress) + "", viewHolder.progressView1);
            } else {
                setProgressValue(course.getlWatchPercentage(), viewHolder.progressView1);
                setProgressValue(course.getrWatchPercentage(), viewHolder.progressView2);

            }
        }
    }

    @Override
    public int getItemCount() {
        // Rows are the courses plus a footer, plus a leading header when the chapter is not
        // bought, e.g. 5 courses give 6 or 7 rows.
        if (chapter == null || !CommonUtils2.isListNotEmpty(chapter.getCourseList())) {
            return 0;
        }
        if (chapter.isChapterIsBuy()) {
            return chapter.getCourseList().size() + 1;
        }

        return chapter.getCourseList().size() + 2;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id follows the slot rather than the course.
        return position;
    }

    /**
     * Refreshes now with the given state, then after 1000 ms switches to 2 and refreshes again, so
     * state 1 animates the rings and the second pass draws final values. new Handler() binds to
     * the calling thread's Looper, so this must be called from a thread that has one, such as the
     * main thread.
     */
    public void startLoading(int state) {
        if (loadState == 2) {
            return;
        }
        loadState = state;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadState = 2;
                notifyDataSetChanged();
            }
        }, 1000);
        notifyDataSetChanged();
    }


    /**
     * Null or empty maps leave the current contents untouched, while the chapter is always
     * replaced, even with null. The list is redrawn only once loadState is 2; before that,
     * startLoading's pending callback does the redraw.
     */
    public void updateData(Map<Integer, VideoRecordingBean> videoRecordingBeanList, Map<Long, TextDownBean> downMap, ChapterBean status) {
        if (videoRecordingBeanList != null && videoRecordingBeanList.size() > 0) {
            if (videoRecordingMap == null) {
                videoRecordingMap = new HashMap<>();
            }
            videoRecordingMap.clear();
            videoRecordingMap.putAll(videoRecordingBeanList);
        }
        if (downMap != null && downMap.size() > 0) {
            if (textDownMap == null) {
                textDownMap = new HashMap<>();
            }
            textDownMap.clear();
            textDownMap.putAll(downMap);
        }
        this.chapter = status;
        if (loadState == 2) {
            notifyDataSetChanged();
        }
    }

    /**
     * Unlike updateData, this always redraws, whatever the load state.
     */
    public void setChapter(ChapterBean chapter) {
        this.chapter = chapter;
        notifyDataSetChanged();
    }

    //进度条进度设置 loadState 程序启动时0  第一次更新1 第二次2：第二次之前进度会重置0
    void setProgressValue(String pr, AiReportCircularProgressView progressView) {
        int process = 0;
        if (pr == null) {
            pr = "0";
        }
        process = Integer.parseInt(pr);
        switch (loadState) {
            case 0: //空闲
                progressView.setProgress(0);
                break;
            case 1: //缓慢增长
                if (process <= 0) {
                    process = 0;
                }
                // Animates to the target with a duration argument of 500; the shown code never
                // reads the animation's end.
                progressView.animateProgress(process, 500);
                break;
            case 2: //加载完成
                if (process <= 0) {
                    process = 0;
                }
                progressView.setProgress(process);
                break;
        }
    }

    /**
     * One class serves all three row types; each constructor looks up only the views its layout's
     * bind path uses.
     */
    static class ViewHolder2 extends RecyclerView.ViewHolder {

        TextView tvLessonName, tvClassType, tvLessonTime;

        SimpleDraweeView sdvClassType;

        RelativeLayout rlCourseWare, rlWork, rlRecite;
        RelativeLayout rlPlay;
        SimpleDraweeView sdvCourseWare;
        RelativeLayout rlContentLayout;
        AiReportCircularProgressView progressView1, progressView2;
        TextView tvProgress, tvProgress2;//课程进度文字
        FrameLayout rlWave;//课程进度背景
        LinearLayout llQBank;
        View viewSaleLock;
        private RelativeLayout rlBuy;


        public ViewHolder2(View itemView) {
            super(itemView);
            tvLessonName = (TextView) itemView.findViewById(R.id.tv_lesson_name);
            tvClassType = (TextView) itemView.findViewById(R.id.tv_class_type);
            sdvClassType = (SimpleDraweeView) itemView.findViewById(R.id.sdv_class_type);
            sdvCourseWare = (SimpleDraweeView) itemView.findViewById(R.id.sdv_course_ware);
            tvLessonTime = (TextView) itemView.findViewById(R.id.tv_lesson_time);
            rlCourseWare = itemView.findViewById(R.id.rl_course_ware);
            rlWork = itemView.findViewById(R.id.rl_work);
            rlRecite = itemView.findViewById(R.id.rl_recite);
            rlPlay = itemView.findViewById(R.id.rl_play);
            llQBank = itemView.findViewById(R.id.ll_q_bank);
            rlContentLayout = itemView.findViewById(R.id.rl_content_layout);
            progressView1 = (AiReportCircularProgressView) itemView.findViewById(R.id.ai_main_study_progress1);
            progressView2 = (AiReportCircularProgressView) itemView.findViewById(R.id.ai_main_study_progress2);
            tvProgress = (TextView) itemView.findViewById(R.id.tv_progress);
            tvProgress2 = (TextView) itemView.findViewById(R.id.tv_progress2);
            rlWave = (FrameLayout) itemView.findViewById(R.id.rl_wave);
            viewSaleLock = itemView.findViewById(R.id.view_sale_lock);
        }

        /**
         * The int argument only selects this header constructor, and rlBuy is the only view the
         * header binding reads.
         */
        public ViewHolder2(View inflate, int i) {
            super(inflate);
            rlBuy = itemView.findViewById(R.id.rl_buy);
        }
    }

    private void bindCoursewareIcon(ViewHolder2 viewHolder, CourseBean course) {
        // Starts from the plain arrow so a recycled row loses any earlier downloading animation.
        viewHolder.sdvCourseWare.setImageResource(R.drawable.ai_v468_item_lesson_arror);
        // The id is boxed as Long so it matches the map's Long keys; a boxed Integer key would
        // never equal one. Courses with no entry keep the arrow, and any entry whose downState is
        // not 1 shows the downloading animation.
        TextDownBean textDownBean = textDownMap.get(new Long(course.getCourseId()));
        if (textDownBean != null) {
            if (textDownBean.getDownState() != 1) {
                ImageHelper.loadGifResource(viewHolder.sdvCourseWare, R.drawable.ai_v468_item_kejian_downing);
            }
        }
    }


    /**
     * Unlike updateData, an empty map here clears the stored records; the caller's map is copied
     * into the existing field map.
     */
    public void updateVideoRecords(Map<Integer, VideoRecordingBean> videoRecordingMap) {
        this.videoRecordingMap.clear();
        this.videoRecordingMap.putAll(videoRecordingMap);
        notifyDataSetChanged();
    }

    /**
     * Stores the given map by reference instead of copying it, then redraws the whole list.
     */
    public void updateTextDownMap(Map<Long, TextDownBean> textDownMap) {
        this.textDownMap = textDownMap;
        notifyDataSetChanged();
    }

    private PlayStateListener playStateListener;

    public void setPlayStateListener(PlayStateListener playStateListener) {
        this.playStateListener = playStateListener;
    }

    /**
     * Receives, from dispatchPlayState, whether the first course in the list can be played.
     */
    public interface PlayStateListener {
        void onPlayEnableChanged(boolean playEnable);
    }


}
