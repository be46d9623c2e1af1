/*
 * A rounded-corner FrameLayout that wraps a DuiaIjkVideoView with a first-frame image, a
 * play/loading icon, a seconds-based progress bar, a full-screen button and a button row, all
 * inflated from a layout. The constructor reads corner and full-screen settings from XML
 * attributes, then initView finds the children and registers player callbacks through
 * VideoViewTransferHelper. Those callbacks switch the icon between play glyph, spinner and
 * transparent, feed the progress bar, loop the video on completion and forward events to
 * PlayStateListener. Touches are split into single taps, reported 250 ms after release, and double
 * taps, which float a like icon. startPlayback only starts the player on Wi-Fi or when the static
 * forcePlay flag is set.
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
import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.helper.ImageHelper;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.videotransfer.VideoViewTransferHelper;
import com.evdanix.videotransfer.callback.IVideoViewCallBack;
import com.evdanix.wulivideo.core.utils.LoadingAnimationFactory;
import com.evdanix.wulivideo.core.utils.PlayEndHelper;
import com.facebook.drawee.view.SimpleDraweeView;

import duia.duiaapp.wulivideo.R;

import network.NetworkUtils2;

import java.util.Random;

public class MarkShortVideoView extends FrameLayout {
    /**
     * Static, so it is shared by every instance; when true, isPlayAllowed accepts a connected
     * non-Wi-Fi network, but a connection is still required.
     */
    public static boolean forcePlay = false;
    public LinearLayout buttonLayout;
    /**
     * Set by an ACTION_DOWN that is not a double tap; cleared by a double tap, by a move of over
     * 100 px, or when singleClickRunnable fires.
     */
    boolean clickPending = false;
    private String videoUrl;
    private SimpleDraweeView firstFrame, fullScreenButton;
    private DuiaIjkVideoView videoView;
    private SimpleDraweeView playIcon;
    private ProgressBar progressBar;
    public PlayStateListener playStateListener;
    private ShortVideoListener shortVideoListener;
    public FullScreenListener fullScreenListener;
    private String logTag = "ShortVideoView";
    private Drawable likeIcon;
    private int duiaCorners = 0;
    /**
     * Corner radius in dp, since dispatchDraw converts it with dp2px; the same number is passed to
     * the player's setrCorners.
     */
    private int shortVideoCorners = 0;
    public int orientation;
    public float pivotX;
    private boolean fullScreenState;
    public float pivotY;
    private boolean isPausedByUser = false;
    public String videoId;
    /**
     * Times of the last two ACTION_DOWN events from SystemClock.uptimeMillis, oldest in slot 0.
     */
    long[] clickTimestamps = new long[2];
    /**
     * Touch-down point in view pixels, truncated to int, compared with later MOVE/UP points to
     * cancel taps.
     */
    int downX = 0;
    int downY = 0;
    int moveX = 0;
    int moveY = 0;
    /**
     * Posted 250 ms after a pending tap is released, so the double-tap window is really closed by
     * this runnable. Example: down at 1000 ms, up at 1080 ms, run at 1330 ms; a second press at
     * 1200 ms is a double tap, but one at 1400 ms finds clickPending already false and starts a
     * new tap.
     */
    Runnable singleClickRunnable = new Runnable() {

        @Override
        public void run() {
            if (clickPending) {
                Log.e(logTag, "The mTimerForSecondClick has executed,so as a singleClick");
                if (null != shortVideoListener) {
                    shortVideoListener.onSingleClick();
                }
                clickPending = false;
            } else {
                Log.e(logTag, "The mTimerForSecondClick has executed, the doubleclick has executed ,so do thing");
            }

        }
    };

    public MarkShortVideoView(@NonNull Context context) {
        this(context, null);
    }

    public MarkShortVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attributes must be read before initView, because initView uses fullScreenState for the
     * button visibility and shortVideoCorners for the player.
     */
    public MarkShortVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The TypedArray is recycled after the reads.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.shortvideoview);
        duiaCorners = typedArray.getInt(R.styleable.shortvideoview_duiavideocorners, 0);
        shortVideoCorners = typedArray.getInt(R.styleable.shortvideoview_shortvideoviewcorners, 0);
        fullScreenState = typedArray.getBoolean(R.styleable.shortvideoview_fullscreenstate, false);
        typedArray.recycle();
        initView(context);

    }

    /**
     * Playback is allowed only with a connection that is either Wi-Fi or accepted because
     * forcePlay is set.
     */
    private boolean isPlayAllowed() {
        if (!NetworkUtils2.isNetworkConnected(AppContextHelper.getAppContext())) return false;
        return NetworkUtils2.isWifiConnected(AppContextHelper.getAppContext()) || forcePlay;
    }

    /**
     * 绑定视频播放相关回调事件
     */
    private void bindVideoCallbacks() {
        // The callback object is registered against this particular videoView, so each instance
        // receives only its own player's events.
        VideoViewTransferHelper.getInstance().setiVideoViewCallBack(videoView, new IVideoViewCallBack() {
            @Override
            public void videoPlay() {
                clearLoadingAnimation();
                ImageHelper.loadResource(playIcon, R.color.translate);
                Log.e(logTag, "视频播放ing");
                if (playStateListener != null) {
                    playStateListener.videoPlay();
                }
            }

            @Override
            public void videoPlayCompleted() {
                Log.e(logTag, "视频播放完成");
                //重新播放监听
                if (shortVideoListener != null) {
                    shortVideoListener.onVideoCompleted();
                }
                // After notifying the listener, playback is rewound and restarted, so the video
                // loops; PlayEndHelper.handle runs once per completed loop.
                videoView.seekTo(0);
                videoView.start();

                PlayEndHelper.handle(getContext());

            }

            @Override
            public void videoPlayError() {
                Log.e(logTag, "视频播放出错");
            }

            @Override
            public void videoPlayProgress(long position) {

                // Position is in milliseconds and the long division already truncates to whole
                // seconds before the Double wrapper, e.g. 12999 becomes 12; this matches the
                // seconds-based max set in videoRender.
                int val = new Double(position / 1000L).intValue();
                progressBar.setProgress(val);
            }

            @Override
            public void videoBufferStart() {
                showBufferingAnimation();
                Log.e(logTag, "视频缓冲开始");
                if (playStateListener != null) {
                    playStateListener.videoBufferStart();
                }
            }

            @Override
            public void videoBufferEnd() {

                Log.e(logTag, "视频缓冲结束");

                if (playStateListener != null) {
                    playStateListener.videoBufferEnd();
                }
                // When buffering ends, the icon goes transparent only if the player is actually
                // playing; otherwise the play glyph is shown so the user can resume.
                clearLoadingAnimation();
                if (videoView.isPlaying()) {
                    ImageHelper.loadResource(playIcon, R.color.translate);
                } else {
                    ImageHelper.loadResource(playIcon, R.drawable.tp_mark_play);

                }
            }

            @Override
            public void videoPlayTimeStr(String timeStr) {

            }

            @Override
            public void videoRender() {
                clearLoadingAnimation();
                // The first-frame image covers the player until real frames render; setVideoId and
                // setVideoUrl make it visible again for the next source.
                firstFrame.setVisibility(GONE);
                ImageHelper.loadResource(playIcon, R.color.translate);
                Log.e(logTag, "视频开始播放");
                // Duration divided by 1000 sets the progress max in seconds, the same unit
                // videoPlayProgress reports.
                Double aDouble = new Double(videoView.getDuration() / 1000);
                progressBar.setMax(aDouble.intValue());
                if (playStateListener != null) {
                    playStateListener.videoRender();
                }

            }
        });

        playIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the icon toggles playback. When a ShortVideoListener is set, resuming is
                // handed to its onResume and the view does not start the player itself; without
                // one, the player starts directly and the icon is hidden.
                if (videoView.isPlaying()) {
                    videoView.pause();
                    if (null != shortVideoListener) {
                        shortVideoListener.onPause();
                    }
                    isPausedByUser = true;
                    clearLoadingAnimation();
                    ImageHelper.loadResource(playIcon, R.drawable.tp_mark_play);
                } else {
                    isPausedByUser = false;
                    if (shortVideoListener != null) {
                        shortVideoListener.onResume();
                    } else {
                        videoView.start();
                        clearLoadingAnimation();
                        ImageHelper.loadResource(playIcon, R.color.translate);
                    }


                }

            }
        });


        fullScreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fullScreenListener != null) {
                    fullScreenListener.onClick();
                }

            }
        });

    }

    /**
     * The loading drawable is spun by the factory animation until clearLoadingAnimation is called
     * by a later play, render, buffer-end, pause or stop.
     */
    private void showBufferingAnimation() {
        ImageHelper.loadResource(playIcon, R.drawable.tp_mark_play_loading);
        Animation animation = LoadingAnimationFactory.createLoadingAnimation(getContext());
        playIcon.startAnimation(animation);
    }

    private void handleNetworkUnavailable() {
        if (shortVideoListener != null) {
            shortVideoListener.onNetworkUnavailable();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Clips all children, including the player surface, to a rounded rectangle of the measured
        // size with the dp radius converted to pixels; both branches intersect the canvas clip
        // with this path, using the one-argument form from API 28.
        Path path = new Path();
        path.addRoundRect(new RectF(0f, 0f, this.getMeasuredWidth(), this.getMeasuredHeight()), utils.DensityUtils.dp2px(getContext(),
                shortVideoCorners), utils.DensityUtils.dp2px(getContext(), shortVideoCorners), Path.Direction.CW);
        if (Build.VERSION.SDK_INT >= 28) {
            canvas.clipPath(path);
        } else {
            canvas.clipPath(path, Region.Op.INTERSECT);
        }
        super.dispatchDraw(canvas);
    }

    public int getOrientation() {
        return this.orientation;
    }

    /**
     * nextInt(40) yields 0 to 39, so the rotation ranges from -20 to 19 degrees.
     */
    public float getRandomRotate() {
        return Float.valueOf(new Random().nextInt(40) - 20);
    }

    public DuiaIjkVideoView getVideoView() {
        return videoView;
    }

    /**
     * 点赞动画
     *
     * @param x 点击屏幕点X坐标
     * @param y 点击屏幕点Y坐标
     */
    public void showLikeAnimation(float x, float y) {
        //生成一个ImageView
        FrameLayout.LayoutParams imageParam = new FrameLayout.LayoutParams(likeIcon.getIntrinsicWidth(), likeIcon.getIntrinsicHeight());
        // The margins centre the icon horizontally on the tap and put its bottom edge at the tap;
        // e.g. a 90x90 icon tapped at (300, 400) gets left 255 and top 310.
        imageParam.leftMargin = Float.valueOf(x - likeIcon.getIntrinsicWidth() / 2).intValue();
        imageParam.topMargin = Float.valueOf(y - likeIcon.getIntrinsicHeight()).intValue();
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setImageMatrix(new Matrix());
        imageView.setImageDrawable(likeIcon);
        imageView.setLayoutParams(imageParam);
        imageView.setRotation(getRandomRotate());
        // Each double tap adds one ImageView on top of the player; it is removed only when its
        // fade animation ends.
        addView(imageView);
        //生成动画
        final AnimatorSet scaleAnimator = createPopInAnimator(imageView);
        final AnimatorSet fadeAnimator = createLikeFadeAnimator(imageView);
        // The 100 ms pop-in runs first and its end listener starts the 500 ms fade, whose end
        // listener removes the view.
        scaleAnimator.start();
        scaleAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                fadeAnimator.start();
            }
        });
        fadeAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                removeView(imageView);
            }
        });


    }

    /**
     * 创建点赞消失动画
     */
    public AnimatorSet createLikeFadeAnimator(ImageView target) {
        //透明度1-0.1
        ObjectAnimator alpha = ObjectAnimator.ofFloat(target, "alpha", 1f, 0.1f);
        //放大
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(target, "scaleX", 1f, 2f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(target, "scaleY", 1f, 2f);
        ObjectAnimator transY = ObjectAnimator
                .ofFloat(target, "translationY", 0f, -150f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(alpha, scaleX, scaleY,
                transY);
        animatorSet.setDuration(500);
        return animatorSet;
    }

    /**
     * 创建点赞动画
     */
    public AnimatorSet createPopInAnimator(ImageView target) {
        //大小从1.2 - 1
        ObjectAnimator zoomInX = ObjectAnimator.ofFloat(target, "scaleX", 1.2f, 1f);
        ObjectAnimator zoomInY = ObjectAnimator.ofFloat(target, "scaleY", 1.2f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(zoomInX, zoomInY);
        animatorSet.setDuration(100);
        return animatorSet;
    }

    /**
     * 初化view
     */
    public void initView(Context context) {
        // Children are attached directly to this FrameLayout, so findViewById below searches the
        // inflated layout.
        LayoutInflater.from(context).inflate(R.layout.tp_mark_short_video_layout, this);
        firstFrame = findViewById(R.id.iv_first);
        fullScreenButton = findViewById(R.id.iv_full_screen);
        if (fullScreenState) {
            fullScreenButton.setVisibility(VISIBLE);
        } else {
            fullScreenButton.setVisibility(GONE);
        }


        videoView = (DuiaIjkVideoView) this.findViewById(R.id.duiaVideo);
        videoView.setrCorners(shortVideoCorners);
        videoView.setFocusable(false);
        likeIcon = getResources().getDrawable(R.drawable.tp_fx_zan3x);
        playIcon = findViewById(R.id.iv_video_loding);
        ImageHelper.loadResource(playIcon, R.drawable.tp_mark_play);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        buttonLayout = findViewById(R.id.ll_btn);


        // Must run after the lookups above, because the callbacks and click listeners use
        // videoView, playIcon and fullScreenButton.
        bindVideoCallbacks();
    }

    /**
     * 暂停视频
     */
    public void pauseVideo() {
        // Unlike the play-icon tap, this path reports to PlayStateListener.onPaused rather than
        // ShortVideoListener.onPause and leaves isPausedByUser unchanged.
        videoView.pause();
        ImageHelper.loadResource(playIcon, R.drawable.tp_mark_play);
        if (playStateListener != null) {
            playStateListener.onPaused();
        }
    }

    /**
     * 双击事件的监听
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event is consumed, so this view keeps receiving the MOVE and UP events of each
        // gesture it sees.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = (int) event.getX();
            downY = (int) event.getY();
            //触摸按下
            System.arraycopy(clickTimestamps, 1, clickTimestamps, 0,
                    clickTimestamps.length - 1);
            clickTimestamps[clickTimestamps.length - 1] = SystemClock.uptimeMillis();
            // clickTimestamps holds the last two ACTION_DOWN times, oldest first. After the shift,
            // slot 0 is the previous press, so a gap of 500 ms or less counts as a double tap
            // while the first tap's single click is still pending.
            // With the array still at its initial zeros, the first press compares against 0 and
            // does not match.
            if (clickPending && SystemClock.uptimeMillis() - clickTimestamps[0] <= 500) {
                clickPending = false;
                removeCallbacks(singleClickRunnable);
                showLikeAnimation(downX, downY);
                // As with the other callbacks, shortVideoListener is null-checked here.
                if (null != shortVideoListener) {
                    shortVideoListener.onDoubleClick();
                }
                return true;
            } else {
                clickPending = true;
            }

        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            moveX = (int) event.getX();
            moveY = (int) event.getY();
            // A drift of over 100 px on either axis turns the gesture into a drag and cancels any
            // pending single tap.
            if (Math.abs(moveX - downX) > 100 || Math.abs(moveY - downY) > 100) {
                clickPending = false;
                removeCallbacks(singleClickRunnable);
                Log.e(logTag, "The move distance too far:cancel the click");
            }

        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            moveX = (int) event.getX();
            moveY = (int) event.getY();
            if (Math.abs(moveX - downX) > 100 || Math.abs(moveY - downY) > 100) {
                clickPending = false;
                removeCallbacks(singleClickRunnable);
                Log.e(logTag, "The touch down and up distance too far:cancel the click");
                return true;
            }
            //250毫秒后执行
            if (clickPending) {
                // Only a press that is still pending after release schedules the single-click
                // check; a double tap returns early at ACTION_DOWN and clears the flag.
                postDelayed(singleClickRunnable, 250);
            }

        }
        return true;
    }

    public void clearLoadingAnimation() {
        playIcon.clearAnimation();
    }

    public void setOrientationAndPivot(int orientation, float pivotX, float pivotY) {
        this.orientation = orientation;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
    }

    /**
     * 设置显示的首帧图
     */
    public void setFirstPicUrl(String img) {
        ImageHelper.loadUrl(firstFrame, img);
    }

    /**
     * 设置全屏按钮背景
     */
    public void setFullScreenImg(int icon) {
        ImageHelper.loadResource(fullScreenButton, icon);
    }

    public void setFullscreenstate(boolean fullscreenstate) {
        this.fullScreenState = fullscreenstate;
        if (fullscreenstate) {
            fullScreenButton.setVisibility(VISIBLE);
        } else {
            fullScreenButton.setVisibility(GONE);
        }

    }

    public void setOnFullScreenListener(FullScreenListener listener) {
        fullScreenListener = listener;
    }

    public void setOnVideoPlayStateChangeListener(PlayStateListener playStateListener) {


        this.playStateListener = playStateListener;
    }

    /**
     * Position is passed to the player unchanged, in milliseconds.
     */
    public void setSeekTo(int msec) {
        videoView.seekTo(msec);
    }

    public void setShortVideoListener(ShortVideoListener shortVideoListener) {
        this.shortVideoListener = shortVideoListener;
    }

    /**
     * 动态设置短视频view的圆角
     *
     * @param pixel 圆角大小
     */
    public void setShortVideoViewCorners(int pixel) {
        // Updates both the player's corners and the field read by dispatchDraw; invalidate forces
        // a redraw so the new clip takes effect.
        shortVideoCorners = pixel;
        videoView.setrCorners(pixel);
        this.invalidate();
    }

    public void setVideoId(String vid) {
        // Showing the first frame again hides stale content until videoRender fires for the new
        // video.
        firstFrame.setVisibility(VISIBLE);
        videoId = vid;
        videoView.setVideoSource(vid, true);
    }

    /**
     * 设置视频地址
     */
    public void setVideoUrl(String videoUrl) {
        firstFrame.setVisibility(VISIBLE);
        this.videoUrl = videoUrl;
        videoView.setDataSource(videoUrl);

    }

    /**
     * Resets the icon to the play glyph and stops any spinner before stopping the player.
     */
    public void stopPlayback() {
        isPausedByUser = false;
        clearLoadingAnimation();
        ImageHelper.loadResource(playIcon, R.drawable.tp_mark_play);

        videoView.stopPlayback();
    }

    public boolean isVideoPlaying() {
        return videoView.isPlaying();
    }

    public void startPlayback() {
        // When playback is refused, no connection gives a toast, and a connected non-Wi-Fi network
        // without forcePlay is reported through onNetworkUnavailable; the player is not started in
        // either case.
        if (!isPlayAllowed()) {
            if (NetworkUtils2.isNetworkConnected(AppContextHelper.getAppContext())) {

                if (NetworkUtils2.isWifiConnected(AppContextHelper.getAppContext())) {
                } else {
                    if (!forcePlay) {
                        handleNetworkUnavailable();
                    }
                }
            } else {
                ToastHelper.showToast("请检查网络");

            }
            return;
        }
        clearLoadingAnimation();
        ImageHelper.loadResource(playIcon, R.color.translate);

        Log.e(logTag, videoView.getDuration() + "");

        // A reported duration below 1 shows the loading spinner, which stays until a player
        // callback clears it; otherwise the icon stays transparent.
        if (videoView.getDuration() < 1) {
            showBufferingAnimation();
            PlayEndHelper.handle(getContext());

        } else {

            clearLoadingAnimation();
            ImageHelper.loadResource(playIcon, R.color.translate);

        }
        // The player is started in both cases, then PlayStateListener.onPlayStarted is notified.
        videoView.start();
        if (playStateListener != null) {
            playStateListener.onPlayStarted();
        }

    }

    /**
     * Receives the touch results and the play-icon, network and completion events; onResume is
     * also expected to restart playback when the play icon is tapped.
     */
    public interface ShortVideoListener {
        /**
         * 重新播放
         */
        void onVideoCompleted();

        /**
         * 网络不是wifi状态
         */
        void onNetworkUnavailable();

        /**
         * 双击事件，点赞
         */
        void onDoubleClick();

        /**
         * 暂停播放
         */
        void onPause();

        /**
         * 恢复播放
         */
        void onResume();

        /**
         * 点击屏幕，暂停、播放均不处理
         */
        void onSingleClick();
    }

    /**
     * onPaused and onPlayStarted come from pauseVideo and startPlayback; the remaining methods
     * mirror the player callbacks of the same name.
     */
    public interface PlayStateListener {
        void onPaused();

        void onPlayStarted();

        void videoPlay();

        void videoRender();

        void videoBufferStart();

        void videoBufferEnd();


    }

    /**
     * Invoked when the full-screen button, visible only when fullScreenState is true, is clicked.
     */
    public interface FullScreenListener {
        void onClick();
    }


}
