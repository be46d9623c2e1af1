/*
 * Wraps a VodVideoView with a custom control layer (play/pause, seek bar, time labels, title,
 * fullscreen and back buttons) and touch gestures for seeking, volume and brightness. The
 * constructor inflates the layout and wires every listener. Player event 206 with status 500006
 * starts a 500 ms ticker that mirrors the playback position into the time label and seek bar, and
 * event 208 fills in the total time and arms a 5 s auto-hide of the bars. Touches on the root
 * layout go through onTouch into a GestureDetector: onScroll picks a gesture mode and applies it,
 * and ACTION_UP in onTouch commits any pending seek and resets the mode. The host context must be
 * PlayCacheVideoActivity1, because the view casts it to read the title and to set orientation
 * flags.
 */
package com.evdanix.teacher.activity.videolist;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evdanix.ssx.app_ssx.R;
import com.evdanix.video.ResourceIds;
import com.evdanix.video.utils.DensityUtils;
import com.evdanix.video.videoplay.PlayerUtils;
import com.evdanix.video.view.BrightnessHelper;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lecloud.sdk.api.md.entity.vod.VideoHolder;
import com.lecloud.sdk.videoview.vod.VodVideoView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The gesture fields (gestureMode, seekOffset, gestureActive) are shared between onScroll and
 * onTouch, so a gesture's state lives on the view rather than in either callback.
 */
public class CacheVideoPlayView extends VodVideoView implements GestureDetector.OnGestureListener,View.OnClickListener,View.OnTouchListener,SeekBar.OnSeekBarChangeListener{
    private ImageView playButton;
    private ImageView fullscreenButton;//横屏或竖屏
    private SeekBar seekBar;//进度条
    private TextView currentTimeView;
    private TextView totalTimeView;
    private TextView titleView;

    private LinearLayout controlBar;
    private LinearLayout controlBarTop;
    private RelativeLayout rootLayout;

    private Animation slideTopInAnimation;//动画
    private Animation slideTopOutAnimation;
    private Animation slideBottomInAnimation;
    private Animation slideBottomOutAnimation;

    /**
     * Changes only in onClick through the two buttons; onConfigurationChanged resizes the view but
     * leaves this flag as it is.
     */
    private Boolean isFullscreen = false;//全屏或窗口状态

    private RelativeLayout gestureVolumeLayout;
    private ImageView gestureVolumeIcon;
    private TextView gestureVolumePercent;
    private RelativeLayout gestureLightLayout;
    private TextView gestureLightPercent;
    private RelativeLayout gestureProgressLayout;
    private ImageView gestureProgressIcon;
    private TextView gestureProgressTime;
    private GestureDetector gestureDetector;
    private ImageView fullscreenBackButton;//fullscreen_back

    /**
     * Set once per gesture in onScroll and cleared to 0 on ACTION_UP in onTouch.
     */
    private int gestureMode = 0;//手势模式 0：没有  1：改变媒体进度  2：改变音量  3：改变亮度
    private AudioManager audioManager;
    /**
     * maxVolume is read once here; currentVolume is read again from AudioManager on each volume or
     * brightness scroll, so outside volume changes are picked up.
     */
    private int maxVolume, currentVolume;
    /**
     * Written by the ticker runnable and by onScroll; onStopTrackingTouch and notifyPlayerEvent
     * declare locals of the same name that shadow these fields.
     */
    private long duration,currentPosition;
    /**
     * Signed offset built up in steps of 6000 during a horizontal drag, shown on the seek bar
     * while dragging, applied to the player on finger lift, then reset to 0.
     */
    private int seekOffset = 0;
    /**
     * True from onDown until the first onScroll of that gesture, so the mode is chosen only on the
     * first scroll event and later events keep it.
     */
    private boolean gestureActive = false;
    /**
     * A new Timer is made for each schedule; cancelAutoHide cancels it and drops both references.
     */
    private Timer hideTimer;
    private TimerTask hideTimerTask;

    /**
     * Created lazily by obtainProgressUpdater and reused afterwards.
     */
    private PeriodicTicker progressUpdater;

    public CacheVideoPlayView(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * Animations are loaded before any bar can be shown or hidden, and the root layout is attached
     * before the findViewById lookups run. Because rootLayout is already a child of this view at
     * that point, findViewById on this view reaches the same inflated widgets.
     */
    private void initViews(Context context){

        //获取audioManager,修改音量使用
        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        //获取最大音量
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        //获取当前音量
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        loadAnimations();
        RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Inflated with a null parent, so the match-parent size comes from adParams when the
        // layout is added.
        rootLayout = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_cacheplayer, null);
        addView(rootLayout,adParams);
        // Every touch on the overlay goes to onTouch, which feeds the gesture detector.
        rootLayout.setOnTouchListener(this);

        playButton = (ImageView) rootLayout.findViewById(R.id.iv_play);
        totalTimeView = (TextView) rootLayout.findViewById(R.id.time_total);
        currentTimeView = (TextView) rootLayout.findViewById(R.id.time_current);
        controlBar = (LinearLayout) rootLayout.findViewById(R.id.controlbar);
        controlBarTop = (LinearLayout) rootLayout.findViewById(R.id.controlbar_top);
        fullscreenButton = (ImageView) rootLayout.findViewById(R.id.iv_fullscreen);
        seekBar = (SeekBar) rootLayout.findViewById(R.id.sb);
        gestureVolumeLayout = (RelativeLayout) rootLayout.findViewById(ResourceIds.IdRes.gesture_volume_layout);
        gestureProgressLayout = (RelativeLayout) rootLayout.findViewById(ResourceIds.IdRes.gesture_progress_layout);
        gestureLightLayout = (RelativeLayout) rootLayout.findViewById(ResourceIds.IdRes.gesture_light_layout);
        gestureProgressIcon = (ImageView) findViewById(ResourceIds.IdRes.gesture_iv_progress);
        gestureProgressTime = (TextView) findViewById(ResourceIds.IdRes.geture_tv_progress_time);
        gestureLightPercent = (TextView) findViewById(ResourceIds.IdRes.geture_tv_light_percentage);
        gestureVolumeIcon = (ImageView) findViewById(ResourceIds.IdRes.gesture_iv_player_volume);
        gestureVolumePercent = (TextView) findViewById(ResourceIds.IdRes.geture_tv_volume_percentage);
        titleView = (TextView) rootLayout.findViewById(R.id.tv_show_videotitle);
        fullscreenBackButton = (ImageView) rootLayout.findViewById(R.id.iv_fullscreen_back);
        fullscreenBackButton.setOnClickListener(this);

        seekBar.setOnSeekBarChangeListener(this);

        // Toggles play and pause based on isPlaying and swaps the icon; does nothing while player
        // is null.
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                NBSEventTraceEngine.onClickEventEnter(view, this);
                if (player != null) {
                    if (player.isPlaying()) {
                        player.pause();
                        playButton.setImageResource(ResourceIds.DrawableRes2.video_player_pause);
                    } else {
                        player.start();
                        playButton.setImageResource(ResourceIds.DrawableRes2.video_player_play);
                    }
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        fullscreenButton.setOnClickListener(this);

        gestureDetector = new GestureDetector(getContext(), this);
        gestureDetector .setIsLongpressEnabled(true);//设置是否允许出现长按
        // A double tap reuses the play button's click, so it toggles playback; single taps are
        // handled in onSingleTapUp instead.
        gestureDetector.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent event) {
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent event) {
                playButton.performClick();
                return false;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent event) {
                return false;
            }
        });

        //绑定视频标题
        setTitle(((PlayCacheVideoActivity1)getContext()).title);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    /**
     * Stops the ticker while the thumb is dragged so its updates do not pull the thumb back.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        stopProgressUpdater();
    }

    @Override
    @Instrumented
    public void onStopTrackingTouch(SeekBar seekBar) {
        VdsAgent.onStopTrackingTouch(this, seekBar);
        if (player == null) return;

        // The bar works in percent. Example: duration 200000 gives percentLimit =
        // 199990*100/200000 = 99 by integer division, so 50 seeks to 100000, while 99 or 100 seeks
        // to duration - 10 and the thumb is put back to 99. The product percent * duration is int
        // math and stays in range only while duration is below Integer.MAX_VALUE / 100. The ticker
        // is not restarted here; only a 206/500006 event restarts it.
        int percent = seekBar.getProgress();
        int duration = (int)player.getDuration();
        if (duration > 0) {
            int percentLimit = (duration - 10) * 100 / duration;
            if (percent < percentLimit) {
                int position = percent * duration / 100;
                player.seekTo(position);
            } else {
                player.seekTo(duration - 10);
                seekBar.setProgress(percentLimit);
            }
        }
    }

    @Override
    protected void notifyPlayerEvent(int event, Bundle bundle){
        // The superclass handles the event first; the switch only adds UI updates for two event
        // codes.
        super.notifyPlayerEvent(event, bundle);
        switch (event){
            case 206:
                int status_code;
                status_code = bundle.getInt("status_code");
                if (status_code == 500006) {
                    restartProgressUpdater();
                }
                break;
            case 208:
                if (player != null&&totalTimeView!=null) {
                    long duration = player.getDuration();
                    totalTimeView.setText(PlayerUtils.formatDuration(duration));
                }
                // Starts the 5 s countdown that hides the control bars.
                scheduleAutoHide();
                playButton.setImageResource(ResourceIds.DrawableRes2.video_player_pause);
                break;
        }
    }

    private void stopProgressUpdater() {
        if (progressUpdater != null) {
            progressUpdater.stop();
        }
    }

    /**
     * Stops any running ticker, creates one with a 500 ms period if none exists, and starts it, so
     * calling this again restarts the same ticker.
     */
    private void restartProgressUpdater() {
        if (progressUpdater != null) {
            progressUpdater.stop();
        }

        if (progressUpdater == null) {
            obtainProgressUpdater(500L);
        }

        if (progressUpdater != null) {
            progressUpdater.start();
        }
    }

    /**
     * The period is used only when the ticker is first created; later calls return the existing
     * ticker and ignore the argument.
     */
    public PeriodicTicker obtainProgressUpdater(long period) {
        if (progressUpdater == null) {
            progressUpdater = new PeriodicTicker(new TickListener() {
                @Override
                public void onTick() {
                    if (player != null) {
                        // The widget update is posted to the view, which runs it on the UI thread
                        // regardless of where onTick fires.
                        post(new Runnable() {
                            @Override
                            public void run() {
                                if (player != null) {
                                    currentPosition = player.getCurrentPosition();
                                    duration = player.getDuration();
                                }
                                if (currentTimeView != null) {
                                    currentTimeView.setText(PlayerUtils.formatDuration(currentPosition));
                                }
                                // Progress is percent of duration, e.g. 30000 of 120000 gives 25;
                                // it is skipped while duration is 0 or the position is past the
                                // duration.
                                if (duration > 0 && duration >= currentPosition) {
                                    int progress = (int) (currentPosition * 100 / duration);
                                    seekBar.setProgress(progress);
                                }
                            }
                        });
                    }
                }
            }, period);
        }

        return progressUpdater;
    }
    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // Both buttons set orientationLocked on the activity. The fullscreen button flips between
        // sensor portrait and sensor landscape, and the back button leaves fullscreen or, when
        // windowed, hands off to the activity's onBackPressed.
        if (view.getId() == R.id.iv_fullscreen) {//横竖屏切换
            ((PlayCacheVideoActivity1)getContext()).orientationLocked = true;
            if (isFullscreen) {
                ((Activity)getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                ((PlayCacheVideoActivity1)getContext()).portraitRequested = false;
                isFullscreen = false;
                ((PlayCacheVideoActivity1) getContext()).fullScreen2 = false;
            } else {
                ((Activity)getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                ((PlayCacheVideoActivity1)getContext()).landscapeRequested = false;
                isFullscreen = true;
                ((PlayCacheVideoActivity1) getContext()).fullScreen2 = true;
            }
        } else if (view.getId() == R.id.iv_fullscreen_back) {//返回或切换成窗口大小
            ((PlayCacheVideoActivity1) getContext()).orientationLocked = true;
            if (isFullscreen) {
                ((Activity)getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                ((PlayCacheVideoActivity1) getContext()).portraitRequested = false;
                isFullscreen = false;
                ((PlayCacheVideoActivity1) getContext()).fullScreen2 = false;
            } else {
                ((PlayCacheVideoActivity1)getContext()).onBackPressed();
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // In portrait the view takes the screen width and a 16:9 height, e.g. a width of 1080
        // gives 1080*9/16 = 607. In landscape it fills the whole screen. The icon is swapped to
        // match, and super runs after the resize.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            //切换竖屏
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.width = PlayerUtils.getScreenWidth(getContext());
            layoutParams.height =  PlayerUtils.getScreenWidth(getContext()) * 9/16;
            setLayoutParams(layoutParams);
            setFullscreenIcon();

        } else {
            //切换横屏
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.width = PlayerUtils.getScreenWidth(getContext());
            layoutParams.height = PlayerUtils.getScreenHeight(getContext());
            setLayoutParams(layoutParams);
            setNarrowScreenIcon();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onInterceptVodMediaDataSuccess(int vid, Bundle bundle) {
        super.onInterceptVodMediaDataSuccess(vid, bundle);
        VideoHolder videoHolder = (VideoHolder) bundle.getParcelable("data");
        videoHolder.getVtypes();
        videoHolder.getTitle();
    }

    /**
     * Cancels any pending hide first, so at most one countdown is armed. The timer fires off the
     * UI thread, so hideControls is posted back to the view.
     */
    private void scheduleAutoHide(){
        cancelAutoHide();

        hideTimer =  new Timer();
        hideTimerTask = new TimerTask() {
            @Override
            public void run() {
                CacheVideoPlayView.this.post(new Runnable() {
                    @Override
                    public void run() {
                        hideControls();
                    }
                });

            }
        };

        hideTimer.schedule(hideTimerTask,5000);
    }

    private void cancelAutoHide(){
        // Timer.cancel also discards any task still scheduled on that timer.
        if (hideTimer != null && hideTimerTask != null) {
            hideTimer.cancel();
            hideTimerTask.cancel();

            hideTimer = null;
            hideTimerTask = null;
        }
    }

    /**
     * Sets the bars to GONE and plays the slide-out animations. Called on every seek-mode scroll
     * event too, and it also clears any pending auto-hide.
     */
    public void hideControls(){
        controlBar.setVisibility(GONE);
        controlBarTop.setVisibility(GONE);
        controlBarTop.startAnimation(slideTopOutAnimation);
        controlBar.startAnimation(slideBottomOutAnimation);
        cancelAutoHide();
    }

    private void showControls(){
        // Only the bottom bar's visibility is checked; both bars are shown together, and a new
        // auto-hide is armed.
        if (controlBar.getVisibility() == GONE) {
            controlBar.setVisibility(VISIBLE);
            controlBar.startAnimation(slideBottomInAnimation);
            controlBarTop.setVisibility(VISIBLE);
            controlBarTop.startAnimation(slideTopInAnimation);
            scheduleAutoHide();
        }
    }

    private void loadAnimations() {
        //控制栏的显示与隐藏动画
        slideBottomOutAnimation = AnimationUtils.loadAnimation(getContext(), ResourceIds.AnimIds.slide_bttom_out);
        slideBottomInAnimation = AnimationUtils.loadAnimation(getContext(), ResourceIds.AnimIds.slide_bottom_in);
        slideTopInAnimation = AnimationUtils.loadAnimation(getContext(), ResourceIds.AnimIds.slide_top_in);
        slideTopOutAnimation = AnimationUtils.loadAnimation(getContext(), ResourceIds.AnimIds.slide_top_out);
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        // Returning true keeps the detector delivering scroll and tap events for this gesture; the
        // flag lets the next onScroll choose a mode.
        gestureActive = true;
        return  true;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        // A single tap shows the bars if hidden or hides them if shown.
        toggleControls();
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent downEvent, MotionEvent moveEvent, float distanceX, float distanceY) {
        // Mode selection runs only on the first scroll event of a gesture. A mostly horizontal
        // drag picks seek mode, but only if it started more than 60 dp from both the top and
        // bottom of the root layout and the player is playing. A mostly vertical drag picks volume
        // on the right half of the screen width and brightness on the left half.
        if (gestureActive) {
            if (Math.abs(distanceX) >= Math.abs(distanceY)) {
                int y = (int) downEvent.getY();
                int height = rootLayout.getHeight();
                if (y > DensityUtils.dpToPx(getContext(), 60.0F) && y < height - DensityUtils.dpToPx(getContext(), 60.0F)) {
                    try {
                        if (player != null && player.isPlaying()) {
                            gestureVolumeLayout.setVisibility(GONE);
                            gestureLightLayout.setVisibility(GONE);
                            gestureProgressLayout.setVisibility(VISIBLE);
                            gestureMode = 1;
                        }
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                int x = (int) downEvent.getX();
                if (x > PlayerUtils.getScreenWidth(getContext()) / 2) {
                    //调节音量
                    gestureVolumeLayout.setVisibility(VISIBLE);
                    gestureLightLayout.setVisibility(GONE);
                    gestureProgressLayout.setVisibility(GONE);
                    gestureMode = 2;
                } else {
                    //调节亮度
                    gestureVolumeLayout.setVisibility(GONE);
                    gestureLightLayout.setVisibility(VISIBLE);
                    gestureProgressLayout.setVisibility(GONE);
                    gestureMode = 3;
                }
            }
        }
        // GestureDetector distances are previous minus current, so a positive distanceX means the
        // finger moved left (backward) and a positive distanceY means it moved up (increase). Each
        // event of at least 2 dp moves the target by one step.
        if (gestureMode == 1) {
            try {
                if (player != null) {
                    if (Math.abs(distanceX) > Math.abs(distanceY)) {
                        hideControls();
                        int position = (int) player.getCurrentPosition();
                        duration = player.getDuration();
                        if (duration > 0) {
                            if (distanceX >= DensityUtils.dpToPx(getContext(), 2.0F)) {
                                gestureProgressIcon.setImageResource(ResourceIds.DrawableRes2.video_ssx_player_backward);
                                // The bound is checked before the step, so the target can fall
                                // below zero by up to 6000; onTouch clamps it to 0 on release.
                                // Example: position 60000, duration 120000, offset -6000 gives
                                // 54000*100/120000 = 45 percent.
                                if (position + seekOffset > 10) {
                                    seekOffset -= 6 * 1000;
                                    int percent = (int) ((position + seekOffset) * 100 / duration);
                                    seekBar.setProgress(percent);
                                }
                            } else if (distanceX <= -DensityUtils.dpToPx(getContext(), 2.0F)) {
                                gestureProgressIcon.setImageResource(ResourceIds.DrawableRes2.video_ssx_player_forward);
                                if (position + seekOffset < (int) duration - 10) {
                                    seekOffset += 6 * 1000;
                                    int percent = (int) ((position + seekOffset) * 100 / duration);
                                    seekBar.setProgress(percent);
                                }
                            }
                        }
                    }
                    // Shows the pending target (current position plus offset) against the total;
                    // the player itself does not seek until the finger lifts.
                    gestureProgressTime.setText(PlayerUtils.formatDuration(player.getCurrentPosition() + seekOffset) + "/" + PlayerUtils.formatDuration(player.getDuration()));
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        } else if (gestureMode == 2) {
            // One volume step per qualifying event, clamped to 0..maxVolume; the silence icon
            // appears when the level reaches 0. Example: max 15 and level 9 give 60%. Flag 0 sets
            // the volume without showing the system volume UI.
            currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (Math.abs(distanceY) > Math.abs(distanceX)) {
                if (distanceY >= DensityUtils.dpToPx(getContext(), 2.0F)) {
                    //增大音量
                    if (currentVolume < maxVolume) {
                        currentVolume = currentVolume + 1;
                    }
                    gestureVolumeIcon.setImageResource(ResourceIds.DrawableRes2.video_ssx_player_volume);
                } else if (distanceY <= -DensityUtils.dpToPx(getContext(), 2.0F)) {
                    //减小音量
                    if (currentVolume > 0) {
                        currentVolume = currentVolume - 1;
                        if (currentVolume == 0) {
                            gestureVolumeIcon.setImageResource(ResourceIds.DrawableRes2.video_ssx_player_silence);
                        }
                    }
                }
                int percent = currentVolume * 100 / maxVolume;
                gestureVolumePercent.setText(percent + "%");
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
            }
        } else if (gestureMode == 3) {
            currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (Math.abs(distanceY) > Math.abs(distanceX)) {
                // Brightness is handled on a 0..255 scale in steps of 10, clamped at both ends; a
                // reading outside that range is snapped to 0 or 255 instead. The percent is read
                // back after the change, e.g. 128 gives 128*100/255 = 50%.
                int currentBrightness = BrightnessHelper.getBrightness((Activity) getContext());
                if (currentBrightness >= 0 && currentBrightness <= 255) {
                    if (distanceY >= DensityUtils.dpToPx(getContext(), 2.0F)) {
                        //增大亮度
                        if (currentBrightness > 245) {
                            BrightnessHelper.setBrightness((Activity) getContext(), 255);
                        } else {
                            BrightnessHelper.setBrightness((Activity) getContext(), currentBrightness + 10);
                        }
                    } else if (distanceY <= -DensityUtils.dpToPx(getContext(), 2.0F)) {
                        //减小亮度
                        if (currentBrightness < 10) {
                            BrightnessHelper.setBrightness((Activity) getContext(), 0);
                        } else {
                            BrightnessHelper.setBrightness((Activity) getContext(), currentBrightness - 10);
                        }
                    }
                } else {
                    if (currentBrightness < 0) {
                        BrightnessHelper.setBrightness((Activity) getContext(), 0);
                    } else {
                        BrightnessHelper.setBrightness((Activity) getContext(), 255);
                    }
                }
                int percent = BrightnessHelper.getBrightness((Activity) getContext()) * 100 / 255;
                gestureLightPercent.setText(percent + "%");
            }
        }
        // Cleared after every scroll so later events in the same gesture keep the chosen mode
        // instead of choosing again.
        gestureActive = false;
        return false;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float velocityX, float velocityY) {
        return false;
    }

    private void toggleControls() {
        if (controlBar.getVisibility() == VISIBLE) {
            hideControls();

        } else {
            showControls();
        }
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // On finger lift a seek drag is committed as current position plus offset, with a negative
        // target clamped to 0. Example: position 60000 and offset -12000 seek to 48000. The mode
        // and all three gesture overlays are then reset, and the event still reaches the detector
        // afterwards so taps are recognized.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (gestureMode == 1) {
                if (seekOffset != 0) {
                    if (player.getCurrentPosition() + seekOffset < 0) {
                        player.seekTo(0);
                    } else {
                        player.seekTo(player.getCurrentPosition() + seekOffset);
                    }
                }
                seekOffset = 0;
            }
            gestureMode = 0;
            gestureVolumeLayout.setVisibility(GONE);
            gestureProgressLayout.setVisibility(GONE);
            gestureLightLayout.setVisibility(GONE);
        }
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * Called when the view switches to landscape; setFullscreenIcon is the portrait counterpart.
     */
    public void setNarrowScreenIcon() {
        fullscreenButton.setImageResource(ResourceIds.DrawableRes2.video_narrow_normal);
    }

    public void setFullscreenIcon() {
        fullscreenButton.setImageResource(ResourceIds.DrawableRes2.fullscreen_normal);
    }
    /**
     * Needs titleView from initViews, which calls this with the activity's title as its last step.
     */
    public void setTitle(String title) {
        titleView.setText(title);
    }
}
