/*
 * Drives the playback control overlay for recorded video. It inflates one layout that holds both a
 * portrait and a landscape control bar and handles every button click itself. Each click either
 * runs a command object built around one shared RecordControlAction or calls the
 * ContorlActionCallBack set by the host. Touches arrive through exchangeOnTouch, which feeds a
 * GestureDetector: the first scroll step chooses seek, volume or brightness, and the finger lift
 * commits a seek or counts taps. On an orientation change, either the app-level ComponentCallbacks
 * or FullScreen copies the play state, seek range and time text from the bar being hidden to the
 * one being shown. A five-second CountDownTimer hides the overlay when idle, and a lock state
 * shared through LVDataTransfer blocks scroll gestures and sends overlay toggles to a lock dialog.
 */
package duia.living.sdk.core.view.control.record;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.evdanix.tool_core.utils.SpUtils;

import duia.living.sdk.R;
import duia.living.sdk.core.base.BaseViewBuilder;
import duia.living.sdk.core.base.DActivity;
import duia.living.sdk.core.constant.LivingConstant;
import duia.living.sdk.core.dialog.LivingScreenLockDialog;
import duia.living.sdk.core.guide.core.Controller;
import duia.living.sdk.core.guide.util.ScreenUtils;
import duia.living.sdk.core.helper.common.LivingStatusBarHelper;
import duia.living.sdk.core.helper.common.LivingUtils;
import duia.living.sdk.core.helper.common.TimeUtils;
import duia.living.sdk.core.helper.jump.LVDataTransfer;
import duia.living.sdk.core.helper.jump.LivingBroadcastElement;
import duia.living.sdk.core.utils.LightnessControl;
import duia.living.sdk.core.view.control.ContorlActionCallBack;
import duia.living.sdk.core.view.control.ControlBackConmmand;
import duia.living.sdk.core.view.control.ControlConsultConmmand;
import duia.living.sdk.core.view.control.ControlDanmakuConmmand;
import duia.living.sdk.core.view.control.ControlFloatWindowCommand;
import duia.living.sdk.core.view.control.ControlFullScreenConmmand;
import duia.living.sdk.core.view.control.ControlQuizCommand;
import duia.living.sdk.core.view.control.ControlRatioCommand;
import duia.living.sdk.core.view.control.ControlReloadVideoConmmand;
import duia.living.sdk.core.view.control.ControlShareConmmand;
import duia.living.sdk.core.view.control.ControlToggleConmmand;
import duia.living.sdk.core.view.control.LivingStateLayout;
import duia.living.sdk.core.view.control.living.ContorlBackActionCallBack;
import duia.living.sdk.core.view.control.record.controlcommand.ControlBeisuConmmand;
import duia.living.sdk.core.view.control.record.controlcommand.ControlDaGangCommand;
import duia.living.sdk.core.view.control.record.controlcommand.ControlFastBackCommand;
import duia.living.sdk.core.view.control.record.controlcommand.ControlFastForwardCommand;
import duia.living.sdk.core.view.control.record.controlcommand.ControlPlayNextConmmand;
import duia.living.sdk.core.view.control.record.controlcommand.ControlPlayOnBackConmmand;
import duia.living.sdk.core.view.control.record.controlcommand.ControlPlayOrPauseConmmand;
import duia.living.sdk.core.view.control.record.controlcommand.ControlSuiTangKaoCommand;
import duia.living.sdk.core.widget.RePlaySeekBar;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * Acts as its own click listener and gesture listener. Call setActionCallBack before any seek-bar
 * drag or button that reaches the callback, because most of those handlers cast mCallback to
 * RecordControlCallBack without a null check.
 */
public class RecordControlView extends RelativeLayout implements RecordControlViewImpl, GestureDetector.OnGestureListener, BaseClickListener{

    private DanmakuView mRecord_danmakuView;
    RecordControlAction recordControlAction;
    private RelativeLayout mRl_record__others;
    private RePlaySeekBar mRecord_p_seekbar;
    ControlFullScreenConmmand controlFullScreenConmmand;
    private ControlShareConmmand mShareConmmand;
    private FrameLayout mFl_record_l_bottom;
    private FrameLayout mFl_record_l_function_layout;
    private ConstraintLayout mLl_record_p_bottom;
    private ImageView mRecord_full_screen;
    private ImageView mRecordFloatWindow;
    private ImageView mRecord_danmaku;
    private ImageView mRecord_share;
    private ControlToggleConmmand mToggleConmmand;
    private ImageView mRecord_toggle;
    private ControlBackConmmand mBackConmmand;
    private ImageView mIv_record_beisu;
    private ControlBeisuConmmand mBeisuConmmand;
    private ImageView iv_record_suitangkao;
    private ControlDanmakuConmmand mDanmakuConmmand;
    private LinearLayout mIv_record_dagang;
    private LinearLayout mIv_record_quiz;
    private LinearLayout iv_record_ratio;
    private ControlPlayOrPauseConmmand mPlayOrPauseConmmand;
    private ControlDaGangCommand mDaGangCommand;
    private ControlQuizCommand mQuizCommand;
    private ControlSuiTangKaoCommand mSuiTangKaoCommand;
    private ControlRatioCommand mRatioCommand;
    RecordSubject mRecordSubject;
    RecordPlayObserver mPlayObserver;
    public boolean mPlayEndViewIsShow;
    RecordStatusView mRecordStatusView;
    private LivingStateLayout mRecordRootView;
    private ImageView mRecord_back;
    private ImageView mRecord_playonback;
    String backPlayTag ="noPlayOnBack";
    private ImageView record_report;
    private ControlPlayOnBackConmmand mPlayOnBackConmmand;
    private ImageView mIv_record_p_playorpause;
    private ImageView mIv_record_consult_or_data;
    private ImageView mL_full_screen;
    private ImageView record_float_window_l;
    private ImageView mRecord_l_toggle;
    private ControlFloatWindowCommand showFloatWindowCommand;
    private ImageView mL_playorpause;
    private RePlaySeekBar mL_seekbar;
    /**
     * Uptimes of the last two ACTION_UP events, oldest first. exchangeOnTouch counts a gap under
     * 300 ms between them as a double tap.
     */
    private long[]mHits=new long[2] ;
    private ControlConsultConmmand mConsultConmmand;
    /**
     * Key for the keyed tag on the consult-or-data button, which holds "consult" or "datum". It is
     * kept apart from that button's plain tag, which holds "show" or "hide".
     */
    public int VIEW_FUNTION_TAG= R.id.control_function;
    private ControlReloadVideoConmmand mReloadVideoConmmand;
    private TextView mTvGetureProgressTime;
    private RelativeLayout gesture_progress_layout;
    private RelativeLayout gesture_volume_layout;
    private ProgressBar pb_voice;
    private RelativeLayout gesture_light_layout;
    private ProgressBar pb_light;
    private TextView geture_tv_light_percentage;
    private TextView geture_tv_volume_percentage;
    private ImageView gesture_iv_player_volume;
    /**
     * Reset to 0 on every ACTION_UP. onScroll sets it only on the first scroll event of a touch,
     * so one drag keeps one mode until the finger lifts.
     */
    private int GESTURE_FLAG = 0;// 1,调节进度，2，调节音量,3.调节亮度
    private static final int GESTURE_MODIFY_PROGRESS = 1;
    private static final int GESTURE_MODIFY_VOLUME = 2;
    private static final int GESTURE_MODIFY_BRIGHTNESS = 3;
    /**
     * All three steps are in dp. They are converted with dp2px before being compared with the
     * pixel scroll distances.
     */
    private static final float STEP_PROGRESS = 2f;// 设定进度滑动时的步长，避免每次滑动都改变，导致改变过快
    private static final float STEP_VOLUME = 2f;// 协调音量滑动时的步长，避免每次滑动都改变，导致改变过快
    private static final float STEP_LIGHT = 2f;// 亮度每次变化的步长
    private GestureDetector gestureDetector;
    private AudioManager audiomanager;// 音频管理类对象，主要用与获取设备音量，
    /**
     * Video length in whole seconds, set by setRecordPlayPos from milliseconds. While it is zero,
     * dragging cannot move the seek position and playSeting sends no seek.
     */
    private int videoTotalTime;
    private int currentVolume, maxVolume;// 当前音量大小，最大音量大小
    /**
     * Last reported play position in seconds. onDown copies it into mCurrentPlayPos as the
     * starting point of a seek drag.
     */
    private int changeingplayPos;
    SpUtils markTimeSpUtils;
    SpUtils spUtils;
    /**
     * Auto-hide countdown for the overlay. startTimer cancels the previous timer before creating a
     * new one, so at most one runs at a time.
     */
    private CountDownTimer mDownTimer;
    private Controller mPPTModeGuide;
    private TextView tv_record_ppt_name;
    BaseViewBuilder mViewBuilder;
    private LinearLayout ll_record_playonback;
    /**
     * Created on the first setActionCallBack call and registered on the application context, so it
     * outlives this view until destroy unregisters it.
     */
    private ComponentCallbacks componentCallbacks;
    /**
     * Position in seconds built up by a horizontal drag. playSeting sends it to the callback in
     * milliseconds.
     */
    private int mCurrentPlayPos;
    ConstraintLayout cl_record_fast_back;
    ConstraintLayout cl_record_fast_forward;
    private ControlFastBackCommand mFastBackCommand;
    private ControlFastForwardCommand mFastForwardCommand;
    ConstraintLayout cl_record_fast_back_l;
    ConstraintLayout cl_record_fast_forward_l;;
    ImageView iv_icon_fast_back_l;
    ImageView iv_icon_fast_forward_l;
    ImageView iv_icon_fast_back;
    ImageView iv_icon_fast_forward;
    LinearLayout ll_layout_more;
    ImageView iv_record_more;
    LinearLayout ll_layout_more_child;
    ImageView iv_record_lock;
    private LinearLayout ll_record_share;
    /**
     * All three constructors store the context and run build, so the view is fully wired whether
     * it is created in code or inflated from XML.
     */
    public RecordControlView(Context context) {
        super(context);
        this.context = context;
        build();
    }

    public RecordControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        build();
    }

    public RecordControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        build();
    }
    /**
     * Used by the screen-lock code, which casts it to DActivity to get a fragment manager. The
     * view therefore has to be created with that activity as its context.
     */
    Context context;
    /**
     * Step order matters here. Views are looked up before the status view, listeners and seek bars
     * use them. Every command object exists before the play-next command runs at the end.
     */
    private void build() {
        // The stream maximum and current volume are read once here. onScroll rereads the current
        // volume on each volume event but keeps this maxVolume.
        audiomanager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);// 获取音频服务
        if (null != audiomanager) {
            //调用getStreamMaxVolume(STREAM_MUSIC)获取最大音量值
            maxVolume = audiomanager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            currentVolume = audiomanager.getStreamVolume(AudioManager.STREAM_MUSIC);

        }
        // Inflates into this view itself, so every findViewById below searches the inflated
        // layout.
        LayoutInflater.from(context).inflate(R.layout.lv_layout_control_recordview,this);
        mRecord_back = findViewById(R.id.record_back);
        mRecord_full_screen = (ImageView) findViewById(R.id.record_full_screen);
        mRecordFloatWindow = (ImageView) findViewById(R.id.record_float_window);
        mRecord_toggle = (ImageView) findViewById(R.id.record_toggle);
        ll_record_share = findViewById(R.id.ll_record_share);
        mRecord_playonback = findViewById(R.id.record_playonback);
        record_report = findViewById(R.id.record_report);
        ll_record_playonback = findViewById(R.id.ll_record_playonback);
        mRecord_share = (ImageView) findViewById(R.id.record_share);
        tv_record_ppt_name = (TextView)findViewById(R.id.tv_record_ppt_num);
        mRecord_danmaku = (ImageView) findViewById(R.id.record_danmaku);
        mRl_record__others = (RelativeLayout) findViewById(R.id.rl_record__others);
        mIv_record_beisu = (ImageView) findViewById(R.id.iv_record_beisu);
        mIv_record_p_playorpause = (ImageView) findViewById(R.id.iv_record_playorpause);
        mRecord_p_seekbar = (RePlaySeekBar) findViewById(R.id.record_seekbar);
        mLl_record_p_bottom = findViewById(R.id.ll_record_p_bottom);
        ll_layout_more = findViewById(R.id.ll_layout_more);
        mIv_record_consult_or_data = findViewById(R.id.iv_record_consult_or_data);
        mFl_record_l_bottom = (FrameLayout) findViewById(R.id.fl_record_l_bottom);
        mL_playorpause = (ImageView) findViewById(R.id.iv_record_l_playorpause);
        mL_seekbar = (RePlaySeekBar) findViewById(R.id.record_l_seekbar);
        mRecord_l_toggle = (ImageView) findViewById(R.id.record_l_toggle);
        mL_full_screen = (ImageView) findViewById(R.id.record_l_full_screen);
        record_float_window_l = (ImageView)findViewById(R.id.record_float_window_l);
        gesture_progress_layout = findViewById(R.id.gesture_progress_layout);
        mTvGetureProgressTime = findViewById(R.id.tv_geture_progress_time);
        mIv_record_dagang = (LinearLayout) findViewById(R.id.iv_record_dagang);
        mIv_record_quiz = (LinearLayout) findViewById(R.id.iv_record_quiz);
        iv_record_suitangkao = (ImageView) findViewById(R.id.iv_record_suitangkao);
        iv_record_ratio = (LinearLayout) findViewById(R.id.iv_record_ratio);
        mRecord_danmakuView = (DanmakuView) findViewById(R.id.record_danmakuView);
        mFl_record_l_function_layout = findViewById(R.id.fl_record_l_function_layout);
        iv_record_lock = (ImageView)findViewById(R.id.iv_record_lock);
        cl_record_fast_back = (ConstraintLayout)findViewById(R.id.cl_record_fast_back);
        cl_record_fast_forward = (ConstraintLayout) findViewById(R.id.cl_record_fast_forward) ;
        iv_icon_fast_back = (ImageView)findViewById(R.id.iv_icon_fast_back);
        iv_icon_fast_forward = (ImageView) findViewById(R.id.iv_icon_fast_forward);
        cl_record_fast_back_l = (ConstraintLayout)findViewById(R.id.cl_record_fast_back_l);
        cl_record_fast_forward_l = (ConstraintLayout) findViewById(R.id.cl_record_fast_forward_l) ;
        iv_icon_fast_back_l = (ImageView)findViewById(R.id.iv_icon_fast_back_l);
        iv_icon_fast_forward_l = (ImageView) findViewById(R.id.iv_icon_fast_forward_l);
        ll_layout_more_child = (LinearLayout)findViewById(R.id.ll_layout_more_child);


        gesture_volume_layout =(RelativeLayout) findViewById(R.id.gesture_volume_layout);
        gesture_light_layout =(RelativeLayout) findViewById(R.id.gesture_light_layout);
        geture_tv_light_percentage =(TextView) findViewById(R.id.geture_tv_light_percentage);
        gesture_iv_player_volume =(ImageView)findViewById(R.id.gesture_iv_player_volume);
        geture_tv_volume_percentage =(TextView) findViewById(R.id.geture_tv_volume_percentage);
        pb_light =(ProgressBar) findViewById(R.id.pb_light);
        pb_voice =(ProgressBar) findViewById(R.id.pb_voice);

        iv_record_more = findViewById(R.id.iv_record_more);


        mRecordRootView = (LivingStateLayout) findViewById(R.id.rl_record_rootView);
        ((LivingStateLayout)getControlRootView()).setStatusView(mRecordStatusView = new RecordStatusView(AppContextHelper.getAppContext()));
        mRecordStatusView.setControlView(this);

        // Danmaku visibility is restored from the "living_sp" preferences, shown by default. The
        // icon's "show" or "hide" tag is what the rotation handler and FullScreen later read to
        // decide whether danmaku appear in landscape.
        if(spUtils==null){
            spUtils = new SpUtils(AppContextHelper.getAppContext(), "living_sp");
        }
        boolean danmuShow = spUtils.getBoolean("danmuShow", true);
        if(danmuShow){
            mRecord_danmaku.setTag("show");
            mRecord_danmaku.setImageResource(R.drawable.lv_icon_living_dm_show);
            mRecord_danmakuView.show();
        }else{
            mRecord_danmaku.setTag("hide");
            mRecord_danmaku.setImageResource(R.drawable.lv_icon_living_dm_hide);
            mRecord_danmakuView.hide();
        }


        // Every clickable control uses this view as its BaseClickListener, so all clicks go
        // through the single onClick dispatch by view id.
        ViewClickHelper.setClickListener(mRecord_back, this);
        ViewClickHelper.setClickListener(mRecord_full_screen, this);
        ViewClickHelper.setClickListener(mRecord_toggle, this);
        ViewClickHelper.setClickListener(mRecord_playonback, this);
        ViewClickHelper.setClickListener(record_report, this);
        ViewClickHelper.setClickListener(ll_record_playonback, this);
        ViewClickHelper.setClickListener(mRecord_share, this);
        ViewClickHelper.setClickListener(mRecord_danmaku, this);
        ViewClickHelper.setClickListener(mRecordFloatWindow, this);
        ViewClickHelper.setClickListener(cl_record_fast_back, this);
        ViewClickHelper.setClickListener(cl_record_fast_forward, this);
        ViewClickHelper.setClickListener(cl_record_fast_back_l, this);
        ViewClickHelper.setClickListener(cl_record_fast_forward_l, this);
        ViewClickHelper.setClickListener(mIv_record_beisu, this);
        ViewClickHelper.setClickListener(mIv_record_p_playorpause, this);
        ViewClickHelper.setClickListener(mIv_record_consult_or_data, this);
        ViewClickHelper.setClickListener(mL_playorpause, this);
        ViewClickHelper.setClickListener(mRecord_l_toggle, this);
        ViewClickHelper.setClickListener(iv_record_more, this);
        ViewClickHelper.setClickListener(ll_layout_more, this);
        ViewClickHelper.setClickListener(mL_full_screen, this);
        ViewClickHelper.setClickListener(record_float_window_l, this);
        ViewClickHelper.setClickListener(mIv_record_dagang, this);
        ViewClickHelper.setClickListener(mIv_record_quiz, this);
        ViewClickHelper.setClickListener(iv_record_ratio, this);
        ViewClickHelper.setClickListener(iv_record_suitangkao, this);
        ViewClickHelper.setClickListener(mFl_record_l_function_layout, this);
        ViewClickHelper.setClickListener(iv_record_lock, this);
        ViewClickHelper.setClickListener(ll_record_share, this);

        // The title view starts with the current title from LVDataTransfer. The play-next listener
        // later replaces it with nextTitle.
        tv_record_ppt_name.setText(LVDataTransfer.getInstance().getLvData().title);
        // Attaches a new play observer to the shared RecordSubject. It stays attached until
        // onDetachedFromWindow detaches it.
        mRecordSubject = RecordSubject.getRecordSubject();
        mPlayObserver = new RecordPlayObserver();
        mRecordSubject.attach(mPlayObserver);

        mRecord_p_seekbar.setProgress(0);
        // Both seek bars send user drags to the callback as the thumb moves and commit on release.
        // Programmatic setProgress calls arrive with fromUser false, so they send no progress
        // change.
        mRecord_p_seekbar.setOnSeekBarChangeListener(new RecordSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                super.onProgressChanged(seekBar, progress, fromUser);
                if(fromUser){
                    ((RecordControlCallBack)mCallback).onChangeProgress(progress);
                }

            }

            // On release the portrait bar notifies the callback first and then publishes the
            // position to RecordSubject with this view as the source. The landscape bar below does
            // the same two steps in the opposite order.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                ((RecordControlCallBack)mCallback).onSeekBarStopTouch(seekBar.getProgress());
                mRecordSubject.setSeekBarPos(RecordControlView.this,seekBar.getProgress());
            }

        });

        mL_seekbar.setOnSeekBarChangeListener(new RecordSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                super.onProgressChanged(seekBar, progress, fromUser);
                if(fromUser){
                    ((RecordControlCallBack)mCallback).onChangeProgress(progress);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mRecordSubject.setSeekBarPos(RecordControlView.this,seekBar.getProgress());
                ((RecordControlCallBack)mCallback).onSeekBarStopTouch(seekBar.getProgress());
            }
        });

        // One RecordControlAction is shared by every command, and each command is handed this view
        // when executed.
        recordControlAction = new RecordControlAction();
        mShareConmmand = new ControlShareConmmand(recordControlAction);
        controlFullScreenConmmand = new ControlFullScreenConmmand(recordControlAction);
        mToggleConmmand = new ControlToggleConmmand(recordControlAction);
        mBackConmmand = new ControlBackConmmand(recordControlAction);
        mBeisuConmmand = new ControlBeisuConmmand(recordControlAction);
        // Kept only as a local variable, because it is executed once at the end of build and never
        // again.
        ControlPlayNextConmmand controlPlayNextConmmand = new ControlPlayNextConmmand(recordControlAction);
        mPlayOrPauseConmmand = new ControlPlayOrPauseConmmand(recordControlAction);
        mPlayOnBackConmmand = new ControlPlayOnBackConmmand(recordControlAction);
        mDanmakuConmmand = new ControlDanmakuConmmand(recordControlAction);
        showFloatWindowCommand = new ControlFloatWindowCommand(recordControlAction);
        mConsultConmmand = new ControlConsultConmmand(recordControlAction);
        mDaGangCommand = new ControlDaGangCommand(recordControlAction);
        mQuizCommand = new ControlQuizCommand(recordControlAction);
        mSuiTangKaoCommand = new ControlSuiTangKaoCommand(recordControlAction);
        mRatioCommand = new ControlRatioCommand(recordControlAction);
        mReloadVideoConmmand = new ControlReloadVideoConmmand(recordControlAction);
        mFastBackCommand = new ControlFastBackCommand(recordControlAction);
        mFastForwardCommand = new ControlFastForwardCommand(recordControlAction);


        // Starts the auto-hide countdown, so the overlay hides five seconds after construction
        // unless a touch resets it.
        startTimer();
        // The detector calls this view's own OnGestureListener methods. Long press is enabled, but
        // onLongPress does nothing.
        gestureDetector = new GestureDetector(AppContextHelper.getAppContext(),this);
        gestureDetector.setIsLongpressEnabled(true);

        // Runs last, after every command and listener has been set up.
        controlPlayNextConmmand.execute(getControlView());

        //配置了关闭分享时隐藏分享入口
        if(LVDataTransfer.getInstance().getLvData().containAction(131072)){
            mRecord_share.setVisibility(GONE);
            ll_record_share.setVisibility(GONE);
        }
    }


    /**
     * Entry point for touches forwarded from the host. It handles the lift itself and passes every
     * event to the GestureDetector, returning the detector's result. On ACTION_UP, a drag more
     * than 10 px wide that is wider than it is tall commits a seek. The tap check then runs after
     * every lift, including one that ended a drag. Two lifts within 300 ms report a double tap
     * with onClickContorl(true); otherwise the overlay is toggled. Example: lifts at uptime 1000
     * and 1250 ms are 250 ms apart, so the second counts as a double tap.
     */
    public boolean exchangeOnTouch(View v, MotionEvent event) {
        // 手指离开屏幕时
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Every lift cancels the auto-hide timer. It restarts only if the single-tap branch
            // makes the overlay visible again.
            stopTimer();
            xUp = event.getX();
            yUp = event.getY();
            // Only horizontal travel is tested against 10 px here. The next check also requires it
            // to exceed the vertical travel, so a drag of 40 px right and 15 px down seeks, but 40
            // px right and 50 px down does not.
            boolean isSlide = Math.abs(xUp - xDown) > 10f ? true : false;
            if(isSlide){
                if (Math.abs(yUp - yDown) < Math.abs(xUp - xDown)) {
                    playSeting();
                }

            }
            GESTURE_FLAG = 0;
            gesture_progress_layout.setVisibility(View.GONE);
            //双击手势
            System.arraycopy(mHits,1,mHits,0,mHits.length - 1);
            mHits[mHits.length-1] = SystemClock.uptimeMillis();
            // mHits[0] starts at 0, so the first lift is measured against zero uptime rather than
            // against an earlier tap.
            if(mHits[mHits.length-1] - mHits[0] < 300){
                // Double taps do nothing while the play-end screen is shown or no callback is set.
                if(!mPlayEndViewIsShow && null != mCallback){
                    try{
                        // A double tap is ignored while the root layout is in its loading state.
                        // If checking the state throws, the double tap is still reported.
                        if(LivingStateLayout.CURRENT_STATE_VIEW == LivingStateLayout.LOADING){

                        }else {
                            mCallback.onClickContorl(true);
                        }
                    }catch (Exception e){
                        mCallback.onClickContorl(true);
                        e.printStackTrace();
                    }
                }
            }else {
                // 单击手势  显示或隐藏控制栏
                if(!mPlayEndViewIsShow){
                    setShowOrHide();
                    if (null != mCallback) { mCallback.onClickContorl(false); }
                }
            }
            // The mode flag and all three gesture panels are cleared here, so whichever mode the
            // drag used, no panel stays on screen after the lift.
            GESTURE_FLAG = 0;
            // 隐藏
            gesture_volume_layout.setVisibility(View.GONE);
            gesture_progress_layout.setVisibility(View.GONE);
            gesture_light_layout.setVisibility(View.GONE);
        }

        // Records the down point for the lift test above. The detector's onDown separately
        // snapshots the play position.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            xDown = event.getX();
            yDown = event.getY();
        }
        return gestureDetector.onTouchEvent(event);
    }

    float xDown;

    float xUp;
    float yDown;
    float yUp;


    /**
     * Commits a horizontal seek. mCurrentPlayPos is in seconds and the callback takes
     * milliseconds: 125 s is sent as 125000. No seek is sent while videoTotalTime is not positive.
     */
    public void playSeting() {
        // Clears the gesture mode and hides the progress panel before the seek is sent, matching
        // the cleanup done on lift.
        GESTURE_FLAG = 0;
        // 隐藏
        gesture_progress_layout.setVisibility(View.GONE);
        if(videoTotalTime > 0){
            if (null != mCallback) { ((RecordControlCallBack)mCallback).onSeekBarStopTouch(mCurrentPlayPos * 1000); }
        }
    }

    /**
     * Stores the callback and registers, on the application context, a listener that re-lays out
     * the controls on each orientation change. The listener object is created only on the first
     * call, but registration runs on every call. destroy unregisters it and clears the field.
     */
    @Override
    public void setActionCallBack(ContorlActionCallBack actionCallBack) {
        mCallback = actionCallBack;
        if (null == componentCallbacks) {
            // The portrait branch shows the portrait bar and portrait fast buttons, hides
            // landscape-only controls and removes any guide. It then copies the play tag, seek
            // range and current time from the landscape bar. The landscape branch does the reverse
            // and restores optional buttons from their "show" or "hide" tags.
            componentCallbacks = new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration newConfig) {

                    //App屏幕横竖屏状态改变时调用
                    if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {//竖屏
                        mRecord_playonback.setVisibility(View.VISIBLE);
                        iv_record_more.setVisibility(View.GONE);
                        tv_record_ppt_name.setVisibility(View.GONE);
                        cl_record_fast_back.setVisibility(View.VISIBLE);
                        cl_record_fast_forward.setVisibility(View.VISIBLE);
                        // INVISIBLE, unlike GONE, keeps the landscape fast buttons' space in the
                        // layout while they are hidden.
                        cl_record_fast_back_l.setVisibility(View.INVISIBLE);
                        cl_record_fast_forward_l.setVisibility(View.INVISIBLE);
                        //竖屏
                        if (mRecordDanmuGuide != null) {
                            mRecordDanmuGuide.remove();
                        }
                        if (mPPTModeGuide != null) {
                            mPPTModeGuide.remove();
                        }

                        // Danmaku are hidden in portrait whatever the saved preference. The icon
                        // tag keeps that preference for the next switch to landscape.
                        getDanmakuView().hide();
                        GenOrCCRatioIsShow(View.GONE);
                        iv_record_lock.setVisibility(GONE);
                        mRecord_full_screen.setImageResource(R.drawable.lv_icon_living_full_screen);
                        mRecord_toggle.setImageResource(R.drawable.lv_icon_living_p_toggle);
                        mIv_record_consult_or_data.setVisibility(View.GONE);
                        mRecord_danmaku.setVisibility(View.GONE);
                        iv_record_suitangkao.setVisibility(View.GONE);
                        mIv_record_dagang.setVisibility(View.GONE);
                        mIv_record_quiz.setVisibility(View.GONE);
                        mLl_record_p_bottom.setVisibility(View.VISIBLE);
                        mFl_record_l_bottom.setVisibility(View.GONE);
                        // Play state moves between the two bars through view tags: "play", "pause"
                        // or "replay". The icon follows the copied tag, and any other tag leaves
                        // the old icon in place.
                        mIv_record_p_playorpause.setTag(mL_playorpause.getTag());
                        if(mIv_record_p_playorpause.getTag().equals("play")){
                            mIv_record_p_playorpause.setImageResource(R.drawable.lv_icon_record_p_play_state);
                        }else  if(mIv_record_p_playorpause.getTag().equals("replay")){
                            mIv_record_p_playorpause.setImageResource(R.drawable.lv_icon_record_p_replay);
                        }else  if(mIv_record_p_playorpause.getTag().equals("pause")){
                            mIv_record_p_playorpause.setImageResource(R.drawable.lv_icon_record_pause_state);
                        }
                        // The max is set before the progress. A progress larger than the current
                        // max would be clamped by SeekBar.
                        mRecord_p_seekbar.setMax(mL_seekbar.getMax());
                        mRecord_p_seekbar.setProgress(mL_seekbar.getProgress());
                        // The landscape time text holds current/sum after a landscape relayout, so
                        // its first slash-separated part is the current time. Example:
                        // "03:25/12:00" gives "03:25".
                        String[] s = get_l_CurrentOrSumTimeView().getText().toString().split("/");
                        if(s.length>0) {
                            get_P_CurrentTimeView().setText(s[0].toString());
                        }

                    } else {
                        // In landscape the title and the more button appear, the play-on-back
                        // button hides, and the landscape fast buttons replace the portrait ones.
                        mRecord_playonback.setVisibility(View.GONE);
                        iv_record_more.setVisibility(View.VISIBLE);
                        tv_record_ppt_name.setVisibility(View.VISIBLE);
                        cl_record_fast_back.setVisibility(View.INVISIBLE);
                        cl_record_fast_forward.setVisibility(View.INVISIBLE);
                        cl_record_fast_back_l.setVisibility(View.VISIBLE);
                        cl_record_fast_forward_l.setVisibility(View.VISIBLE);

                        // GenOrCCRatioIsShow applies its own orientation and flag checks, so
                        // passing VISIBLE here only requests visibility.
                        GenOrCCRatioIsShow(View.VISIBLE);
                        if(mRecord_danmaku.getTag().equals("hide")){
                            getDanmakuView().hide();
                        }else {
                            getDanmakuView().show();
                        }

                        iv_record_lock.setVisibility(VISIBLE);
                        mRecord_full_screen.setImageResource(R.drawable.lv_icon_living_landscape_icon);
                        // The landscape toggle is hidden when ifZMGX is set or action flag 32 or
                        // 128 is present. Otherwise it appears with the neutral toggle icon, which
                        // setToggleTypeView can change later.
                        if (LVDataTransfer.getInstance().getDataBean().ifZMGX|| LVDataTransfer.getInstance().getLvData().containAction(32) || LVDataTransfer.getInstance().getLvData().containAction(128) ) {
                            mRecord_l_toggle.setVisibility(View.GONE);
                        } else {
                            mRecord_l_toggle.setVisibility(View.VISIBLE);
                            mRecord_l_toggle.setImageResource(R.drawable.lv_icon_living_p_toggle);
                        }
                        mRecord_danmaku.setVisibility(View.VISIBLE);
                        setSTKShowOrHide();
                        // The consult-or-data button needs both its "show" tag, set by
                        // showFunctionConsultOrData, and the absence of action flag 512.
                        if(mIv_record_consult_or_data.getTag().equals("show") && !LVDataTransfer.getInstance().getLvData().containAction(512)){
                            mIv_record_consult_or_data.setVisibility(View.VISIBLE);
                        }else {
                            mIv_record_consult_or_data.setVisibility(View.GONE);
                        }

                        // The dagang and quiz buttons appear unless tagged "hide".
                        // showFunctionDaGang, hideFunctionDaGang and showFunctionQuiz only set
                        // these tags, and the tags take effect at the next orientation relayout.
                        if(mIv_record_dagang.getTag().equals("hide")){
                            mIv_record_dagang.setVisibility(View.GONE);
                        }else {
                            mIv_record_dagang.setVisibility(View.VISIBLE);
                        }
                        if(mIv_record_quiz.getTag().equals("hide")){
                            mIv_record_quiz.setVisibility(View.GONE);
                        }else {
                            mIv_record_quiz.setVisibility(View.VISIBLE);
                        }
                        mLl_record_p_bottom.setVisibility(View.GONE);
                        mFl_record_l_bottom.setVisibility(View.VISIBLE);
                        mL_playorpause.setTag(mIv_record_p_playorpause.getTag());
                        if(mL_playorpause.getTag().equals("play")){
                            mL_playorpause.setImageResource(R.drawable.lv_icon_record_l_play_state);
                        }else  if(mL_playorpause.getTag().equals("replay")){
                            mL_playorpause.setImageResource(R.drawable.lv_icon_record_l_replay);
                        }else  if(mL_playorpause.getTag().equals("pause")){
                            mL_playorpause.setImageResource(R.drawable.lv_icon_record_pause_state);
                        }
                        // The combined time text is written twice in this branch. The later write,
                        // current then sum, is the one left on screen, and the portrait branch
                        // takes its first slash-separated part as the current time.
                        get_l_CurrentOrSumTimeView().setText(get_P_SumTimeView().getText().toString()+"/"+get_P_CurrentTimeView().getText().toString());
                        //滑动条控件设置
                        mL_seekbar.setPadding(20, 0, 20, 0);
                        mL_full_screen.setImageResource(R.drawable.lv_icon_living_landscape_icon);
                        mL_seekbar.setMax(mRecord_p_seekbar.getMax());
                        mL_seekbar.setProgress(mRecord_p_seekbar.getProgress());
                        ((TextView)(findViewById(R.id.tv_record_l_current_sum))).setText(((TextView)(findViewById(R.id.tv_record_current))).getText()+"/"+((TextView)(findViewById(R.id.tv_record_sumtime))).getText());
                    }
                }
                @Override
                public void onLowMemory() {

                }
            };
        }
        AppContextHelper.getAppContext().registerComponentCallbacks(componentCallbacks);
    }

    /**
     * Converts both values from milliseconds to whole seconds by integer division. For example,
     * playPos 125999 and total 3600000 become 125 and 3600. Only the drag-seek gesture and
     * playSeting read these fields.
     */
    @Override
    public void setRecordPlayPos(int playPos,int total) {
        changeingplayPos = playPos/1000;
        videoTotalTime = total/1000;
    }

    private Controller mRecordDanmuGuide;

    /**
     * Picks the toggle icon on the bar for the current app orientation. Type 2 and type 1 each
     * select their own icon per bar, and type 0 selects the neutral one; landscape reuses the
     * portrait neutral icon for 0. Any other type, or a missing view, leaves the icon unchanged.
     */
    @Override
    public void setToggleTypeView(int type) {
        if(AppContextHelper.getAppContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
//            竖屏
            if(mRecord_toggle==null){
                return;
            }
            if (type == 2) {
                mRecord_toggle.setImageResource(R.drawable.lv_icon_living_p_video);
                return;
            }
            if (type == 1) {
                mRecord_toggle.setImageResource(R.drawable.lv_icon_living_p_ppt);
                return;
            }
            if (type == 0) {
                mRecord_toggle.setImageResource(R.drawable.lv_icon_living_p_toggle);
                return;
            }
        }else {
            if(mRecord_l_toggle==null){
                return;
            }
            if (type == 2) {
                mRecord_l_toggle.setImageResource(R.drawable.lv_icon_living_l_video);
                return;
            }
            if (type == 1) {
                mRecord_l_toggle.setImageResource(R.drawable.lv_icon_living_l_ppt);
                return;
            }
            if (type == 0) {
                mRecord_l_toggle.setImageResource(R.drawable.lv_icon_living_p_toggle);
                return;
            }
        }
    }

    /**
     * Updates only the play button on the bar for the current orientation and stores the state in
     * that button's tag. "replay" also shows the play-end screen. Any type other than "pause" or
     * "replay" is stored as "play" and hides that screen, while "pause" leaves the play-end screen
     * as it is. The other bar's tag catches up at the next orientation relayout.
     */
    public void setPlayStateIcon(String type) {
        ImageView playOrPauseView = null;
        if(AppContextHelper.getAppContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
            playOrPauseView = get_P_PlayOrPauseView();
            if(playOrPauseView==null) return;

            if (type.equals("pause")) {
                playOrPauseView.setImageResource(R.drawable.lv_icon_record_pause_state);
                playOrPauseView.setTag("pause");
            }else if (type.equals("replay")) {
                playOrPauseView.setImageResource( R.drawable.lv_icon_record_p_replay);
                playOrPauseView.setTag("replay");
                showRecordPlayEndView();
            }else {
                playOrPauseView.setImageResource( R.drawable.lv_icon_record_p_play_state);
                playOrPauseView.setTag("play");
                hideRecordPlayEndView();
            }
        }else {
            playOrPauseView = get_L_PlayOrPauseView();
            if(playOrPauseView==null) return;
            if (type.equals("pause")) {
                playOrPauseView.setImageResource(R.drawable.lv_icon_record_pause_state);
                playOrPauseView.setTag("pause");
            }else if (type.equals("replay")) {
                playOrPauseView.setImageResource(R.drawable.lv_icon_record_l_replay);
                playOrPauseView.setTag("replay");
                showRecordPlayEndView();
            }else {
                playOrPauseView.setImageResource(R.drawable.lv_icon_record_l_play_state);
                playOrPauseView.setTag("play");
                hideRecordPlayEndView();
            }
        }
    }

    /**
     * Returns to content only if this view showed the play-end screen, so calling it during
     * loading or an error state keeps that state.
     */
    @Override
    public void hideRecordPlayEndView(){
        if(mPlayEndViewIsShow){
            mPlayEndViewIsShow = false;
            showContent();
        }
    }

    @Override
    public void showContent(){
        ((LivingStateLayout) getControlRootView()).showContent();
    }

    /**
     * Sets the flag that blocks taps and the portrait toggle while the end screen is up.
     */
    @Override
    public void showRecordPlayEndView() {
        mPlayEndViewIsShow = true;
        ((LivingStateLayout)getControlRootView()).showRecordPlayEnd();
    }

    @Override
    public ViewGroup getControlRootView() {
        return mRecordRootView;
    }
    /**
     * Casts the view's context to DActivity. The status-bar and lock-dialog calls rely on the view
     * having been created with that activity.
     */
    public Activity getActivity() {
        return (DActivity) getContext();
    }

    @Override
    public ContorlActionCallBack getActionCallBack() {
        return mCallback;
    }
    @Override
    public ContorlBackActionCallBack getBackActionCallBack() {
        return mBackActionCallBack;
    }
    ContorlActionCallBack mCallback;
    ContorlBackActionCallBack mBackActionCallBack;

    @Override
    public void setBackActionCallBack(ContorlBackActionCallBack backActionCallBack) {
        mBackActionCallBack = backActionCallBack;
    }

    @Override
    public SeekBar get_P_SeekBarView() {
        return mRecord_p_seekbar;
    }

    /**
     * The time text views are looked up on each call rather than cached in fields.
     */
    @Override
    public TextView get_P_SumTimeView() {
        return findViewById(R.id.tv_record_sumtime);
    }

    @Override
    public TextView get_P_CurrentTimeView() {
        return findViewById(R.id.tv_record_current);
    }

    @Override
    public ImageView get_P_PlayOrPauseView() {
        return mIv_record_p_playorpause;
    }

    @Override
    public TextView get_l_CurrentOrSumTimeView() {
        return findViewById(R.id.tv_record_l_current_sum);
    }
    @Override
    public SeekBar get_L_SeekBarView() {
        return mL_seekbar;
    }

    @Override
    public ImageView get_L_PlayOrPauseView() {
        return mL_playorpause;
    }

    public ImageView getRecord_full_screen() {
        return mRecord_full_screen;
    }

    @Override
    public ImageView getToggleView() {
        return mRecord_toggle;
    }

    @Override
    public LinearLayout getShareMoreView() {
        return ll_record_share;
    }


    @Override
    public ImageView getShareView() {
        return mRecord_share;
    }

    @Override
    public ImageView getBeisuView() {
        return mIv_record_beisu;
    }

    /**
     * Resets the shared speed constant to 1 and then refreshes the status view's speed state.
     */
    @Override
    public void resetBeisu() {
        LivingConstant.current_speed = 1;
        mRecordStatusView.initBeisuState();
    }

    @Override
    public DanmakuView getDanmakuView() {
        return mRecord_danmakuView;
    }

    @Override
    public ImageView getDanmakuIcon() {
        return mRecord_danmaku;
    }

    @Override
    public TextView getPPTNumView() {
        return tv_record_ppt_name;
    }

    @Override
    public RecordControlView getControlView() {
        return this;
    }

    /**
     * Back first closes the slide-in more panel if it is open. Only otherwise does it run the back
     * command, so one back press closes the panel without leaving.
     */
    @Override
    public void onGoBackAciton() {
        if (ll_layout_more.getVisibility() == View.VISIBLE){
            hideMoreLayout(null);
        }else {
            mBackConmmand.execute(getControlView());
        }
    }

    @Override
    public void setViewBuilder(BaseViewBuilder builder) {
        mViewBuilder = builder;
    }

    @Override
    public BaseViewBuilder getViewBuilder() {
        return mViewBuilder;
    }

    /**
     * Shows the speed panel in the root layout and installs new listeners on each call. Choosing a
     * speed passes it to the callback, returns to content and makes the status bar transparent.
     * Tapping the panel's background only returns to content.
     */
    @Override
    public void showBeisu() {
        mRecordStatusView.initBeisuState();
        ((LivingStateLayout)getControlRootView()).showRecordBeisu();
        mRecordStatusView.setBeisuClickLister(new RecordStatusView.onBeisuClickLister() {
            @Override
            public void onBeisuClick(float beisu) {
                ((RecordControlCallBack) getActionCallBack()).changeBeisu(beisu);
                ((LivingStateLayout)getControlRootView()).showContent();
                LivingStatusBarHelper.TransparentStatusBar((DActivity) getControlView().getControlRootView().getContext());
            }
        });
        mRecordStatusView.getRecordBeisuView().findViewById(R.id.rl_p_beisu_root).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showContent();
            }
        });
    }

    /**
     * Starts nothing itself. It installs the listener the status view calls for play-next, which
     * swaps the title to nextTitle before asking the callback to play the next item.
     */
    @Override
    public void playNext() {
        mRecordStatusView.setplayNextClickListener(new RecordStatusView.playNextClickLister() {
            @Override
            public void playNext() {
                getPPTNumView().setText(LVDataTransfer.getInstance().getLvData().nextTitle);
                ((RecordControlCallBack) getActionCallBack()).playNext();
            }
        });
    }

    /**
     * Dispatches by view id, and the portrait and landscape versions of a button share one
     * handler. Handlers wrapped in hideMoreLayout run their command after the more panel slides
     * out. The wrapped command runs only if the panel's child view is visible at click time.
     */
    @Override
    public void onClick(View v) {
        if (R.id.record_back == v.getId()) {
            mBackConmmand.execute(getControlView());
        } else if (R.id.record_full_screen == v.getId()) {
            controlFullScreenConmmand.execute(getControlView());
        } else if (R.id.record_toggle == v.getId()) {
            // The portrait toggle does nothing while the play-end screen is shown. The landscape
            // toggle below has no such check.
            if (mPlayEndViewIsShow) {
                return;
            }
            mToggleConmmand.execute(getControlView());
        }else if (R.id.record_share == v.getId()) {
            mShareConmmand.execute(getControlView());
        }else if (R.id.record_danmaku == v.getId()) {
            mDanmakuConmmand.execute(getControlView());
        }else if (R.id.iv_record_beisu == v.getId()) {
            // Flips the overlay visibility before the speed command runs.
            setShowOrHide();
            mBeisuConmmand.execute(getControlView());
        }else if (R.id.iv_record_playorpause == v.getId()) {
            mPlayOrPauseConmmand.execute(getControlView());
        } else if (R.id.iv_record_ratio == v.getId()) {
                hideMoreLayout(()->{
                    mRatioCommand.execute(getControlView());
                });
        } else if (R.id.record_playonback == v.getId() || R.id.ll_record_playonback == v.getId()){
            hideMoreLayout(()->{
                mPlayOnBackConmmand.execute(getControlView());
            });
        }else if(R.id.record_float_window == v.getId() || R.id.record_float_window_l == v.getId() ){
            showFloatWindowCommand.execute(getControlView());
        }else if(R.id.iv_record_l_playorpause == v.getId()){
            mPlayOrPauseConmmand.execute(getControlView());
        }else if(R.id.record_l_toggle == v.getId()){
            mToggleConmmand.execute(getControlView());
        }else if(R.id.record_l_full_screen == v.getId()){
            controlFullScreenConmmand.execute(getControlView());
        }else if (R.id.iv_record_dagang == v.getId()) {
            hideMoreLayout(()->{
                setShowOrHide();
                mDaGangCommand.execute(getControlView());
            });
        } else if (R.id.iv_record_quiz == v.getId()) {
            hideMoreLayout(()->{
                mQuizCommand.execute(getControlView());
            });

        } else if (R.id.iv_record_suitangkao == v.getId()) {
            mSuiTangKaoCommand.execute(getControlView());
        }else if(R.id.fl_record_l_function_layout == v.getId()){
            hideFunctionLayout();
        }else if(R.id.iv_record_consult_or_data == v.getId()){
            // The keyed tag decides the action: "consult" runs the consult command and "datum"
            // calls onData. Any other value does nothing.
            if(mIv_record_consult_or_data.getTag(VIEW_FUNTION_TAG).equals("consult")){
                mConsultConmmand.execute(getControlView());
            }else if(mIv_record_consult_or_data.getTag(VIEW_FUNTION_TAG).equals("datum")) {
                getActionCallBack().onData();
            }
        }else if(R.id.iv_record_lock == v.getId()){
            // Locking hides the whole overlay and sets the shared state to 2. That state blocks
            // scroll gestures and routes overlay toggles to the lock dialog. The dialog then opens
            // with lockStatus as its callback.
            mRl_record__others.setVisibility(View.GONE);
            iv_record_lock.setImageResource(R.drawable.lv_living_unlock);
            LVDataTransfer.getInstance().getDataBean().screenLockState = 2;
            LivingScreenLockDialog.Companion.getInstance().showDialog(((DActivity)context).getSupportFragmentManager(), lockStatus);
        }
        else if (R.id.cl_record_fast_back == v.getId() || R.id.cl_record_fast_back_l == v.getId() ) {
            // As feedback, spins the fast-back icon of the current orientation one turn backwards
            // over 500 ms. The command runs immediately and does not wait for the animation.
            ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(LivingUtils.isPortrait()?iv_icon_fast_back : iv_icon_fast_back_l, "rotation",360f,0f);
            rotationAnimator.setDuration(500);
            rotationAnimator.setInterpolator(new LinearInterpolator());
            rotationAnimator.start();
            mFastBackCommand.execute(getControlView());
        } else if (R.id.cl_record_fast_forward == v.getId() || R.id.cl_record_fast_forward_l == v.getId() ) {
            // Same feedback for fast-forward, turning from 0 to 360 degrees.
            ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(LivingUtils.isPortrait()?iv_icon_fast_forward : iv_icon_fast_forward_l, "rotation",0f,360f);
            rotationAnimator.setDuration(500);
            rotationAnimator.setInterpolator(new LinearInterpolator());
            rotationAnimator.start();
            mFastForwardCommand.execute(getControlView());
        }else if (R.id.iv_record_more == v.getId()) {
            // The outer more panel becomes visible first, then its child slides in from 148 dp to
            // the right over 150 ms.
            ll_layout_more.setVisibility(VISIBLE);
            ObjectAnimator animator = ObjectAnimator.ofFloat(ll_layout_more_child, "translationX", CommonUtils2.dp2px(148), 0f).setDuration(150);
            animator.start();
        } else if(R.id.ll_layout_more == v.getId()){
            hideMoreLayout(null);
        } else if(R.id.ll_record_share == v.getId()){
            hideMoreLayout(()->{
                mShareConmmand.execute(getControlView());
            });
        } else if (R.id.record_report == v.getId()){
            // Sends the report broadcast with this action string and label through
            // LivingBroadcastElement.
            LivingBroadcastElement.sendBroadcastReport(AppContextHelper.getAppContext(), "duia.jump.REPORT", "回放举报");
        }
    }

    /**
     * Slides the panel child 148 dp to the right over 150 ms. When the animation ends it hides the
     * outer panel and then runs the listener, if one was given. If the child is not visible
     * nothing happens, and the listener is skipped too. The end callback arrives on a later frame,
     * so adding the listener after start still catches it.
     */
    void hideMoreLayout(MoreLayoutCloseListener moreLayoutCloseListener){
        if(ll_layout_more_child.getVisibility() == View.VISIBLE){
            ObjectAnimator animator = ObjectAnimator.ofFloat(ll_layout_more_child, "translationX", 0f,  CommonUtils2.dp2px(148)).setDuration(150);
            animator.start();
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    ll_layout_more.setVisibility(View.GONE);
                    if(moreLayoutCloseListener!= null){
                        moreLayoutCloseListener.close();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
    }

    /**
     * Callback run once the more panel has finished closing.
     */
    interface MoreLayoutCloseListener{
        void close();
    }
    /**
     * True from onDown until the end of the first onScroll of the touch, which is the only call
     * allowed to choose the gesture mode.
     */
    private boolean firstScroll = false;

    /**
     * Snapshots the reported position as the seek starting point. Returning true makes
     * exchangeOnTouch report the down event as handled.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        firstScroll = true;
        mCurrentPlayPos = changeingplayPos;
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    /**
     * Chooses a mode on the first scroll event only, applies that mode on every event, and always
     * returns false. A mostly horizontal first step selects seek. A mostly vertical one selects
     * volume on the right half of the screen and brightness on the left. Lock state 2 and the
     * loading state turn the gesture off entirely.
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if(LVDataTransfer.getInstance().getDataBean().screenLockState == 2){
            return false;
        }
        if(LivingStateLayout.CURRENT_STATE_VIEW == LivingStateLayout.LOADING){
            return false;
        }
        if (firstScroll) {
            if (Math.abs(distanceX) >= Math.abs(distanceY)) {
                // x holds the vertical coordinate of the start point. A drag starting inside the
                // top or bottom 60 dp band leaves the mode at 0, so that drag changes nothing.
                int x = (int) e1.getY();
                int h = this.getHeight();
                if (x > CommonUtils2.dp2px(60) && x < h - CommonUtils2.dp2px(60)) {
                    try{
                        gesture_volume_layout.setVisibility(View.GONE);
                        gesture_light_layout.setVisibility(View.GONE);
                        gesture_progress_layout.setVisibility(View.VISIBLE);
                        GESTURE_FLAG = GESTURE_MODIFY_PROGRESS;
                    }catch (IllegalStateException ex){
                        ex.printStackTrace();
                    }
                }
            } else{
                // 根据平分屏幕，判断是音量还是亮度
                int e1x = (int) e1.getX();
                // The full screen width is halved and compared with the start x in this view's
                // coordinates.
                int screenW = CommonUtils2.getScreenWidth();
                // 右侧音量
                if (e1x > screenW / 2) {
                    gesture_volume_layout.setVisibility(View.VISIBLE);
                    gesture_light_layout.setVisibility(View.GONE);
                    gesture_progress_layout.setVisibility(View.GONE);
                    GESTURE_FLAG = GESTURE_MODIFY_VOLUME;
                } else { // 左侧亮度
                    gesture_volume_layout.setVisibility(View.GONE);
                    gesture_light_layout.setVisibility(View.VISIBLE);
                    gesture_progress_layout.setVisibility(View.GONE);
                    GESTURE_FLAG = GESTURE_MODIFY_BRIGHTNESS;
                }
            }
        }
        if (GESTURE_FLAG == GESTURE_MODIFY_PROGRESS) { // 调节进度，左右滑动调节进度
            try{
                // Each step of at least 2 dp moves the position 6 s. Rewinding steps only while
                // the position is above 10, and forwarding only while it is below total minus 10.
                // Example with a 600 s video starting at 100: three forward steps give 118, and
                // from 588 one more step gives 594, after which forwarding stops.
                if(Math.abs(distanceX) > Math.abs(distanceY) && videoTotalTime > 0){// 横向移动大于纵向移动
                    if (distanceX >= CommonUtils2.dp2px(STEP_PROGRESS)) {// 快退
                        // distanceX=lastScrollPositionX-currentScrollPositionX，因此为正时是快退
                        if (mCurrentPlayPos > 10) {
                            mCurrentPlayPos -= 6;
                        }
                    } else if (distanceX <= -CommonUtils2.dp2px(STEP_PROGRESS)) {// 快进，用当前进度加上每次步长6求出新的进度
                        if (mCurrentPlayPos < videoTotalTime - 10) {
                            mCurrentPlayPos += 6;
                        }
                    }
                }
                // The panel text refreshes on every seek-mode event, even when a step was too
                // small to move the position.
                mTvGetureProgressTime.setText(TimeUtils.getTimeStr(mCurrentPlayPos) + " / "+TimeUtils.getTimeStr(videoTotalTime));
            }catch (IllegalStateException ex){
                ex.printStackTrace();
            }

        } else if (GESTURE_FLAG == GESTURE_MODIFY_VOLUME) { // 音量
            // Volume is reread on each event, so a hardware volume change made during the drag is
            // picked up.
            currentVolume = audiomanager.getStreamVolume(AudioManager.STREAM_MUSIC);// 获取当前值
            
            // 判断进度条是向上滑动还是向下滑动
            if (Math.abs(distanceY) > Math.abs(distanceX)) { // 纵向移动大于横向移动
                if (distanceY >= CommonUtils2.dp2px(STEP_VOLUME)) {// 增大音量     distanceY=lastScrollY - currentScrollY，因此为正时是增大音量
                    if (currentVolume < maxVolume) {
                        currentVolume++;
                    }
                    // Any upward step sets the normal volume icon, replacing the mute icon if it
                    // was showing.
                    gesture_iv_player_volume.setImageResource(R.drawable.living_ssx_player_volume);

                } else if (distanceY <= -CommonUtils2.dp2px(STEP_VOLUME)) {// 减小音量
                    if (currentVolume > 0) {
                        currentVolume--;
                        if (currentVolume == 0) {// 静音，设定静音独有的图片
                            gesture_iv_player_volume.setImageResource(R.drawable.living_ssx_player_silence);

                        }
                    }
                }
                // The percentage uses integer division: volume 7 of 15 gives 700 / 15 = 46%.
                int percentage = (currentVolume * 100) / maxVolume;
                geture_tv_volume_percentage.setText(percentage + "%");
                pb_voice.setProgress(percentage);
                // 变更音量
                audiomanager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
            }

        }else if (GESTURE_FLAG == GESTURE_MODIFY_BRIGHTNESS) { // 亮度
            currentVolume = audiomanager.getStreamVolume(AudioManager.STREAM_MUSIC);// 获取当前值
            // 同样判断是向上还是向下滑动
            if (Math.abs(distanceY) > Math.abs(distanceX)) {// 纵向移动大于横向移动
                // Brightness moves 10 per step on the 0..255 scale and is clamped at the ends: 250
                // going up becomes 255, and 5 going down becomes 0. A reading above the range
                // resets to 255, and a negative one to 0.
                int currentLight = LightnessControl.GetLightness((Activity) getContext());
                if (currentLight >= 0 && currentLight <= 255) {// 系统亮度在0-255之间
                    // distanceY=lastScrollY - currentScrollY，因此为正时是变亮，反之变暗
                    if (distanceY >= CommonUtils2.dp2px(STEP_LIGHT)) {// 增大亮度，为避免调节过快，distanceY应大于一个设定值
                        if (currentLight > 245) {// 避免越界
                            LightnessControl.SetLightness((Activity) getContext(), 255);
                        } else {
                            LightnessControl.SetLightness((Activity) getContext(), (currentLight += 10));
                        }
                    } else if (distanceY <= -CommonUtils2.dp2px(STEP_LIGHT)) {// 减小亮度，为避免调节过快，distanceY应大于一个设定值
                        if (currentLight < 10) {// 避免越界
                            LightnessControl.SetLightness((Activity) getContext(), 0);
                        } else {
                            LightnessControl.SetLightness((Activity) getContext(), (currentLight -= 10));
                        }
                    }
                } else if(currentLight >= 0){
                    LightnessControl.SetLightness((Activity) getContext(), 255);
                }else {
                    LightnessControl.SetLightness((Activity) getContext(), 0);
                }
                // The shown percentage is reread from the activity after the change: 128 gives
                // 12800 / 255 = 50%.
                int percentage2 = (LightnessControl.GetLightness((Activity) getContext()) * 100) / 255;
                pb_light.setProgress(percentage2);
                geture_tv_light_percentage.setText(percentage2 + "%");
            }
        }

        // Cleared after every event, so the mode is chosen only on the first scroll of each touch.
        firstScroll = false;

        return false;
    }

    /**
     * True while the landscape function panel filled by showFunctionLayout is on screen.
     */
    public boolean getFunctionLayoutIsShow() {
        if(mFl_record_l_function_layout.getVisibility()==VISIBLE){
            return true;
        }
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    /**
     * The ratio button can appear only in landscape, with ifZMGX unset and action flag 64 or 256
     * present; it then takes the given visibility. In portrait, or in landscape without either
     * flag, it is hidden whatever is passed. With ifZMGX set in landscape its visibility is left
     * unchanged.
     */
    public void GenOrCCRatioIsShow(int visible){
        if(!LivingUtils.isPortrait()) {
            if(LVDataTransfer.getInstance().getDataBean().ifZMGX){
                return;
            }
            if(LVDataTransfer.getInstance().getLvData().containAction(64)
                    ||LVDataTransfer.getInstance().getLvData().containAction(256)){
                iv_record_ratio.setVisibility(visible);
                return;
            }
        }
        iv_record_ratio.setVisibility(View.GONE);
    }
    /**
     * Returns the tag of the current orientation's play button, which setPlayStateIcon and
     * orientation relayouts keep at "play", "pause" or "replay".
     */
    public String getCurrentPlayState() {
        ImageView playOrPauseView = AppContextHelper.getAppContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? get_P_PlayOrPauseView() : get_L_PlayOrPauseView();
        return playOrPauseView.getTag().toString();
    }

    public void showFunctionDaGang() {
        mIv_record_dagang.setTag("show");
    }

    public void hideFunctionDaGang() {
        mIv_record_dagang.setTag("hide");
    }

    public void showFunctionQuiz() {
        mIv_record_quiz.setTag("show");
    }

    /**
     * Runs the share command directly, just as the share button does.
     */
    public void showFunctionShare() {
        if(mShareConmmand!=null){
            mShareConmmand.execute(this);

        }
    }

    /**
     * Tags the button "show" and stores the type under the keyed tag before checking it. Only
     * "consult" and "datum" get an icon. An unknown type is still tagged and stored, but it keeps
     * the old icon and does nothing when clicked. The button itself becomes visible at the next
     * landscape relayout if flag 512 is absent.
     */
    public void showFunctionConsultOrData(String type) {
        mIv_record_consult_or_data.setTag("show");
        mIv_record_consult_or_data.setTag(VIEW_FUNTION_TAG,type);
        if(type.equals("consult")){
            mIv_record_consult_or_data.setImageResource(R.drawable.lv_icon_living_control_consult_l);
        }else if(type.equals("datum")){
            mIv_record_consult_or_data.setImageResource(R.drawable.dialog_new_comming_zl);
        }else {
            return;
        }
    }
    /**
     * Unlike showing, hiding takes effect at once as well as through the tag.
     */
    public void hideFunctionConsultOrData() {
        mIv_record_consult_or_data.setTag("hide");
        mIv_record_consult_or_data.setVisibility(View.GONE);
    }

    /**
     * Detaches the given view from any parent by clearing that parent of all its children. It then
     * slides the panel in from the right and makes the view the panel's only child.
     */
    @Override
    public void showFunctionLayout(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeAllViews();
        }
        mFl_record_l_function_layout.clearAnimation();
        Animation enterAnim = AnimationUtils.loadAnimation(AppContextHelper.getAppContext(), R.anim.v5_dialog_right_in);
        mFl_record_l_function_layout.startAnimation(enterAnim);
        mFl_record_l_function_layout.setVisibility(View.VISIBLE);
        mFl_record_l_function_layout.removeAllViews();
        mFl_record_l_function_layout.addView(view);
    }

    /**
     * Starts the exit animation at once, and the panel is hidden and emptied only when it ends.
     * The listener is set after startAnimation, yet still catches the end, because view animations
     * run on later frames.
     */
    @Override
    public void hideFunctionLayout() {
        mFl_record_l_function_layout.clearAnimation();
        Animation enterAnim = AnimationUtils.loadAnimation(AppContextHelper.getAppContext(), R.anim.v5_dialog_right_out);
        mFl_record_l_function_layout.startAnimation(enterAnim);
        enterAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mFl_record_l_function_layout.setVisibility(View.GONE);
                mFl_record_l_function_layout.removeAllViews();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
    /**
     * Any tag other than "noPlayOnBack" shows the active play-on-back icon. The tag is stored for
     * getBackPlayTag.
     */
    public void setBackPlayTag(String tag){
        if(tag.equals("noPlayOnBack")){
            mRecord_playonback.setImageResource(R.drawable.lv_icon_function_playonback);
        }else {
            mRecord_playonback.setImageResource(R.drawable.lv_icon_function_playonback_g);
        }
        backPlayTag = tag;
    }
    public String getBackPlayTag(){
        return backPlayTag;
    }

    @Override
    public void reloadVideo() {
        if(mReloadVideoConmmand!=null){
            mReloadVideoConmmand.execute(this);
        }
    }
    @Override
    public void showLoading(){
        LivingStatusBarHelper.hideStatusBar(getActivity());
        ((LivingStateLayout)getControlRootView()).showRecordLoading();
    }
    @Override
    public void showNetError(){
        LivingStatusBarHelper.hideStatusBar(getActivity());
        ((LivingStateLayout)getControlRootView()).showRecordNetFailure();
    }

    /**
     * A playing item is paused with a toast. Otherwise playback resumes through the callback; the
     * later hideRecordPlayEndView finds the flag already cleared by setPlayStateIcon("play").
     */
    public void setDoubleClickRecordStateIcon(Boolean itemIsPlay){
        if(itemIsPlay){
            setPlayStateIcon("pause");
            ((RecordControlCallBack) getActionCallBack()).onPause();
            ToastHelper.showToast("已暂停");
        }else {
            setPlayStateIcon("play");
            ((RecordControlCallBack) getActionCallBack()).onPlay();
            hideRecordPlayEndView();
        }
    }

    /**
     * Applies the same setting to both bars, so a rotation never shows a bar that seeks
     * differently from the other.
     */
    public void setPlaySeekBarCanSeek(boolean canSeek){
        mRecord_p_seekbar.setCanSeek(canSeek);
        mL_seekbar.setCanSeek(canSeek);
    }

    //横屏且非手动切换全屏时弹出锁屏操作
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A rotation to landscape opens the lock dialog only when full screen was not entered
        // manually. Portrait does nothing here, because layout switching happens in the app-level
        // callback.
        if(LVDataTransfer.getInstance().getDataBean().isManualCutFullScreen == false){
            if(LivingUtils.isPortrait()){

            }else {
                LivingScreenLockDialog.Companion.getInstance().showDialog(((DActivity)context).getSupportFragmentManager(),lockStatus);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Detaching ends this view's RecordSubject subscription. The orientation callback is not
        // released here and needs destroy.
        super.onDetachedFromWindow();
        if(mRecordSubject!=null && mPlayObserver!=null){
            mRecordSubject.detach(mPlayObserver);
        }
    }

    /**
     * Unregisters the orientation callback from the application context. The callback is an
     * anonymous inner class that references this view, so the application keeps the view reachable
     * until this runs.
     */
    public void destroy(){
        if(componentCallbacks!=null){
            AppContextHelper.getAppContext().unregisterComponentCallbacks(componentCallbacks);
            componentCallbacks = null;
        }

    }
    /**
     * 锁屏状态回调
     */
    LivingScreenLockDialog.LockStatus lockStatus = state -> {
        // State 1 unlocks: the overlay fades in, the status bar turns transparent and the idle
        // timer restarts. Any other state hides a visible overlay and stops the timer. The lock
        // button shows lv_living_unlock for state 2 and the lock image otherwise.
        if(state == 1){
            mRl_record__others.animate().alpha(1.0f).setDuration(300).start();
            LivingStatusBarHelper.TransparentStatusBar(getActivity());
            mRl_record__others.setVisibility(View.VISIBLE);
            startTimer();
        }else {
            if(mRl_record__others.getVisibility() == View.VISIBLE){
                mRl_record__others.setVisibility(View.GONE);
                LivingStatusBarHelper.hideStatusBar(getActivity());
                stopTimer();
            }
        }
        iv_record_lock.setImageResource(state==2?R.drawable.lv_living_unlock:R.drawable.lv_icon_living_lock);
    };

    // 切换控制栏的显示与隐藏，锁屏时改为弹出锁屏操作
    public void setShowOrHide() {
        // Acts only while the root layout shows content, and a locked screen opens the lock dialog
        // instead. A visible overlay stops the timer and fades out over 300 ms, becoming GONE when
        // the fade ends. A GONE overlay fades in and restarts the timer. An INVISIBLE overlay
        // matches neither branch.
        if (mRecordRootView.getCurrentStateView() == LivingStateLayout.CONTENT) {
            if (LVDataTransfer.getInstance().getDataBean().screenLockState == 2) {
                LivingScreenLockDialog.Companion.getInstance().showDialog(((DActivity)context).getSupportFragmentManager(),lockStatus);
                return;
            }
            mRl_record__others.clearAnimation();
            if (mRl_record__others.getVisibility() == View.VISIBLE) {
                stopTimer();
                mRl_record__others.animate().alpha(0.0f).setDuration(300).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        LivingStatusBarHelper.hideStatusBar(getActivity());
                        mRl_record__others.setVisibility(View.GONE);
                    }
                }).start();
            } else if (mRl_record__others.getVisibility() == View.GONE) {
                // The view is made VISIBLE right away so the fade from its current alpha can be
                // seen; after a fade-out that alpha is 0.
                mRl_record__others.animate().alpha(1.0f).setDuration(300).start();
                LivingStatusBarHelper.TransparentStatusBar(getActivity());
                mRl_record__others.setVisibility(View.VISIBLE);
                startTimer();
            }
        }
    }

    private void setSTKShowOrHide() {
    }

    // 5秒没有操作界面则隐藏控制栏
    public void startTimer(){
        // Cancels any running countdown first, so only one is active, then hides the overlay after
        // 5000 ms. The per-second ticks do nothing.
        stopTimer();
        mDownTimer = new CountDownTimer(1000 * 5, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }
            @Override
            public void onFinish() {
                if(mRl_record__others.getVisibility()==View.VISIBLE) {
                    mRl_record__others.setVisibility(View.GONE);
                    LivingStatusBarHelper.hideStatusBar(getActivity());
                }
            }
        }.start();
    }

    // #setShowOrHide 重置时间
    private void stopTimer() {
        if (mDownTimer != null) {
            mDownTimer.cancel();
        }
    }

    public void showScreenLockDialog() {
        LivingScreenLockDialog.Companion.getInstance().showDialog(((DActivity)context).getSupportFragmentManager(),lockStatus);
    }

    @Override
    public void onConsultAciton() {
        // Re-lays out the controls for the current orientation first, then runs the consult
        // command if it exists.
        FullScreen();
        if(mConsultConmmand!=null){
            mConsultConmmand.execute(getControlView());
        }
    }
    /**
     * Applies the same portrait or landscape layout as the rotation callback without waiting for a
     * configuration change; a true result from ScreenUtils.isOrientation selects the portrait
     * layout. Unlike the callback, neither branch touches the play-on-back, more, title, fast or
     * lock controls.
     */
    public void FullScreen(){
        if(ScreenUtils.isOrientation()){
            if (mRecordDanmuGuide != null) {
                mRecordDanmuGuide.remove();
            }
            if (mPPTModeGuide != null) {
                mPPTModeGuide.remove();
            }
            getDanmakuView().hide();
            GenOrCCRatioIsShow(View.GONE);
            mRecord_full_screen.setImageResource(R.drawable.lv_icon_living_full_screen);
            mRecord_toggle.setImageResource(R.drawable.lv_icon_living_p_toggle);
            mIv_record_consult_or_data.setVisibility(View.GONE);
            mRecord_danmaku.setVisibility(View.GONE);
            iv_record_suitangkao.setVisibility(View.GONE);
            mIv_record_dagang.setVisibility(View.GONE);
            mIv_record_quiz.setVisibility(View.GONE);
            mLl_record_p_bottom.setVisibility(View.VISIBLE);
            mFl_record_l_bottom.setVisibility(View.GONE);
            mIv_record_p_playorpause.setTag(mL_playorpause.getTag());
            if(mIv_record_p_playorpause.getTag().equals("play")){
                mIv_record_p_playorpause.setImageResource(R.drawable.lv_icon_record_p_play_state);
            }else  if(mIv_record_p_playorpause.getTag().equals("replay")){
                mIv_record_p_playorpause.setImageResource(R.drawable.lv_icon_record_p_replay);
            }else  if(mIv_record_p_playorpause.getTag().equals("pause")){
                mIv_record_p_playorpause.setImageResource(R.drawable.lv_icon_record_pause_state);
            }
            mRecord_p_seekbar.setProgress(mL_seekbar.getProgress());
            mRecord_p_seekbar.setMax(mL_seekbar.getMax());
            // Like the rotation handler, this branch copies only the part of the landscape time
            // text before the first slash into the portrait current-time view.
            String[] s = get_l_CurrentOrSumTimeView().getText().toString().split("/");
            if(s.length>0) {
                get_P_CurrentTimeView().setText(s[0]);
            }
        }else {
            GenOrCCRatioIsShow(VISIBLE);
            if(mRecord_danmaku.getTag().equals("hide")){
                getDanmakuView().hide();
            }else {
                getDanmakuView().show();
            }
            mRecord_full_screen.setImageResource(R.drawable.lv_icon_living_landscape_icon);
            if (LVDataTransfer.getInstance().getDataBean().ifZMGX|| LVDataTransfer.getInstance().getLvData().containAction(32)  || LVDataTransfer.getInstance().getLvData().containAction(128) ) {
                mRecord_l_toggle.setVisibility(View.GONE);
            } else {
                mRecord_l_toggle.setVisibility(View.VISIBLE);
                mRecord_l_toggle.setImageResource(R.drawable.lv_icon_living_p_toggle);
            }
            mRecord_danmaku.setVisibility(View.VISIBLE);
            setSTKShowOrHide();
            if(mIv_record_consult_or_data.getTag().equals("show") && !LVDataTransfer.getInstance().getLvData().containAction(512)){
                mIv_record_consult_or_data.setVisibility(View.VISIBLE);
            }else {
                mIv_record_consult_or_data.setVisibility(View.GONE);
            }
            if(mIv_record_dagang.getTag().equals("hide")){
                mIv_record_dagang.setVisibility(View.GONE);
            }else {
                mIv_record_dagang.setVisibility(View.VISIBLE);
            }
            if(mIv_record_quiz.getTag().equals("hide")){
                mIv_record_quiz.setVisibility(View.GONE);
            }else {
                mIv_record_quiz.setVisibility(View.VISIBLE);
            }
            mLl_record_p_bottom.setVisibility(View.GONE);
            mFl_record_l_bottom.setVisibility(View.VISIBLE);
            mL_playorpause.setTag(mIv_record_p_playorpause.getTag());
            if(mL_playorpause.getTag().equals("play")){
                mL_playorpause.setImageResource(R.drawable.lv_icon_record_l_play_state);
            }else  if(mL_playorpause.getTag().equals("replay")){
                mL_playorpause.setImageResource(R.drawable.lv_icon_record_l_replay);
            }else  if(mL_playorpause.getTag().equals("pause")){
                mL_playorpause.setImageResource(R.drawable.lv_icon_record_pause_state);
            }
            // As in the rotation handler, the combined time text is written twice, and the later
            // current/sum order is what stays on screen.
            get_l_CurrentOrSumTimeView().setText(get_P_SumTimeView().getText().toString()+"/"+get_P_CurrentTimeView().getText().toString());
            mL_seekbar.setPadding(20, 0, 20, 0);
            mL_full_screen.setImageResource(R.drawable.lv_icon_living_landscape_icon);
            mL_seekbar.setProgress(mRecord_p_seekbar.getProgress());
            mL_seekbar.setMax(mRecord_p_seekbar.getMax());
            ((TextView)(findViewById(R.id.tv_record_l_current_sum))).setText(((TextView)(findViewById(R.id.tv_record_current))).getText()+"/"+((TextView)(findViewById(R.id.tv_record_sumtime))).getText());
        }
    }

}
