/*
 * Full-screen overlay that takes over an existing ShortVideoView, sizes it to the screen, and can
 * turn it sideways to fill the display. The caller sets the activity, then the video view, which
 * runs setupLayout to size videoFrame, attach the video and hook its listeners. runExpandAnimation
 * then fades the background in and allows exit once it ends. Tapping outside the controls calls
 * handleBackClick, which undoes any rotation before the collapse animation, and the rotated state
 * is read from videoFrame's rotation.
 */
package com.evdanix.wulivideo.core.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdanix.tool_core.helper.ImageHelper;
import com.evdanix.wulivideo.core.utils.DisplayUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import duia.duiaapp.wulivideo.R;

import java.util.ArrayList;

/**
 * @description: 视频全屏播放view
 */
public class FullScreenVideoView extends FrameLayout {

    private SimpleDraweeView pauseButton;
    private ShortVideoView shortVideoView;
    private ImageView fullScreenImage;
    private ImageView backButton;
    private FrameLayout videoFrame;
    private Activity activity;
    private RelativeLayout backgroundLayout;
    private RelativeLayout layoutContainer;
    /**
     * Milliseconds used for the background fades and the AppConfig view animations in both
     * directions.
     */
    long animationDuration = 500;
    /**
     * Set true only when the expand animation ends and reset as soon as a back request is taken,
     * so repeated taps run the exit once.
     */
    private boolean canExit;
    /**
     * True only while the rotation to full screen runs; back requests are ignored meanwhile.
     */
    private boolean transitioning = false;
    /**
     * Stored and returned through its setter and getter; nothing else in this class reads it.
     */
    ArrayList<EasyTransitionOptions4View.ViewAttrs> easyTransitionOptionsAttrs;

    public FullScreenVideoView(@NonNull Context context) {
        this(context, null);
    }

    public FullScreenVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FullScreenVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }
    private void animateToFullScreen(Animator.AnimatorListener listener) {
        int screenWidth = DisplayUtils.getScreenWidth(activity);
        int screenHeight = DisplayUtils.getScreenHeight(activity);
        // The frame is turned 90 degrees, so its width must match the screen height or its height
        // the screen width, keeping the video's ratioX to ratioY shape. When the else branch runs
        // on a 1080 pixel wide screen with ratioX 16 and ratioY 9, the frame becomes 1080 tall and
        // 1920 wide before rotation.
        float videoWidth, videoHeight;

        // 旋转90度后按屏幕比例缩放
        if (1.0 * screenWidth / screenHeight > shortVideoView.ratioY / shortVideoView.ratioX) {
            videoWidth = screenHeight;
            videoHeight = (int) ((videoWidth / shortVideoView.ratioX) * shortVideoView.ratioY);
        } else {
            videoHeight = screenWidth;
            videoWidth = (int) ((videoHeight / shortVideoView.ratioY) * shortVideoView.ratioX);
        }

        // The scale factors turn the frame's laid-out size into the target size. The 1 ms duration
        // makes the change almost instant while still firing the listener's start and end
        // callbacks.
        videoFrame.animate()
                .scaleX(videoWidth / videoFrame.getWidth())
                .scaleY(videoHeight / videoFrame.getHeight())
                .rotation(90)
                .setDuration(1)
                .setInterpolator(new DecelerateInterpolator())
                .setListener(listener);
        shortVideoView.setFullScreenImg(R.drawable.tp_fx_sp3x);
    }
    /**
     * Returns scale and rotation to their defaults, which the click and back handlers read as the
     * non-rotated state through getRotation.
     */
    private void animateToOriginal(Animator.AnimatorListener listener) {
        videoFrame.animate()
                .scaleX(1)
                .scaleY(1)
                .rotation(0)
                .setDuration(1)
                .setInterpolator(new DecelerateInterpolator())
                .setListener(listener);
        shortVideoView.setFullScreenImg(R.drawable.tp_fx_qp3x);

    }
    /**
     * finishCollapse is called only after the background has faded to transparent, inside the
     * onStart callback handed to startCollapse.
     */
    private void runCollapseAnimation() {
        AppConfig.startCollapse(new AppConfig.StartCallback() {
            @Override
            public void onStart() {
                backgroundLayout.animate().setDuration(animationDuration).alpha(0).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        AppConfig.finishCollapse();
                    }
                });
            }
        });
        AppConfig.animateView(this, animationDuration, new DecelerateInterpolator());
    }
    /**
     * Runs from setupLayout each time a video view is attached, installing on that view
     * full-screen and play state listeners tied to this overlay.
     */
    private void setupVideoListeners() {
        shortVideoView.setOnFullScreenListener(new ShortVideoView.FullScreenListener() {
            @Override
            public void onClick() {
                // The pivot sits at the video's center so rotation and scaling keep it centered;
                // the exits through the full-screen image and back reuse this pivot.
                videoFrame.setPivotX(shortVideoView.getWidth() / 2);
                videoFrame.setPivotY(shortVideoView.getHeight() / 2);
                // A positive rotation means the video is turned sideways, so the tap restores it;
                // otherwise it rotates.
                if (videoFrame.getRotation() > 0) {
                    animateToOriginal(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            shortVideoView.showButtons();
                        }

                        @Override
                        public void onAnimationStart(Animator animation){
                            setControlsVisibility(GONE);
                        }
                    });
                } else {
                    animateToFullScreen(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            transitioning = false;
                            // Once rotated, the video view's own buttons give way to this
                            // overlay's pause, full-screen and back controls, the reverse of what
                            // the restore does.
                            shortVideoView.hideButtons();
                            setControlsVisibility(VISIBLE);
                        }

                        @Override
                        public void onAnimationStart(Animator animation){
                            transitioning = true;
                        }
                    });
                }
            }
        });
        // Keeps the pause button's image in step with playback: onPlayStarted, videoPlay and
        // videoRender set one image, and onPaused sets another.
        shortVideoView.setOnVideoPlayStateChangeListener(new ShortVideoView.VideoPlayStateListener() {
            @Override
            public void onPlayStarted() {
                ImageHelper.loadResource(pauseButton, R.drawable.tp_fx_zt3x);
            }

            @Override
            public void onPaused() {
                ImageHelper.loadResource(pauseButton, R.drawable.tp_fx_bf3x);
            }

            @Override
            public void videoPlay() {
                ImageHelper.loadResource(pauseButton, R.drawable.tp_fx_zt3x);
            }

            @Override
            public void videoRender() {
                ImageHelper.loadResource(pauseButton, R.drawable.tp_fx_zt3x);
            }

            // While buffering, the button shows a loading image that spins through an animation
            // from DisplayUtils.
            @Override
            public void videoBufferStart() {
                ImageHelper.loadResource(pauseButton, R.drawable.tp_loading_103x);
                Animation animation = DisplayUtils.createLoadingAnimation(getContext());
                pauseButton.startAnimation(animation);
            }

            @Override
            public void videoBufferEnd() {
                // The spin is cleared before the image is swapped back, and the image is chosen
                // from the current play state rather than assumed.
                pauseButton.clearAnimation();
                if (shortVideoView.isVideoPlaying()) {
                    ImageHelper.loadResource(pauseButton, R.drawable.tp_fx_zt3x);
                } else {
                    ImageHelper.loadResource(pauseButton, R.drawable.tp_fx_bf3x);
                }
            }
        });
    }

    /**
     * Binds the inflated layout's views; the video view itself is attached later by setupLayout.
     */
    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.tp_view_full_screen_video, this);
        layoutContainer = (RelativeLayout) findViewById(R.id.rl_layout);
        backgroundLayout = (RelativeLayout) findViewById(R.id.rl_bg);
        videoFrame = (FrameLayout) findViewById(R.id.fm_layout);
        fullScreenImage = (ImageView) findViewById(R.id.iv_full);
        pauseButton = (SimpleDraweeView) findViewById(R.id.iv_full_pause);
        backButton = (ImageView) findViewById(R.id.iv_back);


        // Clicks on the overlay itself, outside child views that handle their own clicks, are
        // treated as back requests.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBackClick();
            }
        });

        // Reads shortVideoView, so it relies on setShortVideoView having run.
        pauseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shortVideoView.isVideoPlaying()) {
                    shortVideoView.pausePlayback();
                    ImageHelper.loadResource(pauseButton, R.drawable.tp_fx_bf3x);
                } else {
                    shortVideoView.startPlayback();
                    ImageHelper.loadResource(pauseButton, R.drawable.tp_fx_zt3x);
                }
            }
        });

        // Leaves the rotated state without touching the pivot or the transitioning flag.
        fullScreenImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                animateToOriginal(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        shortVideoView.showButtons();
                    }

                    @Override
                    public void onAnimationStart(Animator animation){
                        setControlsVisibility(GONE);
                    }
                });
            }
        });
    }

    public ArrayList<EasyTransitionOptions4View.ViewAttrs> getEasyTransitionOptionsAttrs() {
        return easyTransitionOptionsAttrs;
    }

    public ShortVideoView getShortVieoView() {
        return shortVideoView;
    }

    /**
     * Refreshes the pause image from the actual play state before the controls change visibility,
     * so they do not show a stale image.
     */
    public void setControlsVisibility(int visibility){
        if (shortVideoView.isVideoPlaying()){
            ImageHelper.loadResourceNow(pauseButton,R.drawable.tp_fx_zt3x);
        }else {
            ImageHelper.loadResourceNow(pauseButton,R.drawable.tp_fx_bf3x);
        }
        fullScreenImage.setVisibility(visibility);
        pauseButton.setVisibility(visibility);
        backButton.setVisibility(visibility);
    }



    public void handleBackClick() {
        // A back request is ignored before the expand animation has ended, after a back has
        // already begun, or while rotating to full screen.
        if (!canExit || transitioning) {
            return;
        }
        canExit = false;
        // If rotated, the frame is straightened first and the collapse starts from the restore
        // animation's end callback.
        if (videoFrame.getRotation() > 0) {
            animateToOriginal(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    shortVideoView.showButtons();
                    runCollapseAnimation();
                }

                @Override
                public void onAnimationStart(Animator animation){
                    setControlsVisibility(GONE);
                }
            });
        } else {
            runCollapseAnimation();
        }
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setupLayout() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        int screenWidth = DisplayUtils.getScreenWidth(activity);
        int screenHeight = DisplayUtils.getScreenHeight(activity);
        // For getOrientation of 1, the video is fitted inside the screen at its ratio, pinned to
        // the full height or the full width depending on which limits it first.
        if (shortVideoView.getOrientation() == 1) {
            if (1.0 * screenWidth / screenHeight > shortVideoView.ratioX / shortVideoView.ratioY) { // 根据竖屏高度宽度等比例缩放
                layoutParams.width = (int) ((screenHeight / shortVideoView.ratioY) * shortVideoView.ratioX);
                layoutParams.height = screenHeight;
            } else {
                // With ratioX 9, ratioY 16 and a 1080 pixel wide screen this gives 1080 by 1920.
                layoutParams.width = screenWidth;
                layoutParams.height = (int) ((screenWidth / shortVideoView.ratioX) * shortVideoView.ratioY);
            }

            shortVideoView.setFullscreenstate(false);
        } else {
            // Other orientations span the full width; with ratioX 16, ratioY 9 and a 1080 pixel
            // wide screen, the height is 607 after truncation.
            layoutParams.width = screenWidth;
            layoutParams.height = (int) (screenWidth * shortVideoView.ratioY / shortVideoView.ratioX);
            shortVideoView.setFullscreenstate(true);
        }
        videoFrame.setLayoutParams(layoutParams);
        FrameLayout.LayoutParams shorVideoViewLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        shortVideoView.setShortVideoViewCorners(0);
        // addView throws if the video view still has a parent, so the caller must detach it from
        // its previous container first.
        videoFrame.addView(shortVideoView, shorVideoViewLayoutParams);
        setupVideoListeners();
    }

    /**
     * Detaches the video view so it can be added to another container.
     */
    public void removeVideoView() {
        videoFrame.removeView(shortVideoView);
    }

    public void setEasyTransitionOptionsAttrs(ArrayList<EasyTransitionOptions4View.ViewAttrs> easyTransitionOptionsAttrs) {
        this.easyTransitionOptionsAttrs = easyTransitionOptionsAttrs;
    }

    /**
     * setupLayout hands activity to DisplayUtils for the screen size, so setActivity should be
     * called before this.
     */
    public void setShortVideoView(ShortVideoView shortVideoView) {
        this.shortVideoView = shortVideoView;
        setupLayout();
    }

    /**
     * The view animation's start also sets the playing image on the pause button.
     */
    public void runExpandAnimation() {
        AppConfig.startExpand(new AppConfig.Builder() {
            @Override
            public void onStart() {
                backgroundLayout.animate().setDuration(animationDuration).alpha(1).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                    }
                });
            }
        });
        AppConfig.animateViewWithListener(this, animationDuration, new DecelerateInterpolator(), new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // handleBackClick acts only from this point on.
                canExit = true;
            }

            @Override
            public void onAnimationStart(Animator animation) {
                ImageHelper.loadResource(pauseButton, R.drawable.tp_fx_zt3x);
            }
        });

    }
}
