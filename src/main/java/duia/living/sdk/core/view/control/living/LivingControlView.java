/*
 * Implements the live-room player's control overlay as a RelativeLayout. It inflates the overlay,
 * wires its buttons to command objects that all share one LivingControlAction, and switches
 * controls between portrait and landscape arrangements. Clicks go through onClick, which runs a
 * command with this view, forwards to the chat callback, or shows a toast or login dialog based on
 * flags in the LVDataTransfer singleton. A 5-second CountDownTimer hides the overlay after it is
 * shown. Touch events passed to exchangeOnTouch feed a GestureDetector that turns vertical drags
 * into volume or brightness steps. Orientation tracking starts in setActionCallBack and is
 * unregistered by destroy.
 */
package duia.living.sdk.core.view.control.living;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.util.Pair;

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
import duia.living.sdk.core.dialog.LivingEmojiPopup;
import duia.living.sdk.core.dialog.LivingScreenLockDialog;
import duia.living.sdk.core.guide.core.Controller;
import duia.living.sdk.core.helper.common.LivingStatusBarHelper;
import duia.living.sdk.core.helper.common.LivingUtils;
import duia.living.sdk.core.helper.common.ThreadPoolHelper;
import duia.living.sdk.core.helper.common.livingSharePreHelper;
import duia.living.sdk.core.helper.jump.LVDataTransfer;
import duia.living.sdk.core.helper.jump.LivingBroadcastElement;
import duia.living.sdk.core.utils.LightnessControl;
import duia.living.sdk.core.utils.LivingDialogUtils;
import duia.living.sdk.core.utils.PlayTypeUtils;
import duia.living.sdk.core.view.control.ContorlActionCallBack;
import duia.living.sdk.core.view.control.ControlBackConmmand;
import duia.living.sdk.core.view.control.ControlConsultConmmand;
import duia.living.sdk.core.view.control.ControlDanmakuConmmand;
import duia.living.sdk.core.view.control.ControlFloatWindowCommand;
import duia.living.sdk.core.view.control.ControlFullScreenConmmand;
import duia.living.sdk.core.view.control.ControlGiftCommand;
import duia.living.sdk.core.view.control.ControlMicCommand;
import duia.living.sdk.core.view.control.ControlQuizCommand;
import duia.living.sdk.core.view.control.ControlRatioCommand;
import duia.living.sdk.core.view.control.ControlReloadVideoConmmand;
import duia.living.sdk.core.view.control.ControlShareConmmand;
import duia.living.sdk.core.view.control.ControlToggleConmmand;
import duia.living.sdk.core.view.control.LivingStateLayout;

import java.util.List;
import java.util.concurrent.TimeUnit;

import session.UserSession;
import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * Acts as its own GestureDetector listener, but the detector only sees the events that a caller
 * passes to exchangeOnTouch, so onDown and onScroll fire only for those events.
 */
public class LivingControlView extends RelativeLayout implements LivingControlViewImpl, BaseClickListener, GestureDetector.OnGestureListener {
    /**
     * Values stored in GESTURE_FLAG by the first scroll of a touch. Zero means no mode has been
     * chosen yet, and exchangeOnTouch resets the flag to zero on ACTION_UP.
     */
    private static final int GESTURE_MODIFY_PROGRESS = 1;
    private static final int GESTURE_MODIFY_VOLUME = 2;
    private static final int GESTURE_MODIFY_BRIGHTNESS = 3;
    /**
     * Step sizes in dp. dip2px converts them before they are compared with a scroll event's
     * distance, so a later scroll event must move at least this far to change volume or brightness
     * by one step.
     */
    private static final float STEP_VOLUME = 2f;
    private static final float STEP_LIGHT = 2f;
    private static final float STEP_PROGRESS = 2f;
    SpUtils markTimeSpUtils;
    /**
     * One action object shared by every command created in build, so all commands act on the same
     * receiver.
     */
    LivingControlAction livingControlAction;
    LinearLayout ll_living_layout_more_child, ll_living_layout_more;
    ControlMicCommand controlMicCommand;
    ImageView living_control_guide_ppt_location;
    ContorlActionCallBack mCallback;
    ControlFullScreenConmmand controlFullScreenConmmand;
    BaseViewBuilder view;
    ControlBackConmmand backConmmand;
    /**
     * Key for a second tag on the consult/data button. That tag holds "consult" or "datum",
     * separate from the plain tag that holds "show" or "hide".
     */
    public int VIEW_FUNTION_TAG = R.id.control_function;
    LivingEmojiPopup mPopup;
    /**
     * Emoji entries set by bindEmojiData and handed to the emoji popup the first time it is
     * created.
     */
    List<Pair<String, Drawable>> list;
    SpUtils spUtils;
    /**
     * Two-slot history of tap times (uptime milliseconds) used for double-tap detection. The slots
     * start at zero, so the first tap measures a gap equal to the uptime, far above 300 ms, and
     * counts as a single tap.
     */
    private long[] mHits = new long[2];
    /**
     * Built from the application context at field initialisation, before any constructor body
     * runs. build then attaches it to the state layout and links it back to this view.
     */
    LivingStatusView mLivingStatusView = new LivingStatusView(AppContextHelper.getContext());
    ImageView full_screen, iv_living_more, living_back;
    private ImageView mLiving_toggle, mLiving_danmaku, mLiving_share, living_report, living_float_window;
    private TextView mTv_living_ppt_num, mTv_send_chat;
    private EditText mLivingLSpeak;
    private ImageView mIv_right_upemoji, mIv_living_upmic, mIv_living_consult_or_data, mIv_kou1_face, mIv_kou2_face;
    ImageView iv_living_ppt_left_click_l, iv_living_ppt_right_click_l, iv_living_ppt_location;
    private LinearLayout mIv_living_quiz, mIv_living_gift, mIv_living_ratio, ll_living_share;
    private ControlQuizCommand mQuizCommand;
    private ControlRatioCommand mRatioCommand;
    private ControlDanmakuConmmand mDanmakuConmmand;
    private ControlFloatWindowCommand controlFloatWindowCommand;
    private ControlShareConmmand mShareConmmand;
    private ControlConsultConmmand mConsultConmmand;
    private ControlReloadVideoConmmand mReloadVideoConmmand;
    private ControlGiftCommand mCommand;
    private ControlToggleConmmand mToggleConmmand;
    private RelativeLayout gesture_volume_layout, gesture_light_layout;
    private FrameLayout mRl_livingcontrol_rootview, mFl_living_l_function_layout;
    private RelativeLayout mLiving_contro_bottom_layout, mLivingcontrolOthers;
    /**
     * The current auto-hide countdown. startTimer replaces it, and stopTimer cancels it but keeps
     * the reference.
     */
    private CountDownTimer mDownTimer;
    private DanmakuView mLiving_danmakuView;
    /**
     * Guide overlays that the portrait switch removes when they are set. Both are only
     * null-checked here.
     */
    private Controller mPPTModeGuide;
    private Controller mDanmuGuide;
    private TextView geture_tv_light_percentage, geture_tv_volume_percentage;
    private ImageView gesture_iv_player_volume;
    ImageView iv_living_lock;
    private ProgressBar pb_light, pb_voice;
    /**
     * Created once by setActionCallBack and registered on the application context, so it hears
     * configuration changes for the whole app until destroy unregisters it.
     */
    ComponentCallbacks mComponentCallbacks;
    private LivingChatControlCallBack mChatControlCallBack;
    /**
     * Kept apart from getContext() because destroy sets it to null. After destroy, the login
     * dialogs, the lock dialog and onConfigurationChanged, which cast this field to DActivity, can
     * no longer run.
     */
    Context context;
    private AudioManager audiomanager;//音量管理器
    /**
     * maxVolume is read once in build. currentVolume is read again from the AudioManager before
     * every volume step, so changes made with the hardware keys are picked up.
     */
    private int maxVolume, currentVolume;//最大音量和当前音量
    private GestureDetector gestureDetector;
    /**
     * Coordinates recorded by exchangeOnTouch on ACTION_DOWN and ACTION_UP.
     */
    float xDown, yDown, xUp, yUp;
    /**
     * Holds one of the GESTURE_MODIFY_* values, or 0. It is chosen on the first scroll of a touch
     * and consulted on later scrolls.
     */
    private int GESTURE_FLAG = 0;
    private boolean firstScroll = false;//每次触摸屏幕后，第一次scroll的标志

    /**
     * Each of the three constructors stores the context and calls build, so the layout is inflated
     * and listeners are wired before any other method can be called.
     */
    public LivingControlView(Context context) {
        super(context);
        this.context = context;
        build();
    }

    public LivingControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        build();
    }

    public LivingControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        build();
    }

    /*******
     * init
     ********************/
    private void build() {
        // Reads the music-stream limits before inflating. If the audio service is unavailable,
        // both volume fields stay 0.
        audiomanager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        if (audiomanager != null) {
            maxVolume = audiomanager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            currentVolume = audiomanager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
        // Passing this as the root attaches the inflated children directly to this RelativeLayout,
        // which is why the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.lv_layout_contro_livingview, this);
        living_control_guide_ppt_location = (ImageView) findViewById(R.id.living_control_guide_ppt_location);
        full_screen = (ImageView) findViewById(R.id.living_full_screen);
        living_float_window = (ImageView) findViewById(R.id.living_float_window);
        living_back = (ImageView) findViewById(R.id.living_back);
        mLiving_toggle = (ImageView) findViewById(R.id.living_toggle);
        ll_living_share = (LinearLayout) findViewById(R.id.ll_living_share);
        mLiving_danmaku = (ImageView) findViewById(R.id.iv_living_danmaku);
        mRl_livingcontrol_rootview = (FrameLayout) findViewById(R.id.rl_livingcontrol_rootview);
        mLivingcontrolOthers = (RelativeLayout) findViewById(R.id.rl_livingcontrol_others);
        mLiving_share = (ImageView) findViewById(R.id.living_share);
        living_report = (ImageView) findViewById(R.id.living_report);
        iv_living_more = (ImageView) findViewById(R.id.iv_living_more);
        ll_living_layout_more = (LinearLayout) findViewById(R.id.ll_living_layout_more);
        ll_living_layout_more_child = (LinearLayout) findViewById(R.id.ll_living_layout_more_child);
        mTv_living_ppt_num = (TextView) findViewById(R.id.tv_living_ppt_num);
        mLivingLSpeak = (EditText) findViewById(R.id.et_living_l_speak);
        mIv_living_gift = (LinearLayout) findViewById(R.id.iv_living_gift_funtion);
        mIv_living_upmic = (ImageView) findViewById(R.id.iv_living_upmic);
        mIv_living_consult_or_data = (ImageView) findViewById(R.id.iv_living_consult_or_data);
        mIv_living_ratio = (LinearLayout) findViewById(R.id.iv_living_ratio);
        mIv_living_quiz = (LinearLayout) findViewById(R.id.iv_living_quiz);
        mIv_right_upemoji = (ImageView) findViewById(R.id.iv_control_right_upemoji);
        mTv_send_chat = (TextView) findViewById(R.id.tv_send_chat);
        mLiving_contro_bottom_layout = (RelativeLayout) findViewById(R.id.living_contro_bottom_layout);
        mIv_kou1_face = (ImageView) findViewById(R.id.iv_control_kou1_face);
        mIv_kou2_face = (ImageView) findViewById(R.id.iv_control_kou2_face);
        mLiving_danmakuView = (DanmakuView) findViewById(R.id.living_danmakuView);
        mFl_living_l_function_layout = (FrameLayout) findViewById(R.id.fl_living_l_function_layout);
        iv_living_ppt_left_click_l = (ImageView) findViewById(R.id.iv_living_ppt_left_click_l);
        iv_living_ppt_right_click_l = (ImageView) findViewById(R.id.iv_living_ppt_right_click_l);
        iv_living_ppt_location = (ImageView) findViewById(R.id.iv_living_ppt_location);
        gesture_volume_layout = (RelativeLayout) findViewById(R.id.gesture_volume_layout);
        gesture_light_layout = (RelativeLayout) findViewById(R.id.gesture_light_layout);
        geture_tv_light_percentage = (TextView) findViewById(R.id.geture_tv_light_percentage);
        gesture_iv_player_volume = (ImageView) findViewById(R.id.gesture_iv_player_volume);
        geture_tv_volume_percentage = (TextView) findViewById(R.id.geture_tv_volume_percentage);
        iv_living_lock = (ImageView) findViewById(R.id.iv_living_lock);
        pb_light = (ProgressBar) findViewById(R.id.pb_light);
        pb_voice = (ProgressBar) findViewById(R.id.pb_voice);

        // Uses the "living_sp" preference file. A missing "danmuShow" key counts as shown.
        if (spUtils == null) {
            spUtils = new SpUtils(AppContextHelper.getContext(), "living_sp");
        }

        // The "show"/"hide" tag on the danmaku button is the state that the orientation handler,
        // fullScreen and the danmaku command later read with getTag().equals. It must be set here,
        // because a null tag would throw there.
        if (spUtils.getBoolean("danmuShow", true)) {
            mLiving_danmaku.setTag("show");
            mLiving_danmaku.setImageResource(R.drawable.lv_icon_living_dm_show);
            mLiving_danmakuView.show();
        } else {
            mLiving_danmaku.setTag("hide");
            mLiving_danmaku.setImageResource(R.drawable.lv_icon_living_dm_hide);
            mLiving_danmakuView.hide();
        }

        // Every listener routes to onClick through BaseClickListener, which dispatches by view id.
        ViewClickHelper.setOnClickListener(mTv_send_chat, this);
        ViewClickHelper.setOnClickListener(mIv_right_upemoji, this);
        ViewClickHelper.setOnClickListener(mIv_kou1_face, this);
        ViewClickHelper.setOnClickListener(mIv_kou2_face, this);
        ViewClickHelper.setOnClickListener(mIv_right_upemoji, this);
        ViewClickHelper.setOnClickListener(full_screen, this);
        ViewClickHelper.setOnClickListener(living_back, this);
        ViewClickHelper.setOnClickListener(mLiving_toggle, this);
        ViewClickHelper.setOnClickListener(mLiving_danmaku, this);
        ViewClickHelper.setOnClickListener(ll_living_share, this);
        ViewClickHelper.setOnClickListener(mLiving_share, this);
        ViewClickHelper.setOnClickListener(living_report, this);
        ViewClickHelper.setOnClickListener(ll_living_layout_more, this);
        ViewClickHelper.setOnClickListener(iv_living_more, this);
        ViewClickHelper.setOnClickListener(mLivingLSpeak, this);
        ViewClickHelper.setOnClickListener(mIv_living_gift, this);
        ViewClickHelper.setOnClickListener(mIv_living_upmic, this);
        ViewClickHelper.setOnClickListener(living_float_window, this);
        ViewClickHelper.setOnClickListener(mIv_living_ratio, this);
        ViewClickHelper.setOnClickListener(mIv_living_consult_or_data, this);
        ViewClickHelper.setOnClickListener(mIv_living_quiz, this);
        ViewClickHelper.setOnClickListener(mFl_living_l_function_layout, this);
        ViewClickHelper.setOnClickListener(iv_living_lock, this);
        // The cast requires rl_livingcontrol_rootview in the layout to be a LivingStateLayout. Any
        // other type throws ClassCastException during construction.
        LivingStateLayout livingStateLayout = (LivingStateLayout) getControlRootView();
        livingStateLayout.setStatusView(mLivingStatusView);
        mLivingStatusView.setControlView(this);
        // Each command wraps the same LivingControlAction and later receives this view in execute.
        // That is how a command reaches the widgets exposed by the getters below.
        livingControlAction = new LivingControlAction();
        controlMicCommand = new ControlMicCommand(livingControlAction);
        controlFullScreenConmmand = new ControlFullScreenConmmand(livingControlAction);
        backConmmand = new ControlBackConmmand(livingControlAction);
        mToggleConmmand = new ControlToggleConmmand(livingControlAction);
        mDanmakuConmmand = new ControlDanmakuConmmand(livingControlAction);
        controlFloatWindowCommand = new ControlFloatWindowCommand(livingControlAction);
        mShareConmmand = new ControlShareConmmand(livingControlAction);
        mCommand = new ControlGiftCommand(livingControlAction);
        mConsultConmmand = new ControlConsultConmmand(livingControlAction);
        mQuizCommand = new ControlQuizCommand(livingControlAction);
        mRatioCommand = new ControlRatioCommand(livingControlAction);
        mReloadVideoConmmand = new ControlReloadVideoConmmand(livingControlAction);
        // Starts the 5-second auto-hide right away, so the overlay disappears shortly after
        // creation unless something shows it again or stops the timer.
        startTimer();
        // The detector is built on the application context with this view as its listener. Its
        // callbacks run only for events fed through exchangeOnTouch.
        gestureDetector = new GestureDetector(AppContextHelper.getContext(), this);
        gestureDetector.setIsLongpressEnabled(true);
        // Besides choosing the icon, code 20 is also written to the mic_type tag and to
        // LivingConstant.MIC_CURRENT_TYPE.
        setMicIcon(20);//初始化UpMic图标

        // Pauses auto-hide while the chat field has focus, so the overlay stays up while the user
        // types, and restarts the 5-second countdown when focus leaves.
        mLivingLSpeak.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    stopTimer();
                } else {
                    startTimer();
                }
            }
        });


        //CC设置上下翻页键显示
        if (PlayTypeUtils.PlayType() == PlayTypeUtils.playType.CCOnLine || PlayTypeUtils.PlayType() == PlayTypeUtils.playType.CCOffLine) {
            // The page-left and page-right buttons appear only for the two CC play types. For
            // every other play type they are GONE.
            iv_living_ppt_right_click_l.setVisibility(View.VISIBLE);
            iv_living_ppt_left_click_l.setVisibility(View.VISIBLE);
        } else {
            iv_living_ppt_right_click_l.setVisibility(View.GONE);
            iv_living_ppt_left_click_l.setVisibility(View.GONE);
        }

        // When the live data contains action 131072, both share entries are hidden for the
        // lifetime of this view. Nothing shown here makes them visible again.
        if (LVDataTransfer.getInstance().getLvData().containAction(131072)) {
            mLiving_share.setVisibility(GONE);
            ll_living_share.setVisibility(GONE);
        }
    }

    /*******
     * api
     ********************/
    @Override
    public void showContent() {
        // Index 2 of the stack trace is the frame that called showContent (index 0 is
        // getStackTrace and index 1 is this method), so the log shows the caller's line.
        Log.e("LivingControlView", "(" + "showContent" + ":" + Thread.currentThread().getStackTrace()[2].getLineNumber() + ") ---> " + "showcontent");
        LivingStateLayout livingStateLayout = (LivingStateLayout) getControlRootView();
        livingStateLayout.showContent();
    }

    @Override
    public void showLoading() {
        Log.e("LivingControlView", "(" + "showLoading" + ":" + Thread.currentThread().getStackTrace()[2].getLineNumber() + ") ---> " + "showLoading");
        // Loading and network-error states hide the status bar first. showContent and
        // showLivingEnd leave it unchanged.
        LivingStatusBarHelper.hideStatusBar(getActivity());
        LivingStateLayout livingStateLayout = (LivingStateLayout) getControlRootView();
        livingStateLayout.showLivingLoading();
    }


    @Override
    public void showNetError() {
        LivingStatusBarHelper.hideStatusBar(getActivity());
        LivingStateLayout livingStateLayout = (LivingStateLayout) getControlRootView();
        livingStateLayout.showLivingNetFailure();
    }

    @Override
    public void showLivingEnd() {
        LivingStateLayout livingStateLayout = (LivingStateLayout) getControlRootView();
        livingStateLayout.showLivingEnd();
    }

    /**
     * The showFunction* methods only set the "show" tag. The view becomes visible later, when the
     * landscape arrangement is applied by fullScreen or the orientation callback, which show any
     * of these whose tag is not "hide".
     */
    public void showFunctionMIC() {
        mIv_living_upmic.setTag("show");
    }

    public void showFunctionGift() {
        mIv_living_gift.setTag("show");
    }

    public void showFunctionQuiz() {
        mIv_living_quiz.setTag("show");
    }

    /**
     * data must be non-null. "consult" and "datum" each pick an icon, while any other value still
     * marks the button shown but keeps its current icon. The same string is read back in onClick
     * to choose the action.
     */
    public void showFunctionConsultOrData(String data) {
        mIv_living_consult_or_data.setTag("show");
        mIv_living_consult_or_data.setTag(VIEW_FUNTION_TAG, data);
        if (data.equals("consult")) {
            mIv_living_consult_or_data.setImageResource(R.drawable.lv_icon_living_control_consult_l);
        } else if (data.equals("datum")) {
            mIv_living_consult_or_data.setImageResource(R.drawable.dialog_new_comming_zl);
        }
    }

    /**
     * Unlike the show methods, this changes visibility immediately as well as the tag, so the next
     * landscape switch keeps the button hidden.
     */
    public void hideFunctionConsultOrData() {
        mIv_living_consult_or_data.setTag("hide");
        mIv_living_consult_or_data.setVisibility(View.GONE);
    }

    /**
     * Runs the share command directly, without the more-panel slide-out used by the
     * ll_living_share click.
     */
    public void showFunctionShare() {
        if (mShareConmmand != null) {
            mShareConmmand.execute(LivingControlView.this);
        }
    }

    /**
     * Detects a double tap on the overlay root. The soft keyboard is hidden first. The history
     * shifts left, the newest time goes in the last slot, and the gap to the previous tap decides
     * the action. Example: taps at 1000 and 1250 give 250 < 300, so the callback gets true and the
     * overlay is not toggled. A next tap at 2000 gives 750, so the callback gets false and the
     * overlay toggles.
     */
    public void setOnControlRootClickListener() {
        CommonUtils2.hideSoftInput(getActivity());
        System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
        mHits[mHits.length - 1] = SystemClock.uptimeMillis();//填入最新的被点击时间
        long time = mHits[mHits.length - 1] - mHits[0];//点击的时间间隔
        if (time < 300) {
            mCallback.onClickContorl(true);
        } else {
            if (mCallback != null) {
                mCallback.onClickContorl(false);
            }
            setLivingControlShowOrHide();
        }
    }

    @Override
    public BaseViewBuilder getViewBuilder() {
        return view;
    }

    @Override
    public void setViewBuilder(BaseViewBuilder baseViewBuilder) {
        this.view = baseViewBuilder;
    }

    /**
     * The getters below return the child views found once in build, so callers change the same
     * instances that this class shows and hides.
     */
    @Override
    public ImageView getToggleView() {
        return mLiving_toggle;
    }

    @Override
    public LinearLayout getGift() {
        return mIv_living_gift;
    }

    @Override
    public ImageView getDanmakuIcon() {
        return mLiving_danmaku;
    }


    @Override
    public ImageView getShareView() {
        return mLiving_share;
    }

    @Override
    public ImageView getUpMic() {
        return mIv_living_upmic;
    }

    @Override
    public LinearLayout getShareMoreView() {
        return ll_living_share;
    }

    /**
     * Commands receive this same object both through getControlView() in onClick and through
     * LivingControlView.this elsewhere.
     */
    @Override
    public LivingControlView getControlView() {
        return this;
    }

    /**
     * This is the LivingStateLayout that the show* state methods cast and drive.
     */
    @Override
    public ViewGroup getControlRootView() {
        return mRl_livingcontrol_rootview;
    }


    @Override
    public DanmakuView getDanmakuView() {
        return this.mLiving_danmakuView;
    }

    @Override
    public ImageView getIvLivingPptLeftClickL() {
        return iv_living_ppt_left_click_l;
    }

    @Override
    public ImageView getIvLivingPptRightClickL() {
        return iv_living_ppt_right_click_l;
    }

    @Override
    public ImageView getIvLivingPptLocation() {
        return iv_living_ppt_location;
    }

    /**
     * The view must be created with a DActivity context. Any other context, including a wrapper,
     * makes this cast throw ClassCastException.
     */
    public Activity getActivity() {
        return (DActivity) getContext();
    }

    /**
     * Stores the callback and, only on the first call, creates the listener that re-arranges
     * controls on rotation. The registration at the end happens on every call.
     */
    @Override
    public void setActionCallBack(ContorlActionCallBack callBack) {
        this.mCallback = callBack;
        if (mComponentCallbacks == null) {
            mComponentCallbacks = new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    // In portrait, landscape-only controls are hidden and guides removed. Danmaku
                    // rendering is hidden without changing the danmaku button's tag, so landscape
                    // can restore the user's choice.
                    if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                        iv_living_more.setVisibility(GONE);
                        if (mDanmuGuide != null) {
                            mDanmuGuide.remove();
                        }
                        if (mPPTModeGuide != null) {
                            mPPTModeGuide.remove();
                        }
                        mLiving_danmakuView.hide();
                        mLiving_share.setVisibility(VISIBLE);
                        iv_living_ppt_right_click_l.setImageResource(R.drawable.lv_icon_living_ppt_right_l);
                        iv_living_ppt_left_click_l.setImageResource(R.drawable.lv_icon_living_ppt_left_l);
                        iv_living_lock.setVisibility(GONE);
                        full_screen.setImageResource(R.drawable.lv_icon_living_full_screen);
                        // Shows the toggle button in portrait only while the data bean's ifZMGX
                        // flag is false.
                        if (!LVDataTransfer.getInstance().getDataBean().ifZMGX) {
                            mLiving_toggle.setVisibility(VISIBLE);
                            mLiving_toggle.setImageResource(R.drawable.lv_icon_living_p_toggle);
                        }
                        GenOrCCRatioIsShow(GONE);
                        mIv_living_consult_or_data.setVisibility(GONE);
                        mLiving_danmaku.setVisibility(GONE);
                        mIv_right_upemoji.setVisibility(GONE);
                        mIv_kou1_face.setVisibility(GONE);
                        mIv_kou2_face.setVisibility(GONE);
                        mTv_send_chat.setVisibility(GONE);
                        mIv_living_gift.setVisibility(GONE);
                        mIv_living_upmic.setVisibility(GONE);
                        mLivingLSpeak.setVisibility(GONE);
                        mIv_living_quiz.setVisibility(GONE);
                    } else {
                        // In landscape, each optional control is restored from its tag, so
                        // anything marked "hide" or never shown stays GONE.
                        iv_living_more.setVisibility(VISIBLE);
                        GenOrCCRatioIsShow(VISIBLE);
                        if (mLiving_danmaku.getTag().equals("hide")) {
                            mLiving_danmakuView.hide();
                        } else {
                            mLiving_danmakuView.show();
                        }
                        iv_living_ppt_right_click_l.setImageResource(R.drawable.lv_icon_living_ppt_right_p);
                        iv_living_ppt_left_click_l.setImageResource(R.drawable.lv_icon_living_ppt_left_p);
                        mLiving_share.setVisibility(GONE);
                        mIv_kou1_face.setVisibility(VISIBLE);
                        mIv_kou2_face.setVisibility(VISIBLE);
                        iv_living_lock.setVisibility(VISIBLE);
                        full_screen.setImageResource(R.drawable.lv_icon_living_landscape_icon);
                        // The toggle is visible in landscape only when ifZMGX is false and the
                        // live data contains neither action 32 nor action 128.
                        if (!LVDataTransfer.getInstance().getDataBean().ifZMGX && !LVDataTransfer.getInstance().getLvData().containAction(32) && !LVDataTransfer.getInstance().getLvData().containAction(128)) {
                            mLiving_toggle.setVisibility(VISIBLE);
                            mLiving_toggle.setImageResource(R.drawable.lv_icon_living_p_toggle);
                        } else {
                            mLiving_toggle.setVisibility(GONE);
                        }
                        mLiving_danmaku.setVisibility(VISIBLE);
                        mTv_send_chat.setVisibility(VISIBLE);
                        mIv_right_upemoji.setVisibility(VISIBLE);
                        // The consult/data button needs both its "show" tag and the absence of
                        // action 512. Either condition alone is not enough.
                        if (mIv_living_consult_or_data.getTag().equals("show") && !LVDataTransfer.getInstance().getLvData().containAction(512)) {
                            mIv_living_consult_or_data.setVisibility(VISIBLE);
                        } else {
                            mIv_living_consult_or_data.setVisibility(View.GONE);
                        }
                        // These animate the chat row, and its visibility changes only when the 200
                        // ms animation ends. That row was already set visible a few lines above,
                        // so on hide it shrinks before going GONE.
                        if (mLiving_danmaku.getTag().equals("show")) {
                            onDanmuShow();
                        } else {
                            onDanmuHide();
                        }
                        if (mIv_living_quiz.getTag().equals("hide")) {
                            mIv_living_quiz.setVisibility(View.GONE);
                        } else {
                            mIv_living_quiz.setVisibility(VISIBLE);
                        }
                        if (mIv_living_gift.getTag().equals("hide")) {
                            mIv_living_gift.setVisibility(View.GONE);
                        } else {
                            mIv_living_gift.setVisibility(VISIBLE);
                        }
                        if (mIv_living_upmic.getTag().equals("hide")) {
                            mIv_living_upmic.setVisibility(View.GONE);
                        } else {
                            mIv_living_upmic.setVisibility(VISIBLE);
                        }
                        mLivingLSpeak.setVisibility(VISIBLE);
                    }
                }

                @Override
                public void onLowMemory() {

                }
            };
        }
        // Registered on the application context rather than the activity. destroy must run to
        // remove it.
        AppContextHelper.getContext().registerComponentCallbacks(mComponentCallbacks);
    }

    public void setLivingChatControlCallBack(LivingChatControlCallBack livingChatControlCallBack) {
        this.mChatControlCallBack = livingChatControlCallBack;
    }

    /**
     * Return the callbacks set by the matching setters, or null if none was set.
     */
    @Override
    public ContorlActionCallBack getActionCallBack() {
        return mCallback;
    }

    @Override
    public ContorlBackActionCallBack getBackActionCallBack() {
        return mBackActionCallBack;
    }

    @Override
    public void setBackActionCallBack(ContorlBackActionCallBack contorlBackActionCallBack) {
        this.mBackActionCallBack = contorlBackActionCallBack;
    }

    /**
     * Has the same effect as tapping the back button: the back command runs with this view.
     */
    @Override
    public void onGoBackAciton() {
        if (backConmmand != null) {
            backConmmand.execute(LivingControlView.this);
        }
    }


    /**
     * Animates the chat field's scaleX toward 1 over 200 ms. The field, both quick-reply faces,
     * the emoji button and the send button become visible in the end action.
     */
    public void onDanmuShow() {
        getmLivingLSpeak().animate().scaleXBy(0.0f).scaleX(1.0f).setDuration(200).withEndAction(new Runnable() {
            @Override
            public void run() {
                getmLivingLSpeak().setVisibility(VISIBLE);
                mIv_kou1_face.setVisibility(View.VISIBLE);
                mIv_kou2_face.setVisibility(View.VISIBLE);
                mIv_right_upemoji.setVisibility(View.VISIBLE);
                mTv_send_chat.setVisibility(View.VISIBLE);
            }
        }).start();
    }

    /**
     * The reverse of onDanmuShow. The same five views go GONE only after the 200 ms shrink
     * finishes.
     */
    public void onDanmuHide() {
        getmLivingLSpeak().animate().scaleXBy(1.0f).scaleX(0.0f).setDuration(200).withEndAction(new Runnable() {
            @Override
            public void run() {
                getmLivingLSpeak().setVisibility(View.GONE);
                mIv_kou1_face.setVisibility(View.GONE);
                mIv_kou2_face.setVisibility(View.GONE);
                mIv_right_upemoji.setVisibility(View.GONE);
                mTv_send_chat.setVisibility(View.GONE);
            }
        }).start();
    }

    @Override
    public void reloadVideo() {
        if (mReloadVideoConmmand != null) {
            mReloadVideoConmmand.execute(LivingControlView.this);
        }

    }


    /**
     * Back-action callback, reachable only through the getter and setter.
     */
    ContorlBackActionCallBack mBackActionCallBack;

    @Override
    public void onConsultAciton() {
        if (mConsultConmmand != null) {
            mConsultConmmand.execute(LivingControlView.this);
        }
    }

    /**
     * Orientation is read from the application context's resources. lvType 1 selects the PPT icon
     * and 2 the video icon for that orientation. lvType 0 selects the portrait toggle icon in both
     * orientations. Any other value leaves the icon unchanged.
     */
    @Override
    public void setToggleTypeView(int lvType) {
        ImageView imageView = null;
        if (AppContextHelper.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            imageView = mLiving_toggle;
            if (imageView == null) {
                return;
            }
            if (lvType == 1) {
                imageView.setImageResource(R.drawable.lv_icon_living_p_ppt);
            } else if (lvType == 2) {
                imageView.setImageResource(R.drawable.lv_icon_living_p_video);
            } else if (lvType == 0) {
                imageView.setImageResource(R.drawable.lv_icon_living_p_toggle);
            }
        } else {
            imageView = mLiving_toggle;
            if (imageView == null) {
                return;
            }
            if (lvType == 1) {
                imageView.setImageResource(R.drawable.lv_icon_living_l_ppt);
            } else if (lvType == 2) {
                imageView.setImageResource(R.drawable.lv_icon_living_l_video);
            } else if (lvType == 0) {
                imageView.setImageResource(R.drawable.lv_icon_living_p_toggle);
            }
        }

    }

    /**
     * Records the code in the mic_type tag and in LivingConstant.MIC_CURRENT_TYPE even when it
     * matches no icon. 20, 22 and 21 select the up-mic, hands-up and in-progress drawables.
     */
    public void setMicIcon(int micAction) {
        getUpMic().setTag(R.id.mic_type, micAction);
        LivingConstant.MIC_CURRENT_TYPE = micAction;
        if (micAction == 20) {
            getUpMic().setImageDrawable(AppContextHelper.getContext().getResources().getDrawable(R.drawable.lv_icon_living_up_mic));
        } else if (micAction == 22) {
            getUpMic().setImageDrawable(AppContextHelper.getContext().getResources().getDrawable(R.drawable.lv_icon_living_handsup_mic));
        } else if (micAction == 21) {
            getUpMic().setImageDrawable(AppContextHelper.getContext().getResources().getDrawable(R.drawable.lv_icon_living_ing_mic));
        }
    }

    @Override
    public TextView getPPTNumView() {
        return mTv_living_ppt_num;
    }


    public EditText getmLivingLSpeak() {
        return mLivingLSpeak;
    }

    /**
     * Dispatches on the clicked view's id. Most branches run one command with this view. The chat,
     * emoji and gift branches first check state held in LVDataTransfer.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (R.id.living_full_screen == id) {
            controlFullScreenConmmand.execute(getControlView());
        } else if (R.id.living_back == id) {
            backConmmand.execute(getControlView());
        } else if (R.id.living_toggle == id) {
            mToggleConmmand.execute(getControlView());
        } else if (R.id.iv_living_danmaku == id) {
            mDanmakuConmmand.execute(getControlView());
        } else if (R.id.living_share == id) {
            // The overlay is toggled before the share command runs.
            setLivingControlShowOrHide();
            mShareConmmand.execute(getControlView());
        } else if (R.id.iv_control_right_upemoji == id) {//发布弹幕
            // Checks run in this order: network, action 8, living ended (silently ignored), login,
            // room mute, and talkType. Only a logged-in user in an unmuted room with a non-zero
            // talkType reaches the popup.
            if (!LivingUtils.hasNetWorkConection(AppContextHelper.getContext())) {
                ToastHelper.showToast(LVDataTransfer.getInstance().getDataBean().isSkinStatus, AppContextHelper.getContext().getResources().getString(R.string.net_error_tip));
            } else if (LVDataTransfer.getInstance().getLvData().containAction(8)) {
                ToastHelper.showToast(LVDataTransfer.getInstance().getDataBean().isSkinStatus, AppContextHelper.getContext().getResources().getString(R.string.toast_other_canotspeak));
            } else
                //房间结束不能说话
                if (LVDataTransfer.getInstance().getDataBean().isLivingEnd) {
                    return;
                } else if (UserSession.isLogin()) {
                    if (LVDataTransfer.getInstance().getDataBean().isRoomMute) {//房间禁言
                        ToastHelper.showToast(LVDataTransfer.getInstance().getDataBean().isSkinStatus, AppContextHelper.getContext().getResources().getString(R.string.toast_forbid_speak));
                    } else if (LVDataTransfer.getInstance().getLvData().talkType != 0) {//0不能发
                        // A second tap while the popup is showing only dismisses it, so the button
                        // works as a toggle.
                        if (mPopup != null && mPopup.isShowing()) {
                            mPopup.dismiss();
                            return;
                        }
                        if (mPopup == null) {
                            // The popup is created once with the list and chat callback held at
                            // that moment. Later calls reuse the same instance.
                            mPopup = new LivingEmojiPopup(getActivity(), list, mChatControlCallBack);
                        }
                        // Anchored top-left at x = 78 dp and y = screen height minus 100 dp. For
                        // example, if dip2px(100) is 300 px on a 1080 px-high screen, the popup's
                        // top sits at 780 px.
                        mPopup.showAtLocation(mLivingLSpeak, Gravity.TOP | Gravity.LEFT, CommonUtils2.dip2px(78), CommonUtils2.getScreenHeight() - CommonUtils2.dip2px(100));
                        // While the popup is up, the auto-hide countdown is paused, the
                        // quick-reply faces are hidden, and the overlay is forced visible so it
                        // cannot fade under the popup.
                        if (mPopup.isShowing()) {
                            stopTimer();
                            mIv_kou1_face.setVisibility(GONE);
                            mIv_kou2_face.setVisibility(GONE);
                            mLivingcontrolOthers.setVisibility(VISIBLE);
                            LivingStatusBarHelper.TransparentStatusBar(getActivity());
                        }
                        // Replaced on every show. Dismissal restores the faces and restarts the
                        // 5-second countdown.
                        mPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                mIv_kou1_face.setVisibility(View.VISIBLE);
                                mIv_kou2_face.setVisibility(View.VISIBLE);
                                startTimer();
                            }
                        });

                    } else {
                        ToastHelper.showToast(LVDataTransfer.getInstance().getDataBean().isSkinStatus, AppContextHelper.getContext().getResources().getString(R.string.toast_talkType_nospeak));
                    }
                } else {
                    // A guest is shown the login dialog instead of the popup. This relies on the
                    // context field, so it fails after destroy.
                    LivingDialogUtils.showLogin(LivingDialogUtils.DialogEnum.DIALOG_SPEAK, ((DActivity) context).getSupportFragmentManager(), "登录后发言", "老师才知道你的名字哦");
                }
        } else if (R.id.iv_control_kou1_face == id) {//点击评论表情(口1)
            if (mChatControlCallBack != null) {
                mChatControlCallBack.onChatKou(1);
            }

        } else if (R.id.iv_control_kou2_face == id) {//点击评论表情(口2)
            if (mChatControlCallBack != null) {
                mChatControlCallBack.onChatKou(2);
            }

        } else if (R.id.iv_living_upmic == id) {//上麦
            controlMicCommand.execute(getControlView());
        } else if (R.id.iv_living_ratio == id) {
            // The ratio command runs only after the more panel has slid out. If that panel is not
            // visible, hideMoreLayout does nothing and the command does not run.
            MoreLayoutCloseListener moreLayoutCloseListener = new MoreLayoutCloseListener() {
                @Override
                public void close() {
                    mRatioCommand.execute(getControlView());
                }
            };
            hideMoreLayout(moreLayoutCloseListener);
        } else if (R.id.iv_living_gift_funtion == id) {// 礼物
            // Uses the same order of checks as the emoji button, with gift-specific toasts. A
            // permitted gift first slides the more panel out, then toggles the overlay and runs
            // the gift command.
            if (!LivingUtils.hasNetWorkConection(AppContextHelper.getContext())) {
                ToastHelper.showToast(LVDataTransfer.getInstance().getDataBean().isSkinStatus, AppContextHelper.getContext().getResources().getString(R.string.net_error_tip));
            } else if (LVDataTransfer.getInstance().getLvData().containAction(8)) {
                ToastHelper.showToast(LVDataTransfer.getInstance().getDataBean().isSkinStatus, AppContextHelper.getContext().getResources().getString(R.string.toast_other_canotsendgift));
            }
            //房间结束不能说话
            else if (LVDataTransfer.getInstance().getDataBean().isLivingEnd) {
                return;
            } else if (UserSession.isLogin()) {
                if (LVDataTransfer.getInstance().getDataBean().isRoomMute) {//房间禁言
                    ToastHelper.showToast(LVDataTransfer.getInstance().getDataBean().isSkinStatus, AppContextHelper.getContext().getResources().getString(R.string.toast_forbid_sendgift));
                } else {
                    MoreLayoutCloseListener moreLayoutCloseListener = new MoreLayoutCloseListener() {
                        @Override
                        public void close() {
                            setLivingControlShowOrHide();
                            mCommand.execute(getControlView());
                        }
                    };
                    hideMoreLayout(moreLayoutCloseListener);
                }
            } else {
                LivingDialogUtils.showLogin(LivingDialogUtils.DialogEnum.DIALOG_SPEAK, ((DActivity) context).getSupportFragmentManager(), "登录后发礼物", "老师才知道你的名字哦");
            }

        } else if (R.id.tv_send_chat == id) {// 发送普通评论
            if (mChatControlCallBack != null) {
                mChatControlCallBack.onSpeak(getmLivingLSpeak());
            }

        } else if (R.id.iv_living_quiz == id) {// 问卷调查
            setLivingControlShowOrHide();
            mQuizCommand.execute(getControlView());
        } else if (R.id.fl_living_l_function_layout == id) {// 功能布局
            hideFunctionLayout();
        } else if (R.id.iv_living_consult_or_data == id) {// 咨询或者资料
            // The second tag set by showFunctionConsultOrData chooses between the consult command
            // and the data callback.
            if (mIv_living_consult_or_data.getTag(VIEW_FUNTION_TAG).equals("consult")) {
                mConsultConmmand.execute(LivingControlView.this);
            } else if (mIv_living_consult_or_data.getTag(VIEW_FUNTION_TAG).equals("datum")) {
                getActionCallBack().onData();
            }
        } else if (R.id.iv_living_lock == id) {//锁屏
            // Locking hides the overlay, sets screenLockState to 2 and shows the lock dialog.
            // While the state is 2, overlay toggling reopens the dialog and scroll gestures are
            // ignored.
            mLivingcontrolOthers.setVisibility(GONE);
            LVDataTransfer.getInstance().getDataBean().screenLockState = 2;
            iv_living_lock.setImageResource(R.drawable.lv_living_unlock);
            LivingScreenLockDialog.Companion.getInstance().showDialog(((DActivity) context).getSupportFragmentManager(), lockStatus);
        } else if (R.id.living_float_window == id) {
            controlFloatWindowCommand.execute(getControlView());
        } else if (R.id.iv_living_more == id) {
            // The container is made visible first, then its child slides in from 148 dp to the
            // right over 150 ms.
            ll_living_layout_more.setVisibility(VISIBLE);
            ObjectAnimator.ofFloat(ll_living_layout_more_child, "translationX", CommonUtils2.dip2px(148), 0).setDuration(150).start();
        } else if (R.id.ll_living_layout_more == id) {
            // Tapping outside the child closes the panel with no follow-up action.
            MoreLayoutCloseListener moreLayoutCloseListener = null;
            hideMoreLayout(moreLayoutCloseListener);
        } else if (R.id.ll_living_share == id) {
            MoreLayoutCloseListener moreLayoutCloseListener = new MoreLayoutCloseListener() {
                @Override
                public void close() {
                    setLivingControlShowOrHide();
                    mShareConmmand.execute(getControlView());
                }
            };
            hideMoreLayout(moreLayoutCloseListener);
        } else if (R.id.living_report == id) {
            // Reports through an app broadcast with a fixed action string, not a command.
            LivingBroadcastElement.sendBroadcastReport(AppContextHelper.getContext(), "duia.jump.REPORT", "直播举报");
        }
    }

    /**
     * Slides the child from 0 to 148 dp right over 150 ms, then hides the container and runs the
     * listener, which may be null. If the child is not visible, nothing happens and the listener
     * is never called.
     */
    void hideMoreLayout(MoreLayoutCloseListener moreLayoutCloseListener) {
        if (ll_living_layout_more_child.getVisibility() == VISIBLE) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(ll_living_layout_more_child, "translationX", 0, CommonUtils2.dip2px(148)).setDuration(150);
            animator.start();
            animator.addListener(new Animator.AnimatorListener() {
                public void onAnimationStart(Animator animator) {

                }

                public void onAnimationEnd(Animator animator) {
                    ll_living_layout_more.setVisibility(GONE);
                    if (moreLayoutCloseListener != null) {
                        moreLayoutCloseListener.close();
                    }
                }

                public void onAnimationCancel(Animator animator) {
                }

                public void onAnimationRepeat(Animator animator) {
                }
            });
        }

    }


    /**
     * Follow-up work to run once the more panel has finished sliding out.
     */
    interface MoreLayoutCloseListener {
        void close();
    }

    /** Slides a panel (quiz, gift, share) into the landscape function area. */
    public void showFunctionLayout(View view) {
        // Detaches the panel from any earlier parent, since addView throws IllegalStateException
        // for a view that still has one. removeAllViews keeps exactly one panel in the area.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        mFl_living_l_function_layout.clearAnimation();
        mFl_living_l_function_layout.startAnimation(AnimationUtils.loadAnimation(AppContextHelper.getContext(), R.anim.v5_dialog_right_in));
        mFl_living_l_function_layout.setVisibility(View.VISIBLE);
        mFl_living_l_function_layout.removeAllViews();
        mFl_living_l_function_layout.addView(view);
    }

    @Override
    public void hideFunctionLayout() {
        // Any running animation is cleared first. Children are removed only when the slide-out
        // ends, so the panel stays visible while it animates away.
        mFl_living_l_function_layout.clearAnimation();
        Animation rightOut = AnimationUtils.loadAnimation(AppContextHelper.getContext(), R.anim.v5_dialog_right_out);
        mFl_living_l_function_layout.startAnimation(rightOut);
        rightOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mFl_living_l_function_layout.setVisibility(View.GONE);
                mFl_living_l_function_layout.removeAllViews();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }


    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (LVDataTransfer.getInstance().getDataBean().isManualCutFullScreen) {
            return;
        }
        if (!LivingUtils.isPortrait()) {
            LivingScreenLockDialog.Companion.getInstance().showDialog(((DActivity) context).getSupportFragmentManager(), lockStatus);
        }
    }

    /**
     * Applies the same arrangement as the orientation callback, with some differences. It also
     * sets the PPT-location icon, but does not change the more button, share button, lock button
     * or page-button icons. The current orientation picks the branch.
     */
    public void fullScreen() {
        //竖屏
        if (LivingUtils.isPortrait()) {
            if (mDanmuGuide != null) {
                mDanmuGuide.remove();
            }
            if (mPPTModeGuide != null) {
                mPPTModeGuide.remove();
            }
            mLiving_danmakuView.hide();
            full_screen.setImageResource(R.drawable.lv_icon_living_full_screen);
            if (!LVDataTransfer.getInstance().getDataBean().ifZMGX) {
                mLiving_toggle.setVisibility(VISIBLE);
                mLiving_toggle.setImageResource(R.drawable.lv_icon_living_p_toggle);
            }
            iv_living_ppt_location.setImageResource(R.drawable.lv_icon_living_ppt_location_s);
            GenOrCCRatioIsShow(GONE);
            mIv_living_consult_or_data.setVisibility(GONE);
            mLiving_danmaku.setVisibility(GONE);
            mIv_right_upemoji.setVisibility(GONE);
            mIv_kou1_face.setVisibility(GONE);
            mIv_kou2_face.setVisibility(GONE);
            mTv_send_chat.setVisibility(GONE);
            mIv_living_gift.setVisibility(GONE);
            mIv_living_upmic.setVisibility(GONE);
            mLivingLSpeak.setVisibility(GONE);
            mIv_living_quiz.setVisibility(GONE);
        } else {
            GenOrCCRatioIsShow(VISIBLE);
            if (mLiving_danmaku.getTag().equals("hide")) {
                mLiving_danmakuView.hide();
            } else {
                mLiving_danmakuView.show();
            }
            mIv_kou1_face.setVisibility(VISIBLE);
            mIv_kou2_face.setVisibility(VISIBLE);
            full_screen.setImageResource(R.drawable.lv_icon_living_landscape_icon);
            iv_living_ppt_location.setImageResource(R.drawable.lv_icon_living_ppt_location);
            if (!LVDataTransfer.getInstance().getDataBean().ifZMGX && !LVDataTransfer.getInstance().getLvData().containAction(32) && !LVDataTransfer.getInstance().getLvData().containAction(128)) {
                mLiving_toggle.setVisibility(VISIBLE);
                mLiving_toggle.setImageResource(R.drawable.lv_icon_living_p_toggle);
            } else {
                mLiving_toggle.setVisibility(GONE);
            }
            mLiving_danmaku.setVisibility(VISIBLE);
            mTv_send_chat.setVisibility(VISIBLE);
            mIv_right_upemoji.setVisibility(VISIBLE);

            if (mIv_living_consult_or_data.getTag().equals("show") && !LVDataTransfer.getInstance().getLvData().containAction(512)) {
                mIv_living_consult_or_data.setVisibility(VISIBLE);
            } else {
                mIv_living_consult_or_data.setVisibility(View.GONE);
            }

            if (mLiving_danmaku.getTag().equals("show")) {
                onDanmuShow();
            } else {
                onDanmuHide();
            }
            if (mIv_living_quiz.getTag().equals("hide")) {
                mIv_living_quiz.setVisibility(View.GONE);
            } else {
                mIv_living_quiz.setVisibility(VISIBLE);
            }
            if (mIv_living_gift.getTag().equals("hide")) {
                mIv_living_gift.setVisibility(View.GONE);
            } else {
                mIv_living_gift.setVisibility(VISIBLE);
            }
            if (mIv_living_upmic.getTag().equals("hide")) {
                mIv_living_upmic.setVisibility(View.GONE);
            } else {
                mIv_living_upmic.setVisibility(VISIBLE);
            }
            mLivingLSpeak.setVisibility(VISIBLE);
        }
    }

    /**
     * Opens the lock dialog with lockStatus, which receives the user's choice.
     */
    public void showScreenLockDialog() {
        LivingScreenLockDialog.Companion.getInstance().showDialog(((DActivity) context).getSupportFragmentManager(), lockStatus);
    }

    // 1: 解锁, 2: 锁定
    LivingScreenLockDialog.LockStatus lockStatus = new LivingScreenLockDialog.LockStatus() {
        @Override
        public void lock(int status) {
            // Status 1 fades the overlay in and restarts auto-hide. Any other status hides it at
            // once and stops the timer. Only status 2 shows the unlock icon; every other value
            // shows the lock icon.
            if (status == 1) {
                mLivingcontrolOthers.animate().alpha(1).setDuration(300).start();
                mLivingcontrolOthers.setVisibility(VISIBLE);
                LivingStatusBarHelper.TransparentStatusBar(getActivity());
                startTimer();
            } else {
                setLivingControlHide();
                stopTimer();
            }
            iv_living_lock.setImageResource(status == 2 ? R.drawable.lv_living_unlock : R.drawable.lv_icon_living_lock);
        }
    };
    /**
     * Must be called before the first emoji-button tap to take effect, because the popup reads the
     * list only when it is created.
     */
    public void bindEmojiData(List<Pair<String, Drawable>> dataList) {
        this.list = dataList;
    }

    /**
     * Still true during the slide-out animation, because GONE is set only when that animation
     * ends.
     */
    public boolean getFunctionLayoutIsShow() {
        return mFl_living_l_function_layout.getVisibility() == View.VISIBLE;
    }

    /**
     * Clears the context field and unregisters the orientation listener, so a later
     * setActionCallBack would create and register a new one.
     */
    public void destroy() {
        context = null;
        if (mComponentCallbacks != null) {
            AppContextHelper.getContext().unregisterComponentCallbacks(mComponentCallbacks);
            mComponentCallbacks = null;
        }

    }


    /**
     * Acts only while the state layout shows CONTENT. When locked (state 2) it reopens the lock
     * dialog instead. A visible overlay stops the timer, fades to alpha 0 over 300 ms, then hides
     * the status bar and goes GONE. A GONE overlay fades back to alpha 1, becomes visible and
     * restarts the timer. INVISIBLE is left unchanged.
     */
    public void setLivingControlShowOrHide() {
        LivingStateLayout livingStateLayout = (LivingStateLayout) getControlRootView();
        if (livingStateLayout.getCurrentStateView() == LivingStateLayout.CONTENT) {
            if (LVDataTransfer.getInstance().getDataBean().screenLockState == 2) {
                showScreenLockDialog();
                return;
            }
            mLivingcontrolOthers.clearAnimation();
            if (mLivingcontrolOthers.getVisibility() == VISIBLE) {
                stopTimer();
                mLivingcontrolOthers.animate().alpha(0).setDuration(300).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        LivingStatusBarHelper.hideStatusBar(getActivity());
                        mLivingcontrolOthers.setVisibility(GONE);
                    }
                }).start();

            } else if (mLivingcontrolOthers.getVisibility() == GONE) {
                mLivingcontrolOthers.animate().alpha(1).setDuration(300).start();
                mLivingcontrolOthers.setVisibility(VISIBLE);
                LivingStatusBarHelper.TransparentStatusBar(getActivity());
                startTimer();
            }
        }
    }

    /**
     * Hides the overlay immediately, with no fade, and leaves the timer running.
     */
    public void setLivingControlHide() {
        if (mLivingcontrolOthers != null) {
            mLivingcontrolOthers.setVisibility(GONE);
            LivingStatusBarHelper.hideStatusBar(getActivity());
        }

    }

    /**
     * Cancels any previous countdown, so only one runs at a time. Ticks are ignored, and after
     * 5000 ms a still-visible overlay is hidden. Example: shown at 0 s, chat focused at 3 s, focus
     * lost at 10 s, so the overlay hides at 15 s.
     */
    public void startTimer() {
        stopTimer();
        mDownTimer = new CountDownTimer(5000, 1000) {
            public void onTick(long arg0) {
            }

            public void onFinish() {
                if (mLivingcontrolOthers.getVisibility() == VISIBLE) {
                    mLivingcontrolOthers.setVisibility(GONE);
                    LivingStatusBarHelper.hideStatusBar(getActivity());
                }
            }
        };
        mDownTimer.start();
    }

    /**
     * Leaves mDownTimer holding the cancelled timer, which the next startTimer replaces.
     */
    public void stopTimer() {
        if (mDownTimer != null) {
            mDownTimer.cancel();
        }
    }

    /**
     * The ratio button takes the given visibility only in landscape, with ifZMGX false and action
     * 64 or 256 present. In landscape with ifZMGX true it is left as it was. Every other case
     * forces it GONE.
     */
    public void GenOrCCRatioIsShow(int visibility) {
        if (!LivingUtils.isPortrait()) {
            if (LVDataTransfer.getInstance().getDataBean().ifZMGX) {
                return;
            }
            if (LVDataTransfer.getInstance().getLvData().containAction(64) || LVDataTransfer.getInstance().getLvData().containAction(256)) {
                mIv_living_ratio.setVisibility(visibility);
                return;
            }
        }
        mIv_living_ratio.setVisibility(View.GONE);
    }

    @Override
    public boolean onDown(MotionEvent event) {
        firstScroll = true;
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent event) {

    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // While locked, scrolls are ignored and firstScroll stays set, so the first scroll after
        // unlocking still picks the mode.
        if (LVDataTransfer.getInstance().getDataBean().screenLockState == 2) {
            return false;
        }
        if (firstScroll) {
            // The first scroll picks the mode. Mostly horizontal movement starting more than 60 dp
            // from the top and bottom selects progress and hides both overlays; near those edges
            // the flag is left unchanged. Mostly vertical movement uses the start x: the right
            // half of the screen selects volume, the left half brightness. Example: on a 1080
            // px-wide screen, a drag starting at x = 700 adjusts volume.
            if (Math.abs(distanceX) >= Math.abs(distanceY)) {
                int y = (int) e1.getY();
                int height = getHeight();
                if (y > CommonUtils2.dip2px(60) && y < height - CommonUtils2.dip2px(60)) {
                    try {
                        gesture_volume_layout.setVisibility(GONE);
                        gesture_light_layout.setVisibility(GONE);
                        GESTURE_FLAG = GESTURE_MODIFY_PROGRESS;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                int x = (int) e1.getX();
                if (x > CommonUtils2.getScreenWidth() / 2) {
                    gesture_volume_layout.setVisibility(VISIBLE);
                    gesture_light_layout.setVisibility(GONE);
                    GESTURE_FLAG = GESTURE_MODIFY_VOLUME;
                } else {
                    gesture_volume_layout.setVisibility(GONE);
                    gesture_light_layout.setVisibility(VISIBLE);
                    GESTURE_FLAG = GESTURE_MODIFY_BRIGHTNESS;
                }
            }
        } else {
            // GestureDetector reports distance as previous minus current position, so a positive
            // distanceY means the finger moved up.
            if (GESTURE_FLAG == GESTURE_MODIFY_VOLUME) {
                // 音量
                currentVolume = audiomanager.getStreamVolume(AudioManager.STREAM_MUSIC);
                // Each qualifying scroll event moves volume by one step, limited to 0..maxVolume,
                // and sets it without system UI (flags 0). Example: with maxVolume 15 and a new
                // level of 7, the display shows 700 / 15 = 46%.
                if (Math.abs(distanceY) > Math.abs(distanceX)) {// 纵向滑动为主时调节音量
                    if (distanceY >= CommonUtils2.dip2px(STEP_VOLUME)) {//向上滑动音量增大
                        if (currentVolume < maxVolume) {
                            currentVolume++;
                        }
                        gesture_iv_player_volume.setImageResource(R.drawable.living_ssx_player_volume);
                    } else if (distanceY <= -CommonUtils2.dip2px(STEP_VOLUME)) {
                        if (currentVolume > 0) {
                            currentVolume--;
                            if (currentVolume == 0) {
                                gesture_iv_player_volume.setImageResource(R.drawable.living_ssx_player_silence);
                            }
                        }
                    }
                    int percentage = (currentVolume * 100) / maxVolume;
                    geture_tv_volume_percentage.setText(percentage + "%");
                    pb_voice.setProgress(percentage);
                    audiomanager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
                }
            } else if (GESTURE_FLAG == GESTURE_MODIFY_BRIGHTNESS) {
                // 亮度
                currentVolume = audiomanager.getStreamVolume(AudioManager.STREAM_MUSIC);
                // Brightness changes by 10 per qualifying event within 0..255: above 245 rounds up
                // to 255 and below 10 rounds down to 0. A reading above 255 is set to 255 and a
                // negative reading to 0. The value is then read back, so 128 shows 12800 / 255 =
                // 50%.
                if (Math.abs(distanceY) > Math.abs(distanceX)) {// 纵向滑动为主时调节亮度
                    int flag = LightnessControl.GetLightness((Activity) getContext());
                    if (flag >= 0 && flag <= 255) {
                        if (distanceY >= CommonUtils2.dip2px(STEP_LIGHT)) {
                            if (flag > 245) {
                                LightnessControl.SetLightness((Activity) getContext(), 255);
                            } else {
                                LightnessControl.SetLightness((Activity) getContext(), flag + 10);
                            }
                        } else if (distanceY <= -CommonUtils2.dip2px(STEP_LIGHT)) {
                            if (flag < 10) {
                                LightnessControl.SetLightness((Activity) getContext(), 0);
                            } else {
                                LightnessControl.SetLightness((Activity) getContext(), flag - 10);
                            }
                        }
                    } else if (flag >= 0) {
                        LightnessControl.SetLightness((Activity) getContext(), 255);
                    } else {
                        LightnessControl.SetLightness((Activity) getContext(), 0);
                    }
                    flag = LightnessControl.GetLightness((Activity) getContext());
                    int percentage = ((flag) * 100) / 255;
                    pb_light.setProgress(percentage);
                    geture_tv_light_percentage.setText(percentage + "%");
                }
            }
        }
        // Cleared after every scroll that passes the lock check, so only the first one of a touch
        // chooses the mode.
        firstScroll = false;
        return false;
    }

    @Override
    public void onShowPress(MotionEvent event) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        return false;
    }

    /**
     * Entry point for touch events from a caller's listener. ACTION_UP cancels the auto-hide
     * countdown, hides both gesture overlays and resets the mode. ACTION_DOWN records the start.
     * Each event then goes to the detector, and its result is returned.
     */
    public boolean exchangeOnTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            stopTimer();
            xUp = event.getX();
            yUp = event.getY();
            GESTURE_FLAG = 0;
            gesture_volume_layout.setVisibility(GONE);
            gesture_light_layout.setVisibility(GONE);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            xDown = event.getX();
            yDown = event.getY();
        }
        boolean consumed = gestureDetector.onTouchEvent(event);
        return consumed;
    }


    /**
     * Runs only until the guide has been shown once. The guide is offset 20 px right of the
     * location button's left edge and hidden after 3 s on the main thread. The flag is saved in
     * preferences and in the data bean so the guide does not repeat.
     */
    public void showLocationGuide() {
        if (!LVDataTransfer.getInstance().getDataBean().isPPtLocationGuideShow) {
            int[] location = new int[2];
            iv_living_ppt_location.getLocationOnScreen(location);
            living_control_guide_ppt_location.setVisibility(VISIBLE);
            // The cast fails if the guide's parent does not supply RelativeLayout params. The
            // exception is caught, and the guide still appears at its default position.
            try {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) living_control_guide_ppt_location.getLayoutParams();
                params.setMargins(iv_living_ppt_location.getLeft() + 20, 0, 0, 0);
                living_control_guide_ppt_location.setLayoutParams(params);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ThreadPoolHelper.Companion.getInstance().scheduleMainThread(new Runnable() {
                @Override
                public void run() {
                    LivingControlView.this.living_control_guide_ppt_location.setVisibility(GONE);
                }
            }, 3, TimeUnit.SECONDS);
            livingSharePreHelper.setLivingPPTLocationGuide(AppContextHelper.getContext(), true);
            LVDataTransfer.getInstance().getDataBean().isPPtLocationGuideShow = true;
        }
    }

}
