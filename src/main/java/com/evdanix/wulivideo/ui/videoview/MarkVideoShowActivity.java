/*
 * Plays one short video passed in the intent under "tspeak" and lets the user praise, collect,
 * comment on and share it through TSpeakPresenter, whose answers come back through the TSpeakView
 * methods that update the counters and icons. initView(View, Bundle) fixes the setup order: views
 * and entity first, then the video layout, then listeners, and last the counters taken from the
 * entity. The full-screen button switches the requested orientation and hides the side controls in
 * landscape, and every configuration change re-runs the video layout. When the activity finishes,
 * the watched percentage is saved and playback stops.
 */
package com.evdanix.wulivideo.ui.videoview;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.TransitionDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.evdanix.duiavideomiddle.utils.DevEnvConfig;
import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.base.DActivity;
import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.wulivideo.core.utils.DisplayUtils;
import com.evdanix.wulivideo.core.utils.LoadingAnimationFactory;
import com.evdanix.wulivideo.core.view.DuiaFlowAnimView;
import com.evdanix.wulivideo.core.view.MarkShortVideoView;
import com.evdanix.wulivideo.dialog.RemarkBottomSheetDialogFragment;
import com.evdanix.wulivideo.dialog.TwoBtTitleDialog;
import com.evdanix.wulivideo.entity.TSpeakEntity;
import com.evdanix.wulivideo.entity.TSpeakRemarkEntity;
import com.evdanix.wulivideo.helper.LoginHelper;
import com.evdanix.wulivideo.helper.StatusBarHelper;
import com.evdanix.wulivideo.ui.tspeak.adapter.TSpeakRemarkAdapter;
import com.evdanix.wulivideo.ui.tspeak.presenter.TSpeakPresenter;
import com.gyf.immersionbar.ImmersionBar;

import duia.duiaapp.wulivideo.R;

import network.NetworkUtils2;

import interaction.InteractionState;

import contract.TSpeakView;

import com.gyf.immersionbar.BarHide;

public class MarkVideoShowActivity extends DActivity implements TSpeakView {


    DuiaFlowAnimView shareFlowAnim;
    DuiaFlowAnimView discussFlowAnim;
    ImageView markButton;
    TextView markText;

    /**
     * Created in initView; praise, collect, share and progress requests go through it, and its
     * answers arrive through the TSpeakView methods further down.
     */
    private TSpeakPresenter presenter;

    //is praised or not
    int praiseStatus = 0;

    //is marked or not
    int collectStatus = 1;

    View panelView;
    View animView;
    View titleBar;

    /**
     * Read from the intent in initView and dereferenced by setData and by each action handler, so
     * the intent must carry it.
     */
    TSpeakEntity entity;
    /**
     * Holds at most the dialog built by showAutoPlayWifiDialog, which dismisses any earlier one
     * before creating a new one.
     */
    private TwoBtTitleDialog noWifiDialog;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and routed to handleBackPress, so it can leave landscape
        // instead of always closing the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Progress is saved and playback stopped only when the activity is really finishing, not
        // when it is just sent to the background; onPause already pauses the video.
        if (isFinishing()) {
            long playedMillis = videoView.getVideoView().getCurrentPosition();
            // Positions of 500 ms or less are not saved. Example: 30000 ms into a 120000 ms video
            // gives 30000 / 120000 * 100 = 25. The double cast keeps the division from truncating
            // to 0.
            if (playedMillis > 500) {
                int progress = (int) ((double) playedMillis / videoView.getVideoView().getDuration() * 100);
                presenter.saveProgress(entity.getId(), progress);
            }
            videoView.stopPlayback();
            DevEnvConfig.reset();
            DevEnvConfig.clear(getBaseContext());
        }
    }



    /**
     * One instance per activity, created in initView before initListener registers its callbacks,
     * and reused for every comment tap.
     */
    RemarkBottomSheetDialogFragment remarkDialog;

    MarkShortVideoView videoView;

    ImageView fullScreenButton;
    ImageView shareButton;
    ImageView discussButton;
    ImageView likeButton;
    DuiaFlowAnimView likeFlowAnim;
    TextView shareCountText;
    TextView discussCountText;
    TextView likeCountText;
    ImageView backButton;
    RelativeLayout videoContainer;

    /**
     * Shared by the six buttons registered in initListener; it dispatches on the clicked view's
     * id.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int _id = v.getId();
            if (_id == R.id.mark_iv_back) {
                handleBackPress();
            } else if (_id == R.id.iv_full) {
                int orientation = getRequestedOrientation();
                // An unspecified orientation counts as portrait, so the first tap always requests
                // landscape and hides the action controls, while the second tap restores them and
                // requests portrait.
                if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT || orientation == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
                    hideControls();
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    fullScreenButton.setImageResource(R.drawable.tp_mark_full_screen_l);
                } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    showControls();
                    fullScreenButton.setImageResource(R.drawable.tp_mark_full_screen);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            } else if (_id == R.id.iv_like) {
                // Each action marks the shared InteractionState. checkNetwork only shows a toast,
                // so the action below still runs when the device is offline.
                InteractionState.getInstance().interacted = true;
                checkNetwork();
                togglePraise();
            } else if (_id == R.id.iv_discuss) {
                InteractionState.getInstance().interacted = true;
                checkNetwork();
                // The dialog is shown first and then bound to this video's id, so it knows which
                // comments to load.
                remarkDialog.show(getSupportFragmentManager(), "remark");
                remarkDialog.bindVideo(entity.getId());
            } else if (_id == R.id.iv_share) {
                InteractionState.getInstance().interacted = true;
                checkNetwork();
                LoadingAnimationFactory.showShare(MarkVideoShowActivity.this, entity, null, presenter);
            } else if (_id == R.id.iv_mark) {
                InteractionState.getInstance().interacted = true;
                checkNetwork();
                toggleCollect();
            }
        }
    };

    private void toggleCollect() {
        // Requests the opposite of the current status. collectStatus itself only flips later, in
        // updateCollectState. Integer.parseInt throws NumberFormatException if the id is not
        // numeric.
        int type = this.collectStatus == 0 ? 1 : 0;
        presenter.saveCollect(Integer.parseInt(this.entity.getId()), type);
    }


    /**
     * When LoadingAnimationFactory.isFullScreen reports true, back closes the activity. Otherwise
     * it restores the controls and the full-screen icon, recomputes the layout and requests
     * portrait instead of closing.
     */
    void handleBackPress() {
        if (LoadingAnimationFactory.isFullScreen(this)) {
            finish();
        } else {
            showControls();
            fullScreenButton.setImageResource(R.drawable.tp_mark_full_screen);
            updateVideoLayout();
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Hides only the four action buttons and their counters; the back button, the full-screen
     * button and the flow animation views keep their current visibility.
     */
    void hideControls() {
        shareCountText.setVisibility(View.GONE);
        discussCountText.setVisibility(View.GONE);
        likeCountText.setVisibility(View.GONE);
        markText.setVisibility(View.GONE);
        likeButton.setVisibility(View.GONE);
        discussButton.setVisibility(View.GONE);
        markButton.setVisibility(View.GONE);
        shareButton.setVisibility(View.GONE);
    }

    void showControls() {
        shareCountText.setVisibility(View.VISIBLE);
        discussCountText.setVisibility(View.VISIBLE);
        likeCountText.setVisibility(View.VISIBLE);
        markText.setVisibility(View.VISIBLE);
        likeButton.setVisibility(View.VISIBLE);
        discussButton.setVisibility(View.VISIBLE);
        markButton.setVisibility(View.VISIBLE);
        shareButton.setVisibility(View.VISIBLE);
    }

    /**
     * Runs on every resume and configuration change. The title bar is touched only for logged-in
     * users, who see it when isFullScreen reports true. The status bar is hidden and content is
     * drawn under it.
     */
    void applyImmersionBar() {
        LoginHelper.refreshLoginState();
        if (LoginHelper.isLoggedIn) {
            titleBar.setVisibility(LoadingAnimationFactory.isFullScreen(this) ? View.VISIBLE : View.GONE);
        }
        mImmersionBar.fitsSystemWindows(false).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init();
    }

    public void updateVideoLayout() {
        // Builds new centered layout params each time, sized from the video's dimensions and the
        // current display.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        // screenHeight receives the display width and screenWidth the display height, and the
        // formulas below use them in that sense.
        int screenHeight = DisplayUtils.getScreenWidth(this);
        int screenWidth = DisplayUtils.getScreenHeight(this);
        int videoHeight;
        int videoWidth;
        // The CC dimensions are used when both are positive; otherwise the Netease fields are used
        // as they come.
        if (entity != null && entity.getCcVideoHeight() > 0 && entity.getCcVideoWidth() > 0) {
            videoWidth = entity.getCcVideoWidth();
            videoHeight = entity.getCcVideoHeight();
        } else {
            videoWidth = entity.getNeteaseVideoWidth();
            videoHeight = entity.getNeteaseVideoHeight();
        }
        // Videos wider than they are tall get the full-screen button and orientation 0. Square or
        // taller videos hide the button and use orientation 1.
        if (videoWidth > videoHeight) {
            fullScreenButton.setVisibility(View.VISIBLE);
            videoView.setOrientationAndPivot(0, videoWidth, videoHeight);
        } else {
            fullScreenButton.setVisibility(View.GONE);
            videoView.setOrientationAndPivot(1, videoWidth, videoHeight);
        }

        // For orientation 1 the video is fitted inside the display. If the display's
        // width-to-height ratio exceeds pivotX/pivotY, the video spans the full display height and
        // its width is scaled by pivotX/pivotY. Otherwise it spans the full width and its height
        // is scaled by pivotY/pivotX.
        if (videoView.getOrientation() == 1) {
            double windowRatio = screenHeight * 1.0 / screenWidth;
            if (windowRatio > videoView.pivotX / videoView.pivotY) {
                //item宽度不足以撑满
                params.width = (int) (screenWidth / videoView.pivotY * videoView.pivotX);
                params.height = screenWidth;
            } else {
                //item高度不足以撑满
                params.width = screenHeight;
                params.height = (int) (screenHeight / videoView.pivotX * videoView.pivotY);
            }
        } else {
            // Orientation 0 always takes the full display width and scales the height by
            // pivotY/pivotX. For example, pivots of 1920 and 1080 on a 1080-wide display give 1080
            // * 1080 / 1920 = 607.
            params.width = screenHeight;
            params.height = (int) (videoView.pivotY * screenHeight / videoView.pivotX);
        }
        videoView.setLayoutParams(params);
        // Outside full screen, the status bar height becomes left padding on the video and on the
        // back button. The back button falls back to 5 px when that height is not positive.
        if (LoadingAnimationFactory.isFullScreen(this)) {
            videoView.setPadding(0, 0, 0, 0);
            backButton.setPadding(5, 5, 5, 5);
        } else {
            videoView.setPadding(StatusBarHelper.getStatusBarHeight(), 0, 0, 0);
            backButton.setPadding(StatusBarHelper.getStatusBarHeight() <= 0 ? 5 : StatusBarHelper.getStatusBarHeight(), 5, 5, 5);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.tp_activity_mark_play_video;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initDataAfterView() {
        // Only creates mImmersionBar; applyImmersionBar configures and applies this instance.
        mImmersionBar = ImmersionBar.with(this);

    }

    @Override
    public void initDataBeforeView() {

    }

    @Override
    public void initListener() {
        // Must run after initView, which creates videoView, the buttons and remarkDialog that are
        // wired here.
        fullScreenButton.setOnClickListener(clickListener);
        backButton.setOnClickListener(clickListener);
        discussButton.setOnClickListener(clickListener);
        likeButton.setOnClickListener(clickListener);
        markButton.setOnClickListener(clickListener);
        shareButton.setOnClickListener(clickListener);
        videoView.setShortVideoListener(new MarkShortVideoView.ShortVideoListener() {
            @Override
            public void onResume() {
                videoView.startPlayback();
            }

            @Override
            public void onSingleClick() {
                // A single tap toggles between pause and play.
                if (videoView.isVideoPlaying()) {
                    videoView.pauseVideo();
                } else {
                    videoView.startPlayback();
                }
            }

            @Override
            public void onPause() {
                videoView.pauseVideo();
            }

            @Override
            public void onDoubleClick() {
                // A double tap can only add a praise. It does nothing when the video is already
                // praised, so it never removes one.
                if (praiseStatus == 0) {
                    checkNetwork();
                    InteractionState.getInstance().interacted = true;
                    togglePraise();
                }
            }

            @Override
            public void onVideoCompleted() {
                // On completion, 100 is recorded against the view's own video id, which initView
                // set from the entity.
                presenter.saveProgress(videoView.videoId, 100);
            }

            @Override
            public void onNetworkUnavailable() {
                // Shows the mobile-data warning and sets the static forcePlay flag on
                // MarkShortVideoView.
                showAutoPlayWifiDialog();
                MarkShortVideoView.forcePlay = true;
            }
        });

        remarkDialog.setPublishCallback(new RemarkBottomSheetDialogFragment.PublishCallback() {
            @Override
            public void onPublished(int newTotal, TSpeakRemarkAdapter adapter) {
                //把评论弹出窗的回调这里的数据设置给Adapter
                adapter.notifyDataSetChanged();
                //回复后评论的总数。
                discussCountText.setText(newTotal + "");
            }
        });

        remarkDialog.setReplyCallback(new RemarkBottomSheetDialogFragment.ReplyCallback() {
            @Override
            public void onReply(String speakId, String commentId,
                                TSpeakRemarkEntity.CommentsBean bean, int newTotal, TSpeakRemarkAdapter adapter) {
                adapter.notifyDataSetChanged();
                discussCountText.setText(newTotal + "");
            }
        });

        remarkDialog.setLikeCallback(new RemarkBottomSheetDialogFragment.LikeCallback() {
            // Likes on individual comments change nothing on this screen.
            @Override
            public void onLikeChanged(String speakId, String commentId, int type) {
            }
        });

    }

    @Override
    public void findView(View view, Bundle savedInstanceState) {

    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // The order matters: initView reads the entity and finds the views that updateVideoLayout,
        // initListener and setData all use.
        initView();
        updateVideoLayout();
        initListener();
        setData();
    }

    void initView() {
        // Keeps the screen on for as long as this window is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The intent must carry a TSpeakEntity under "tspeak"; the steps below and setData
        // dereference it.
        entity = (TSpeakEntity) getIntent().getSerializableExtra("tspeak");
        presenter = new TSpeakPresenter(this, this);

        remarkDialog = new RemarkBottomSheetDialogFragment();
        videoView = findViewById(R.id.mark_short_video);
        likeFlowAnim = findViewById(R.id.df_like);
        titleBar = findViewById(R.id.mark_v_t_bar);
        shareFlowAnim = findViewById(R.id.df_share);
        discussFlowAnim = findViewById(R.id.df_discuss);
        markButton = findViewById(R.id.iv_mark);
        markText = findViewById(R.id.tv_mark);
        panelView = findViewById(R.id.panel_view);
        markFlowAnim = findViewById(R.id.df_mark);
        fullScreenButton = findViewById(R.id.iv_full);
        shareButton = findViewById(R.id.iv_share);
        likeButton = findViewById(R.id.iv_like);
        animView = findViewById(R.id.anim_view);
        discussButton = findViewById(R.id.iv_discuss);
        shareCountText = findViewById(R.id.tv_share);
        discussCountText = findViewById(R.id.tv_discuss);
        likeCountText = findViewById(R.id.tv_like);
        backButton = findViewById(R.id.mark_iv_back);
        videoContainer = findViewById(R.id.play_video_cl);
        videoView.setFirstPicUrl(entity.getLineTwoImage());
        videoView.setVideoId(entity.getId());
        // Playback starts here, before the layout, listeners and counters are set up.
        videoView.startPlayback();
        LoginHelper.refreshLoginState();
        // For logged-in users, the title bar gets padding for the status bar.
        if (LoginHelper.isLoggedIn) {
            StatusBarHelper.applyStatusBarPadding(titleBar);
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the video whenever the activity leaves the foreground; playback resumes through
        // the view's listener callbacks or a tap.
        videoView.pauseVideo();
    }

    @Override
    public void onResume() {
        super.onResume();
        applyImmersionBar();


    }

    void setData() {


        // Seeds both toggle states from the entity, replacing the field defaults. Status 0 means
        // not praised or not collected, which matches the icon choice below.
        praiseStatus = entity.getPraiseStatus();
        collectStatus = entity.getCollectStatus();

        markButton.setImageResource(entity.getCollectStatus() == 0 ? R.drawable.tp_mark_nol_video : R.drawable.tp_mark_sel_video);
        likeButton.setImageResource(entity.getPraiseStatus() == 0 ? R.drawable.tp_mark_nol_like : R.drawable.tp_mark_sel_like);
        likeCountText.setText(entity.getPraiseBase() + "");
        discussCountText.setText(entity.getReplyNum() + "");
        shareCountText.setText(entity.getShareBase() + "");

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Each rotation recomputes the video size and reapplies the bar settings, because the
        // display dimensions have changed.
        super.onConfigurationChanged(newConfig);
        updateVideoLayout();
        applyImmersionBar();
    }

    DuiaFlowAnimView markFlowAnim;

    @Override
    public void updatePraiseState(int code, int count) {
        //视频点赞成功
        likeCountText.setText(count + "");
        // praiseStatus still holds the state from before the request. If it was 0, the praise
        // transition drawable is shown, and the flow animation plays when isFullScreen reports
        // true. Otherwise the plain icon returns. The status flips only after the icon is updated.
        if (praiseStatus == 0) {
            TransitionDrawable likeDrawable = LoadingAnimationFactory.createPraiseDrawable(this);
            likeButton.setImageDrawable(likeDrawable);
            if (LoadingAnimationFactory.isFullScreen(this)) {
                LoadingAnimationFactory.startFlowAnimation(likeButton, likeFlowAnim);
            }
        } else {
            likeButton.setImageResource(R.drawable.tp_mark_nol_like);
        }
        praiseStatus = praiseStatus == 0 ? 1 : 0;
    }

    @Override
    public void updateCollectState(int code) {
        // Follows the same pattern as updatePraiseState, except that the flow animation always
        // plays when collecting.
        if (collectStatus == 0) {
            TransitionDrawable markDrawable = LoadingAnimationFactory.createTransitionDrawable(this);
            markButton.setImageDrawable(markDrawable);
            LoadingAnimationFactory.startFlowAnimation(markButton, markFlowAnim);
        } else {
            markButton.setImageResource(R.drawable.tp_mark_nol_video);
        }
        collectStatus = collectStatus == 0 ? 1 : 0;
    }


    @Override
    public void showToast(String message) {
        ToastHelper.showToast(message);
    }

    public void showAutoPlayWifiDialog() {
        if (noWifiDialog != null) {
            noWifiDialog.dismiss();
            noWifiDialog = null;
        }
        // The dialog's right button restarts playback; the dialog is rebuilt on every call.
        noWifiDialog = TwoBtTitleDialog.newInstance(false,false,Gravity.CENTER).setLineCount(3)
                .setTitle("当前为非wifi环境，继续播放会消耗手机流量")
                .setRightClickListener(new BaseClickListener() {
                    @Override
                    public void onClick(View v) {
                        videoView.startPlayback();
                    }
                });
        // The isAdded guard keeps the same fragment from being shown twice.
        if (!noWifiDialog.isAdded()) {
            noWifiDialog.show(getSupportFragmentManager(), "NO_WIFI_DIALOG");
        }
    }

    public void checkNetwork() {
        // Only warns the user; callers carry on whatever the result.
        if (!NetworkUtils2.isConnected(AppContextHelper.getAppContext())) {
            ToastHelper.showToast("网络不给力，请检查网络设置");
        }
    }

    @Override
    public void showError(String message) {
        ToastHelper.showToast(message);
    }

    @Override
    public void updateShareCount(int count) {
        shareCountText.setText(count + "");
    }

    public void togglePraise() {
        // Sends the opposite of the current praise status. praiseStatus flips only in
        // updatePraiseState. parseInt throws on a non-numeric id.
        int type = this.praiseStatus == 0 ? 1 : 0;
        presenter.savePraise(Integer.parseInt(this.entity.getId()), type);
    }
}
