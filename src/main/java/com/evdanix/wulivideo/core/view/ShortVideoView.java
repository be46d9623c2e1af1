/*
 * Plays one short video inside a rounded, clipped frame, with a cover image, a play/pause/loading
 * icon, a progress bar, a fullscreen button and a row of buttons layered over the player. The
 * constructor reads the corner and fullscreen attributes, then initView inflates the layout, finds
 * the children and calls bindListeners. Player callbacks, sent through VideoViewTransferHelper,
 * keep the icon, the cover and the progress bar in step and loop the video when it completes.
 * Touches on the view are sorted into a single tap (delayed 250 ms) or a double tap (within 500
 * ms, which also floats a heart). startPlayback checks the network first and registers the view
 * with VideoPlayManager as the current video.
 */
package com.evdanix.wulivideo.core.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdanix.duiavideomiddle.player.ijk.DuiaIjkVideoView;
import com.evdanix.module_frame.wulivideo.TSpeakViewControlEvent;
import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.helper.EventBusHelper;
import com.evdanix.tool_core.helper.ImageHelper;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.wulivideo.core.utils.DisplayUtils;
import com.evdanix.wulivideo.core.utils.PlayEndHelper;
import com.evdanix.videotransfer.VideoViewTransferHelper;
import com.evdanix.videotransfer.callback.IVideoViewCallBack;
import com.facebook.drawee.view.SimpleDraweeView;

import duia.duiaapp.wulivideo.R;

import utils.DensityUtils;
import network.NetworkUtils2;

import java.util.Random;

/**
 * 短视频
 */
public class ShortVideoView extends FrameLayout {

    /**
     * Coordinates of the last ACTION_DOWN and of the latest MOVE or UP; onTouchEvent compares them
     * against a 100-pixel limit to cancel taps.
     */
    int downX = 0;
    int downY = 0;
    int moveX = 0;
    int moveY = 0;
    private String logTag = "ShortVideoView";
    private DuiaIjkVideoView videoView;//视频播放器
    private String videoUrl;
    public String videoId;
    private SimpleDraweeView playIcon;//播放按钮
    private SimpleDraweeView firstFrameView;//首帧图片
    private SimpleDraweeView fullScreenView;//全屏按钮
    private Drawable likeDrawable;
    /**
     * Taken from the fullscreenstate attribute and applied to fullScreenView in initView and in
     * setFullscreenstate.
     */
    private boolean fullscreen;//是否显示全屏按钮
    private ProgressBar progressBar;
    public LinearLayout buttonLayout;//按钮区域

    private int duiaCorners = 0;//容器
    /**
     * Corner radius in dp: dispatchDraw converts it to pixels for the clip path, and the raw value
     * is passed to the player's setrCorners.
     */
    private int cornerRadius = 0;//控件

    /**
     * Set only when the user pauses from the play icon, and cleared by an icon resume or by
     * stopPlayback; resumeIfNotPaused reads it so a video paused by the user stays paused.
     */
    private boolean paused = false;
    public FullScreenListener fullScreenListener;

    /**
     * orientation, ratioX and ratioY are only stored by setSizeInfo and read back by callers; this
     * class does not use them for layout.
     */
    public int orientation;
    public float ratioX;
    public float ratioY;

    /**
     * Static, so one setting is shared by every instance; isNetworkAllowed and startPlayback both
     * read it.
     */
    public static boolean allowPlayWithoutWifi = false;// 是否允许在无WIFI环境下播放视频

    public void setVideoId(String videoId) {
        // The cover is shown on every new source and stays over the player until the videoRender
        // callback hides it.
        this.firstFrameView.setVisibility(View.VISIBLE);
        this.videoId = videoId;
        videoView.setVideoSourceId(videoId, true);
    }

    public void setVideoUrl(String videoUrl) {
        this.firstFrameView.setVisibility(View.VISIBLE);
        this.videoUrl = videoUrl;
        videoView.setDataSource(videoUrl);
    }

    public ShortVideoView(@NonNull Context context) {
        this(context, null);
    }

    public interface ShortVideoListener {

        void onPause();

        void onPlay();

        void onDoubleClick();

        void onSingleClick();

        void onPlayCompleted();
    }

    VideoStatListener statListener;


    public ShortVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShortVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The TypedArray is recycled before initView runs, and initView needs fullscreen and
        // cornerRadius already read, so the attribute reads must come first.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.shortvideoview);
        duiaCorners = typedArray.getInt(R.styleable.shortvideoview_duiavideocorners, 0);
        cornerRadius = typedArray.getInt(R.styleable.shortvideoview_shortvideoviewcorners, 0);
        fullscreen = typedArray.getBoolean(R.styleable.shortvideoview_fullscreenstate, false);
        typedArray.recycle();
        initView(context);
    }

    //外部设置全屏按钮是否显示
    public void setFullscreenstate(boolean fullscreen) {
        this.fullscreen = fullscreen;
        if (fullscreen) {
            fullScreenView.setVisibility(View.VISIBLE);
        } else {
            fullScreenView.setVisibility(View.GONE);
        }
    }

    private ShortVideoListener shortVideoListener;

    public void setShortVideoListener(ShortVideoListener shortVideoListener) {
        this.shortVideoListener = shortVideoListener;
    }

    public void setOnFullScreenListener(FullScreenListener fullScreenListener) {
        this.fullScreenListener = fullScreenListener;
    }

    public void setOnVideoPlayStateChangeListener(VideoPlayStateListener playStateListener) {
        this.playStateListener = playStateListener;
    }

    public void setMnVideoLookCallback(VideoStatListener statCallback) {
        this.statListener = statCallback;
    }

    /**
     * Returns true only when the device is connected and is either on Wi-Fi or has
     * allowPlayWithoutWifi set. For example, a cellular connection with the flag false gives
     * false.
     */
    private boolean isNetworkAllowed() {
        if (NetworkUtils2.isConnected(AppContextHelper.getContext())) {
            if (NetworkUtils2.isWifi(AppContextHelper.getContext()) || allowPlayWithoutWifi) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    private void bindListeners() {
        // Called once, from initView, after every child view has been found, because the callbacks
        // touch playIcon, firstFrameView and progressBar.
        VideoViewTransferHelper.getInstance().setiVideoViewCallBack(videoView, new IVideoViewCallBack() {
            @Override
            public void videoBufferEnd() {
                Log.e(logTag, "视频缓冲结束");
                if (playStateListener != null) {
                    playStateListener.videoBufferEnd();
                }
                clearLoadingAnimation();
                // The icon follows the player's real state after buffering: the pause image if it
                // is playing, the play image if not.
                if (videoView.isPlaying()) {
                    ImageHelper.setImageRes(playIcon, R.drawable.tp_fx_zt3x);
                } else {
                    ImageHelper.setImageRes(playIcon, R.drawable.tp_fx_bf3x);
                }
            }

            @Override
            public void videoBufferStart() {
                // The spinning loading image replaces the play icon until a bufferEnd, play or
                // render callback clears it.
                showLoading();
                Log.e(logTag, "视频缓冲开始");
                if (playStateListener != null) {
                    playStateListener.videoBufferStart();
                }
            }

            @Override
            public void videoPlay() {
                clearLoadingAnimation();
                ImageHelper.setImageRes(playIcon, R.drawable.tp_fx_zt3x);
                Log.e(logTag, "视频播放ing");
                if (playStateListener != null) {
                    playStateListener.videoPlay();
                }

            }

            @Override
            public void videoPlayCompleted() {
                //播放完毕，从头循环播放
                Log.e(logTag, "视频播放完成");
                // The listener is told first, then the player seeks to 0 and restarts, so the
                // video loops without stopping.
                if (shortVideoListener != null) {
                    shortVideoListener.onPlayCompleted();
                }
                videoView.seekTo(0);
                videoView.start();
                PlayEndHelper.record(getContext());
            }

            @Override
            public void videoPlayError() {
                Log.e(logTag, "视频播放出错");
            }

            @Override
            public void videoPlayProgress(long progress) {
                // progress / 1000 is long division done before the Double is made, so the fraction
                // is dropped: 12345 becomes 12. This matches the whole-unit maximum set in
                // videoRender.
                int curProgress = new Double(progress / 1000).intValue();//当前时间秒
                progressBar.setProgress(curProgress);
            }

            @Override
            public void videoPlayTimeStr(String videoPlayTimeStr) {
            }

            @Override
            public void videoRender() {
                clearLoadingAnimation();
                // Fires on the first rendered frame, so the cover image is hidden only once real
                // video is on screen.
                firstFrameView.setVisibility(GONE);
                ImageHelper.setImageRes(playIcon, R.drawable.tp_fx_zt3x);
                Log.e(logTag, "视频开始播放");
                // The duration is cut to whole units the same way as the progress in
                // videoPlayProgress, so the bar is full when playback reaches its end.
                int duration = new Double(videoView.getDuration() / 1000).intValue();//视频时长秒
                progressBar.setMax(duration);

                if (playStateListener != null) {
                    playStateListener.videoRender();
                }
            }
        });
        //单击事件:暂停或播放
        playIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while playing pauses and marks the pause as the user's. A tap while
                // stopped, with a listener set, hands resuming to the listener and returns without
                // starting the player; only without a listener does the view start playback
                // itself.
                if (videoView.isPlaying()) {
                    ShortVideoView.this.videoView.pause();
                    if (shortVideoListener != null) {
                        shortVideoListener.onPause();
                    }
                    paused = true;
                    clearLoadingAnimation();
                    ImageHelper.setImageRes(playIcon, R.drawable.tp_fx_bf3x);
                } else {
                    paused = false;
                    if (shortVideoListener != null) {
                        shortVideoListener.onPlay();
                        return;
                    }
                    videoView.start();
                    clearLoadingAnimation();
                    ImageHelper.setImageRes(playIcon, R.drawable.tp_fx_zt3x);
                }
            }
        });
        fullScreenView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fullScreenListener != null) {
                    fullScreenListener.onClick();
                }
            }
        });
    }

    public VideoPlayStateListener playStateListener;


    /**
     * clearLoadingAnimation stops only the rotation and keeps the loading image, so each caller
     * sets the play or pause image itself afterwards.
     */
    private void showLoading() {
        ImageHelper.setImageRes(playIcon, R.drawable.tp_loading_103x);
        Animation rotateAnimation = DisplayUtils.getRotateAnimation(getContext());
        playIcon.startAnimation(rotateAnimation);
    }

    private void showNoWifiDialog() {
        // The dialog is not shown here: an event is posted through EventBusHelper for whichever
        // component shows it.
        TSpeakViewControlEvent event = new TSpeakViewControlEvent();
        event.action = TSpeakViewControlEvent.TSPEAK_ACTION_SHOW_NO_WIFI_DIALOG;
        EventBusHelper.post(event);
    }

    /**
     * 按圆角裁剪整体绘制区域，覆盖各个控件的圆角角度
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight()), DensityUtils.dp2px(getContext(), cornerRadius), DensityUtils.dp2px(getContext(), cornerRadius), Path.Direction.CW);
        if (Build.VERSION.SDK_INT >= 28) {
            canvas.clipPath(path);
        } else {
            canvas.clipPath(path, Region.Op.INTERSECT);
        }
        super.dispatchDraw(canvas);
    }

    public int getOrientation() {
        return orientation;
    }

    public float getRandomRotate() {
        // nextInt(40) gives 0 to 39, so the tilt runs from -20 to 19 degrees.
        int rotate = new Random().nextInt(40) - 20;
        return rotate;
    }

    public String getVideoId() {
        return videoId;
    }

    public DuiaIjkVideoView getVideoView() {
        return videoView;
    }

    /**
     * The heart is placed so its bottom centre sits on the touch point. With an 80x100 drawable
     * and a touch at (300, 400), leftMargin is 260 and topMargin is 300. One likeDrawable is
     * shared by every heart view. The pop animation runs first, its end starts the fade, and the
     * fade's end removes the view.
     */
    public void addHeartAnimation(float x, float y) {
        LayoutParams layoutParams = new LayoutParams(likeDrawable.getIntrinsicWidth(), likeDrawable.getIntrinsicHeight());
        layoutParams.leftMargin = Float.valueOf(x - likeDrawable.getIntrinsicWidth() / 2).intValue();
        layoutParams.topMargin = Float.valueOf(y - likeDrawable.getIntrinsicHeight()).intValue();
        final ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        Matrix matrix = new Matrix();
        imageView.setImageMatrix(matrix);
        imageView.setImageDrawable(likeDrawable);
        imageView.setLayoutParams(layoutParams);
        imageView.setRotation(getRandomRotate());
        addView(imageView);
        // 添加动画
        AnimatorSet popAnimator = createPopAnimator(imageView); //图标变大变小动画
        AnimatorSet fadeAnimator = createFadeOutAnimator(imageView); //图标放大淡化消失动画
        popAnimator.start();
        // The listener is attached right after start(); with a 100 ms duration the end callback
        // still arrives on a later frame.
        popAnimator.addListener(new AnimatorListenerAdapter() { //动画结束
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                fadeAnimator.start();
            }
        });
        fadeAnimator.addListener(new AnimatorListenerAdapter() { //动画监听结束
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                removeView(imageView);
            }
        });
    }

    /**
     * Going by the properties animated, not the variable names: alpha goes from 1 to 0.1, both
     * scales go from 1 to 2, and translationY goes from 0 to -150 px, all together over 500 ms.
     */
    public AnimatorSet createFadeOutAnimator(ImageView imageView) {
        ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(imageView, "alpha", 1f, 0.1f);
        ObjectAnimator translateYAnimator = ObjectAnimator.ofFloat(imageView, "scaleX", 1f, 2f);
        ObjectAnimator translateYAnimator1 = ObjectAnimator.ofFloat(imageView, "scaleY", 1f, 2f);
        ObjectAnimator scaleAnimator = ObjectAnimator.ofFloat(imageView, "translationY", 0f, -150f);
        AnimatorSet fadeAnimatorSet = new AnimatorSet();
        fadeAnimatorSet.playTogether(fadeAnimator, translateYAnimator, translateYAnimator1, scaleAnimator);
        fadeAnimatorSet.setDuration(500);
        return fadeAnimatorSet;
    }

    public AnimatorSet createPopAnimator(ImageView imageView) {
        // Both axes shrink from 1.2 to 1 over 100 ms, giving a quick pop before the fade.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(imageView, "scaleX", 1.2f, 1f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(imageView, "scaleY", 1.2f, 1f);
        AnimatorSet popAnimatorSet = new AnimatorSet();
        popAnimatorSet.playTogether(scaleXAnimator, scaleYAnimator);
        popAnimatorSet.setDuration(100);
        return popAnimatorSet;
    }

    public void hideButtons() {
        buttonLayout.setVisibility(GONE);
    }

    public void initView(Context context) {
        // The layout is inflated straight into this FrameLayout, so findViewById resolves the
        // children from it.
        LayoutInflater.from(context).inflate(R.layout.tp_short_video_layout, this);
        firstFrameView = findViewById(R.id.iv_first);
        fullScreenView = findViewById(R.id.iv_full_screen);
        if (fullscreen) {
            fullScreenView.setVisibility(View.VISIBLE);
        } else {
            fullScreenView.setVisibility(View.GONE);
        }
        videoView = findViewById(R.id.duiaVideo);
        videoView.setrCorners(cornerRadius);//播放器圆角
        videoView.setFocusable(false);
        likeDrawable = getResources().getDrawable(R.drawable.tp_fx_zan3x);
        playIcon = findViewById(R.id.iv_video_loding);
        ImageHelper.setImageRes(playIcon, R.drawable.tp_fx_bf3x);
        progressBar = findViewById(R.id.progress);
        buttonLayout = findViewById(R.id.ll_btn);
        bindListeners();
    }

    /**
     * clickTimes holds the times of the last two ACTION_DOWN events, oldest first.
     * pendingSingleClick marks a tap that may still become a double tap.
     */
    long[] clickTimes = new long[2];
    boolean pendingSingleClick = false;
    /**
     * Posted 250 ms after a qualifying ACTION_UP. If no second tap has cleared pendingSingleClick
     * by then, it reports a single click.
     */
    Runnable singleClickRunnable = new Runnable() {
        @Override
        public void run() {
            //延时到达时单击标记仍在，视为单击
            if (pendingSingleClick) {
                Log.e(logTag, "The mTimerForSecondClick has executed,so as a singleClick");
                if (shortVideoListener != null) {
                    shortVideoListener.onSingleClick();
                }
                pendingSingleClick = false;
            } else {
                Log.e(logTag, "The mTimerForSecondClick has executed, the doubleclick has executed ,so do thing");
            }
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Always returns true, so the view gets the MOVE and UP events that complete the gesture.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = (int) event.getX();
            downY = (int) event.getY();
            affect:
            {
                //将所有索引顺次前移，并忽略数组的第一个
                System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.length - 1);
                //记录本次按下的时间
                clickTimes[clickTimes.length - 1] = SystemClock.uptimeMillis();
                //若双击时间间隔不超过500，则执行双击方法
                if (pendingSingleClick && SystemClock.uptimeMillis() - clickTimes[0] <= 500) {
                    pendingSingleClick = false;
                    //删除单击事件
                    removeCallbacks(singleClickRunnable);
                    addHeartAnimation(downX, downY);
                    if (shortVideoListener != null) {
                        shortVideoListener.onDoubleClick();
                    }
                    break affect;
                } else {
                    pendingSingleClick = true;
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            moveX = (int) event.getX();
            moveY = (int) event.getY();
            //滑动的距离超过了 100 ，就没有单击和双击
            if (Math.abs(moveX - downX) > 100) {
                pendingSingleClick = false;
                removeCallbacks(singleClickRunnable);
                Log.e(logTag, "The move distance too far:cancel the click");
            } else if (Math.abs(moveY - downY) > 100) {
                pendingSingleClick = false;
                removeCallbacks(singleClickRunnable);
                Log.e(logTag, "The move distance too far:cancel the click");
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            moveX = (int) event.getX();
            moveY = (int) event.getY();
            //按下与抬起的距离超过了 100 ，就没有单击和双击
            if (Math.abs(moveX - downX) > 100) {
                pendingSingleClick = false;
                removeCallbacks(singleClickRunnable);
                Log.e(logTag, "The touch down and up distance too far:cancel the click");
            } else if (Math.abs(moveY - downY) > 100) {
                pendingSingleClick = false;
                removeCallbacks(singleClickRunnable);
                Log.e(logTag, "The touch down and up distance too far:cancel the click");
            } else {
                //触发单击事件
                if (pendingSingleClick) {
                    //delay 250ms 执行单击
                    postDelayed(singleClickRunnable, 250);
                }
            }
        }
        return true;
    }

    /**
     * Unlike a pause from the icon, this leaves paused unchanged, so a later resumeIfNotPaused
     * still restarts playback.
     */
    public void pausePlayback() {
        videoView.pause();
        ImageHelper.setImageRes(playIcon, R.drawable.tp_fx_bf3x);
        if (playStateListener != null) playStateListener.onPaused();
    }

    public void clearLoadingAnimation() {
        playIcon.clearAnimation();
    }

    public void resetPlayback() {
        // The player is paused and given the seek-to-zero flag, and the icon returns to the play
        // image.
        videoView.pause();
        videoView.setSeektoZero(true);
        ImageHelper.setImageRes(playIcon, R.drawable.tp_fx_bf3x);
        reset = false;
    }

    public void setSizeInfo(int orientation, float ratioX, float ratioY) {
        this.orientation = orientation;
        this.ratioX = ratioX;
        this.ratioY = ratioY;
    }

    public void setFirstPicUrl(String firstPicUrl) {
        ImageHelper.setImageUrl(firstFrameView, firstPicUrl);
    }

    public void setFullScreenImg(int resId) {
        ImageHelper.setImageRes(fullScreenView, resId);
    }

    public void setSeekTo(int timeMs) {
        videoView.seekTo(timeMs);
    }

    public void setShortVideoViewCorners(int corners) {
        this.cornerRadius = corners;
        videoView.setrCorners(corners);
        // invalidate makes dispatchDraw run again, so the clip path uses the new radius.
        invalidate();
    }

    public void showButtons() {
        buttonLayout.setVisibility(VISIBLE);
    }

    public void resumeIfNotPaused() {
        if (!paused) {
            startPlayback();
        }
    }

    public void stopPlayback() {
        // Clearing paused means a later resumeIfNotPaused starts this video again from position 0.
        paused = false;
        clearLoadingAnimation();
        ImageHelper.setImageRes(this.playIcon, R.drawable.tp_fx_bf3x);
        this.videoView.pause();
        this.videoView.seekTo(0);
    }

    public boolean isVideoPlaying() {
        return videoView.isPlaying();
    }

    boolean reset = false;

    public interface FullScreenListener {
        void onClick();
    }

    public interface VideoPlayStateListener {
        void onPaused();

        void onPlayStarted();

        void videoBufferEnd();

        void videoBufferStart();

        void videoPlay();

        void videoRender();
    }

    public interface VideoStatListener {
        void onStat();
    }

    /**
     * If the network check fails, a connected non-Wi-Fi network with allowPlayWithoutWifi false
     * asks for the no-Wi-Fi dialog, no connection shows a toast, and playback is not started. A
     * duration below 1 is treated as not yet prepared, so the loading spinner runs until a player
     * callback clears it. Each call registers this view as the current video and calls the stat
     * listener.
     */
    public void startPlayback() {
        if (!isNetworkAllowed()) {
            if (NetworkUtils2.isConnected(AppContextHelper.getContext())) {
                if (!NetworkUtils2.isWifi(AppContextHelper.getContext()) && !allowPlayWithoutWifi) {
                    showNoWifiDialog();
                }
            } else {
                ToastHelper.showToast("请检查网络");
            }
            return;
        }
        clearLoadingAnimation();
        ImageHelper.setImageRes(playIcon, R.drawable.tp_fx_zt3x);
        Log.e(logTag, videoView.getDuration() + "");
        if (videoView.getDuration() < 1) {
            showLoading();
            PlayEndHelper.record(getContext());
        } else {
            clearLoadingAnimation();
            ImageHelper.setImageRes(playIcon, R.drawable.tp_fx_zt3x);
        }
        videoView.start();
        com.evdanix.wulivideo.core.utils.VideoPlayManager.getInstance().setCurrentVideo(this);
        if (playStateListener != null) {
            playStateListener.onPlayStarted();
        }
        if (statListener != null) {
            statListener.onStat();
            // Stack trace element 2 is taken as this method's frame, so the log records the line
            // number inside startPlayback.
            com.tencent.mars.xlog.Log.e("videoPlayProgress>>[i]>>", "", Boolean.FALSE, "小视频统计ShortVideoView>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
        }
    }
}
