/*
 * Playback view built on the SDK's VOD video view that lays its own control layer over the video
 * and drives it from player events, touches, gestures and seek-bar drags. Player callbacks update
 * the loading, error and definition UI, and a periodic tick refreshes the position label, the seek
 * bar and a watch counter. Touches on the root layout go through a gesture detector: horizontal
 * drags seek, vertical drags change volume or brightness, and taps toggle the bars, which hide
 * again after five seconds. The hosting context must be a VideoPlayActivity, since most paths cast
 * to it to report, switch sources or change orientation. Preferences and remote parameters gate
 * the study overlay, the mobile-data prompt, the consult dialog and the timed share popup.
 */
package com.evdanix.video.videoplay;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.evdanix.onlineconfig.a.ParamManager;
import com.evdanix.video.R;
import com.evdanix.video.VideoPlayActivity;
import com.evdanix.video.config.VideoConstants;
import com.evdanix.video.db.UserVideoInfoDao;
import com.evdanix.video.utils.CommonUtils;
import com.evdanix.video.utils.DensityUtils;
import com.evdanix.video.utils.NetworkUtils;
import com.evdanix.video.utils.PreferenceUtils;
import com.evdanix.video.utils.ToastUtils;
import com.evdanix.video.utils.VideoUtils;
import com.evdanix.video.view.BrightnessHelper;
import com.evdanix.video.view.DefinitionPopup;
import com.lecloud.sdk.api.md.entity.vod.VideoHolder;
import com.lecloud.sdk.player.IMediaDataPlayer;
import com.lecloud.sdk.videoview.vod.VodVideoView;
import com.tencent.mars.xlog.Log;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class VideoPlayView extends VodVideoView implements GestureDetector.OnGestureListener, View.OnClickListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener {


    /**
     * Duration in ms, read by the progress tick while playing and by the seek gesture. It stays 0
     * until a duration is reported, and the tick skips the seek-bar update while it is 0.
     */
    public long videoDuration = 0L;
    /**
     * Created lazily by startProgressTicker and reused from then on. pauseTicker stops it, and
     * restartTicker starts it again when rendering begins.
     */
    private TickScheduler progressTicker;
    /**
     * Counts backward seeks from seek-bar drops and from negative gesture offsets. The consult
     * dialog opens when it equals exactly 3, and resetSeekCount clears it.
     */
    private int seekCount = 0;
    private RelativeLayout fmRoot;
    private LinearLayout loading;
    private LinearLayout controlbar;
    private LinearLayout controlbarTop;
    /**
     * Last position in ms, read only while the player status is 2. onPause copies it into
     * lastPosition when it is non-zero, so the next prepare can resume from there.
     */
    public long currentPosition;
    private ImageView iv_fullscreen;
    private ImageView iv_play;
    private ImageView iv_dist;
    private TextView tv_videoDistinct;
    private LinearLayout ll_Definition;
    private RelativeLayout rl_conn_error;
    private ImageView conn_error_img;
    /**
     * Every change is mirrored into the activity's is_fullScreen. It is set by the fullscreen
     * button and by onConfigurationChanged, from the new orientation.
     */
    private Boolean isFullScreen = false;
    private ImageView iv_next;
    private RelativeLayout errorBack;
    private ImageView iv_lock;
    /**
     * While true, taps, double taps and scrolls are ignored, and showControls and hideControls do
     * nothing.
     */
    private Boolean isLocked = false; // 是否锁屏
    private DefinitionPopup definitionPopup;
    private GestureDetector mGestureDetector;
    /**
     * Chosen on the first scroll of a touch and kept until ACTION_UP sets it back to 0.
     */
    private int downMode = 0; // 手指按下时修改的类型 0->无 1->进度 2->音量 3->亮度
    private int maxVolume; // 最大音量
    private int currentVolume; // 当前音量
    private AudioManager audioManager;
    /**
     * Maps rate keys to labels from the media data. Keys are passed to setDataSourceByRate. The
     * list field holds the same labels in reverse order.
     */
    private LinkedHashMap<String, String> vtypes; // 清晰度

    //手势滑动
    private RelativeLayout rl_showGesture, gesture_volume_layout, gesture_light_layout, gesture_progress_layout;
    private ImageView gesture_iv_progress, gesture_iv_player_volume;
    private TextView geture_tv_progress_time, geture_tv_light_percentage, geture_tv_volume_percentage;
    private TextView tv_showVideoTitle, tv_study, tv_videoDur, tv_currentTime;
    private Animation slide_bottom_in, slide_bttom_out, slide_top_in, slide_top_out, alpha_hide_anim, push_right_in, push_left_out;
    private Animation alpha_show_anim;
    private RelativeLayout RL_study;
    private Button bt_study;
    private Timer timerShare;
    private TimerTask taskShare;
    /**
     * Changes by 6000 ms on each qualifying scroll event. ACTION_UP applies it as a single seek
     * and then clears it.
     */
    private int playTime = 0; // 手势滑动时的进度偏移
    private SeekBar sb;
    private boolean touchDown = false; // 手指是否按下
    private int courseId;
    /**
     * Definition labels shown by the popup, in reverse order of vtypes, so popup index i maps to
     * key index size-1-i. It is null until media data arrives.
     */
    private List<String> list;
    /**
     * Set through setShowDis. When false, the definition button does nothing, and several offline
     * paths skip the connection-error overlay.
     */
    private boolean isShowDistinct = true;
    private boolean isStudy = false;
    /**
     * init replaces this value from the Share_Interval parameter. A value of 0 disables
     * showForceShare.
     */
    private long share_Interval = 0*60*1000;   //强制分享时间间隔
    /**
     * Delay in ms before the share timer fires. It comes from Share_StartTime in minutes, with a
     * default of two minutes.
     */
    private long shareStartTime = 0;     //分享开始间隔
    private boolean isForceShare = false;   //是否开启强制分享 默认关闭
    private RelativeLayout connErrorLayout;

    /**
     * courseId forms the per-course preference key "study" + courseId. checkStudyMode,
     * showStudyLayout, the study button and both mobile-data prompts read that key.
     */
    public VideoPlayView(Context context, int courseId) {
        super(context);
        this.courseId = courseId;
        init(context);
    }

    /**
     * Reads the music stream's volume range, inflates layout_player into this view, wires the
     * gesture detector and loads three remote parameters for the forced share. Animations are
     * loaded last.
     */
    private void init(Context context) {
        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        //设置播放器布局
        RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Inflated without a parent, so the MATCH_PARENT params passed to addView decide its size.
        fmRoot = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_player, null);
        addView(fmRoot, mLayoutParams);
        // Must run after addView: several lookups in initView use this view's own findViewById,
        // which only finds the children once the inflated root is attached.
        initView(fmRoot);
        //初始化手势滑动
        mGestureDetector = new GestureDetector(getContext(), this);
        mGestureDetector.setIsLongpressEnabled(true);
        // A double tap acts like a press on the play button, except while the study overlay is
        // visible or the screen is locked.
        mGestureDetector.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (null != RL_study && RL_study.getVisibility() != View.VISIBLE && !isLocked) {
                    iv_play.performClick();
                }
                return false;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return false;
            }
        });

        //强制分享时间间隔
        String param = ParamManager.getInstance().getParam(context,"Share_Interval");
        // Share_Interval is read in hours when VideoConstants.maxNavigatorCount is 1 and in
        // minutes otherwise. For example, "3" gives 10,800,000 ms or 180,000 ms. A missing or
        // empty value keeps the interval at 0. A non-numeric value makes Long.parseLong throw out
        // of the constructor.
        if(null!=param && !"".equals(param)){
            if(VideoConstants.maxNavigatorCount ==1){
                share_Interval = Long.parseLong(param)*60*60*1000;   //强制分享时间
            }else{
                share_Interval = Long.parseLong(param)*60*1000;
            }
        }else{
            share_Interval = 0;
        }

        //强制分享开始时间
        String shareTime = ParamManager.getInstance().getParam(context,"Share_StartTime");
        // Share_StartTime is in minutes. For example, "5" gives 300,000 ms.
        if(null!= shareTime && !"".equals(shareTime)){
            shareStartTime = Long.parseLong(shareTime)*60*1000;
        }else{
            shareStartTime = 2*60*1000; //默认2分钟
        }

        String forceShare = ParamManager.getInstance().getParam(context,"ForceShare");
        // Only the exact string "true" turns forced share on. Null, empty or any other text leaves
        // it off.
        if(TextUtils.isEmpty(forceShare)){
           isForceShare = false;
        }else{
            if(forceShare.equals("true")){
                isForceShare = true;
            }else{
                isForceShare = false;
            }
        }
        initAnimation();
    }

    /**
     * Each animation is loaded once and reused by the show and hide paths. They must exist before
     * any control toggling or gesture-guide display.
     */
    private void initAnimation() {
        slide_bttom_out = AnimationUtils.loadAnimation(getContext(), R.anim.slide_bttom_out);
        slide_bottom_in = AnimationUtils.loadAnimation(getContext(), R.anim.slide_bottom_in);
        slide_top_in = AnimationUtils.loadAnimation(getContext(), R.anim.slide_top_in);
        slide_top_out = AnimationUtils.loadAnimation(getContext(), R.anim.slide_top_out);
        alpha_hide_anim = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_hide);
        alpha_show_anim = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_show);
        push_right_in = AnimationUtils.loadAnimation(getContext(), R.anim.push_right_in);
        push_left_out = AnimationUtils.loadAnimation(getContext(), R.anim.push_left_out);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    /**
     * Stops the tick so it cannot overwrite the seek bar while the user drags it.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        pauseTicker();
    }

    /**
     * Turns the 0-100 progress into ms and seeks, clamping the target to 10 ms before the end.
     * With duration 60000 and progress 50, the target is 30000. Progress 100 is not below
     * 59990*100/60000 = 99, so it seeks to 59990 and snaps the bar to 99. Nothing happens before a
     * positive duration exists.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (null != player) {
            int progress = seekBar.getProgress();
            // The products below use int arithmetic, so duration times 100 must fit in an int.
            // That holds for durations up to about 21,474,836 ms.
            int duration = (int) player.getDuration();
            if (duration > 0) {
                // A drop behind the current position counts toward the consult dialog. A drop at
                // or ahead of it lowers errorCount instead.
                if (currentPosition > duration * progress / 100) {
                    seekCount++;
                } else {
                    Log.e("videoload", "-1");
                    errorCount--;
                }
                if (progress < (duration - 10) * 100 / duration) {
                    player.seekTo(duration * progress / 100);
                } else {
                    player.seekTo(duration - 10);
                    seekBar.setProgress(((duration - 10) * 100 / duration));
                }
                // A player in error status 5 is retried rather than started. Otherwise a paused
                // player is started, so a drop leaves playback running either way.
                if (needsRetry()) {
                    player.retry();
                } else {
                    if (!player.isPlaying()) {
                        player.start();
                    }
                }
                iv_play.setImageResource(R.drawable.video_player_pause);
                // The check is for exactly 3, so further backward seeks do not reopen the dialog
                // until resetSeekCount clears the counter.
                if (seekCount == 3) {
                    showConsultDialog();
                }
            }
        }
    }

    /**
     * 初始化布局控件
     */
    private void initView(View fmRoot) {
        // The root's touch listener sends every touch through onTouch and on to the gesture
        // detector.
        fmRoot.setOnTouchListener(this);
        controlbar = (LinearLayout) fmRoot.findViewById(R.id.controlbar); //控制器
        conn_error_img = (ImageView) fmRoot.findViewById(R.id.conn_error_img);
        iv_lock = (ImageView) fmRoot.findViewById(R.id.iv_lock); // 锁屏
        controlbarTop = (LinearLayout) fmRoot.findViewById(R.id.controlbar_top);
        rl_conn_error = (RelativeLayout) fmRoot.findViewById(R.id.rl_conn_error);
        iv_play = (ImageView) fmRoot.findViewById(R.id.iv_play); //播放/暂停
        tv_videoDur = (TextView) fmRoot.findViewById(R.id.time_total); //视频播放总时长
        tv_currentTime = (TextView) fmRoot.findViewById(R.id.time_current); //视频当前位置时长

        iv_fullscreen = (ImageView) fmRoot.findViewById(R.id.iv_fullscreen); //全屏
        tv_videoDistinct = (TextView) fmRoot.findViewById(R.id.tv_videoDistinct); //清晰度
        ll_Definition = (LinearLayout) fmRoot.findViewById(R.id.ll_videoDistinct); //清晰度
        gesture_volume_layout = (RelativeLayout) fmRoot.findViewById(R.id.gesture_volume_layout); //音量布局
        gesture_progress_layout = (RelativeLayout) fmRoot.findViewById(R.id.gesture_progress_layout); //进度布局
        gesture_light_layout = (RelativeLayout) fmRoot.findViewById(R.id.gesture_light_layout);//亮度布局
        // These lookups go through this view's findViewById, which reaches them inside the
        // inflated child added in init.
        rl_showGesture = (RelativeLayout) findViewById(R.id.rl_show_gesture); //手势指导
        gesture_iv_progress = (ImageView) findViewById(R.id.gesture_iv_progress); //进度图标
        geture_tv_progress_time = (TextView) findViewById(R.id.geture_tv_progress_time); // 快进时间
        geture_tv_light_percentage = (TextView) findViewById(R.id.geture_tv_light_percentage); // 亮度百分比
        gesture_iv_player_volume = (ImageView) findViewById(R.id.gesture_iv_player_volume); // 音量图标
        geture_tv_volume_percentage = (TextView) findViewById(R.id.geture_tv_volume_percentage); // 音量百分比
        tv_showVideoTitle = (TextView) findViewById(R.id.tv_show_videotitle); //视频标题
        RL_study = (RelativeLayout) findViewById(R.id.rl_study);
        bt_study = (Button) findViewById(R.id.bt_study);
        sb = (SeekBar) fmRoot.findViewById(R.id.sb);
        loading = (LinearLayout) fmRoot.findViewById(R.id.loding);
        iv_dist = (ImageView) fmRoot.findViewById(R.id.iv_dist);//切换渐变上下键
        iv_next = (ImageView) fmRoot.findViewById(R.id.iv_next);
        errorBack = (RelativeLayout) fmRoot.findViewById(R.id.rl_back);
        tv_study = (TextView) fmRoot.findViewById(R.id.tv_study);

        connErrorLayout = (RelativeLayout) fmRoot.findViewById(R.id.rl_errorback);

        // All clickable controls share this view as their listener. onClick tells them apart by
        // view id.
        connErrorLayout.setOnClickListener(this);
        errorBack.setOnClickListener(this);
        iv_fullscreen.setOnClickListener(this);
        iv_next.setOnClickListener(this);
        iv_lock.setOnClickListener(this);
        sb.setOnSeekBarChangeListener(this);
        iv_play.setOnClickListener(this);
        rl_conn_error.setOnClickListener(this);
        ll_Definition.setOnClickListener(this);
        iv_fullscreen.setOnClickListener(this);
        bt_study.setOnClickListener(this);
    }


    /**
     * Runs the base handling first, then reacts to the event code. The event and status codes come
     * from the player SDK and are labelled by the inline comments.
     */
    @Override
    protected void notifyPlayerEvent(int event, Bundle bundle) {
        super.notifyPlayerEvent(event, bundle);
        switch (event) {
            case 208: // 准备完成
                // The prepare analytics event records the activity's video id, sku and current
                // data source.
                Map<String, String> param = new HashMap<String, String>();
                param.put("videoId", ((VideoPlayActivity) context).video_Id);
                param.put("skuId", ((VideoPlayActivity) context).sku + "");
                param.put("res", ((VideoPlayActivity) context).getCurrentData());
                MobclickAgent.onEvent(context,"video_play_jiedian",param);
                // Clears comfeedbacksucess on every prepare. While it is false, the feedback-mode
                // error tap opens the activity's feedback dialog.
                PreferenceUtils.setBoolean(context,"comfeedbacksucess",false);
                Log.e("vidoplay", "PLAY_PREPARED lastPosition:pre" + lastPosition);
                // Resumes from lastPosition, which onPause, setLastPosition, the retry tap or a
                // definition change set beforehand.
                player.seekToLastPostion(lastPosition);
                if (player != null && tv_videoDur != null) {
                    tv_videoDur.setText(PlayerUtils.formatDuration(player.getDuration()));
                }
                if (iv_play != null) {
                    iv_play.setImageResource(R.drawable.video_player_pause);
                }
                // The start time is stored as a string preference before the activity's tongji
                // call.
                PreferenceUtils.setString(getContext(), "videostarttime", System.currentTimeMillis() + "");
                ((VideoPlayActivity) getContext()).tongji();
                // The spinner shown here stays until a buffering-end or render-start status hides
                // it.
                showLoading();
                showGestureGuide();
                scheduleHideTimer();
                break;
            case 202: // 播放完成
                Log.e("vidoplay", "PLAY_COMPLETION");
                // Two completions with no mobile-data confirmation in between clear runoffgoon, so
                // the data prompt can appear again. The continue buttons in both prompts reset
                // this counter to 0.
                completionCount++;
                if(completionCount>=2){
                    completionCount=0;
                    PreferenceUtils.setBoolean(context,"runoffgoon",false);
                }
                PreferenceUtils.setBoolean(context,"videoisComple",true);
                ((VideoPlayActivity) getContext()).playNextVideo();
                break;
            case 209: // 拖动完成
                Log.e("vidoplay", "PLAY_SEEK_COMPLETE");
                break;
            case 201: // 缓冲进度
                if (null != sb) {
                    // The buffer percentage maps directly onto the bar's 0-100 secondary progress.
                    sb.setSecondaryProgress(bundle.getInt("bufferpercent"));
                }
                break;
            case 206: // 播放信息
                Log.e("vidoplay", "PLAY_INFO");
                int status_code = bundle.getInt("status_code");
                Log.e("vidoplay", "PLAY_INFO:" + status_code);
                // Render start restarts the tick, creating it on first use, before the inner
                // switch hides the spinner.
                if (status_code == 500006) {
                    restartTicker();
                }
                switch (status_code) {
                    case 500004: // 开始缓冲
                        Log.e("videoload", "videoload");
                        // Each buffering start raises errorCount. At 4 or more while the label is
                        // "标清", the activity reloads with changed data and the rest of the
                        // handling is skipped. User seeks, resumes and definition picks lower the
                        // count.
                        errorCount++;
                        if (errorCount >= 4 && definitionName.equals("标清")) {
                            ((VideoPlayActivity)getContext()).reloadChangeData();
                            return;
                        }
                        // With no network and the definition control enabled, the error overlay
                        // replaces the spinner. Otherwise the overlay is hidden and the spinner is
                        // shown.
                        if (!CommonUtils.isNetworkAvailable(getContext()) && isShowDistinct) {
                            showConnectionError();
                        } else {
                            hideConnectionError();
                            showLoading();
                        }
                        break;
                    case 500005: // 缓冲结束
                        hideConnectionError();
                        if(loading.getVisibility() != View.GONE){
                            loading.setVisibility(View.GONE);
                        }
                        break;
                    case 500006:  //视频开始渲染时，会回调
                        hideConnectionError();
                        if(loading.getVisibility() != View.GONE){
                            loading.setVisibility(View.GONE);
                        }
                        // When the activity reports a pending reload, it is saved once rendering
                        // starts.
                        if(((VideoPlayActivity)getContext()).getHasReload()){
                            ((VideoPlayActivity)getContext()).saveReload();
                        }
                        break;
                    default:
                        break;
                }
                break;
            case 205: // 播放出错
                // The network type is empty when there is no active network. It is used only in
                // the log line below.
                NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                String netType = "";
                if (info != null) {
                    netType = info.getTypeName();
                }
                Log.e("vidoplay", " PLAY_ERROR" + bundle.getInt("status_code") + "code" + NetworkUtils.getPublicIp() + "  " + Build.VERSION.SDK + " " + Build.MANUFACTURER + Build.MODEL + "  " + netType +"jiedian:"+((VideoPlayActivity) context).getCurrentData());
                Map<String, String> param1 = new HashMap<String, String>();
                // videoId joins data source, sku and video id with dashes, for example
                // "letv-12-345".
                param1.put("videoId", ((VideoPlayActivity) context).getCurrentData()+"-"+ ((VideoPlayActivity) context).sku+"-"+((VideoPlayActivity) context).video_Id);
                param1.put("skuId", ((VideoPlayActivity) context).sku + ((VideoPlayActivity) context).getCurrentData());
                param1.put("res", ((VideoPlayActivity) context).getCurrentData());
                MobclickAgent.onEvent(context,"video_play_failure", param1);
                // In the resulting error state (status 5), the play button's branch asks the
                // activity to replay the current video.
                showConnectionError();
                if (loading.getVisibility() != View.GONE) {
                    loading.setVisibility(View.GONE);
                }
        }
    }

    /**
     * When a network is available, status codes 600003, 600004 and 600005 show the connection
     * error, and any other code is only logged. Without a network, every code shows the error.
     */
    @Override
    protected void onInterceptMediaDataError(int event, Bundle bundle) {
        super.onInterceptMediaDataError(event, bundle);
        Log.e("onInterceptMediaDataError", "onInterceptMediaDataError");
        if (CommonUtils.isNetworkAvailable(getContext())) {
            int status_code = bundle.getInt("status_code");
            if (status_code == 600004) {
                showConnectionError();
            } else if (status_code == 600005) {
                showConnectionError();
            } else if (status_code == 600003) {
                showConnectionError();
            }
            Log.e("videoerror","onInterceptMediaDataError: "+status_code);
        } else {
            showConnectionError();
        }
    }


    /**
     * 重置控制条消失时间
     */
    private Timer hideTimer;
    /**
     * hideTimer and hideTask are created and cleared as a pair. A cancelled java.util.Timer cannot
     * be reused, so every schedule builds a new one.
     */
    private TimerTask hideTask;
    /**
     * Counts ticks while the player status is 2. It is reset by setTitle and read by getWatchTime
     * and showConnectionError.
     */
    private int watchTime = 0;

    /**
     * Replaces any pending auto-hide with a new one-shot 5000 ms timer. The task runs on the
     * timer's thread, so it posts back to the view. Hiding is skipped while the definition popup
     * is open, because the popup's dismiss listener calls hideControls itself.
     */
    private void scheduleHideTimer() {
        cancelHideTimer();
        hideTimer = new Timer();
        hideTask = new TimerTask() {
            @Override
            public void run() {
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (definitionPopup == null || !definitionPopup.isShowing()) {
                            hideControls();
                        }
                    }
                });
            }
        };
        hideTimer.schedule(hideTask, 5000);
    }

    /**
     * Cancels only when both parts exist, then nulls them so a later schedule starts fresh.
     */
    private void cancelHideTimer() {
        if (hideTimer != null && hideTask != null) {
            hideTimer.cancel();
            hideTask.cancel();
            hideTimer = null;
            hideTask = null;
        }

    }

    /**
     * 停止Ticker
     */
    public void pauseTicker() {
        // Safe to call before any tick exists. A null ticker is simply skipped.
        if (null != progressTicker) {
            progressTicker.stop();
        }
    }

    /**
     * Stops any running tick, creates one with a 500 ms period if none exists, then starts it.
     * Because creation only happens when the field is null, a single ticker instance is reused.
     */
    private void restartTicker() {
        if (null != progressTicker) {
            progressTicker.stop();
        }
        if (null == progressTicker) {
            startProgressTicker(500);
        }
        if (null != progressTicker) {
            progressTicker.start();
        }
    }

    /**
     * Returns the existing ticker unchanged, ignoring periodMS, if one is already present.
     * Otherwise it builds one whose tick posts a UI refresh and counts watch time. This method
     * never calls start; restartTicker does.
     */
    public TickScheduler startProgressTicker(long periodMS) {
        if (null == progressTicker) {
            progressTicker = new TickScheduler(new TickListener() {
                @Override
                public void tick() {
                    if (player != null) {
                        // The view updates are posted so they run on the UI thread.
                        post(new Runnable() {
                            @Override
                            public void run() {
                                //播放中时更新currentPosition和duration值
                                if (player != null && player.getStatus() == 2) {
                                    // Position and duration only refresh while the status is 2.
                                    // While paused or buffering, the last values stay on screen.
                                    currentPosition = player.getCurrentPosition();
                                    videoDuration = player.getDuration();
                                }
                                //修改进度条控件
                                if (tv_currentTime != null) {
                                    tv_currentTime.setText(PlayerUtils.formatDuration(currentPosition));
                                }
                                //视频总时长大于0且总时长大于当前播放位置
                                if (videoDuration > 0 && videoDuration >= currentPosition) {
                                    // Example: at 30000 ms of 120000 ms, the bar shows 25.
                                    sb.setProgress((int) (currentPosition * 100 / videoDuration));
                                }
                            }
                        });
                        // This status check runs on the tick's own thread, separately from the
                        // posted update above.
                        if (player.getStatus() == 2) {
                            watchTime++;
                            // 240 ticks at the 500 ms period from restartTicker make two minutes
                            // of playing time between tongji calls.
                            if (watchTime % 240 == 0) {    //2分钟
                                ((VideoPlayActivity) getContext()).tongji();
                            }
                        }
                    }
                }
            }, periodMS);
        }
        return progressTicker;
    }


    /**
     * Dispatches on the clicked view's id. Each branch reads or writes public fields and methods
     * of the hosting VideoPlayActivity.
     */
    @Override
    public void onClick(View v) {
        // Only requests the new orientation and flips the flags. The resize happens later in
        // onConfigurationChanged. Entering portrait clears the activity's mClickPort, and entering
        // landscape clears mClickLand.
        if (v.getId() == iv_fullscreen.getId()) {
            ((VideoPlayActivity) getContext()).isClickFullScreen = true;
            if (isFullScreen) {
                ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                // Leaving fullscreen hides a visible lock icon, unless the screen is locked.
                if (iv_lock.getVisibility() == View.VISIBLE && !isLocked) {
                    iv_lock.setVisibility(View.GONE);
                }
                ((VideoPlayActivity) getContext()).mClickPort = false;
                isFullScreen = false;
                ((VideoPlayActivity) getContext()).is_fullScreen = false;
            } else {
                ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                ((VideoPlayActivity) getContext()).mClickLand = false;
                isFullScreen = true;
                ((VideoPlayActivity) getContext()).is_fullScreen = true;
            }
        } else if (v.getId() == errorBack.getId() || v.getId() == connErrorLayout.getId()) {
            ((VideoPlayActivity) getContext()).isClickFullScreen = true;
            // In fullscreen, the back and error-back areas drop to portrait the same way the
            // fullscreen button does. In portrait, they forward to the activity's onBackPressed.
            if (isFullScreen) {
                ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                if (iv_lock.getVisibility() == View.VISIBLE && !isLocked) {
                    iv_lock.setVisibility(View.GONE);
                }
                ((VideoPlayActivity) getContext()).mClickPort = false;
                isFullScreen = false;
                ((VideoPlayActivity) getContext()).is_fullScreen = false;
            } else {
                ((VideoPlayActivity) getContext()).onBackPressed();
            }
        } else if (v.getId() == iv_play.getId()) {
            if (player != null) {
                // Status 3 resumes playback, status 2 pauses it, and status 5 asks the activity to
                // play the current video again. Other statuses are ignored. Resuming stamps
                // playvideotimeBegin on the activity, and pausing calls its savePlayVideoTime.
                switch (player.getStatus()) {
                    case 3: // 暂停
                        iv_play.setImageResource(R.drawable.video_player_pause);
                        player.start();
                        ((VideoPlayActivity) getContext()).playvideotimeBegin = System.currentTimeMillis();
                        break;
                    case 2: // 播放中
                        iv_play.setImageResource(R.drawable.video_player_play);
                        player.pause();
                        ((VideoPlayActivity) getContext()).savePlayVideoTime();
                        break;
                    case 5: // 出错
                        ((VideoPlayActivity) getContext()).playCurrentVideo();
                        break;

                }
            }
        } else if (v.getId() == ll_Definition.getId()) {
            // Acts only while the bottom bar is visible and the definition control is enabled. For
            // the "letv" source, the popup lists the SDK rate labels. Otherwise it offers two
            // fixed labels handled by the activity's playCC methods.
            if (isShowDistinct && controlbar.getVisibility() == View.VISIBLE) {
                if (((VideoPlayActivity) getContext()).getCurrentData().equals("letv")) {
                    // The label list stays empty or null until onInterceptVodMediaDataSuccess
                    // fills it, so the popup is not built before then.
                    if (null == list || list.size() <= 0) {
                        return;
                    }
                    definitionPopup = new DefinitionPopup(getContext().getApplicationContext(), list, new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // A pick stores the current position as lastPosition, so the new
                            // source's prepare resumes there. It also updates the label, the name
                            // and the highlighted index.
                            errorCount--;
                            tv_videoDistinct.setText(list.get(position));
                            definitionName = list.get(position);
                            definitionPopup.setSelectedPosition(position);
                            definitionIndex = position;
                            lastPosition = currentPosition;
                            // Popup indices count through the reversed list, so the key is taken
                            // at size-1-position. With three labels, position 0 picks the last key
                            // of vtypes.
                            Log.e("definition", vtypes.get(new ArrayList<String>(vtypes.keySet()).get(list.size()-1 - position)));
                            ((IMediaDataPlayer) player).setDataSourceByRate(new ArrayList<String>(vtypes.keySet()).get(list.size() - 1 - position));
                            definitionPopup.dismiss();
                        }
                    }, definitionIndex);
                    // Dismissing the popup also hides the controls and resets the arrow icon.
                    definitionPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            hideControls();
                            iv_dist.setImageResource(R.drawable.disct);
                        }
                    });
                    if (definitionPopup != null) {
                        int[] location = new int[2];
                        tv_videoDistinct.getLocationOnScreen(location);
                        // x centres the popup over the label. y places it above the screen bottom
                        // by 45 dp per vtypes entry plus 50 dp. Three entries put it 185 dp above
                        // the bottom.
                        definitionPopup.showAtLocation(tv_videoDistinct, Gravity.NO_GRAVITY, location[0] - (definitionPopup.getWidth() - tv_videoDistinct.getWidth()) / 2, PlayerUtils.getScreenHeight(getContext()) - DensityUtils.dp2px(getContext(), vtypes.size() * 45) - DensityUtils.dp2px(getContext(), 50));
                        iv_dist.setImageResource(R.drawable.disctdown);
                    }
                } else {
                    // This local list shadows the field and holds only "高清" and "标清". The starting
                    // index comes from the current name, so the popup highlights it.
                    List<String> list = new ArrayList<String>();
                    list.add("高清");
                    list.add("标清");
                    if (definitionName.equals("标清")) {
                        definitionIndex = 1;
                    } else {
                        definitionIndex = 0;
                    }
                    definitionPopup = new DefinitionPopup(getContext().getApplicationContext(), list, new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            errorCount--;
                            tv_videoDistinct.setText(list.get(position));
                            definitionName = list.get(position);
                            definitionPopup.setSelectedPosition(position);
                            definitionIndex = position;
                            lastPosition = currentPosition;
                            // Index 0 is "高清" and plays through playCCGaoqing. Index 1 plays
                            // through playCCbiaoqing.
                            if (position == 0) {
                                ((VideoPlayActivity) getContext()).playCCGaoqing();
                            } else {
                                ((VideoPlayActivity) getContext()).playCCbiaoqing();
                            }
                            definitionPopup.dismiss();
                        }
                    }, definitionIndex);
                    definitionPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            hideControls();
                            iv_dist.setImageResource(R.drawable.disct);
                        }
                    });
                    if (definitionPopup != null) {
                        int[] location = new int[2];
                        tv_videoDistinct.getLocationOnScreen(location);
                        // Same placement formula as above, with two rows: 2 × 45 + 50 = 140 dp
                        // above the screen bottom.
                        definitionPopup.showAtLocation(tv_videoDistinct, Gravity.NO_GRAVITY, location[0] - (definitionPopup.getWidth() - tv_videoDistinct.getWidth()) / 2, PlayerUtils.getScreenHeight(getContext()) - DensityUtils.dp2px(getContext(), list.size() * 45) - DensityUtils.dp2px(getContext(), 50));
                        iv_dist.setImageResource(R.drawable.disctdown);
                    }
                }
            }
        } else if (v.getId() == rl_conn_error.getId()) {
            //点击重播
            if (player != null && currentPosition != 0) {
                // The player's real position is kept for resume only once playback has reached a
                // non-zero point. The tracked position and duration are then zeroed, so the tick
                // starts clean.
                lastPosition = player.getCurrentPosition();
                Log.e("VideoPlayView", "lastPosition:" + lastPosition);
            }
            currentPosition = 0;
            videoDuration = 0;
            // Offline, the tap does nothing beyond that reset.
            if (!CommonUtils.isNetworkAvailable(context)) {
                return;
            }
            loading.setVisibility(View.VISIBLE);
            // errorType 1, set by showConnectionError when offline, asks the activity to reconnect
            // and play. errorType 2, set by showFeedbackError, opens the feedback dialog while
            // comfeedbacksucess is false and shows a toast otherwise. errorType 0 only leaves the
            // spinner visible.
            if(errorType ==1){
                ((VideoPlayActivity)context).netAndPlay();
            }else if(errorType ==2){
                if(!PreferenceUtils.getBoolean(context,"comfeedbacksucess",false)){
                    ((VideoPlayActivity) context).showErrorDialog();
                }else{
                    Toast.makeText(context,"您已经提交过反馈了，先点击其他视频看看吧~",Toast.LENGTH_SHORT).show();
                }
            }

        } else if (v.getId() == iv_lock.getId()) { // 点击锁屏
            // Unlocking restores the unlocked icon and brings the bars back. Locking keeps the
            // lock icon shown and slides both bars out by hand, cancelling auto-hide, because
            // hideControls does nothing once isLocked is true.
            if (isLocked) {
                isLocked = false;
                ((VideoPlayActivity) getContext()).isLockScreen = false;
                iv_lock.setImageResource(R.drawable.video_player_landscape_screen_on_noraml);
                if (controlbar.getVisibility() == View.GONE) {
                    showControls();
                }
            } else {
                isLocked = true;
                ((VideoPlayActivity) getContext()).isLockScreen = true;
                iv_lock.setVisibility(View.VISIBLE);
                iv_lock.setImageResource(R.drawable.video_player_landscape_screen_off_normal);
                if (controlbar.getVisibility() == View.VISIBLE) {
                    controlbar.setVisibility(View.GONE);
                    controlbarTop.setVisibility(View.GONE);
                    controlbar.startAnimation(slide_bttom_out);
                    controlbarTop.startAnimation(slide_top_out);
                    cancelHideTimer();
                }
            }
        } else if (v.getId() == bt_study.getId()) {
            // Clears this course's study flag, so checkStudyMode no longer holds playback behind
            // the overlay.
            PreferenceUtils.setBoolean(getContext(), "study" + courseId, false);
            if (CommonUtils.isNetworkAvailable(context)) {
                // The downloaded check is turned into a string and compared with "true" in the
                // condition below.
                String wifi = String.valueOf(((VideoPlayActivity) context).downLoadVideoDao.isDownloaded(Integer.valueOf(((VideoPlayActivity) context).int_id).intValue()));
                // Playback resumes straight away on WiFi, after an earlier runoffgoon
                // confirmation, when wifisee is false, or for a downloaded video. Otherwise the
                // mobile-data prompt asks first.
                if ("WIFI".equals(CommonUtils.getNetworkTypeName(context)) ||
                        PreferenceUtils.getBoolean(context, "runoffgoon", false)
                        || !PreferenceUtils.getBoolean(context, "wifisee",true)
                        ||wifi.equals("true")) {
                    resumePlayback();
                } else {
                    showRunoffDialog();
                }
            } else {
                // Offline, playback is still resumed. The connection overlay is added when the
                // definition control is enabled.
                if(isShowDistinct){
                    resumePlayback();
                    showConnectionError();
                }else{
                    resumePlayback();
                }
            }
        } else if (v.getId() == iv_next.getId()) {
            //点击下一集
            ((VideoPlayActivity) getContext()).playNextVideo();
        }
    }

    /**
     * 横竖屏切换时的ui
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Runs on every rotation: it closes both popups and the bars, then resizes this view.
        // Portrait uses the full width with a 16:9 height, so a 1080 px wide screen gets 607 px.
        // Landscape uses the full screen. The bars get 45 and 40 dp in portrait and 50 dp each in
        // landscape. The base class runs last.
        if (definitionPopup != null && definitionPopup.isShowing()) {
            definitionPopup.dismiss();
        }
        ((VideoPlayActivity) getContext()).dissmissFunctionPop();
        //切屏时取消控制条消失线程
        if (controlbar.getVisibility() == View.VISIBLE) {
            controlbar.setVisibility(View.GONE);
            controlbarTop.setVisibility(View.GONE);
            // At this point isFullScreen still holds the old orientation, because it is updated
            // below.
            toggleLockIcon(false);
            cancelHideTimer();
        }
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            isFullScreen = false;
            ((VideoPlayActivity) getContext()).is_fullScreen = false;
            ViewGroup.LayoutParams params = this.getLayoutParams();
            params.width = PlayerUtils.getScreenWidth(getContext());
            params.height = PlayerUtils.getScreenWidth(getContext()) * 9 / 16;
            this.setLayoutParams(params);
            iv_next.setVisibility(View.GONE);
            iv_fullscreen.setImageResource(R.drawable.video_fullscreen_normal);
            if (tv_videoDistinct != null) {
                tv_videoDistinct.setVisibility(View.GONE);
                iv_dist.setVisibility(View.GONE);
            }
            // The top bar is pinned to the top, left and start edges, so it keeps its place in
            // right-to-left layouts.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, CommonUtils.dp2px(getContext(), 45));
            lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_START);
            controlbarTop.setLayoutParams(lp);
            lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, CommonUtils.dp2px(getContext(), 40));
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            controlbar.setLayoutParams(lp);
        } else {
            isFullScreen = true;
            ((VideoPlayActivity) getContext()).is_fullScreen = true;
            ViewGroup.LayoutParams params = this.getLayoutParams();
            params.width = PlayerUtils.getScreenWidth(getContext());
            params.height = PlayerUtils.getScreenHeight(getContext());
            this.setLayoutParams(params);
            iv_next.setVisibility(View.VISIBLE);
            iv_fullscreen.setImageResource(R.drawable.video_narrow_normal);
            if (tv_videoDistinct != null) {
                tv_videoDistinct.setVisibility(View.VISIBLE);
                if (isShowDistinct) {
                    iv_dist.setVisibility(View.VISIBLE);
                } else {
                    iv_dist.setVisibility(View.GONE);
                }
            }
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, CommonUtils.dp2px(getContext(), 50));
            lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_START);
            controlbarTop.setLayoutParams(lp);
            lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, CommonUtils.dp2px(getContext(), 50));
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            controlbar.setLayoutParams(lp);

        }
        super.onConfigurationChanged(newConfig);
    }


    /**
     * Reads the SDK's rate map and trims it. With five rates it drops one of "720P" or "原画": "原画"
     * when both or only it exist, "720P" when only it exists. With six rates it drops both. It
     * then rebuilds the reversed label list and switches to the "高清" rate when one exists. Any
     * exception is logged, and control falls through to the index fix-up.
     */
    @Override
    protected void onInterceptVodMediaDataSuccess(int event, Bundle bundle) {
        try{
            super.onInterceptVodMediaDataSuccess(event,bundle);
            VideoHolder videoHolder = bundle.getParcelable("data");
            // vtypes and the list come from the same map. The list is cleared and rebuilt after
            // trimming, so it follows the trimmed vtypes.
            vtypes = videoHolder.getVtypes();
            list = new ArrayList<String>(videoHolder.getVtypes().values());
            String rate = "";
            String rate1 = "";
            if (vtypes.size() == 5) {
                boolean isHas720 = false;
                boolean isHasYuanhua = false;
                for (Map.Entry<String, String> entry : vtypes.entrySet()) {
                    String key = entry.getKey();
                    String va = entry.getValue();
                    if (va.equals("720P")) {
                        isHas720 = true;
                        rate = key;
                    } else if (va.equals("原画")) {
                        isHasYuanhua = true;
                        rate1 = key;
                    }
                }
                if (isHas720 == true && isHasYuanhua == true) {
                    vtypes.remove(rate1);
                } else if (isHas720 == true && isHasYuanhua == false) {
                    vtypes.remove(rate);
                } else if (isHas720 == false && isHasYuanhua == true) {
                    vtypes.remove(rate1);
                }
            } else if (vtypes.size() == 6) {
                for (Map.Entry<String, String> entry : vtypes.entrySet()) {
                    String key = entry.getKey();
                    String va = entry.getValue();
                    if (va.equals("720P")) {
                        rate = key;
                    } else if (va.equals("原画")) {
                        rate1 = key;
                    }
                }
                vtypes.remove(rate);
                vtypes.remove(rate1);
            }
            list.clear();
            List<String> strings = new ArrayList<String>(vtypes.values());
            // Copies the labels in reverse order: [a, b, c] becomes [c, b, a].
            for (int i = 1; i <= strings.size(); i++) {
                String str = strings.get(strings.size() - i);
                list.add(str);
            }
            // definitionIndex counts entries up to and including "高清". The fix-up after the catch
            // turns that count into the label's position in the reversed list. With four rates and
            // "高清" third, the loop leaves 3, and 4 - 3 = 1 is its list index.
            definitionIndex = 0;
            //现在是找高清
            for (Map.Entry<String, String> entry : vtypes.entrySet()) {
                definitionIndex++;
                if (entry.getValue().equals("高清")) {
                    rate = entry.getKey();
                    ((IMediaDataPlayer) player).setDataSourceByRate(rate);
                    definitionName = "高清";
                    tv_videoDistinct.setText(definitionName);
                    break;
                }
            }
        }catch (Exception e){
            Log.e("VideoPlayView","onInterceptVodMediaDataSuccess: "+e.toString());
        }
        // This runs even if the try block threw. If vtypes is still null here, it is skipped.
        // When no entry is "高清", definitionIndex equals vtypes.size() and the result is 0.
        if (vtypes != null) {
            definitionIndex = vtypes.size() - definitionIndex;
        }
    }


    /**
     * Acts only from the hidden, unlocked state. The bottom bar stays hidden while the study
     * overlay is up, but the top bar always slides in. The lock icon appears only without the
     * overlay.
     */
    private void showControls() {
        if (controlbar.getVisibility() == View.GONE && !isLocked) {
            if (null != RL_study && RL_study.getVisibility() == View.VISIBLE) {
                controlbar.setVisibility(View.GONE);
            } else {
                controlbar.setVisibility(View.VISIBLE);
                controlbar.startAnimation(slide_bottom_in);
            }
            controlbarTop.setVisibility(View.VISIBLE);
            controlbarTop.startAnimation(slide_top_in);
            if (RL_study.getVisibility() != View.VISIBLE) {
                toggleLockIcon(true);
            }
            scheduleHideTimer();  //最后了一个自动隐藏控制条
        }
    }

    /**
     * Keyed on the top bar, because the bottom bar may already be hidden under the study overlay.
     * In that case the bottom bar's slide-out animation is skipped.
     */
    public void hideControls() {
        if (controlbarTop.getVisibility() == View.VISIBLE && !isLocked) {
            controlbar.setVisibility(View.GONE);
            controlbarTop.setVisibility(View.GONE);
            controlbarTop.startAnimation(slide_top_out);
            if (RL_study.getVisibility() != View.VISIBLE) {
                controlbar.startAnimation(slide_bttom_out);
            }
            toggleLockIcon(false);
            cancelHideTimer();
        }
    }

    /**
     * 切换锁屏图标的显示状态
     */
    public void toggleLockIcon(boolean isShow) {
        // Acts only in fullscreen while unlocked. Hiding is also skipped while the study overlay
        // is visible.
        if (isFullScreen && !isLocked) {
            if (isShow) {
                iv_lock.setVisibility(View.VISIBLE);
                iv_lock.startAnimation(push_right_in);
            } else {
                if (RL_study.getVisibility() != View.VISIBLE) {
                    iv_lock.setVisibility(View.GONE);
                    iv_lock.startAnimation(push_left_out);
                }
            }
        }
    }


    /**
     * 手势
     */
    @Override
    public boolean onDown(MotionEvent e) {

        // Marks a new touch, so the next onScroll chooses a gesture mode. Returning true from
        // onDown lets the detector keep delivering scroll and tap events.
        touchDown = true;
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        //根据锁屏状态判断手势显示内容
        toggleControls();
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
     * Ignored while locked. Otherwise it dismisses the activity's list and flips the bars based on
     * the bottom bar's visibility.
     */
    private void toggleControls() {
        //判断是否锁屏
        if (!isLocked) {
            ((VideoPlayActivity) getContext()).dissmissList();
            if (controlbar.getVisibility() == View.VISIBLE) {
                hideControls();
            } else {
                showControls();
            }
        }
    }

    /**
     * Handles finger-up itself, then passes every event to the gesture detector and returns the
     * detector's result.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) { // 手指移开
            // 如果之前有修改进度的话 需要跳转至自定义的进度
            if (downMode == 1) {
                // A backward offset counts toward the consult dialog. A forward or zero offset
                // lowers errorCount.
                if (playTime < 0) {
                    seekCount++;
                } else {
                    errorCount--;
                }
                if (playTime != 0) {
                    // The target is clamped at 0. Near the end, the scroll handler has already
                    // stopped growing the offset. Example: position 4000 with offset -6000 seeks
                    // to 0.
                    if (player.getCurrentPosition() + playTime < 0) {
                        player.seekTo(0);
                    } else {
                        player.seekTo(player.getCurrentPosition() + playTime);
                    }
                }
                playTime = 0;
                if (seekCount == 3) {
                    showConsultDialog();
                }
            }
            // Every finger-up resets the mode and hides all three gesture overlays, whichever mode
            // was active.
            downMode = 0;
            gesture_volume_layout.setVisibility(View.GONE);
            gesture_progress_layout.setVisibility(View.GONE);
            gesture_light_layout.setVisibility(View.GONE);
        }
        return mGestureDetector.onTouchEvent(event);
    }


    /**
     * Saves the position through the activity once more than 10 ticks have been watched. Offline,
     * it shows the network image and sets errorType 1. Online, it hands over to the activity's
     * errorChangeData. Then it hides the bars and, if locked, unlocks through the lock button's
     * click path.
     */
    public void showConnectionError() {
        if (watchTime > 10) {
            ((VideoPlayActivity) context).savePosition();
        }
        if (!CommonUtils.isNetworkAvailable(getContext())) {
            rl_conn_error.setVisibility(View.VISIBLE);
            conn_error_img.setVisibility(View.VISIBLE);
            conn_error_img.setImageResource(R.drawable.video_ssxww2x);
            errorType = 1 ; //网络问题
        } else {
            ((VideoPlayActivity)getContext()).errorChangeData();
        }
        hideControls();
        if (isLocked) {
            iv_lock.performClick();
        }
    }

    public void hideConnectionError() {
        rl_conn_error.setVisibility(View.GONE);
        conn_error_img.setVisibility(View.GONE);
    }


    /**
     * The first scroll after onDown picks the mode. A mostly horizontal drag seeks, but only while
     * playing and only when it starts more than 60 dp from the top and bottom edges. A vertical
     * drag changes volume on the right half and brightness on the left. Later scrolls in the same
     * touch reuse the mode. Always returns false.
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (!isLocked) {
            if (touchDown) { // 第一次触摸屏幕
                if (Math.abs(distanceX) >= Math.abs(distanceY)) { // 横向移动
                    int rangeY = (int) e1.getY();
                    int playHeight = fmRoot.getHeight();
                    // Example: a 600 px player at density 2 has 120 px margins, so horizontal
                    // drags starting between y 120 and y 480 seek.
                    if (rangeY > DensityUtils.dp2px(getContext(), 60) && rangeY < playHeight - DensityUtils.dp2px(getContext(), 60)) {  // 进度
                        try {
                            if (player != null && player.isPlaying()) {
                                gesture_volume_layout.setVisibility(View.GONE);
                                gesture_light_layout.setVisibility(View.GONE);
                                gesture_progress_layout.setVisibility(View.VISIBLE);
                                downMode = 1;
                            }
                        } catch (IllegalStateException ex) {
                            ex.printStackTrace();
                        }
                    }
                } else { // 纵向移动
                    int rangeX = (int) e1.getX();
                    // The half-way split uses the screen width, not the player's width.
                    int playWidth = PlayerUtils.getScreenWidth(getContext());
                    //屏幕右半边调音量,左半边调亮度
                    if (rangeX > playWidth / 2) {
                        gesture_volume_layout.setVisibility(View.VISIBLE);
                        gesture_light_layout.setVisibility(View.GONE);
                        gesture_progress_layout.setVisibility(View.GONE);
                        downMode = 2;
                    } else {
                        gesture_volume_layout.setVisibility(View.GONE);
                        gesture_light_layout.setVisibility(View.VISIBLE);
                        gesture_progress_layout.setVisibility(View.GONE);
                        downMode = 3;
                    }
                }
            }
            if (downMode == 1) { // 进度

                try {
                    if (player != null) {
                        if (Math.abs(distanceX) > Math.abs(distanceY)) { //左右进度
                            hideControls();
                            // Each step of at least 2 dp moves the pending offset by 6 s.
                            // distanceX is positive when the finger moves left, which counts as
                            // backward here.
                            int sweepRate = 6000;
                            int currentTime = (int) player.getCurrentPosition();
                            videoDuration = player.getDuration();
                            if (videoDuration > 0) {
                                if (distanceX >= DensityUtils.dp2px(getContext(), 2)) {
                                    gesture_iv_progress.setImageResource(R.drawable.video_ssx_player_backward);
                                    // Stepping stops once the target comes within 10 ms of either
                                    // end, and the seek bar previews the target. Example: at 30000
                                    // of 120000 ms, one backward step shows 24000 * 100 / 120000 =
                                    // 20.
                                    if (playTime + currentTime > 10) {
                                        playTime -= sweepRate;
                                        sb.setProgress((int) ((currentTime + playTime) * 100 / videoDuration));
                                    }
                                } else if (distanceX <= -DensityUtils.dp2px(getContext(), 2)) {
                                    gesture_iv_progress.setImageResource(R.drawable.video_ssx_player_forward);
                                    if (playTime + currentTime < (int) videoDuration - 10) {
                                        playTime += sweepRate;
                                        sb.setProgress((int) ((currentTime + playTime) * 100 / videoDuration));
                                    }
                                }
                            }
                        }
                        // The label shows target and total, refreshed on every scroll event in
                        // this mode.
                        geture_tv_progress_time.setText(PlayerUtils.formatDuration(player.getCurrentPosition() + playTime) + "/" + PlayerUtils.formatDuration(player.getDuration()));
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            } else if (downMode == 2) { // 音量
                // Re-reads the volume on each event, so changes made elsewhere are picked up. Each
                // event moves it one step within 0..maxVolume, applied with flag 0. Example: 7 of
                // 15 shows 46%.
                currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                if (Math.abs(distanceY) > Math.abs(distanceX)) { //上下滑动
                    if (distanceY >= DensityUtils.dp2px(getContext(), 2)) {
                        if (currentVolume < maxVolume) {
                            currentVolume++;
                        }
                        gesture_iv_player_volume.setImageResource(R.drawable.video_ssx_player_volume);
                    } else if (distanceY <= -DensityUtils.dp2px(getContext(), 2)) {
                        if (currentVolume > 0) {
                            currentVolume--;
                            if (currentVolume == 0) {
                                gesture_iv_player_volume.setImageResource(R.drawable.video_ssx_player_silence);
                            }
                        }
                    }
                    int percentage = (currentVolume * 100) / maxVolume;
                    geture_tv_volume_percentage.setText(percentage + "%");
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
                }
            } else if (downMode == 3) { // 亮度
                currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                if (Math.abs(distanceY) > Math.abs(distanceX)) { //上下滑动
                    // Steps brightness by 10 on a 0-255 scale through BrightnessHelper, clamping
                    // near the ends. A reading outside that range is snapped to 0 or 255. The
                    // label then shows 128 as 50%.
                    int brightness = BrightnessHelper.getBrightness((Activity) getContext());
                    if (brightness >= 0 && brightness <= 255) {
                        if (distanceY >= DensityUtils.dp2px(getContext(), 2)) {
                            if (brightness > 245) {
                                BrightnessHelper.setBrightness((Activity) getContext(), 255);
                            } else {
                                BrightnessHelper.setBrightness((Activity) getContext(), brightness + 10);
                            }
                        } else if (distanceY <= -DensityUtils.dp2px(getContext(), 2)) {
                            if (brightness < 10) {
                                BrightnessHelper.setBrightness((Activity) getContext(), 0);
                            } else {
                                BrightnessHelper.setBrightness((Activity) getContext(), brightness - 10);
                            }
                        }
                    } else {
                        if (brightness < 0) {
                            BrightnessHelper.setBrightness((Activity) getContext(), 0);
                        } else {
                            BrightnessHelper.setBrightness((Activity) getContext(), 255);
                        }
                    }
                    int percentage = (BrightnessHelper.getBrightness((Activity) getContext()) * 100) / 255;
                    geture_tv_light_percentage.setText(percentage + "%");
                }
            }
            // Cleared after the first scroll, so the mode picked above holds for the rest of the
            // touch.
            touchDown = false;
        }

        return false;
    }

    private void showGestureGuide() {
        // The guide needs IS_SHOW_GESTRUE to be true and the study overlay to be gone. It fades
        // out after 5 s or on a tap, and either way clears the preference, so it stops appearing
        // once dismissed.
        boolean isShowGuide = PreferenceUtils.getBoolean(getContext(), "IS_SHOW_GESTRUE", true) && RL_study.getVisibility() == View.GONE;
        if (isShowGuide) {
            // 第一次播放视频  弹出手势指导图
            rl_showGesture.setVisibility(View.VISIBLE);
            rl_showGesture.startAnimation(alpha_show_anim);
            rl_showGesture.postDelayed(new Runnable() {
                @Override
                public void run() {
                    rl_showGesture.setVisibility(View.GONE);
                    rl_showGesture.startAnimation(alpha_hide_anim);
                    PreferenceUtils.setBoolean(getContext(), "IS_SHOW_GESTRUE", false);
                }
            }, 5000);
            rl_showGesture.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    rl_showGesture.setVisibility(View.GONE);
                    rl_showGesture.startAnimation(alpha_hide_anim);
                    PreferenceUtils.setBoolean(getContext(), "IS_SHOW_GESTRUE", false);
                }
            });
        }
    }

    /**
     * Cancels the share timer before the base teardown, so it stops sending share messages.
     */
    @Override
    public void onDestroy() {
        cancelShareTimer();
        super.onDestroy();
    }

    /**
     * Handler on the constructing thread's looper that bridges the timer and share callbacks.
     * Message 2 opens the share popup, message 3 resumes playback, and message 2184 shows the
     * install toast.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:     //强制分享
                    showForceShare();
                    break;
                case 3: //关闭强制分享窗口
                    resumePlayer();
                    break;
                case 2184:
                    ToastUtils.showToast(context, "目前您的微信版本过低或未安装微信，需要安装微信才能使用", Toast.LENGTH_SHORT);
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * When online on a non-WiFi network, with runoffgoon off, wifisee on and an empty activity
     * path, playback waits behind the study overlay and the data prompt. Otherwise, unless
     * checkStudyMode shows the overlay, the share timer is armed when enabled and the base onStart
     * runs.
     */
    @Override
    public void onStart() {
        if (CommonUtils.isNetworkAvailable(context) &&
                !"WIFI".equals(CommonUtils.getNetworkTypeName(context)) &&
                !PreferenceUtils.getBoolean(context, "runoffgoon", false) && PreferenceUtils.getBoolean(context, "wifisee",true) &&
                TextUtils.isEmpty(((VideoPlayActivity) context).path)) { //弹出流量提醒
            showStudyLayout();
            showRunoffDialogLetv();
        } else {
            if (!checkStudyMode()) { //判断是否要显示学习模式
                if(isForceShare){
                    startShareTimer();
                }
                super.onStart();
            }
        }
    }

    /**
     * Acts only while the study overlay is up. After isStudy from checkStudyMode it retries
     * directly. Otherwise a VIP user with playVipVideoPop set gets one playVipVideo call, and the
     * flag is cleared; other users retry. Nothing plays when userVideoInfo is null. Each retry
     * lowers errorCount.
     */
    public void resumePlayback() {
        if (RL_study.getVisibility() == View.VISIBLE) {
            RL_study.setVisibility(View.GONE);
            // The overlay is hidden first because showGestureGuide needs it gone.
            showGestureGuide();
            hideControls();
            if (isStudy) {
                if (player != null) {
                    errorCount--;
                    player.retry();
                }
            } else {
                if (((VideoPlayActivity) context).userVideoInfo != null) {
                    if (((VideoPlayActivity) context).userVideoInfo.isVipUser()) {
                        if (PreferenceUtils.getBoolean(context, "playVipVideoPop", false)) {
                            PreferenceUtils.setBoolean(context, "playVipVideoPop", false);
                            ((VideoPlayActivity) context).playVipVideo();
                        } else {
                            if (player != null) {
                                errorCount--;
                                player.retry();
                            }
                        }
                    } else {
                        if (player != null) {
                            errorCount--;
                            player.retry();
                        }
                    }
                }
            }
        }
    }

    /**
     * @summary 显示加载进度的转动条
     */
    public void showLoading() {
        Log.e("videoplay", "showProcess");
        // The spinner is never shown over the study overlay.
        if ((loading.getVisibility() != View.VISIBLE) && (RL_study.getVisibility() != View.VISIBLE)) {
            loading.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shared by both mobile-data prompts. It is created once, and each call gives it new content.
     */
    public PopupWindow popupWindow = null;
    /**
     * Counts completions for the runoffgoon reset in notifyPlayerEvent.
     */
    public int completionCount =0;

    /**
     * Mobile-data prompt used by the study button. Continue sets runoffgoon, hides the spinner and
     * starts the player only when the course's study flag is already cleared. The other button
     * clears runoffgoon and returns to the study overlay.
     */
    public void showRunoffDialog() {
        if (null != popupWindow && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_choose_runoff, null);
        TextView runoff_title = (TextView) inflate.findViewById(R.id.runoff_title);
        TextView runoff_content = (TextView) inflate.findViewById(R.id.runoff_content);
        TextView tv_goon = (TextView) inflate.findViewById(R.id.tv_goon);
        TextView tv_wifistate = (TextView) inflate.findViewById(R.id.tv_wifistate);

        runoff_title.setText(context.getResources().getString(R.string.video_runoff_play_title));
        runoff_content.setText(context.getResources().getString(R.string.video_runoff_play_content));
        tv_goon.setText(context.getResources().getString(R.string.video_runoff_play_goon));
        tv_wifistate.setText(context.getResources().getString(R.string.video_runoff_play_state));

        // The window is created once, and each call sets the newly inflated content on it.
        if (null == popupWindow) {
            popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        popupWindow.setContentView(inflate);
        popupWindow.showAtLocation(fmRoot, Gravity.NO_GRAVITY, 0, 0);

        tv_goon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != player) {
                    if (loading.getVisibility() != View.GONE) {
                        loading.setVisibility(View.GONE);
                    }
                    // The default of true treats a course with no stored flag as still in study
                    // mode, so continuing there only records the choice.
                    if (!PreferenceUtils.getBoolean(getContext(), "study" + courseId, true)) {
                        if (RL_study.getVisibility() == View.VISIBLE) {
                            RL_study.setVisibility(View.GONE);
                        }
                        player.start();
                    }
                }
                completionCount =0;
                PreferenceUtils.setBoolean(context, "runoffgoon", true);
                popupWindow.dismiss();
            }
        });
        tv_wifistate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferenceUtils.setBoolean(context, "runoffgoon", false);
                showStudyLayout();
                popupWindow.dismiss();
                if (loading.getVisibility() != View.GONE) {
                    loading.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * Same prompt as showRunoffDialog, but continue calls the activity's playLetv instead of
     * starting the current player. onStart opens it before the base onStart has run.
     */
    public void showRunoffDialogLetv() {
        if (null != popupWindow && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_choose_runoff, null);
        TextView runoff_title = (TextView) inflate.findViewById(R.id.runoff_title);
        TextView runoff_content = (TextView) inflate.findViewById(R.id.runoff_content);
        TextView tv_goon = (TextView) inflate.findViewById(R.id.tv_goon);
        TextView tv_wifistate = (TextView) inflate.findViewById(R.id.tv_wifistate);

        runoff_title.setText(context.getResources().getString(R.string.video_runoff_play_title));
        runoff_content.setText(context.getResources().getString(R.string.video_runoff_play_content));
        tv_goon.setText(context.getResources().getString(R.string.video_runoff_play_goon));
        tv_wifistate.setText(context.getResources().getString(R.string.video_runoff_play_state));

        if (null == popupWindow) {
            popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        popupWindow.setContentView(inflate);
        popupWindow.showAtLocation(fmRoot, Gravity.NO_GRAVITY, 0, 0);

        tv_goon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != player) {
                    if(loading.getVisibility()!=View.GONE){
                        loading.setVisibility(View.GONE);
                    }
                    if (!PreferenceUtils.getBoolean(getContext(), "study" + courseId, true)) {
                        if(RL_study.getVisibility() == View.VISIBLE){
                            RL_study.setVisibility(View.GONE);
                        }
                        ((VideoPlayActivity) context).playLetv();
                    }
                }
                completionCount =0;
                PreferenceUtils.setBoolean(context,"runoffgoon", true);
                popupWindow.dismiss();
            }
        });
        tv_wifistate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferenceUtils.setBoolean(context, "runoffgoon",false);
                showStudyLayout();
                popupWindow.dismiss();
                if (loading.getVisibility() != View.GONE) {
                    loading.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 点击全屏按钮事件供外界调用
     */
    public void clickFullScreen() {
        // Goes through the button's click path, so the flags and orientation change exactly as on
        // a real tap.
        if (null != iv_fullscreen) {
            iv_fullscreen.performClick();
        }
    }

    /**
     * 初始化加标题名称;
     */
    public void setTitle(String title) {
        // Also resets per-video state: the watch ticks and errorType go back to 0, so a tap on a
        // leftover error overlay only shows the spinner.
        tv_showVideoTitle.setText(title);
        watchTime = 0;
        errorType = 0 ;
    }

    /**
     * Current definition label. The buffering fallback and the two-option popup both compare it
     * with "标清".
     */
    private String definitionName = "高清";
    /**
     * Index of the selected label in the popup's list, passed to DefinitionPopup for highlighting.
     */
    private int definitionIndex = 0;
    /**
     * Resume point in ms, used by seekToLastPostion at prepare.
     */
    private long lastPosition;
    /**
     * Raised by each buffering start and lowered by user seeks, resumes and definition picks.
     * Reaching 4 or more on "标清" triggers the activity reload. resetErrorCount sets it to 0.
     */
    private int errorCount = 0;

    public void setLastPosition(int lastPosition) {
        this.lastPosition = lastPosition;
    }

    /**
     * 重置播放图标,当前时间显示为总时长
     */
    public void resetPlayIcon() {
        // Also copies the total-time label into the current-time label.
        iv_play.setImageResource(R.drawable.video_player_play);
        tv_currentTime.setText(tv_videoDur.getText().toString());
    }

    /**
     * If the share popup is still showing, isShowShare records that and nothing else happens, so a
     * later dismissal replays through resumePlayer. Otherwise, offline with the definition control
     * enabled shows the error overlay. In every other case the base resumes unless the study
     * overlay is visible, and an online resume also lowers errorCount.
     */
    @Override
    public void onResume() {
        boolean isShowing = RL_study != null && RL_study.getVisibility() == View.VISIBLE;
        if(forceShare!=null && forceShare.isShowing()){
            isShowShare = true;
        }else{
            isShowShare = false;
            if (!CommonUtils.isNetworkAvailable(context)) {
                if (isShowDistinct) {
                    showConnectionError();
                } else {
                    if (!isShowing) {
                        super.onResume();
                    }
                }
            } else {
                if (!isShowing) {
                    Log.e("videoload", "onreusme");
                    errorCount--;
                    super.onResume();
                }
            }
        }
    }

    /**
     * Keeps the old lastPosition when currentPosition is 0, for example after the retry tap zeroed
     * it, then stops the tick before the base pause.
     */
    @Override
    public void onPause() {
        Log.e("VideoPlayView", " currentPosition:" + currentPosition + " lastPosition:" + lastPosition);
        if (currentPosition != 0) {
            lastPosition = currentPosition;
        }
        pauseTicker();
        super.onPause();
    }

    /**
     * A count of 0 shows the fixed slogan. Any other count shows the number of viewers.
     */
    public void setNum(int count) {
        if (count == 0) {
            tv_study.setText("学习，永远不晚");
        } else {
            tv_study.setText(count + "人观看此视频");
        }
    }

    /**
     * At the 500 ms tick period, halving gives seconds: 120 ticks return 60.
     */
    public int getWatchTime() {
        return watchTime / 2;
    }

    /**
     * The arrow shows only in fullscreen with the control enabled. Its image reflects whether the
     * definition popup is open.
     */
    public void setShowDis(boolean isShowDistinct) {
        this.isShowDistinct = isShowDistinct;
        if (this.isShowDistinct && isFullScreen) {
            iv_dist.setVisibility(View.VISIBLE);
            if (null != definitionPopup && definitionPopup.isShowing()) {
                iv_dist.setImageResource(R.drawable.disctdown);
            } else {
                iv_dist.setImageResource(R.drawable.disct);
            }
        } else {
            iv_dist.setVisibility(View.GONE);
        }
    }


    /**
     * 直接到高清
     */
    public void showHighDefinitionLabel() {
        tv_videoDistinct.setText("高清");
    }


    /**
     * Created on first use and reused by later calls.
     */
    private PopupWindow consultPopup;

    /**
     * 拖动3次显示 咨询对话框
     */
    public void showConsultDialog() {
        // Shown only to non-VIP users whose stored consult count is below 4, outside the two
        // listed package names, and at most once per 86,400,000 ms after the stored last time. The
        // time is stamped before the popup appears.
        if (PreferenceUtils.getInt(context, context.getString(R.string.consulttimes), 0) < 4 && !((VideoPlayActivity) context).userVideoInfo.isVipUser()) {
            if (context.getPackageName().equals("com.garvador.app.Tiiku.Duia.SFSSX") || context.getPackageName().equals("com.kuaijishizi.app")) {
                return;
            }
            long currentTimeMillis = System.currentTimeMillis();
            long lasttime = PreferenceUtils.getLong(context, context.getString(R.string.lastconsulttime), 0L);
            if (currentTimeMillis - lasttime > 24 * 60 * 60 * 1000) {
                PreferenceUtils.setLong(context, context.getString(R.string.lastconsulttime), currentTimeMillis);
                if (null != consultPopup && consultPopup.isShowing()) {
                    consultPopup.dismiss();
                }
                View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_choose_runoff, null);
                TextView runoff_title = (TextView) inflate.findViewById(R.id.runoff_title);
                TextView runoff_content = (TextView) inflate.findViewById(R.id.runoff_content);
                TextView tv_goon = (TextView) inflate.findViewById(R.id.tv_goon);
                TextView tv_wifistate = (TextView) inflate.findViewById(R.id.tv_wifistate);

                runoff_title.setText(context.getResources().getString(R.string.video_consult_title));
                runoff_content.setText(context.getResources().getString(R.string.video_consult_content));
                tv_goon.setText(context.getResources().getString(R.string.video_consult_consult));
                tv_wifistate.setText(context.getResources().getString(R.string.video_consult_cancel));

                if (null == consultPopup) {
                    consultPopup = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }
                consultPopup.showAtLocation(fmRoot, Gravity.NO_GRAVITY, 0, 0);

                // Consult sets the count to 4, which blocks the dialog from then on, and sends
                // broadcast type 5. Cancel adds one, so four cancels block it too. Both buttons
                // reset the seek count.
                tv_goon.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        consultPopup.dismiss();
                        resetSeekCount();
                        PreferenceUtils.setInt(context, context.getString(R.string.consulttimes), 4);
                        VideoUtils.getInstance().sendPlayBroadcast(getContext(), 5, null, null);
                    }
                });
                tv_wifistate.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        consultPopup.dismiss();
                        resetSeekCount();
                        int times = PreferenceUtils.getInt(context, context.getString(R.string.consulttimes), 0);
                        PreferenceUtils.setInt(context, context.getString(R.string.consulttimes), ++times);
                    }
                });
            }
        }
    }

    public void resetSeekCount() {
        seekCount = 0;
    }

    private boolean isShowShare = false; //恢复时强制分享弹层是否在显示
    private PopupWindow forceShare;       //强制分享弹层
    /**
     * Called from the share timer. It needs a non-zero interval, a network, and lastShow not equal
     * to -1, which a completed share stores. Then lastShow must be 0 or the interval must have
     * passed. Example: with a 30-minute interval, a share tapped 20 minutes ago blocks it. A popup
     * already showing is left alone.
     */
    public void showForceShare() {
        Log.e("forceshare","forceshare");
        long lastShow = PreferenceUtils.getLong(context, "lastShow", 0L);
        if(share_Interval !=0 && CommonUtils.isNetworkAvailable(context)){
            if(lastShow !=-1) {
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - lastShow >= share_Interval || lastShow == 0) {
                    String param = ParamManager.getInstance().getParam(context, "Force_Close");
                    boolean isCloseShare;
                    // A Force_Close value of exactly "true" hides the close area.
                    if (!TextUtils.isEmpty(param)) {
                        if (param.equals("true")) {
                            isCloseShare = true;
                        } else {
                            isCloseShare = false;
                        }
                    } else {
                        isCloseShare = false;
                    }
                    if (null != forceShare && forceShare.isShowing()) {
                        return;
                    } else {
                        // Pauses first. The dismiss listener restarts playback through
                        // resumePlayer, and it is attached only when the window is first created.
                        pausePlayer();
                        View inflate = LayoutInflater.from(context).inflate(R.layout.pop_forceshare, null);
                        RelativeLayout rl_close = (RelativeLayout) inflate.findViewById(R.id.rl_close);
                        LinearLayout ll_share = (LinearLayout) inflate.findViewById(R.id.ll_share);

                        if (isCloseShare) {
                            rl_close.setVisibility(View.GONE);
                        }
                        if (null == forceShare) {
                            forceShare = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            isShowShare = false;
                            forceShare.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    resumePlayer();
                                }
                            });
                        }
                        forceShare.showAtLocation(fmRoot, Gravity.NO_GRAVITY, 0, 0);

                        rl_close.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                forceShare.dismiss();
                            }
                        });
                        ll_share.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String url = ParamManager.getInstance().getParam(context, "Force_Share_Url");
                                String text = ParamManager.getInstance().getParam(context, "Force_Share_Text");

                                // lastShow records the time of the tap, which starts a new
                                // interval even if the share is never completed.
                                long time = System.currentTimeMillis();
                                PreferenceUtils.setLong(context, "lastShow", time);

                                String sharecontent = "";
                                if (null == text || "".equals(text) || "null".equals(text)) {
                                    sharecontent = context.getResources().getString(R.string.default_share_text);
                                } else {
                                    sharecontent = text;
                                }
                                String icon = VideoUtils.getShareIcon(context);
                                CommonUtils.showShare(context, sharecontent, url, null, null, icon, new PlatformActionListener() {
                                    @Override
                                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                        // Storing -1 marks a completed share and disables the
                                        // popup from then on.
                                        PreferenceUtils.setLong(context, "lastShow", -1L);
                                        MobclickAgent.onEvent(context, "qiangzhifxcg_" + UserVideoInfoDao.getInstance().getUserVideoInfo(context).getSkuId());
                                        ToastUtils.showToast(context, "分享成功", Toast.LENGTH_SHORT);
                                        // The resume goes through messageHandler with code 3, so
                                        // resumePlayer runs on the handler's thread.
                                        if (null != messageHandler) {
                                            messageHandler.sendEmptyMessage(3);
                                        }
                                    }

                                    @Override
                                    public void onError(Platform platform, int i, Throwable throwable) {
                                        String simpleName = throwable.getClass().getSimpleName();
                                        // For the three listed exception names, the install toast
                                        // shows and playback resumes 500 ms later.
                                        if ("WechatClientNotExistException".equals(simpleName)
                                                || "WechatTimelineNotSupportedException".equals(simpleName)
                                                || "WechatFavoriteNotSupportedException".equals(simpleName)
                                                ){
                                            if(null !=messageHandler){
                                                messageHandler.sendEmptyMessage(2184);
                                                messageHandler.sendEmptyMessageDelayed(3,500);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onCancel(Platform platform, int i) {
                                        ToastUtils.showToast(context, "取消分享", Toast.LENGTH_SHORT);
                                        if (null != messageHandler) {
                                            messageHandler.sendEmptyMessage(3);
                                        }
                                    }
                                });
                                // The popup closes right after the share sheet opens, and its
                                // dismiss listener calls resumePlayer.
                                forceShare.dismiss();
                            }
                        });

                    }
                }
            }
        }

    }

    /**
     * 强制分享计时器
     */
    private void startShareTimer() {
        // Replaces any earlier timer, then schedules a single message 2 after shareStartTime. With
        // the default, that is 120,000 ms after onStart.
        if (timerShare != null && taskShare != null) {
            timerShare.cancel();
            taskShare.cancel();
            timerShare = null;
            taskShare = null;
        }
        timerShare = new Timer();
        taskShare = new TimerTask() {
            @Override
            public void run() {
                messageHandler.sendEmptyMessage(2);
            }
        };
        Log.e("forceshare","Share_StartTime:"+ shareStartTime);
        timerShare.schedule(taskShare, shareStartTime );
    }

    /**
     * 取消强制分享计时器
     */
    private void cancelShareTimer() {
        // Each part is cancelled and cleared on its own, so a half-built pair is handled too.
        if (null != timerShare) {
            timerShare.cancel();
            timerShare = null;
        }
        if (null != taskShare) {
            taskShare.cancel();
            taskShare = null;
        }
    }

    /**
     * Returns true, and holds playback behind the overlay with the start label, when the course's
     * study flag is true or unset. It also hides the bottom bar, the spinner and any connection
     * error, and sets isStudy so resumePlayback retries directly.
     */
    public boolean checkStudyMode() {
        boolean isShowing = false;
        if (PreferenceUtils.getBoolean(getContext(), "study" + courseId, true)) {
            if (controlbar != null && controlbar.getVisibility() == View.VISIBLE) {
                controlbar.setVisibility(View.GONE);
            }
            RL_study.setVisibility(View.VISIBLE);
            bt_study.setText("开始学习");
            if (loading.getVisibility() != View.GONE){
                loading.setVisibility(View.GONE);
            }
            isStudy = true;
            if (rl_conn_error.getVisibility() == View.VISIBLE) {
                hideConnectionError();
            }
            isShowing = true;
        }
        return isShowing;
    }

    /**
     * Shows the overlay for the mobile-data path. Setting isStudy to false sends resumePlayback
     * through the VIP check. The label shows whether the course was already started, and the
     * player is paused.
     */
    public void showStudyLayout() {
        isStudy = false;
        RL_study.setVisibility(View.VISIBLE);
        if (PreferenceUtils.getBoolean(getContext(), "study" + courseId, true)) {
            bt_study.setText("开始学习");
        } else {
            bt_study.setText("继续学习");
        }
        if (controlbar != null && controlbar.getVisibility() == View.VISIBLE) {
            controlbar.setVisibility(View.GONE);
        }
        if (iv_lock != null) {
            iv_lock.setVisibility(View.GONE);
        }
        if (null != player) {
            player.pause();
        }
    }

    public void pausePlayer() {
        if(player!=null){
            player.pause();
        }
    }

    /**
     * Starts the player unless the study overlay is up. When the share popup was showing at
     * onResume, the activity plays the current video again instead.
     */
    public void resumePlayer() {
        if (!isShowShare) {
            if (null != player && RL_study.getVisibility() != View.VISIBLE) {
                player.start();
            }
        }else{
            ((VideoPlayActivity)getContext()).playCurrentVideo();
        }
    }

    /**
     * 退出全屏
     */
    public void exitFullScreen() {
        // Same steps as the fullscreen button's exit branch, without setting isClickFullScreen. It
        // does nothing outside fullscreen.
        if (isFullScreen) {
            ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            if (iv_lock.getVisibility() == View.VISIBLE && !isLocked) {
                iv_lock.setVisibility(View.GONE);
            }
            ((VideoPlayActivity) getContext()).mClickPort = false;
            isFullScreen = false;
            ((VideoPlayActivity) getContext()).is_fullScreen = false;
        }
    }

    //播放器是否处于出错状态
    public boolean needsRetry() {
        // Status 5 is the error status handled by the play button's replay branch.
        return null != player && player.getStatus() == 5;
    }

    public void resetErrorCount() {
        errorCount = 0;
    }

    /**
     * 重置清晰度为高清
     */
    public void resetDefinition() {
        definitionName = "高清";
        tv_videoDistinct.setText(definitionName);
    }

    /**
     * 0 after setTitle, 1 from showConnectionError when offline, 2 from showFeedbackError. The
     * error overlay's tap reads it.
     */
    private int errorType = 0;
    /**
     * Shows the overlay with the feedback image. Unlike showConnectionError, it leaves the bars
     * and the lock state unchanged.
     */
    public void showFeedbackError() {
        rl_conn_error.setVisibility(View.VISIBLE);
        conn_error_img.setVisibility(View.VISIBLE);
        conn_error_img.setImageResource(R.drawable.dianjifankui);
        errorType = 2 ;
    }
}
