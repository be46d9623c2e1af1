/*
 * Builds the course home screen as one RecyclerView list whose rows are chosen by the runtime
 * class of each element in a shared List<Object>, plus one extra placeholder row after the last
 * element. getItemViewType maps each element, or the first element of a nested list, to a view
 * type. onCreateViewHolder inflates the matching layout, and the ViewHolder looks up only that
 * layout's views. onBindViewHolder fills each row and reports taps to one OnItemClickListener with
 * an action code. Several rows also record their measured heights, which setPlaceView subtracts
 * from the screen height to size the trailing placeholder, so setPlaceView has an effect only
 * after that last row has been bound.
 */
package com.evdanix.ai_class.ui_new.course_home.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.ai_class.R;
import com.evdanix.ai_class.entity.MockExamBean;
import com.evdanix.ai_class.entity.MockExamRecordBean;
import com.evdanix.ai_class.hepler.ScreenUtils;
import com.evdanix.ai_class.ui.mycertificate.bean.OnItemClickListener;
import com.evdanix.ai_class.ui_new.course_home.bean.FunctionBean;
import com.evdanix.ai_class.ui_new.course_home.bean.MockAndPdfBean;
import com.evdanix.ai_class.ui_new.course_home.bean.TcpBean;
import com.evdanix.ai_class.ui_new.course_home.bean.TitleBean;
import com.evdanix.ai_class.ui_new.course_home.other.SafeLinearLayoutManager;
import com.evdanix.ai_class.ui_new.course_home.service_type.AbsServiceNew;
import com.evdanix.ai_class.ui_new.course_home.service_type.RestudyNew;
import com.evdanix.ai_class.ui_new.course_home.service_type.SwitchClassNew;
import com.evdanix.module_frame.ai_class.AiClassFrameHelper;
import com.evdanix.module_frame.ai_class.TeacherDialogueBean;
import com.evdanix.posters.model.PosterBean;
import com.evdanix.posters.ui.PosterBannerView;
import com.evdanix.textdown.TextDownBean;
import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.helper.ImageHelper;
import com.evdanix.tool_core.helper.TimeHelper;
import com.evdanix.tool_core.helper.StatisticsHelper;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.evdanix.tool_core.utils.DateUtils2;
import com.evdanix.tool_core.utils.UrlUtils;
import com.evdanix.tool_core.view.DuiaRoundImageView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

import javax.validation.constraints.NotNull;

import com.evdanix.video.utils.ImageUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * Every tap in every row is reported through the single listener as OnItemClick(position, payload,
 * code). The code is one of the action constants below, or the literal 5 for the restudy and
 * class-switch panels. Depending on the code, the payload is a bean, a message string or null, so
 * the listener must switch on the code before it casts the payload.
 */
public class CourseHomeAdapter extends RecyclerView.Adapter<CourseHomeAdapter.ViewHolder> {

    /**
     * View types 1 to 8 are returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder. LAST_ADP is the extra row at index size of the data list. FUNCTION_ADP_AD,
     * from the function group below, is also used as the view type of banner rows.
     */
    public static final int LEARN_ADP = 1;
    public static final int FUNCTION_ADP = 2;
    public static final int MOCK_ADP = 3;
    public static final int ITEM_TITLE_ADP = 4;
    public static final int SERVICE_ADP = 5;
    public static final int TCP_ADP = 6;
    public static final int LAST_ADP = 7;
    public static final int TEACHER_DIALOGUE_ADP = 8;

    //学习，课，课件和作业
    public static final int LEARN_ADP_MAIN = 11;
    /**
     * Action codes for the learning row, passed as the third argument of OnItemClick when its main
     * course, ZX, other or homework areas are tapped; in this adapter each is sent with a null
     * payload.
     */
    public static final int LEARN_ADP_ZX = 12;
    public static final int LEARN_ADP_OTHER = 13;
    public static final int LEARN_ADP_WORK = 14;

    //特有功能，题库，视频，电子资料
    public static final int FUNCTION_ADP_TK = 21;
    /**
     * Codes sent by the function row's tiles. FUNCTION_ADP_AD is the exception: getItemViewType
     * returns it as a view type for poster banner lists, and no click in this adapter sends it.
     */
    public static final int FUNCTION_ADP_VIDEO = 22;
    public static final int FUNCTION_ADP_DY = 23;
    public static final int FUNCTION_ADP_PDF = 24;
    public static final int FUNCTION_ADP_AD = 25;

    /**
     * Action codes for the mock exam row. In this row only MOCK_ADP_JUMP_TOAST carries a message
     * string as its payload; LIVING and REPLAY carry the MockExamBean, and the remaining codes
     * send null.
     */
    public static final int MOCK_ADP_JUMP_TK = 31;
    public static final int MOCK_ADP_JUMP_LIVING = 32;
    public static final int MOCK_ADP_JUMP_REPLAY = 33;
    public static final int MOCK_ADP_JUMP_PDF = 34;
    public static final int MOCK_ADP_JUMP_MOCK = 35;
    public static final int MOCK_ADP_SHOW_RED_DIALOG = 37;

    public static final int MOCK_ADP_JUMP_TOAST = 36;

    //TCP
    public static final int TCP_ADP_INFO = 61;

    //客服相关
    public static final int TEACHER_DIALOGUE_MORE_ADP = 81;
    /**
     * Teacher dialogue codes. LIVING, REPLAY and SUB carry the TeacherDialogueBean as payload,
     * while MORE, PDF and RED send null.
     */
    public static final int TEACHER_DIALOGUE_PDF_ADP = 82;
    public static final int TEACHER_DIALOGUE_SUB_ADP = 83;
    public static final int TEACHER_DIALOGUE_LIVING_ADP = 84;
    public static final int TEACHER_DIALOGUE_REPLAY_ADP = 85;
    public static final int TEACHER_DIALOGUE_RED_ADP = 86;

    /**
     * Selects which measured row heights setPlaceView subtracts when it sizes the trailing
     * placeholder; GONE gives the placeholder a fixed 25dp height instead.
     */
    public enum PlaceViewStatus {SERVICE, SERVICE_NT, GONE, ASSIST, ASSIST_NT, TCP}

    /**
     * Last status applied by setPlaceView while a placeholder view existed. getPlaceViewStatus
     * reports GONE instead of this value whenever placeView is null.
     */
    private PlaceViewStatus status = PlaceViewStatus.GONE;

    /**
     * Placeholder view inside the LAST_ADP row, captured when that row is bound. It stays null
     * until then, and setPlaceView does nothing while it is null.
     */
    View placeView = null;


    /**
     * Held by reference as passed in: getmDataArrayList returns this same list, and getItemCount
     * reads its size on every call. Changes made through either reference therefore show only
     * after the matching RecyclerView notify call on this adapter.
     */
    private List<Object> mDataArrayList;
    /**
     * Drive the learning row's restudy and class-switch panels. Either may be null; the binding
     * logic treats a null object the same way as one whose isShow is false.
     */
    private RestudyNew restudyNew;
    private SwitchClassNew switchClassNew;
    private Context mContext;
    private OnItemClickListener listener;

    /**
     * The context is used for inflating layouts and loading resources. setPlaceView casts it to
     * Activity, so it must be an Activity for that method to work.
     */
    public CourseHomeAdapter(Context context, List<Object> data, OnItemClickListener listener) {
        this.mContext = context;
        this.listener = listener;
        this.mDataArrayList = data;
    }

    /**
     * 宽高都为-2时不加载；为-1时取屏幕宽高减去margin；有一个为0时加载原始大小
     */
    public void loadNetImageByWH(Context context,
                                 SimpleDraweeView view,
                                 Uri uri,
                                 int w,
                                 int h,
                                 Drawable ph,
                                 Drawable fh
    ) {

        // Both -2, the value of ViewGroup.LayoutParams.WRAP_CONTENT, returns before any request is
        // made, so the view keeps whatever image and controller it already had. A single -2 does
        // not stop the load; it reaches the ResizeOptions check below as a nonzero value.
        if (w == -2 && h == -2) {
            return;
        }

        //得到屏幕的宽高
        DisplayMetrics outMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(outMetrics);

        //控件的实际大小
        if (w == -1) {
            // -1 equals MATCH_PARENT, so a view that fills its parent is treated as spanning the
            // screen width minus the first and third entries of the margins array. For example, a
            // 1080 px wide screen with 16 px in both entries gives w = 1048.
            int[] margin = ImageUtils.getMargins(view.getLayoutParams());
            w = outMetrics.widthPixels - margin[0] - margin[2];
        }
        // The height uses the second and fourth margin entries in the same way; a 2340 px display
        // height with zero margins gives h = 2340.
        if (h == -1) {
            int[] margin = ImageUtils.getMargins(view.getLayoutParams());
            h = outMetrics.heightPixels - margin[1] - margin[3];
        }


        //建造者圆角和边框
        RoundingParams rp = view.getHierarchy().getRoundingParams();
        //建造者 图片加载过程中图
        GenericDraweeHierarchyBuilder hierarchyBuilder = new GenericDraweeHierarchyBuilder(context.getResources())
                .setFadeDuration(100)
                .setPlaceholderImage(ph)
                .setFailureImage(fh)
                .setRoundingParams(rp);
        // The same center-crop scale is applied to the placeholder, failure and actual images, so
        // the slot keeps the same framing whether the image arrives or fails.
        ScalingUtils.ScaleType scaleType = ScalingUtils.ScaleType.CENTER_CROP;
        GenericDraweeHierarchy draweeHierarchy = hierarchyBuilder
                .setActualImageScaleType(scaleType)
                .setPlaceholderImageScaleType(scaleType)
                .setFailureImageScaleType(scaleType)
                .build();


        PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder();

        //宽高有一个为0时，加载原始图片大小
        if (w != 0 && h != 0) {
            controller.setImageRequest(ImageRequestBuilder.newBuilderWithSource(uri).setResizeOptions(new ResizeOptions(w, h)).build());
        } else {
            controller.setImageRequest(ImageRequest.fromUri(uri));
        }

        controller.setAutoPlayAnimations(true);
        // Passing the previous controller lets Fresco reuse it when the same view is bound again,
        // instead of building a fresh one each time.
        controller.setOldController(view.getController());
        // The hierarchy is swapped in before the new controller is attached, so the new
        // placeholder and failure images are in place when the request starts.
        view.setHierarchy(draweeHierarchy);
        view.setController(controller.build());
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder = null;
        // Each view type inflates its own layout. The ViewHolder constructor then looks up only
        // that layout's views, keyed by the same viewType.
        if (viewType == LEARN_ADP) {
            holder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.ai_item_course_home_learn, parent, false), viewType);
        } else if (viewType == FUNCTION_ADP_AD) {
            // Banner rows use the FUNCTION_ADP_AD constant as their view type and get their own
            // banner layout.
            holder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.ai_item_course_home_banner, parent, false), viewType);
        }else if (viewType == FUNCTION_ADP) {
            holder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.ai_item_course_home_function, parent, false), viewType);
        } else if (viewType == TEACHER_DIALOGUE_ADP) {
            holder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.ai_item_course_home_teacher_dialogue, parent, false), viewType);
        } else if (viewType == MOCK_ADP) {
            holder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.ai_item_course_home_mock, parent, false), viewType);
        } else if (viewType == ITEM_TITLE_ADP) {
            holder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.ai_item_course_home_title, parent, false), viewType);
        } else if (viewType == SERVICE_ADP) {
            holder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.ai_item_course_home_service, parent, false), viewType);
        } else if (viewType == TCP_ADP) {
            holder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.ai_item_course_home_tcp_rlv, parent, false), viewType);
        } else if (viewType == LAST_ADP) {
            holder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.ai_item_course_home_last_replace, parent, false), viewType);
        }

        return holder;
    }


    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Resetting the height on every bind clears any fixed height a recycled holder carried, so
        // the row wraps its content again. The placeholder view inside the last row is sized
        // separately, through setPlaceView.
        holder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // Switches on the type stored in the holder when it was created, without calling
        // getItemViewType again. Each case casts the element at position to the bean or list type
        // that getItemViewType matched for it.
        switch (holder.viewType) {
            case TCP_ADP:
                // A new inner adapter and layout manager are created on every bind. The list
                // height is read in a posted runnable because it is known only after the next
                // layout pass, and setPlaceView uses the stored value.
                List<TcpBean> tcpBeans = (List<TcpBean>) mDataArrayList.get(position) ;
                CourseTcpAdapter courseTcpAdapter = new CourseTcpAdapter(mContext, tcpBeans, listener);
                holder.rlv_tcp.setLayoutManager(new SafeLinearLayoutManager(mContext));
                holder.rlv_tcp.setAdapter(courseTcpAdapter);
                holder.rlv_tcp.post(new Runnable() {
                    @Override
                    public void run() {
                        itemTCPHeight = holder.rlv_tcp.getHeight();
                    }
                });
                break;
            case LAST_ADP:
                // Keeps the placeholder of the extra row that getItemCount always adds at index
                // size. setPlaceView and getPlaceView work on this reference, so both have no
                // effect before this row is bound.
                placeView = holder.place_view_tcp;
                break;
            case SERVICE_ADP:
                // The service subjects scroll horizontally inside this row, through their own
                // CourseServiceAdapter that shares the outer listener.
                List<AbsServiceNew> subjects = (List<AbsServiceNew>) mDataArrayList.get(position);
                LinearLayoutManager linearLayoutManager = new SafeLinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                holder.rlv_service_subject.setLayoutManager(linearLayoutManager);
                CourseServiceAdapter courseServiceAdapter = new CourseServiceAdapter(mContext, subjects, listener);
                holder.rlv_service_subject.setAdapter(courseServiceAdapter);
                // Read directly instead of in a posted runnable, so it can be 0 when the row has
                // not been laid out yet; getItemServiceHeight then falls back to 102dp.
                itemServiceHeight = holder.cl_item_service.getHeight();

                break;
            case ITEM_TITLE_ADP:
                TitleBean titleBean = (TitleBean) mDataArrayList.get(position);
                holder.tv_item_title.setText(titleBean.getTitle());
                // Read directly, like the service row. When there are several title rows, the
                // value kept is from whichever was bound last, and getItemTitleHeight falls back
                // to 82dp while it is 0.
                itemTitleHeight = holder.cl_item_title.getHeight();
                break;
            case MOCK_ADP:
                MockAndPdfBean mockAndPdfBean = (MockAndPdfBean) mDataArrayList.get(position);
                final MockExamBean mockExamBean = mockAndPdfBean.getMockExamBean();
                final TextDownBean textDownBean = mockAndPdfBean.getTextDownBean();
                // Both the more text and the tip icon open the full mock list with the same
                // MOCK_ADP_JUMP_MOCK code. When isShowMore is false both views are GONE and
                // receive no taps.
                if (mockAndPdfBean.isShowMore()) {
                    holder.tv_mock_more.setVisibility(View.VISIBLE);
                    holder.iv_mock_tip.setVisibility(View.VISIBLE);
                    ViewClickHelper.setClickListener(holder.tv_mock_more, new BaseClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.OnItemClick(0, null, MOCK_ADP_JUMP_MOCK);
                        }
                    });

                    ViewClickHelper.setClickListener(holder.iv_mock_tip, new BaseClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.OnItemClick(0, null, MOCK_ADP_JUMP_MOCK);
                        }
                    });
                } else {
                    holder.tv_mock_more.setVisibility(View.GONE);
                    holder.iv_mock_tip.setVisibility(View.GONE);
                }

                // Taken once per bind. Every time comparison in this row uses this value,
                // including the report-time check inside the exam click handler, so a row that is
                // not rebound keeps comparing against the moment it was bound.
                final long nowTime = TimeHelper.getNowTime();
                // Falls back to the generic mock exam string when the bean's name is empty.
                if (CommonUtils2.isStringNotEmpty(mockExamBean.getName())) {
                    holder.tv_mock_name.setText(mockExamBean.getName());
                } else {
                    holder.tv_mock_name.setText(mContext.getText(R.string.ai_mock_exam));
                }

                // The score block appears only when a record exists, its paperStatus is 3, its
                // writeStatus is 100 and the exam end time has passed. A record with writeStatus
                // 100 seen before getExamEndTime therefore keeps the score hidden, even though the
                // exam button below already offers the report.
                if (mockExamBean.getClassMockExamRecordBean() != null &&
                        mockExamBean.getClassMockExamRecordBean().getPaperStatus() == 3 &&
                        mockExamBean.getClassMockExamRecordBean().getWriteStatus() == 100 &&
                        nowTime >= mockExamBean.getExamEndTime()) {
                    holder.sdv_mock_score.setVisibility(View.VISIBLE);
                    holder.v_mock_score_line.setVisibility(View.VISIBLE);
                    holder.tv_mock_score_tip.setVisibility(View.VISIBLE);
                    holder.tv_mock_score_num.setVisibility(View.VISIBLE);
                    MockExamRecordBean classMockExamRecordBean = mockExamBean.getClassMockExamRecordBean();
                    // The score is shown with at most one decimal, and a trailing ".0" is dropped.
                    // For example, 87.5 formats to "87.5", score2 is 5, and "87.5" is shown; 90.0
                    // formats to "90.0", score2 is 0, and "90" is shown. The integer part comes
                    // from the int cast of the rounded, formatted value.
                    DecimalFormat decimalFormat = new DecimalFormat("#.0", DecimalFormatSymbols.getInstance(Locale.US));
                    // DecimalFormat rounds half-even by default, so a score of 87.25, which is
                    // exact in binary, formats to "87.2" and not "87.3".
                    String score = decimalFormat.format(classMockExamRecordBean.getScore());
                    double roundedScore = Double.parseDouble(score);
                    int score2;
                    // A score below 1 formats with no integer digit. For example, 0.5 gives ".5",
                    // which parses to 0.5, gives score2 = 5 and is shown as "0.5"; 0.0 gives ".0"
                    // and is shown as "0".
                    if (score.contains(".") && !score.contains(".0")) {
                        score2 = Integer.parseInt(score.substring(score.length() - 1));
                    } else {
                        score2 = 0;
                    }
                    if (score2 == 0) {
                        holder.tv_mock_score_num.setText((int) roundedScore + "");
                    } else {
                        holder.tv_mock_score_num.setText((int) roundedScore + "." + score2);
                    }
                } else {
                    holder.sdv_mock_score.setVisibility(View.GONE);
                    holder.v_mock_score_line.setVisibility(View.GONE);
                    holder.tv_mock_score_tip.setVisibility(View.GONE);
                    holder.tv_mock_score_num.setVisibility(View.GONE);
                }

                // The live-class block depends only on getAuthorityUserId being positive. All its
                // views are made visible here first; the live/replay tile and the courseware tile
                // are then hidden again below when their own conditions fail.
                if (mockExamBean.getAuthorityUserId() > 0) {
                    holder.v_mock_video_replace.setVisibility(View.VISIBLE);
                    holder.tv_mock_video_title.setVisibility(View.VISIBLE);

                    // The red envelope icon and its MOCK_ADP_SHOW_RED_DIALOG tap appear only when
                    // getRedpackNotice is exactly 1.
                    if (mockExamBean.getRedpackNotice() == 1) {
                        holder.iv_mock_red_envelope.setVisibility(View.VISIBLE);
                        ViewClickHelper.setClickListener(holder.iv_mock_red_envelope, new BaseClickListener() {
                            @Override
                            public void onClick(View v) {
                                listener.OnItemClick(0, null, MOCK_ADP_SHOW_RED_DIALOG);
                            }
                        });
                    } else {
                        holder.iv_mock_red_envelope.setVisibility(View.GONE);
                    }

                    holder.tv_mock_video_time_1.setVisibility(View.VISIBLE);
                    holder.tv_mock_video_time_2.setVisibility(View.VISIBLE);
                    holder.v_video_line_v.setVisibility(View.VISIBLE);
                    holder.v_mock_video_1.setVisibility(View.VISIBLE);
                    holder.v_mock_video_2.setVisibility(View.VISIBLE);
                    holder.sdv_mock_video_1.setVisibility(View.VISIBLE);
                    holder.tv_mock_video_1.setVisibility(View.VISIBLE);
                    holder.sdv_mock_video_2.setVisibility(View.VISIBLE);
                    holder.tv_mock_video_2.setVisibility(View.VISIBLE);


                    // The live tile needs a positive class date and type plus non-empty start and
                    // end time strings. Its state then picks the tile: 0 means not started, 1 live
                    // and 2 replay. Other state values match no branch, so the tile's text, icon
                    // and click handler are not updated here.
                    if (mockExamBean.getClassDate() > 0 && mockExamBean.getType() > 0 && CommonUtils2.isStringNotEmpty(mockExamBean.getClassStartTime()) && CommonUtils2.isStringNotEmpty(mockExamBean.getClassEndTime())) {
                        holder.v_mock_video_2.setVisibility(View.VISIBLE);
                        holder.sdv_mock_video_2.setVisibility(View.VISIBLE);
                        holder.tv_mock_video_2.setVisibility(View.VISIBLE);

                        if (mockExamBean.getStates() == 0) {
                            //未开启
                            holder.tv_mock_video_2.setText(mContext.getText(R.string.ai_living_not_begun));
                            ImageHelper.loadResImage(holder.sdv_mock_video_2, R.drawable.ai_service_living_not_begun);
                            ViewClickHelper.setClickListener(holder.v_mock_video_2, new BaseClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Before the class starts, a tap only passes a literal message
                                    // for the listener to show, with the toast code.
                                    listener.OnItemClick(0, "直播未开始", MOCK_ADP_JUMP_TOAST);
                                }
                            });

                        } else if (mockExamBean.getStates() == 1) {
                            //直播中
                            holder.tv_mock_video_2.setText(mContext.getText(R.string.ai_living));
                            ImageHelper.loadGifResource(holder.sdv_mock_video_2, R.drawable.ai_service_living);
                            ViewClickHelper.setClickListener(holder.v_mock_video_2, new BaseClickListener() {
                                @Override
                                public void onClick(View v) {
                                    listener.OnItemClick(0, mockExamBean, MOCK_ADP_JUMP_LIVING);
                                }
                            });

                        } else if (mockExamBean.getStates() == 2) {
                            //回放
                            holder.tv_mock_video_2.setText("回放");
                            ImageHelper.loadResImage(holder.sdv_mock_video_2, R.drawable.ai_service_living_record);
                            ViewClickHelper.setClickListener(holder.v_mock_video_2, new BaseClickListener() {
                                @Override
                                public void onClick(View v) {
                                    listener.OnItemClick(0, mockExamBean, MOCK_ADP_JUMP_REPLAY);
                                }
                            });

                        }
                    } else {
                        holder.v_mock_video_2.setVisibility(View.GONE);
                        holder.sdv_mock_video_2.setVisibility(View.GONE);
                        holder.tv_mock_video_2.setVisibility(View.GONE);

                    }

                    // Both times are set even when the live tile was hidden above. The class date
                    // is combined with each start and end time string before formatting.
                    holder.tv_mock_video_time_1.setText(DateUtils2.formatTime(DateUtils2.combineDateAndTime(mockExamBean.getClassDate(), mockExamBean.getClassStartTime())));
                    holder.tv_mock_video_time_2.setText(DateUtils2.formatTime(DateUtils2.combineDateAndTime(mockExamBean.getClassDate(), mockExamBean.getClassEndTime())));
                    // String.endsWith is case-sensitive, so a URL ending in ".PDF", or one with a
                    // query string after the extension, hides the courseware tile.
                    if (CommonUtils2.isStringNotEmpty(mockExamBean.getPptUrl()) && mockExamBean.getPptUrl().endsWith(".pdf")) {
                        holder.v_mock_video_1.setVisibility(View.VISIBLE);
                        holder.sdv_mock_video_1.setVisibility(View.VISIBLE);
                        holder.tv_mock_video_1.setVisibility(View.VISIBLE);
                        // No TextDownBean means nothing has been downloaded. A bean whose
                        // downState is 1 shows the finished icon, and any other state shows the
                        // downloading animation.
                        if (textDownBean != null) {
                            if (textDownBean.getDownState() != 1) {//下载中
                                ImageHelper.loadGifResource(holder.sdv_mock_video_1, ((R.drawable.ai_service_courseware_downloading)));//下载中gif图显示
                            } else {
                                holder.sdv_mock_video_1.setImageResource(R.drawable.ai_service_courseware_downloaded);//设置下载完成图标
                            }
                        } else {
                            holder.sdv_mock_video_1.setImageResource(R.drawable.ai_service_courseware_undownload);//设置未下载图标
                        }

                    } else {
                        holder.v_mock_video_1.setVisibility(View.GONE);
                        holder.sdv_mock_video_1.setVisibility(View.GONE);
                        holder.tv_mock_video_1.setVisibility(View.GONE);
                    }
                    //课件下载 item 点击下载
                    ViewClickHelper.bindClick(holder.v_mock_video_1, new BaseClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.OnItemClick(0, null, MOCK_ADP_JUMP_PDF);
                            }
                        }
                    });
                } else {
                    holder.v_mock_video_replace.setVisibility(View.GONE);
                    holder.tv_mock_video_title.setVisibility(View.GONE);
                    holder.iv_mock_red_envelope.setVisibility(View.GONE);
                    holder.tv_mock_video_time_1.setVisibility(View.GONE);
                    holder.tv_mock_video_time_2.setVisibility(View.GONE);
                    holder.v_video_line_v.setVisibility(View.GONE);
                    holder.v_mock_video_1.setVisibility(View.GONE);
                    holder.v_mock_video_2.setVisibility(View.GONE);
                    holder.sdv_mock_video_1.setVisibility(View.GONE);
                    holder.tv_mock_video_1.setVisibility(View.GONE);
                    holder.sdv_mock_video_2.setVisibility(View.GONE);
                    holder.tv_mock_video_2.setVisibility(View.GONE);
                }

                // The exam block depends only on a positive paper id. Its button label, icon and
                // tap action are chosen below from the bind-time clock and the exam record.
                if (mockExamBean.getPaperId() > 0) {
                    holder.v_mock_exam_replace.setVisibility(View.VISIBLE);
                    holder.tv_mock_exam_title.setVisibility(View.VISIBLE);
                    holder.tv_mock_exam_time_1.setVisibility(View.VISIBLE);
                    holder.tv_mock_exam_time_2.setVisibility(View.VISIBLE);
                    holder.v_exam_line_v.setVisibility(View.VISIBLE);
                    holder.iv_mock_exam.setVisibility(View.VISIBLE);
                    holder.tv_mock_exam_bt.setVisibility(View.VISIBLE);
                    holder.v_exam_click.setVisibility(View.VISIBLE);


                    // Once the exam start time has passed and a record exists, the record's
                    // writeStatus picks the button. Otherwise the else branch shows a waiting
                    // state whose tap only sends a toast message.
                    if (nowTime >= mockExamBean.getExamStartTime() && mockExamBean.getClassMockExamRecordBean() != null) {
                        holder.iv_mock_exam.setVisibility(View.VISIBLE);
                        holder.tv_mock_exam_bt.setVisibility(View.VISIBLE);
                        MockExamRecordBean classMockExamRecordBean = mockExamBean.getClassMockExamRecordBean();

                        // writeStatus 100 offers the report. Whether a tap opens it depends on
                        // getReportTime compared with the bind-time nowTime: a report time one
                        // hour after nowTime makes the tap send a toast containing that time
                        // formatted as "yyyy-MM-dd HH:mm".
                        if (classMockExamRecordBean.getWriteStatus() == 100) {
                            holder.tv_mock_exam_bt.setText(mContext.getString(R.string.ai_mock_see_report));
                            holder.iv_mock_exam.setImageResource(R.drawable.ai_service_mock_see_report);

                            ViewClickHelper.setClickListener(holder.v_exam_click, new BaseClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (nowTime >= mockExamBean.getReportTime()) {
                                        listener.OnItemClick(0, null, MOCK_ADP_JUMP_TK);
                                    } else {
                                        String format = DateUtils2.formatWithPattern(mockExamBean.getReportTime(), "yyyy-MM-dd HH:mm");
                                        listener.OnItemClick(0, mContext.getString(R.string.ai_mock_not_see_report, format), MOCK_ADP_JUMP_TOAST);
                                    }
                                }
                            });

                        } else if (classMockExamRecordBean.getWriteStatus() == 2 || classMockExamRecordBean.getWriteStatus() == 4 || (classMockExamRecordBean.getWriteStatus() == 0 && CommonUtils2.isStringNotEmpty(classMockExamRecordBean.getUserPaperId()))) {
                            holder.tv_mock_exam_bt.setText(mContext.getString(R.string.ai_mock_continue));
                            holder.iv_mock_exam.setImageResource(R.drawable.ai_service_mock_go);
                            ViewClickHelper.setClickListener(holder.v_exam_click, new BaseClickListener() {
                                @Override
                                public void onClick(View v) {
                                    StatisticsHelper.recordEvent("全部试题");
                                    listener.OnItemClick(0, null, MOCK_ADP_JUMP_TK);
                                }
                            });

                        } else {
                            holder.tv_mock_exam_bt.setText(mContext.getString(R.string.ai_mock_begin));
                            holder.iv_mock_exam.setImageResource(R.drawable.ai_service_mock_go);
                            ViewClickHelper.setClickListener(holder.v_exam_click, new BaseClickListener() {
                                @Override
                                public void onClick(View v) {
                                    StatisticsHelper.recordEvent("全部试题");
                                    listener.OnItemClick(0, null, MOCK_ADP_JUMP_TK);
                                }
                            });
                        }
                    } else {
                        holder.iv_mock_exam.setVisibility(View.VISIBLE);
                        holder.tv_mock_exam_bt.setVisibility(View.VISIBLE);
                        holder.tv_mock_exam_bt.setText("等待考试");
                        holder.iv_mock_exam.setImageResource(R.drawable.ai_service_mock_wait);
                        ViewClickHelper.setClickListener(holder.v_exam_click, new BaseClickListener() {
                            @Override
                            public void onClick(View v) {
                                listener.OnItemClick(0, "考试尚未开始", MOCK_ADP_JUMP_TOAST);
                            }
                        });

                    }
                    // The two exam times shown are the start time and the report time;
                    // getExamEndTime is used only in the score check above.
                    holder.tv_mock_exam_time_1.setText(DateUtils2.formatTime(mockExamBean.getExamStartTime()));
                    holder.tv_mock_exam_time_2.setText(DateUtils2.formatTime(mockExamBean.getReportTime()));

                } else {
                    holder.v_mock_exam_replace.setVisibility(View.GONE);
                    holder.tv_mock_exam_title.setVisibility(View.GONE);
                    holder.tv_mock_exam_time_1.setVisibility(View.GONE);
                    holder.tv_mock_exam_time_2.setVisibility(View.GONE);
                    holder.v_exam_line_v.setVisibility(View.GONE);
                    holder.iv_mock_exam.setVisibility(View.GONE);
                    holder.tv_mock_exam_bt.setVisibility(View.GONE);
                    holder.v_exam_click.setVisibility(View.GONE);
                }
                // Measured after layout in a posted runnable and kept for the ASSIST and ASSIST_NT
                // placeholder sums.
                holder.cl_item_mock.post(new Runnable() {
                    @Override
                    public void run() {
                        itemMOCKHeight = holder.cl_item_mock.getHeight();
                    }
                });

                break;
            case FUNCTION_ADP_AD:
                List<PosterBean> posterBeanList = (List<PosterBean>)mDataArrayList.get(position);
                // getItemViewType returns this type only for a non-empty list whose first element
                // is a PosterBean, so the whole list is handed to the banner as it is.
                if(CommonUtils2.isListNotEmpty(posterBeanList)){
                    holder.banner_course_home.adapterBannerData(posterBeanList);
                }
                break;
            case FUNCTION_ADP:
                // Both spacer tiles are hidden first. Each feature that AiClassFrameHelper reports
                // as disabled then has its tile and icon hidden and a spacer shown in its place.
                holder.v_replace_five.setVisibility(View.GONE);
                holder.v_replace_six.setVisibility(View.GONE);

                if (!AiClassFrameHelper.getInstance().isShowClassQBank()) {
                    holder.v_replace_first.setVisibility(View.GONE);
                    holder.v_replace_five.setVisibility(View.VISIBLE);
                    holder.iv_func_tk.setVisibility(View.GONE);
                    holder.tv_func_tk.setVisibility(View.GONE);
                }
                // v_replace_second is also switched by isShowDy just below, so its final
                // visibility follows isShowDy even when class video is disabled; only the video
                // icon and text stay hidden.
                if (!AiClassFrameHelper.getInstance().isShowClassVideo()) {
                    holder.v_replace_second.setVisibility(View.GONE);
                    holder.v_replace_six.setVisibility(View.VISIBLE);
                    holder.iv_func_video.setVisibility(View.GONE);
                    holder.tv_func_video.setVisibility(View.GONE);
                }
                FunctionBean functionBean = (FunctionBean) mDataArrayList.get(position);
                if (functionBean.isShowDy()) {
                    holder.v_replace_second.setVisibility(View.VISIBLE);
                    holder.iv_func_zx.setVisibility(View.VISIBLE);
                    holder.tv_func_zx.setVisibility(View.VISIBLE);
                } else {
                    holder.v_replace_second.setVisibility(View.GONE);
                    holder.iv_func_zx.setVisibility(View.GONE);
                    holder.tv_func_zx.setVisibility(View.GONE);
                }

                // Tiles map to codes as follows: first sends FUNCTION_ADP_TK, second
                // FUNCTION_ADP_DY, three FUNCTION_ADP_PDF and four FUNCTION_ADP_VIDEO. Listeners
                // are attached even to hidden tiles, which receive no taps while GONE.
                ViewClickHelper.setClickListener(holder.v_replace_first, new BaseClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.OnItemClick(0, null, FUNCTION_ADP_TK);
                    }
                });
                ViewClickHelper.setClickListener(holder.v_replace_second, new BaseClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.OnItemClick(0, null, FUNCTION_ADP_DY);
                    }
                });

                ViewClickHelper.setClickListener(holder.v_replace_three, new BaseClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.OnItemClick(0, null, FUNCTION_ADP_PDF);
                    }
                });

                ViewClickHelper.setClickListener(holder.v_replace_four, new BaseClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.OnItemClick(0, null, FUNCTION_ADP_VIDEO);
                    }
                });
                // Measured after layout in a posted runnable; used by the ASSIST and ASSIST_NT
                // placeholder sums.
                holder.cl_item_adp.post(new Runnable() {
                    @Override
                    public void run() {
                        itemADPHeight = holder.cl_item_adp.getHeight();
                    }
                });
                break;
            case TEACHER_DIALOGUE_ADP:
                final TeacherDialogueBean teacherDialogueBean = (TeacherDialogueBean) mDataArrayList.get(position);
                ViewClickHelper.setClickListener(holder.v_td_more_click, new BaseClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.OnItemClick(0, null, TEACHER_DIALOGUE_MORE_ADP);
                    }
                });
                // As in the mock row, the red envelope appears only when getRedpackNotice is
                // exactly 1, and its tap sends TEACHER_DIALOGUE_RED_ADP.
                if (teacherDialogueBean.getRedpackNotice() == 1) {
                    holder.iv_td_red_envelope.setVisibility(View.VISIBLE);
                    ViewClickHelper.setClickListener(holder.iv_td_red_envelope, new BaseClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.OnItemClick(0, null, TEACHER_DIALOGUE_RED_ADP);
                        }
                    });
                } else {
                    holder.iv_td_red_envelope.setVisibility(View.GONE);
                }
                // The layout params' width and height are passed as they are, so a WRAP_CONTENT
                // pair (-2, -2) skips the load, MATCH_PARENT (-1) expands to the screen size minus
                // margins, and a fixed pixel size becomes the resize target. The default face
                // drawable serves as both placeholder and failure image.
                loadNetImageByWH(mContext, holder.dv_td_teacher, Uri.parse(UrlUtils.getImageUrl(teacherDialogueBean.getSmallImg()))
                        , holder.dv_td_teacher.getLayoutParams().width, holder.dv_td_teacher.getLayoutParams().height
                        , mContext.getResources().getDrawable(R.drawable.ai_v542_def_course_home_td_face)
                        , mContext.getResources().getDrawable(R.drawable.ai_v542_def_course_home_td_face));

                holder.tv_td_course_name.setText(teacherDialogueBean.getName());

                // The year is left out for classes in the current year, giving text shaped like
                // "MM.dd start-end", with the start and end time strings appended as they are.
                String timePattern = DateUtils2.isCurrentYear(teacherDialogueBean.getClassDate()) ? "MM.dd" : "yyyy.MM.dd";
                holder.tv_td_time.setText(new StringBuilder()
                        .append(DateUtils2.formatDate(teacherDialogueBean.getClassDate(), timePattern))
                        .append(" ")
                        .append(teacherDialogueBean.getClassStartTime())
                        .append("-")
                        .append(teacherDialogueBean.getClassEndTime())
                        .toString());
                // The subscriber count is concatenated directly with a fixed suffix, so a count of
                // 0 is still shown.
                holder.tv_td_sub_num.setText(teacherDialogueBean.getSubscribCount() + "预约");

                // The courseware entry needs a URL ending in ".pdf". statePdf 1 shows the
                // downloading animation; any other value shows the arrow icon. Taps send
                // TEACHER_DIALOGUE_PDF_ADP.
                if (CommonUtils2.isStringNotEmpty(teacherDialogueBean.getPptUrl()) && teacherDialogueBean.getPptUrl().endsWith(".pdf")) {
                    holder.v_td_course_ware.setVisibility(View.VISIBLE);
                    if (teacherDialogueBean.getStatePdf() != 1) {
                        ImageHelper.loadResImage(holder.sdv_td_course_ware, R.drawable.ai_v468_item_lesson_arror);
                    } else {
                        ImageHelper.loadGifResource(holder.sdv_td_course_ware, R.drawable.ai_v468_item_kejian_downing);
                    }
                    ViewClickHelper.setClickListener(holder.v_td_course_ware, new BaseClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.OnItemClick(0, null, TEACHER_DIALOGUE_PDF_ADP);
                        }
                    });
                } else {
                    holder.v_td_course_ware.setVisibility(View.GONE);
                }

                // State 0 is not started, 1 live and 2 replay. In state 0 the tap sends
                // TEACHER_DIALOGUE_SUB_ADP with the bean, and the state icon shows subscribed only
                // when getSubscribeStatus is 1.
                if (teacherDialogueBean.getStates() == 0) {
                    //未开启
                    holder.iv_td_course_type.setImageResource(R.drawable.ai_v542_ic_td_live);
                    if (teacherDialogueBean.getSubscribeStatus() == 1) {
                        ImageHelper.loadResImage(holder.iv_td_state, R.drawable.ai_v542_ic_td_subed);
                    } else {
                        ImageHelper.loadResImage(holder.iv_td_state, R.drawable.ai_v542_ic_td_sub);
                    }

                    ViewClickHelper.setClickListener(holder.v_td_content, new BaseClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.OnItemClick(0, teacherDialogueBean, TEACHER_DIALOGUE_SUB_ADP);
                        }
                    });

                } else if (teacherDialogueBean.getStates() == 1) {
                    //直播中
                    holder.iv_td_course_type.setImageResource(R.drawable.ai_v542_ic_td_live);
                    ImageHelper.loadGifResource(holder.iv_td_state, R.drawable.ai_v542_gif_living);
                    ViewClickHelper.setClickListener(holder.v_td_content, new BaseClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.OnItemClick(0, teacherDialogueBean, TEACHER_DIALOGUE_LIVING_ADP);
                        }
                    });
                } else if (teacherDialogueBean.getStates() == 2) {
                    //回放
                    holder.iv_td_course_type.setImageResource(R.drawable.ai_v542_ic_td_record);
                    ImageHelper.loadResImage(holder.iv_td_state, R.drawable.ai_v542_ic_td_replay);
                    ViewClickHelper.setClickListener(holder.v_td_content, new BaseClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.OnItemClick(0, teacherDialogueBean, TEACHER_DIALOGUE_REPLAY_ADP);
                        }
                    });
                }
                // Measured after layout in a posted runnable; used by the ASSIST and ASSIST_NT
                // placeholder sums.
                holder.cl_item_teacher_dialogue.post(new Runnable() {
                    @Override
                    public void run() {
                        itemTDHeight = holder.cl_item_teacher_dialogue.getHeight();
                    }
                });
                break;
            case LEARN_ADP:
                // All three homework layouts and both tq icons are hidden first. The decision
                // below then makes exactly one homework layout visible for every combination of
                // null, shown and hidden restudy and switch objects.
                holder.v_homework_bg.setVisibility(View.GONE);
                holder.v_homework_two_bg.setVisibility(View.GONE);
                holder.v_homework_three_bg.setVisibility(View.GONE);
                holder.iv_two_switch_tq.setVisibility(View.GONE);
                holder.iv_three_switch_tq.setVisibility(View.GONE);

                // With one or both objects missing, a missing object counts as hidden. For
                // example, a null restudyNew and a shown switchClassNew give the two-panel
                // class-switch layout, while both null give the plain homework layout.
                if (restudyNew == null || switchClassNew == null) {
                    if (restudyNew == null) {
                        if (switchClassNew != null && switchClassNew.isShow()) {
                            twoSwitchClassSetting(holder);
                        } else {
                            holder.v_homework_bg.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (!restudyNew.isShow()) {
                            holder.v_homework_bg.setVisibility(View.VISIBLE);
                        } else {
                            twoRebuildSetting(holder);
                        }
                    }
                } else {
                    // Both present: both shown gives the three-panel layout with both counts,
                    // exactly one shown gives the two-panel layout for that one, and neither shown
                    // gives the plain homework layout.
                    if (restudyNew.isShow() && switchClassNew.isShow()) {
                        holder.v_homework_three_bg.setVisibility(View.VISIBLE);
                        if (switchClassNew.isRightIcon()) {
                            holder.iv_three_switch_tq.setVisibility(View.VISIBLE);
                        } else {
                            holder.iv_three_switch_tq.setVisibility(View.GONE);
                        }
                        // Counts come from each object's getAuditClassStartCount, concatenated
                        // with fixed suffix text.
                        holder.tv_three_rebuild_num.setText(restudyNew.getAuditClassStartCount() + "个可重修班级");
                        holder.tv_three_switch_num.setText(switchClassNew.getAuditClassStartCount() + "个可转班班级");
                    } else if (!restudyNew.isShow() && switchClassNew.isShow()) {
                        holder.v_homework_two_bg.setVisibility(View.VISIBLE);
                        twoSwitchClassSetting(holder);
                    } else if (restudyNew.isShow() && !switchClassNew.isShow()) {
                        holder.v_homework_two_bg.setVisibility(View.VISIBLE);
                        twoRebuildSetting(holder);
                    } else {
                        holder.v_homework_bg.setVisibility(View.VISIBLE);
                    }
                }

                // Three-panel taps pass the adapter position, the restudy or switch object and the
                // literal code 5, which equals SERVICE_ADP's value. These listeners are attached
                // even when the three-panel layout is hidden.
                ViewClickHelper.setClickListener(holder.c_three_reclass, new BaseClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.OnItemClick(position, restudyNew, 5);
                    }
                });

                ViewClickHelper.setClickListener(holder.c_three_switchclass, new BaseClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.OnItemClick(position, switchClassNew, 5);
                    }
                });
                // The plain, three-panel and two-panel homework areas all send LEARN_ADP_WORK with
                // no payload, so the listener cannot tell which of them was tapped.
                ViewClickHelper.setClickListener(holder.v_homework_bg, new BaseClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.OnItemClick(0, null, LEARN_ADP_WORK);
                    }
                });

                ViewClickHelper.setClickListener(holder.c_three_home, new BaseClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.OnItemClick(0, null, LEARN_ADP_WORK);
                    }
                });

                ViewClickHelper.setClickListener(holder.c_two_home, new BaseClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.OnItemClick(0, null, LEARN_ADP_WORK);
                    }
                });

                ViewClickHelper.setClickListener(holder.v_zx_bg, new BaseClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.OnItemClick(0, null, LEARN_ADP_ZX);
                    }
                });

                ViewClickHelper.setClickListener(holder.v_main_course_bg, new BaseClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.OnItemClick(0, null, LEARN_ADP_MAIN);
                    }
                });

                ViewClickHelper.setClickListener(holder.v_other_bg, new BaseClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.OnItemClick(0, null, LEARN_ADP_OTHER);
                    }
                });
                break;
            default:
                break;

        }
    }


    /**
     * Fills the shared two-panel slot for restudy. twoSwitchClassSetting overwrites the same
     * images, text and click target, so each bind sets them again. Callers reach this only with a
     * non-null restudyNew, and the tap passes position 1 instead of the row's position.
     */
    private void twoRebuildSetting(ViewHolder holder) {
        holder.v_homework_two_bg.setVisibility(View.VISIBLE);
        holder.iv_two_switch_reclass_txt.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ai_v510_ic_course_item_rebuild_txt_bg));
        holder.iv_two_switch_reclass_bg.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ai_v510_ic_course_item_relearn_bg));
        holder.tv_two_switch_reclass_txt.setText("自主重修");
        holder.tv_two_switch_reclass_num.setText(restudyNew.getAuditClassStartCount() + "个可重修班级");
        ViewClickHelper.setClickListener(holder.c_two_switch_reclass, new BaseClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnItemClick(1, restudyNew, 5);
            }
        });
    }

    /**
     * Class-switch variant of the shared two-panel slot. Every caller has already checked
     * switchClassNew.isShow(), so switchClassNew is non-null here. The tq icon follows
     * isRightIcon, and the tap passes position 1 with code 5.
     */
    private void twoSwitchClassSetting(ViewHolder holder) {
        holder.v_homework_two_bg.setVisibility(View.VISIBLE);
        holder.iv_two_switch_reclass_txt.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ai_v510_ic_course_item_switch_txt_bg));
        holder.iv_two_switch_reclass_bg.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ai_v510_ic_course_item_swich_bg));
        holder.tv_two_switch_reclass_txt.setText("自主转班");
        holder.tv_two_switch_reclass_num.setText(switchClassNew.getAuditClassStartCount() + "个可转班班级");
        holder.iv_two_switch_tq.setVisibility(switchClassNew.isRightIcon() ? View.VISIBLE : View.GONE);
        ViewClickHelper.setClickListener(holder.c_two_switch_reclass, new BaseClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnItemClick(1, switchClassNew, 5);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Checked first because position equal to the data size is the extra row added by
        // getItemCount, and reading the list at that index would be out of range.
        if (position == mDataArrayList.size()) {
            return LAST_ADP;
        }
        // Position 0 is always the learning row, whatever element 0 holds.
        if (position == 0) {
            return LEARN_ADP;
        } else if (mDataArrayList.get(position) instanceof List) {
            List datas = (List)mDataArrayList.get(position);
            if (CommonUtils2.isListNotEmpty(datas)) {
                if (datas.get(0) instanceof AbsServiceNew) {
                    return SERVICE_ADP;
                }else if(datas.get(0) instanceof PosterBean){
                    return FUNCTION_ADP_AD;
                }else if(datas.get(0) instanceof TcpBean){
                    return TCP_ADP;
                }
            }
        } else if (mDataArrayList.get(position) instanceof TitleBean) {
            return ITEM_TITLE_ADP;
        } else if (mDataArrayList.get(position) instanceof FunctionBean) {
            return FUNCTION_ADP;
        } else if (mDataArrayList.get(position) instanceof TeacherDialogueBean) {
            return TEACHER_DIALOGUE_ADP;
        } else if (mDataArrayList.get(position) instanceof MockAndPdfBean) {
            return MOCK_ADP;
        }
        // Returned for elements of any class not matched above, and for nested lists that could
        // not be classified.
        return -1;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an item's id changes whenever items are inserted or
        // removed before it.
        return position;
    }

    @Override
    public int getItemCount() {
        // One more than the data size, for the trailing LAST_ADP placeholder row.
        return mDataArrayList.size() + 1;
    }

    /**
     * Holds view references for every row kind in one class. Only the fields for the holder's own
     * view type are looked up; all the others stay null, so each bind case touches only its own
     * type's fields.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        /**
         * The type given at creation; onBindViewHolder switches on this value and does not call
         * getItemViewType again.
         */
        int viewType;

        //占位布局
        View place_view_tcp;

        //服务
        ConstraintLayout cl_item_service;
        RecyclerView rlv_service_subject;

        //课表 || 系统课 || 客服课
        ConstraintLayout cl_item_title;
        TextView tv_item_title;

        //系统课
        RecyclerView rlv_tcp;

        //模考
        ConstraintLayout cl_item_mock;
        View v_mock_exam_replace, v_mock_video_replace;
        TextView tv_mock_name;
        ImageView iv_mock_red_envelope;

        TextView tv_mock_exam_title, tv_mock_video_title, tv_mock_exam_time_1, tv_mock_exam_time_2, tv_mock_video_time_1, tv_mock_video_time_2
                , tv_mock_video_1, tv_mock_video_2;
        View v_mock_video_1, v_mock_video_2;
        View v_exam_line_v, v_exam_click, v_video_line_v;


        ImageView iv_mock_exam;
        TextView tv_mock_exam_bt;
        SimpleDraweeView sdv_mock_video_1, sdv_mock_video_2, sdv_mock_score;

        View v_mock_score_line;
        TextView tv_mock_score_tip, tv_mock_score_num;
        View iv_mock_tip, tv_mock_more;


        //学习模块
        View v_main_course_bg, v_zx_bg, v_other_bg;
        View v_homework_bg, v_homework_two_bg, v_homework_three_bg;

        //功能模块
        ConstraintLayout cl_item_adp;
        View c_three_home, c_two_home, c_three_switchclass, c_three_reclass,c_two_switch_reclass;
        ImageView iv_two_switch_reclass_txt,iv_two_switch_tq, iv_three_switch_tq;
        DuiaRoundImageView iv_two_switch_reclass_bg;

        TextView tv_two_switch_reclass_txt,tv_two_switch_reclass_num,tv_three_switch_num, tv_three_rebuild_num;


        View v_replace_first, v_replace_second, v_replace_five, v_replace_three, v_replace_four, v_replace_six;
        View iv_func_tk, iv_func_video, tv_func_tk, tv_func_video;
        TextView tv_func_zx;
        ImageView iv_func_zx;


        PosterBannerView banner_course_home;



        ImageView iv_td_red_envelope;
        ImageView iv_td_course_type;
        SimpleDraweeView dv_td_teacher, iv_td_state, sdv_td_course_ware;
        TextView tv_td_course_name, tv_td_time, tv_td_sub_num;
        View v_td_more_click, v_td_course_ware, v_td_content;
        View cl_item_teacher_dialogue;

        /**
         * Looks views up by id once per holder, matching the layout that onCreateViewHolder
         * inflated for the same viewType.
         */
        public ViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);
            this.view = itemView;
            this.viewType = viewType;
            if (viewType == LEARN_ADP) {
                //学习模块
                v_main_course_bg = itemView.findViewById(R.id.v_main_course_bg);
                v_zx_bg = itemView.findViewById(R.id.v_zx_bg);
                v_other_bg = itemView.findViewById(R.id.v_other_bg);
                v_homework_bg = itemView.findViewById(R.id.v_homework_bg);
                v_homework_two_bg = itemView.findViewById(R.id.v_homework_two_bg);
                v_homework_three_bg = itemView.findViewById(R.id.v_homework_three_bg);
                c_three_home = itemView.findViewById(R.id.c_three_home);
                c_two_home = itemView.findViewById(R.id.c_two_home);
                c_three_switchclass = itemView.findViewById(R.id.c_three_switchclass);
                c_three_reclass = itemView.findViewById(R.id.c_three_reclass);
                c_two_switch_reclass = itemView.findViewById(R.id.c_two_switch_reclass);
                iv_two_switch_reclass_txt = itemView.findViewById(R.id.iv_two_switch_reclass_txt);
                iv_two_switch_tq = itemView.findViewById(R.id.iv_two_switch_tq);
                iv_three_switch_tq = itemView.findViewById(R.id.iv_three_switch_tq);
                iv_two_switch_reclass_bg = itemView.findViewById(R.id.iv_two_switch_reclass_bg);
                tv_two_switch_reclass_txt = itemView.findViewById(R.id.tv_two_switch_reclass_txt);
                tv_two_switch_reclass_num = itemView.findViewById(R.id.tv_two_switch_reclass_num);
                tv_three_switch_num = itemView.findViewById(R.id.tv_three_switch_num);
                tv_three_rebuild_num = itemView.findViewById(R.id.tv_three_rebuild_num);
            } else if (viewType == FUNCTION_ADP) {
                //功能模块
                v_replace_four = itemView.findViewById(R.id.v_replace_four);
                v_replace_three = itemView.findViewById(R.id.v_replace_three);
                v_replace_first = itemView.findViewById(R.id.v_replace_first);
                v_replace_second = itemView.findViewById(R.id.v_replace_second);
                v_replace_five = itemView.findViewById(R.id.v_replace_five);
                v_replace_six = itemView.findViewById(R.id.v_replace_six);

                iv_func_video = itemView.findViewById(R.id.iv_func_video);
                tv_func_video = itemView.findViewById(R.id.tv_func_video);
                iv_func_tk = itemView.findViewById(R.id.iv_func_tk);
                tv_func_tk = itemView.findViewById(R.id.tv_func_tk);
                cl_item_adp = itemView.findViewById(R.id.cl_item_adp);
                iv_func_zx = itemView.findViewById(R.id.iv_func_zx);
                tv_func_zx = itemView.findViewById(R.id.tv_func_zx);
            }else if(viewType == FUNCTION_ADP_AD){
                banner_course_home = itemView.findViewById(R.id.banner_course_home);
            } else if (viewType == TEACHER_DIALOGUE_ADP) {
                cl_item_teacher_dialogue = itemView.findViewById(R.id.cl_item_teacher_dialogue);
                v_td_more_click = itemView.findViewById(R.id.v_td_more_click);
                dv_td_teacher = itemView.findViewById(R.id.dv_td_teacher);
                iv_td_course_type = itemView.findViewById(R.id.iv_td_course_type);
                tv_td_time = itemView.findViewById(R.id.tv_td_time);
                tv_td_course_name = itemView.findViewById(R.id.tv_td_course_name);
                tv_td_sub_num = itemView.findViewById(R.id.tv_td_sub_num);
                v_td_course_ware = itemView.findViewById(R.id.v_td_course_ware);
                sdv_td_course_ware = itemView.findViewById(R.id.sdv_td_course_ware);
                iv_td_state = itemView.findViewById(R.id.iv_td_state);
                v_td_content = itemView.findViewById(R.id.v_td_content);
                iv_td_red_envelope = itemView.findViewById(R.id.iv_td_red_envelope);

            } else if (viewType == MOCK_ADP) {
                //模考
                iv_mock_red_envelope = itemView.findViewById(R.id.iv_mock_red_envelope);
                tv_mock_name = itemView.findViewById(R.id.tv_mock_name);
                tv_mock_exam_title = itemView.findViewById(R.id.tv_mock_exam_title);
                tv_mock_video_title = itemView.findViewById(R.id.tv_mock_video_title);
                tv_mock_exam_time_1 = itemView.findViewById(R.id.tv_mock_exam_time_1);
                tv_mock_exam_time_2 = itemView.findViewById(R.id.tv_mock_exam_time_2);
                tv_mock_video_time_1 = itemView.findViewById(R.id.tv_mock_video_time_1);
                tv_mock_video_time_2 = itemView.findViewById(R.id.tv_mock_video_time_2);
                tv_mock_video_1 = itemView.findViewById(R.id.tv_mock_video_1);
                tv_mock_video_2 = itemView.findViewById(R.id.tv_mock_video_2);

                v_exam_click=itemView.findViewById(R.id.v_exam_click);
                v_mock_video_1 = itemView.findViewById(R.id.v_mock_video_1);
                v_mock_video_2 = itemView.findViewById(R.id.v_mock_video_2);
                sdv_mock_video_1 = itemView.findViewById(R.id.sdv_mock_video_1);
                sdv_mock_video_2 = itemView.findViewById(R.id.sdv_mock_video_2);
                iv_mock_exam = itemView.findViewById(R.id.iv_mock_exam);
                tv_mock_exam_bt = itemView.findViewById(R.id.tv_mock_exam_bt);
                sdv_mock_score = itemView.findViewById(R.id.sdv_mock_score);

                v_mock_score_line = itemView.findViewById(R.id.v_mock_score_line);
                tv_mock_score_tip = itemView.findViewById(R.id.tv_mock_score_tip);
                tv_mock_score_num = itemView.findViewById(R.id.tv_mock_score_num);
                iv_mock_tip = itemView.findViewById(R.id.iv_mock_tip);
                tv_mock_more = itemView.findViewById(R.id.tv_mock_more);

                cl_item_mock = itemView.findViewById(R.id.cl_item_mock);
                v_mock_exam_replace = itemView.findViewById(R.id.v_mock_exam_replace);
                v_mock_video_replace = itemView.findViewById(R.id.v_mock_video_replace);
                v_exam_line_v = itemView.findViewById(R.id.v_exam_line_v);
                v_video_line_v = itemView.findViewById(R.id.v_video_line_v);

            } else if (viewType == ITEM_TITLE_ADP) {
                //titleitem
                tv_item_title = itemView.findViewById(R.id.tv_item_title);
                cl_item_title = itemView.findViewById(R.id.cl_item_title);

            } else if (viewType == SERVICE_ADP) {
                rlv_service_subject = itemView.findViewById(R.id.rlv_service_subject);
                cl_item_service = itemView.findViewById(R.id.cl_item_service);
            } else if (viewType == TCP_ADP) {
                //系统课
                rlv_tcp = itemView.findViewById(R.id.rlv_tcp);
            } else if (viewType == LAST_ADP) {
                place_view_tcp = itemView.findViewById(R.id.item_place_view);
            }
        }

    }

    /**
     * 是否设置placeholder
     * 设置placeholder样式
     * 如果前面的元素高度超标，placeholder 设置high
     *
     * @param viewStatus
     */
    public void setPlaceView(@NotNull PlaceViewStatus viewStatus) {
        // Without a bound placeholder the call returns before the status is recorded, so
        // getPlaceViewStatus keeps reporting GONE.
        if (placeView == null) {
            return;
        }
        status = viewStatus;

        if (viewStatus == PlaceViewStatus.GONE) {
            // GONE gives the placeholder full width and a fixed 25dp height, with no measured row
            // heights involved.
            placeView.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, CommonUtils2.dp2px(25)));
            return;
        }

        //屏幕高度
        int svh = CommonUtils2.getScreenHeight()-CommonUtils2.getStatusBarHeight(AppContextHelper.getContext()) ;
        //生成占位view高度
        int ph = svh - CommonUtils2.dp2px(90);
        //判断是否存在nav
        if (ScreenUtils.isNavigationBarExist((Activity) CourseHomeAdapter.this.mContext)) {  //存在
            int navHeight = ScreenUtils.getNavigationBarHeight(CourseHomeAdapter.this.mContext);
            ph -= navHeight;
        }

        //判断实际状态
        if (viewStatus == PlaceViewStatus.ASSIST) {
            ph = ph - itemADPHeight - itemTDHeight - itemMOCKHeight - getItemTitleHeight() - getItemServiceHeight() - getItemTitleHeight() - itemTCPHeight;
        } else if (viewStatus == PlaceViewStatus.ASSIST_NT) {
            ph = ph - itemADPHeight - itemTDHeight - itemMOCKHeight - getItemTitleHeight() - getItemServiceHeight();
        } else if (viewStatus == PlaceViewStatus.SERVICE) {
            ph = ph - getItemTitleHeight() - getItemServiceHeight() - getItemTitleHeight() - itemTCPHeight;
        } else if (viewStatus == PlaceViewStatus.SERVICE_NT) {
            ph = ph - getItemTitleHeight() - getItemServiceHeight();
        } else if (viewStatus == PlaceViewStatus.TCP) {
            ph = ph - getItemTitleHeight() - itemTCPHeight;
        }

        // A result of zero or less, which happens when the rows above already fill the screen,
        // falls back to 25dp.
        placeView.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ph <= 0 ? CommonUtils2.dp2px(25) : ph));
    }


    /**
     * Heights in pixels recorded by onBindViewHolder, and 0 until the matching row has been laid
     * out. The title and service values are read through getters that substitute defaults; the
     * others are used as they are.
     */
    int itemADPHeight;
    int itemTDHeight;
    int itemMOCKHeight;
    int itemTitleHeight;
    int itemServiceHeight;
    int itemTCPHeight;

    /**
     * Falls back to 102dp while the service row has not been measured or measured 0.
     */
    public int getItemServiceHeight() {
        return itemServiceHeight <= 0 ? CommonUtils2.dp2px(102) : itemServiceHeight;
    }

    /**
     * Falls back to 82dp while no title row has been measured or the last one measured 0.
     */
    public int getItemTitleHeight() {
        return itemTitleHeight <= 0 ? CommonUtils2.dp2px(82) : itemTitleHeight;
    }

    public View getPlaceView() {
        return placeView;
    }

    /**
     * Reports GONE whenever no placeholder view has been bound yet, whatever status was stored
     * before.
     */
    public PlaceViewStatus getPlaceViewStatus() {
        return placeView == null ? PlaceViewStatus.GONE : status;
    }

    /**
     * Does not notify the adapter, so the learning row at position 0 shows the new value only
     * after it is bound again.
     */
    public void setRestudyNew(RestudyNew restudyNew) {
        this.restudyNew = restudyNew;
    }

    /**
     * Also does not notify; the learning row picks up the change on its next bind.
     */
    public void setSwitchClassNew(SwitchClassNew switchClassNew) {
        this.switchClassNew = switchClassNew;
    }

    public SwitchClassNew getSwitchClassNew() {
        return switchClassNew;
    }

    /**
     * Returns the same list this adapter renders, so changes to it need the matching notify call
     * on this adapter.
     */
    public List<Object> getmDataArrayList() {
        return mDataArrayList;
    }
}
