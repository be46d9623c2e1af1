/*
 * Shows the shared ShortVideoView held by VideoPlayerHolder in its own window. It moves the view
 * into this activity's container and animates in and out through TransitionHelper callbacks.
 * onCreate lays the view out and starts playback, then runs the enter animation, whose end sets
 * animationDone. Only after that can back, a tap on the container or an ExitScreenVideoViewEvent
 * run the exit animation, and only once. Exit removes the view and releases the holder's player:
 * after the exit transition in portrait, or at once in landscape. Rotation resizes the view and
 * swaps the full-screen icon.
 */
package com.evdanix.wulivideo.ui.videoview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.evdanix.tool_core.helper.EventBusHelper;
import com.evdanix.wulivideo.core.utils.DisplayUtils;
import com.evdanix.wulivideo.core.utils.VideoPlayerHolder;
import com.evdanix.wulivideo.core.view.ShortVideoView;
import com.evdanix.wulivideo.entity.ExitScreenVideoViewEvent;

import duia.duiaapp.wulivideo.R;


import transition.TransitionHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PortraitScreenVideoActivity extends AppCompatActivity {
    //动画背景
    public View backgroundView;
    public ShortVideoView videoView;
    public RelativeLayout container;
    /**
     * Set true when the enter animation ends and reset when the exit starts, so the exit runs at
     * most once and never before the enter has completed.
     */
    private boolean animationDone;
    /**
     * Duration in milliseconds for the enter and exit transitions and the background fades;
     * onCreate sets it to 0 when the activity is recreated from saved state.
     */
    long animDuration = 500;

    public String videoUrl;
    public static String videoUrlKey = "key_video_url";

    private void playExitAnimation() {
        if (animationDone) {
            animationDone = false;
            TransitionHelper.setExitStartCallback(new TransitionHelper.ExitStartCallback() {
                @Override
                public void onStart() {
                    // The background fades out together with the exit transition, and the fade's
                    // end tells TransitionHelper that the exit has finished.
                    backgroundView.animate().setDuration(animDuration).alpha(0.0f).setListener(
                            new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animator) {
                                    TransitionHelper.notifyExitFinished();
                                }
                            });
                }
            });
            TransitionHelper.setExitEndCallback(new TransitionHelper.ExitEndCallback() {
                @Override
                public void onExitEnd() {
                    // Cleanup is run on the UI thread because it changes the view hierarchy and
                    // releases the player.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            container.removeView(videoView);
                            VideoPlayerHolder.getInstance().release();
                            TransitionHelper.notifyCleanupFinished();
                        }
                    });
                }
            });
            TransitionHelper.startExitAnimation(this, animDuration,
                    new DecelerateInterpolator());
        }
    }

    /**
     * On API levels above 21, returns the real display height from getRealSize, using a slot
     * chosen by the current orientation. Otherwise, or when no WindowManager is available, it
     * returns heightPixels from getMetrics.
     */
    public static int getScreenHeight(Activity context) {
        DisplayMetrics dm = new DisplayMetrics();
        if (Build.VERSION.SDK_INT > 21) {
            int index = 0;
            Point[] mCachedWindowSizes = new Point[2];
            index = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? 0 : 1;
            if (mCachedWindowSizes[index] == null) {
                WindowManager windowManager = ((WindowManager) context
                        .getSystemService(Context.WINDOW_SERVICE));
                if (windowManager == null) {
                    context.getWindowManager().getDefaultDisplay().getMetrics(dm);
                    return dm.heightPixels;
                }
                Display display = windowManager.getDefaultDisplay();
                Point stableSize = new Point();
                display.getRealSize(stableSize);
                mCachedWindowSizes[index] = stableSize;

            }
            Log.e("getHeight", "getHeight :" + mCachedWindowSizes[index].y);
            return mCachedWindowSizes[index].y;
        }
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    public static int getScreenWidth(Activity context) {
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }


    private void applyPortraitLayout() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ViewGroup.LayoutParams videoParams = videoView.getLayoutParams();
        videoParams.width = getScreenWidth(this);
        // Full screen width with a 16:9 height. For example, a width of 1080 gives 1080 * 9 / 16.0
        // = 607.5, truncated to 607.
        videoParams.height = (int) (getScreenWidth(this) * 9 / 16.0f);
        videoView.setLayoutParams(videoParams);
    }

    private void layoutVideoView() {
        RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        // screenHeight receives the display width and screenWidth the display height, as
        // DisplayUtils reports them.
        int screenHeight =DisplayUtils.getScreenWidth(this);
        int screenWidth = DisplayUtils.getScreenHeight(this);
        // In a portrait window the ratio width / height is below 16/9, so the else branch fills
        // the display. For example, 1080x2340 gives 1080 wide and 2340 high.
        if(videoView.getOrientation()==1){
            double aspectRatio = 16 * 1.0 / 9;
            double windowRatio = screenHeight * 1.0 / screenWidth;
            if (windowRatio > aspectRatio) {
                //item宽度不足以撑满
                params.width = (int) (screenWidth/16*9);
                params.height = screenWidth;
            } else {
                params.width = screenHeight;
                params.height = screenWidth;
            }
        }else{
            // Non-portrait videos are fitted to the actual display at 16:9.
            params.width=Math.min(screenHeight, (int) (screenWidth * 16 / 9.0));
            // For example, a 1080x2340 display gives min(1080, 4160) = 1080 wide and 1080 * 9 /
            // 16.0 = 607 high.
            params.height=(int) (params.width * 9 / 16.0);
            videoView.setFullscreenstate(true);
        }
        videoView.setShortVideoViewCorners(0);
        // addView throws if the view still has a parent, so the shared view must be detached from
        // its previous container before this runs. Playback starts once the view is attached.
        container.addView(videoView,params);
        videoView.startPlayback();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ExitActivity(ExitScreenVideoViewEvent event) {
        onBackPressed();
    }


    public void initListener() {
        videoView.setOnFullScreenListener(new ShortVideoView.FullScreenListener() {
            @Override
            public void onClick() {
                int orientation = getRequestedOrientation();
                // Only toggles the requested orientation; the resizing happens in
                // onConfigurationChanged.
                if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT || orientation == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        });
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the activity by default. In portrait the exit
        // waits for the transition; in landscape the view is released and the activity finishes at
        // once.
        int orientation = getRequestedOrientation();
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT || orientation == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            playExitAnimation();
        }else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            container.removeView(videoView);
            VideoPlayerHolder.getInstance().release();
            finish();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Back in portrait, the fullscreen flag is cleared, the view is resized to 16:9 and
            // the full-screen icon is restored.
            applyPortraitLayout();
            videoView.setFullScreenImg(R.drawable.tp_fx_qp3x);
        }

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // screenHeight is the width from getMetrics and screenWidth the height from
            // getScreenHeight. On a 2340x1080 landscape display the ratio 2.17 exceeds 16/9, so
            // the view becomes 16 * 1080 / 9 = 1920 wide and 1080 high.
            int screenHeight = getScreenWidth(this);
            int screenWidth = getScreenHeight(this);
            ViewGroup.LayoutParams videoParams = videoView.getLayoutParams();
            double ccLiveSettingsRatio = 16 * 1.0 / 9;
            double windowRatio = screenHeight * 1.0 / screenWidth;
            if (windowRatio > ccLiveSettingsRatio) {
                //item宽度不足以撑满
                videoParams.width = 16 * screenWidth / 9;
                videoParams.height = screenWidth;
            } else {
                // Displays no wider than 16:9 are filled completely in both directions.
                videoParams.width = screenHeight;
                videoParams.height = screenWidth;
            }
            videoView.setLayoutParams(videoParams);
            videoView.setFullScreenImg(R.drawable.tp_fx_sp3x);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);//没标题
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//全屏
        EventBusHelper.register(this);
        // A recreated activity runs its transitions with zero duration.
        if (savedInstanceState != null) {
            animDuration = 0;
        }
        videoUrl = getIntent().getStringExtra(videoUrlKey);
        setContentView(R.layout.tp_activty_horizontal_video_view);
        // The view comes from the shared holder, not from the layout file, so layoutVideoView has
        // to add it to the container.
        videoView = VideoPlayerHolder.getInstance().getVideoView();
        container = (RelativeLayout) findViewById(R.id.rl_layout);
        backgroundView = findViewById(R.id.v_bg);
        animationDone = false;
        layoutVideoView();
        TransitionHelper.setEnterStartCallback(new TransitionHelper.EnterStartCallback() {
            @Override
            public void onStart() {
                backgroundView.animate().setDuration(animDuration).alpha(1.0f).setListener(
                        new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animator) {
                                TransitionHelper.notifyEnterFinished();
                            }
                        });
            }
        });
        // The end of this animation sets animationDone, which enables the exit path.
        TransitionHelper.startEnterAnimation(this, animDuration,
                new DecelerateInterpolator(), new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        animationDone = true;
                    }
                });
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so the exit event stops arriving once the
        // activity is gone.
        EventBusHelper.unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the shared player whenever this activity leaves the foreground.
        videoView.pausePlayback();
    }
}
