/*
 * Shows a RecyclerView list that mixes class entries (ClassListBean) with banner entries, all kept
 * in one List<Object>. getItemViewType maps each bean to type 72 and every other entry to 999 or
 * 27, depending on zdpOpened. onCreateViewHolder inflates the layout for that type, and ViewHolder
 * looks up only that layout's views. onBindViewHolder renders a bean by running status checks in a
 * fixed order: later checks overwrite the text, buttons and click id set by earlier ones, and the
 * whole-row click is attached last with the final id. zdpOpened is set from screen size or
 * orientation in the constructors and in onConigurationChanged, which then rebinds every row.
 */
package com.evdanix.ai_class.ui.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.ai_class.R;
import com.evdanix.ai_class.ui.mycertificate.bean.OnItemClickListener;
import com.evdanix.ai_class.ui.mycertificate.bean.OnItemLongClickListener;
import com.evdanix.module_frame.ai_class.AiClassFrameHelper;
import com.evdanix.module_frame.ai_class.ClassListBean;
import com.evdanix.posters.ui.PosterBannerView;
import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.helper.IntentFactory;
import com.evdanix.tool_core.helper.TimeHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.evdanix.tool_core.utils.DateUtils2;
import com.evdanix.tool_core.utils.UrlUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import utils.DensityUtils;
import util.ImagePathHelper;

import java.util.List;

/**
 * The list may start with one banner entry, so indexes passed to the click and long-click
 * listeners are shifted to make the first bean index 0.
 */
public class ClassListNewAdapter extends RecyclerView.Adapter<ClassListNewAdapter.ViewHolder> {
    /**
     * Holds beans and banner entries; any entry that is not a ClassListBean is cast to List when
     * bound. The same reference is handed out by getDataList and getmDataArrayList.
     */
    private List<Object> dataList;
    private Context context;
    /**
     * Chooses between banner view types 999 and 27. The value must not change between creating and
     * binding a holder unless every row is rebound.
     */
    boolean zdpOpened = false;
    private OnItemClickListener clickListener;
    private OnItemLongClickListener<ClassListBean> longClickListener;
    /**
     * Shifts the alternating row background parity by one, and picks the banner background color.
     */
    private boolean adapterFirstItemBg;
    /**
     * Read only while binding the last bean, so a change takes effect only after that row is
     * rebound.
     */
    private boolean showLastItemButton;

    /**
     * Reads the parity flag from the AiClassFrameHelper singleton; the other constructor takes it
     * from the caller.
     */
    public ClassListNewAdapter(Context context, List<Object> dataList, OnItemClickListener clickListener,
                               OnItemLongClickListener<ClassListBean> longClickListener) {
        this.context = context;
        this.adapterFirstItemBg = AiClassFrameHelper.getInstance().isAdapterFirstItemBgWrite();
        this.clickListener = clickListener;
        this.dataList = dataList;

        this.longClickListener = longClickListener;
        // Large or landscape screens use the 999 banner layout, all others the 27 layout.
        if (CommonUtils2.isLargeScreen() || CommonUtils2.isLandscapeScreen()) {
            zdpOpen(true);
        } else {
            zdpOpen(false);
        }
    }

    /**
     * Same setup as the first constructor, except the caller decides the background parity.
     */
    public ClassListNewAdapter(Context context, List<Object> dataList, boolean adapterFirstItemBg,
                               OnItemClickListener clickListener,
                               OnItemLongClickListener<ClassListBean> longClickListener) {
        this.context = context;
        this.adapterFirstItemBg = adapterFirstItemBg;
        this.clickListener = clickListener;
        this.dataList = dataList;
        this.longClickListener = longClickListener;
        if (CommonUtils2.isLargeScreen() || CommonUtils2.isLandscapeScreen()) {
            zdpOpen(true);
        } else {
            zdpOpen(false);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // These numbers must match the values from getItemViewType and the switch in ViewHolder;
        // type 72, and any other value, gets the class item layout.
        if (viewType == 27) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.ai_item_class_list_banner,
                    parent, false), viewType);
        } else if (viewType == 999) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.ai_item_class_list_banner_zdp,
                    parent, false), viewType);
        } else {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.ai_item_class_list,
                    parent, false), viewType);
        }
    }

    /**
     * Clears all three teacher slots so a recycled holder does not keep slots from a bean with
     * more teachers. It is called before the 1 to 3 slots are shown again.
     */
    private void hideExtraViews(ViewHolder holder) {
        holder.teacherImg1.setVisibility(View.GONE);
        holder.teacherImg2.setVisibility(View.GONE);
        holder.teacherImg3.setVisibility(View.GONE);
        holder.teacherName1.setVisibility(View.GONE);
        holder.teacherName2.setVisibility(View.GONE);
        holder.teacherName3.setVisibility(View.GONE);
    }

    /**
     * Hides the percent text, name and bar when order is false or process is negative. Otherwise
     * it shows them, e.g. process 45 gives the text "45%" and a bar at 45 of a maximum of 100.
     */
    private void bindProgress(int process, boolean order, ViewHolder holder, String s) {
        if (!order || process < 0) {
            holder.progressTipText.setVisibility(View.GONE);
            holder.progressNameText.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.GONE);
        } else {
            holder.progressTipText.setVisibility(View.VISIBLE);
            holder.progressNameText.setVisibility(View.VISIBLE);
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.progressTipText.setText(process + "%");
            holder.progressNameText.setText(s);
            holder.progressBar.setMax(100);
            holder.progressBar.setProgress(process);
        }
    }

    /**
     * Chooses a one-line or two-line layout for the message and time by measuring their text
     * widths against the screen width. Example on a screen where 1dp is 3px and the width is
     * 1080px: the fixed 71dp is 213, the icon 84 and the time gap 42. A tip of 400 and a time of
     * 300 sum to 1039, which gives one line; a tip of 450 sums to 1089, which gives two lines.
     */
    private void bindCourseText(ViewHolder holder, int typeFlag, String msg, String basicTime) {
        int screenWidth = DensityUtils.getScreenWidth(context);
        int otherWidth = DensityUtils.dp2px(context, 71);
        float tipWidth = 0;
        // An empty message adds no width, so only the other parts count.
        if (CommonUtils2.isNotEmpty(msg)) {
            tipWidth = holder.tipMaxText.getPaint().measureText(msg);
        }
        float timeBasicWidth = 0;
        int timeBasicWidthRight = 0;
        // The 14dp gap after the time is added only when there is time text.
        if (CommonUtils2.isNotEmpty(basicTime)) {
            timeBasicWidth = holder.timeMaxText.getPaint().measureText(basicTime);
            timeBasicWidthRight = DensityUtils.dp2px(context, 14);
        }
        int iconWidth = 0;
        // Any typeFlag above 1 shows the icon and reserves its width; 3 selects one drawable and
        // every other value above 1 the other.
        if (typeFlag > 1) {
            iconWidth = DensityUtils.dp2px(context, 28);
            holder.mokaoIcon.setVisibility(View.VISIBLE);
            if (typeFlag == 3) {
                holder.mokaoIcon.setImageResource(R.drawable.ai_v468_ic_jiake);
            } else {
                holder.mokaoIcon.setImageResource(R.drawable.ai_v468_ic_mokao);
            }
        } else {
            holder.mokaoIcon.setVisibility(View.GONE);
        }
        // The test is strict, so a total exactly equal to the screen width falls to the two-line
        // layout.
        if ((screenWidth > tipWidth + timeBasicWidth + timeBasicWidthRight + iconWidth + otherWidth)) {
            // 一行
            holder.tipMaxText.setVisibility(View.GONE);
            holder.timeMaxText.setVisibility(View.GONE);
            // In one-line mode the message and time are joined into tipText, and the two separate
            // views are hidden.
            holder.tipText.setVisibility(View.VISIBLE);
            if (CommonUtils2.isNotEmpty(msg) && msg.contains("")) {
                holder.tipText.setText(msg + basicTime);
            } else {
                holder.tipText.setText(msg + basicTime);
            }

        } else {
            // 两行
            holder.tipMaxText.setVisibility(View.VISIBLE);
            holder.timeMaxText.setVisibility(View.VISIBLE);
            holder.tipText.setVisibility(View.GONE);
            holder.tipMaxText.setText("" + msg);
            holder.timeMaxText.setText(basicTime + "");
        }
    }

    /**
     * Reuses the progress name view to show one message and hides the percent and bar. The tip
     * views are not touched, so they keep what an earlier call set.
     */
    private void bindSingleText(ViewHolder holder, String msg) {
        holder.progressNameText.setVisibility(View.VISIBLE);
        holder.progressNameText.setText(msg);
        holder.progressTipText.setVisibility(View.GONE);
        holder.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Bean rows; every other entry is bound as a banner in the else branch.
        if (dataList.get(position) instanceof ClassListBean) {
            final ClassListBean classBean = (ClassListBean) dataList.get(position);
            // Only the first entry is checked. Example: in [banner, A, B], B sits at position 2
            // and gets itemIndex 1. A banner anywhere else is not subtracted.
            int extraFlag = dataList.get(0) instanceof ClassListBean ? 0 : 1;
            //减去banner
            final int itemIndex = position - extraFlag;
            holder.courseNameText.setText(classBean.getClassTypeTitle());
            //置顶
            if (classBean.isTop() == 0) {
                holder.topIcon.setVisibility(View.GONE);
            } else {
                holder.topIcon.setVisibility(View.VISIBLE);
            }

            // With adapterFirstItemBg false, itemIndex 0 gets the grey-white shape and 1 the white
            // one; true swaps the pattern.
            int bgResId = (adapterFirstItemBg ? (itemIndex + 1) : itemIndex) % 2 == 0 ? R.drawable.ai_shape_grey_white_bl_r : R.drawable.ai_shape_white_bl_r;
            holder.replaceView.setBackground(ContextCompat.getDrawable(context, bgResId));
            // 背景图按位置轮换，减去banner
            switch (itemIndex % 4) {
                case 0:
                    holder.bgImage.setImageResource(R.drawable.ai_v468_ic_class_list_item_bg_1);
                    break;
                case 1:
                    holder.bgImage.setImageResource(R.drawable.ai_v468_ic_class_list_item_bg_2);
                    break;
                case 2:
                    holder.bgImage.setImageResource(R.drawable.ai_v468_ic_class_list_item_bg_3);
                    break;
                case 3:
                    holder.bgImage.setImageResource(R.drawable.ai_v468_ic_class_list_item_bg_4);
                    break;
                default:
                    break;
            }
            // Detects the last bean. Example with [banner, A, B]: the size is 3 and B has
            // itemIndex 1, which equals 3 - 2.
            if (itemIndex == (extraFlag == 0 ? dataList.size() - 1 : dataList.size() - 2)) {
                if (showLastItemButton) {
                    holder.pastView.setVisibility(View.VISIBLE);
                    holder.lastReplaceView.setVisibility(View.VISIBLE);
                    // Opens a fixed target with no extra data when the button under the last row
                    // is tapped.
                    ViewClickHelper.setOnClickListener(holder.pastView, new BaseClickListener() {
                        @Override
                        public void onClick(View v) {
                            IntentFactory.jump(61544, null);
                        }
                    });
                } else {
                    holder.pastView.setVisibility(View.GONE);
                    holder.lastReplaceView.setVisibility(View.GONE);
                }
                // Replaces the background set above with the last-row pair, using the same parity
                // rule.
                holder.replaceView.setBackground(ContextCompat.getDrawable(context, (adapterFirstItemBg ? (itemIndex + 1) : itemIndex) % 2 == 0 ? R.drawable.ai_shape_white_grey_second : R.drawable.ai_shape_grey_white_first));
                // An empty listener makes lastReplaceView take taps, so they do not reach the
                // views under it.
                ViewClickHelper.setOnClickListener(holder.lastReplaceView, new BaseClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 仅拦截点击
                    }
                });
            } else {
                // Reset for recycled holders that were last bound as the last row.
                holder.lastReplaceView.setVisibility(View.GONE);
                holder.pastView.setVisibility(View.GONE);
            }
            // Returns true only when a listener exists, so the long press is not consumed
            // otherwise. It reports itemIndex, not the adapter position.
            holder.replaceView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (longClickListener != null) {
                        longClickListener.OnItemLongClick(itemIndex, classBean, 16715793);
                        return true;
                    }
                    return false;
                }
            });
            // Must run before the teacher switch, which only ever shows slots.
            hideExtraViews(holder);
            // Type 11 classes skip teacher info, so all three slots stay hidden.
            if (classBean.getClassCourseType() != 11) {
                //老师信息
                if (CommonUtils2.hasItems(classBean.getTeacherInfo())) {
                    int teacherCount = classBean.getTeacherInfo().size();
                    // Teachers beyond the third are not shown.
                    if (teacherCount > 3) {
                        teacherCount = 3;
                    }
                    // Each case fills its own slots from the first. An empty name falls back to a
                    // fixed default in every slot but the last one filled, which uses a different
                    // fallback.
                    switch (teacherCount) {
                        case 3:
                            holder.teacherName1.setVisibility(View.VISIBLE);
                            holder.teacherImg1.setVisibility(View.VISIBLE);
                            String name1 = CommonUtils2.isNotEmpty(classBean.getTeacherInfo().get(0).getTeacherName()) ? classBean.getTeacherInfo().get(0).getTeacherName() : "示例学院讲师";
                            holder.teacherName1.setText(name1);
                            // The stored picture url is passed through completeUrl before being
                            // parsed. The view's layout width and height are given with the
                            // default teacher drawable.
                            ImagePathHelper.loadImage(context, holder.teacherImg1, Uri.parse(UrlUtils.completeUrl(classBean.getTeacherInfo().get(0).getTeacherPicUrl())),
                                    holder.teacherImg1.getLayoutParams().width, holder.teacherImg1.getLayoutParams().height,
                                    context.getResources().getDrawable(R.drawable.tc_v468_ic_class_list_teacher_def),
                                    context.getResources().getDrawable(R.drawable.tc_v468_ic_class_list_teacher_def),
                                    true, 0, 0, 0);
                            holder.teacherName2.setVisibility(View.VISIBLE);
                            holder.teacherImg2.setVisibility(View.VISIBLE);
                            String name2 = CommonUtils2.isNotEmpty(classBean.getTeacherInfo().get(1).getTeacherName()) ? classBean.getTeacherInfo().get(1).getTeacherName() : "示例学院讲师";
                            holder.teacherName2.setText(name2);
                            ImagePathHelper.loadImage(context, holder.teacherImg2, Uri.parse(UrlUtils.completeUrl(classBean.getTeacherInfo().get(1).getTeacherPicUrl())),
                                    holder.teacherImg2.getLayoutParams().width, holder.teacherImg2.getLayoutParams().height,
                                    context.getResources().getDrawable(R.drawable.tc_v468_ic_class_list_teacher_def),
                                    context.getResources().getDrawable(R.drawable.tc_v468_ic_class_list_teacher_def),
                                    true, 0, 0, 0);
                            holder.teacherName3.setVisibility(View.VISIBLE);
                            holder.teacherImg3.setVisibility(View.VISIBLE);
                            String name3 = CommonUtils2.isNotEmpty(classBean.getTeacherInfo().get(2).getTeacherName()) ? classBean.getTeacherInfo().get(2).getTeacherName() : "";
                            holder.teacherName3.setText(name3);
                            ImagePathHelper.loadImage(context, holder.teacherImg3, Uri.parse(UrlUtils.completeUrl(classBean.getTeacherInfo().get(2).getTeacherPicUrl())),
                                    holder.teacherImg3.getLayoutParams().width, holder.teacherImg3.getLayoutParams().height,
                                    context.getResources().getDrawable(R.drawable.tc_v468_ic_class_list_teacher_def),
                                    context.getResources().getDrawable(R.drawable.tc_v468_ic_class_list_teacher_def),
                                    true, 0, 0, 0);
                            break;
                        case 2:
                            holder.teacherName1.setVisibility(View.VISIBLE);
                            holder.teacherImg1.setVisibility(View.VISIBLE);
                            String name11 = CommonUtils2.isNotEmpty(classBean.getTeacherInfo().get(0).getTeacherName()) ? classBean.getTeacherInfo().get(0).getTeacherName() : "示例学院讲师";
                            holder.teacherName1.setText(name11);
                            ImagePathHelper.loadImage(context, holder.teacherImg1, Uri.parse(UrlUtils.completeUrl(classBean.getTeacherInfo().get(0).getTeacherPicUrl())),
                                    holder.teacherImg1.getLayoutParams().width, holder.teacherImg1.getLayoutParams().height,
                                    context.getResources().getDrawable(R.drawable.tc_v468_ic_class_list_teacher_def),
                                    context.getResources().getDrawable(R.drawable.tc_v468_ic_class_list_teacher_def),
                                    true, 0, 0, 0);
                            holder.teacherName2.setVisibility(View.VISIBLE);
                            holder.teacherImg2.setVisibility(View.VISIBLE);
                            String name22 = CommonUtils2.isNotEmpty(classBean.getTeacherInfo().get(1).getTeacherName()) ? classBean.getTeacherInfo().get(1).getTeacherName() : "";
                            holder.teacherName2.setText(name22);
                            ImagePathHelper.loadImage(context, holder.teacherImg2, Uri.parse(UrlUtils.completeUrl(classBean.getTeacherInfo().get(1).getTeacherPicUrl())),
                                    holder.teacherImg2.getLayoutParams().width, holder.teacherImg2.getLayoutParams().height,
                                    context.getResources().getDrawable(R.drawable.tc_v468_ic_class_list_teacher_def),
                                    context.getResources().getDrawable(R.drawable.tc_v468_ic_class_list_teacher_def),
                                    true, 0, 0, 0);
                            break;
                        case 1:
                            holder.teacherName1.setVisibility(View.VISIBLE);
                            holder.teacherImg1.setVisibility(View.VISIBLE);
                            String name = CommonUtils2.isNotEmpty(classBean.getTeacherInfo().get(0).getTeacherName()) ? classBean.getTeacherInfo().get(0).getTeacherName() : "";
                            holder.teacherName1.setText(name);
                            ImagePathHelper.loadImage(context, holder.teacherImg1, Uri.parse(UrlUtils.completeUrl(classBean.getTeacherInfo().get(0).getTeacherPicUrl())),
                                    holder.teacherImg1.getLayoutParams().width, holder.teacherImg1.getLayoutParams().height,
                                    context.getResources().getDrawable(R.drawable.tc_v468_ic_class_list_teacher_def),
                                    context.getResources().getDrawable(R.drawable.tc_v468_ic_class_list_teacher_def),
                                    true, 0, 0, 0);

                            break;
                    }
                }
            }

            // 整个条目点击时回传的标识
            int itemClickId = 16715793;
            String buttonStr = "";
            String processStr;
            if (classBean.getHasAllCourseStatus() == 2) {
                processStr = "";
            } else {
                processStr = "";
            }
            // Resets both buttons for recycled holders. Status branches below may hide button1,
            // relabel it, or show button2.
            holder.bottomButton2.setVisibility(View.GONE);
            holder.bottomButton1.setVisibility(View.VISIBLE);
            holder.bottomButton1.setText(buttonStr);
            // Default action for button1, which later branches may replace with their own
            // listener.
            if (clickListener != null) {
                ViewClickHelper.setOnClickListener(holder.bottomButton1, new BaseClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The entry is read from dataList when tapped, using the position captured
                        // at bind time.
                        clickListener.OnItemClick(itemIndex, dataList.get(position), 16715793);
                    }
                });
            }
            // Type 1 is a live class; the today course takes priority over the next course.
            if (classBean.getType() == 1) {
                //直播
                //是否包含当天课程
                if (classBean.isHasTodayCourse()) {
                    //包含当天课程
                    if (classBean.getTodayCourseStatus() != 3) {
                        //未完结
                        String basicTime = DateUtils2.formatTimeRange(classBean.getTodayCourseStartTime(), classBean.getTodayCourseEndTime());

                        bindCourseText(holder, classBean.getNextLiveType(), classBean.getTodayCourseName(), basicTime);
                        //是否上课
                        if (classBean.getTodayCourseStatus() == 2) {
                            holder.bottomButton2.setVisibility(View.VISIBLE);
                            holder.bottomButton2.setText("");
                            ViewClickHelper.setOnClickListener(holder.bottomButton2, new BaseClickListener() {
                                @Override
                                public void onClick(View v) {
                                    int fourthColumn = 0;
                                    switch (classBean.getNextLiveType()) {
                                        case 2:
                                            fourthColumn = 16711938;
                                            break;
                                        case 3:
                                            fourthColumn = 16711937;
                                            break;
                                        case 1:
                                        default:
                                            fourthColumn = 16711941;
                                            break;
                                    }
                                    clickListener.OnItemClick(itemIndex, dataList.get(position), fourthColumn);
                                }
                            });
                        }

                    } else {
                        //已完结  若有下部直播课程 则以下部直播为准
                        if (classBean.isHasNextCourseStartTime()) {
                            String basicTime = DateUtils2.formatTimeRange(classBean.getNextCourseStartTime(), classBean.getNextCourseEndTime());

                            bindCourseText(holder, classBean.getNextLiveType(), classBean.getNextCourseName(), basicTime);
                        } else {
                            bindCourseText(holder, 0, "", "");
                        }
                    }
                } else {
                    //不包含当天课程
                    //若有下部直播课程 则以下部直播为准
                    if (classBean.isHasNextCourseStartTime()) {
                        String basicTime = DateUtils2.formatTimeRange(classBean.getNextCourseStartTime(), classBean.getNextCourseEndTime());

                        bindCourseText(holder, classBean.getNextLiveType(), classBean.getNextCourseName(), basicTime);
                    } else {
                        bindCourseText(holder, 0, "", "");
                    }
                }
                // Live classes show progress whenever process is not negative.
                bindProgress(classBean.getProcess(), true, holder, processStr);
            } else if (classBean.getType() == 2) {
                //直播课已结束
                bindCourseText(holder, 0, "直播课已结束", "");
                // Type 2 shows a fixed message with progress.
                bindProgress(classBean.getProcess(), true, holder, processStr);
            } else if (classBean.getType() == 3) {
                //分班
                if (classBean.getApStatus() != -1) {
                    if (classBean.getApStatus() == 0) {
                        bindCourseText(holder, 0, "本课程需要老师开启预约分班", "");
                    } else if (classBean.getApStatus() == 1) {
                        bindCourseText(holder, 0, "请通过预约分班选择合适的班级", "");
                        holder.bottomButton2.setVisibility(View.VISIBLE);
                        holder.bottomButton2.setText("");
                        if (clickListener != null) {
                            ViewClickHelper.setOnClickListener(holder.bottomButton2, new BaseClickListener() {
                                @Override
                                public void onClick(View v) {
                                    clickListener.OnItemClick(itemIndex, dataList.get(position), 16711944);
                                }
                            });
                        }
                    } else if (classBean.getApStatus() == 2) {
                        bindCourseText(holder, 0, "您已预约分班", "");
                        holder.bottomButton2.setVisibility(View.VISIBLE);
                        holder.bottomButton2.setText("");
                        if (clickListener != null) {
                            ViewClickHelper.setOnClickListener(holder.bottomButton2, new BaseClickListener() {
                                @Override
                                public void onClick(View v) {
                                    clickListener.OnItemClick(itemIndex, dataList.get(position), 16711945);
                                }
                            });
                        }
                    } else if (classBean.getApStatus() == 3) {
                        bindCourseText(holder, 0, "", "");
                    }
                    // Progress stays hidden for this type.
                    bindProgress(classBean.getProcess(), false, holder, processStr);
                }
            } else if (classBean.getType() == 4) {
                //分期
                if (classBean.getPayTermsStatus() == 1) {
                    if (classBean.isNeedPayNextTerms()) {
                        //本期已完结  需要补款
                        if (classBean.getPayTermsDate() < TimeHelper.getCurrentTime()) {
                            bindCourseText(holder, 0, "本班级已过最后支付时间，不能继续学习", "");
                            holder.bottomButton1.setVisibility(View.GONE);
                            itemClickId = 16711957;
                        } else {
                            bindCourseText(holder, 0, "本班级分期已过期，请补款后继续学习", "");
                            holder.bottomButton1.setText("");
                            itemClickId = 16711956;

                            if (clickListener != null) {
                                ViewClickHelper.setOnClickListener(holder.bottomButton1, new BaseClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        clickListener.OnItemClick(itemIndex, dataList.get(position),
                                                16711956);
                                    }
                                });
                            }

                        }
                    }
                }
                bindProgress(classBean.getProcess(), false, holder, processStr);
            } else if (classBean.getType() == 5) {
                //到期
                if (classBean.getDropoutStatus() == 1) {
                    bindCourseText(holder, 0, "" + classBean.getDropOutEndDate().replace("-", "/") + "", "");
                    holder.bottomButton1.setText("");
                    itemClickId = 16711940;

                    if (clickListener != null) {
                        ViewClickHelper.setOnClickListener(holder.bottomButton1, new BaseClickListener() {
                            @Override
                            public void onClick(View v) {
                                clickListener.OnItemClick(itemIndex, dataList.get(position), 16711943);
                            }
                        });
                    }
                }
                bindProgress(classBean.getProcess(), false, holder, processStr);
            } else if (classBean.getType() == 6) {
                //已完结
                bindCourseText(holder, 0, "", "");
                holder.bottomButton1.setVisibility(View.GONE);
                itemClickId = 16711939;
                bindProgress(classBean.getProcess(), false, holder, processStr);
            }
            //发布所有课程
            if (classBean.getHasAllCourseStatus() == 2 && classBean.getType() != 6) {
                bindCourseText(holder, 0, "", "");
                bindProgress(classBean.getProcess(), true, holder, processStr);
            }
            // Overrides the text and row id again. Button1 visibility is not changed, so a button
            // hidden by type 6 or an expired payment stays hidden.
            if (classBean.getSuspend() == 1) {
                // 特殊状态，班级暂停
                bindCourseText(holder, 0, "本班级暂时无法进入，请联系教务", "");
                itemClickId = 16711943;
                holder.bottomButton1.setText("");

                if (clickListener != null) {
                    ViewClickHelper.setOnClickListener(holder.bottomButton1, new BaseClickListener() {
                        @Override
                        public void onClick(View v) {
                            clickListener.OnItemClick(itemIndex, dataList.get(position),
                                    16711943);
                        }
                    });
                }
            }

            // Type 11 classes that are not finished replace the text with lock text. A courseType
            // of 1 uses a fixed string, and any other value uses the formatted stop date.
            if (classBean.getClassCourseType() == 11) {
                if (classBean.getType() != 6) {
                    String classLockStr = "";

                    if (classBean.getCourseType() == 1) {
                        classLockStr = "";
                    } else {
                        classLockStr += DateUtils2.formatStopDate(classBean.getClassStopTime());
                    }

                    if (classBean.getType() == 1) {
                        //直播
                        if (classBean.getNextLiveType() <= 1) {
                            bindCourseText(holder, 0, classLockStr, "");
                            bindProgress(classBean.getProcess(), false, holder, processStr);
                        } else {
                            bindSingleText(holder, classLockStr);
                        }
                    } else {
                        bindCourseText(holder, 0, classLockStr, "");
                        bindProgress(classBean.getProcess(), false, holder, processStr);
                    }
                }
            }

            // Runs after the suspend check, so for type 17 its text and row id replace the suspend
            // ones.
            if (classBean.getClassCourseType() == 17) {
                holder.bottomButton1.setText("");
                bindCourseText(holder, classBean.getNextLiveType(), "", DateUtils2.formatStopTime(classBean.getClassStopTime()));
                bindProgress(classBean.getProcess(), false, holder, processStr);
                itemClickId = 16711958;

                if (clickListener != null) {
                    ViewClickHelper.setOnClickListener(holder.bottomButton1, new BaseClickListener() {
                        @Override
                        public void onClick(View v) {
                            clickListener.OnItemClick(itemIndex, dataList.get(position), 16711958);
                        }
                    });
                }
            }

            if (clickListener != null) {
                // Copied into a final local because the anonymous class can only capture
                // effectively final variables, and itemClickId is reassigned above.
                final int clickId = itemClickId;
                ViewClickHelper.setOnClickListener(holder.replaceView, new BaseClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickListener.OnItemClick(itemIndex, dataList.get(position), clickId);
                    }
                });
            }

        } else {
            // This is the same flag getItemViewType used to pick the layout, so only the matching
            // banner fields exist on this holder.
            if (zdpOpened) {
                if (adapterFirstItemBg) {//根据何时写入adapter判断第一个条目是否要有背景
                    holder.zdpBannerRoot.setBackgroundResource(R.color.cl_ffffff);
                } else {
                    holder.zdpBannerRoot.setBackgroundResource(R.color.cl_f1f1f1);
                }
                // The banner entry is passed as a raw List, so its element type is not checked
                // here.
                holder.zdpBanner.adapterBannerData((List) dataList.get(position));
            } else {
                if (adapterFirstItemBg) {
                    holder.bannerRoot.setBackgroundResource(R.color.cl_ffffff);
                } else {
                    holder.bannerRoot.setBackgroundResource(R.color.cl_f1f1f1);
                }
                holder.banner.adapterBannerData((List) dataList.get(position));
            }
        }
    }

    /**
     * Removes the first bean with the given student id and returns the remaining entry count,
     * banners included. If no bean matches, nothing changes and the current size is returned.
     */
    public int removeItemByStudentId(long classStudentId) {
        int index = -1;
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i) instanceof ClassListBean) {
                if (((ClassListBean) dataList.get(i)).getClassStudentId() == classStudentId) {
                    index = i;
                    break;
                }
            }
        }
        if (index < 0) {
            return dataList.size();
        }
        // Recorded before removal: whether the removed entry was the last one.
        boolean flag = index == dataList.size() - 1;
        dataList.remove(index);
        notifyItemRemoved(index);
        // After removing the last entry, the rebind starts one row earlier, so the new last bean
        // gets its last-row views. Example: removing index 4 of 5 rebinds from 3; removing index 0
        // of 1 stays at 0.
        int removeindex = flag && index != 0 ? index - 1 : index;
        notifyItemRangeChanged(removeindex, getItemCount());
        return dataList.size();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Ids follow the position, so they change whenever entries move.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Beans are always 72. Banner entries follow the current flag, so they switch layouts after
     * onConigurationChanged rebinds.
     */
    @Override
    public int getItemViewType(int position) {
        if (dataList.get(position) instanceof ClassListBean) {
            return 72;
        } else {
            if (zdpOpened) {
                return 999;
            } else {
                return 27;
            }
        }
    }

    /**
     * Returns the live list, not a copy; callers that change it must notify the adapter.
     */
    public List<Object> getmDataArrayList() {
        return dataList;
    }

    public void setShowLastItemButton(boolean showLastItemButton) {
        this.showLastItemButton = showLastItemButton;
    }

    public List<Object> getDataList() {
        return dataList;
    }

    /**
     * Replaces the list without any notify call.
     */
    public void setDataList(List<Object> dataList) {
        this.dataList = dataList;
    }

    /**
     * Recomputes the banner layout choice and rebinds every row, so banner holders are recreated
     * with the matching view type.
     */
    public void onConigurationChanged(Configuration newConfig) {
        if (CommonUtils2.isLargeScreen() || CommonUtils2.isLandscapeScreen()) {
            zdpOpen(true);
        } else {
            zdpOpen(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Only stores the flag. After construction, a rebind is needed before the new banner layout
     * appears.
     */
    public void zdpOpen(boolean isOpen) {
        zdpOpened = isOpen;
    }

    /**
     * Holds only the views of its layout. On type 72 holders the banner fields are null, and on
     * banner holders the class fields are null.
     */
    protected static class ViewHolder extends RecyclerView.ViewHolder {
        View topIcon;
        View replaceView;
        View lastReplaceView;
        View pastView;
        TextView tipText;
        TextView tipMaxText;
        TextView timeMaxText;
        ImageView mokaoIcon;
        ImageView bgImage;
        TextView courseNameText;
        TextView teacherName1;
        TextView teacherName2;
        TextView teacherName3;
        SimpleDraweeView teacherImg1;
        SimpleDraweeView teacherImg2;
        SimpleDraweeView teacherImg3;
        TextView bottomButton1;
        TextView bottomButton2;
        TextView progressTipText;
        TextView progressNameText;
        ProgressBar progressBar;
        PosterBannerView banner;
        View bannerRoot;
        PosterBannerView zdpBanner;
        View zdpBannerRoot;
        View rootView;

        /**
         * vt selects which ids to look up; any other value leaves every view field except rootView
         * null.
         */
        public ViewHolder(View v, int vt) {
            super(v);
            rootView = v;
            switch (vt) {
                case 72:
                    tipText = v.findViewById(R.id.tv_item_tip);
                    topIcon = v.findViewById(R.id.iv_item_top);
                    replaceView = v.findViewById(R.id.v_item_replace);
                    lastReplaceView = v.findViewById(R.id.v_last_replace);
                    pastView = v.findViewById(R.id.tv_class_past);
                    tipMaxText = v.findViewById(R.id.tv_item_tip_max);
                    timeMaxText = v.findViewById(R.id.tv_item_time_max);
                    mokaoIcon = v.findViewById(R.id.iv_item_mokao);
                    bgImage = v.findViewById(R.id.iv_item_bg);
                    courseNameText = v.findViewById(R.id.tv_item_course_name);
                    teacherImg1 = v.findViewById(R.id.sdv_teacher_img_1);
                    teacherImg2 = v.findViewById(R.id.sdv_teacher_img_2);
                    teacherImg3 = v.findViewById(R.id.sdv_teacher_img_3);
                    teacherName1 = v.findViewById(R.id.tv_teacher_name_1);
                    teacherName2 = v.findViewById(R.id.tv_teacher_name_2);
                    teacherName3 = v.findViewById(R.id.tv_teacher_name_3);
                    bottomButton1 = v.findViewById(R.id.tv_item_bt_1);
                    bottomButton2 = v.findViewById(R.id.tv_item_bt_2);
                    progressTipText = v.findViewById(R.id.tv_pb_tip);
                    progressNameText = v.findViewById(R.id.tv_pb_name);
                    progressBar = v.findViewById(R.id.pb_ai_class_progress);
                    break;
                case 999:
                    zdpBanner = v.findViewById(R.id.banner_class_list_zdp);
                    zdpBannerRoot = v.findViewById(R.id.banner_list_root_zdp);
                    break;
                case 27:
                    banner = v.findViewById(R.id.banner_class_list);
                    bannerRoot = v.findViewById(R.id.banner_list_root);
                    break;
            }
        }
    }


}
