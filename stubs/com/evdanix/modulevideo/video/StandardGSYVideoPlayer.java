// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (repackaged as com.evdanix.modulevideo;
// not served): which widgets show in each play state. Dialogs for seek/volume/brightness
// gestures are not shown (no gestures in the stand-in).
package com.evdanix.modulevideo.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.evdanix.modulevideo.video.base.GSYVideoPlayer;

public class StandardGSYVideoPlayer extends GSYVideoPlayer {

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return getContext().getResources().getIdentifier("video_layout_standard", "layout", getContext().getPackageName());
    }

    @Override
    public void startPlayLogic() {
        // Goes straight to prepareVideo. GSYVideoPlayer's version first reports onClickStartThumb
        // to mVideoAllCallBack, and this stub never makes that call.
        prepareVideo();
        startDismissControlViewTimer();
    }

    @Override
    protected void showWifiDialog() {
        // Starts playing at once. GSYVideoPlayer's version does so only when no network is
        // available; otherwise it first asks in a dialog whether to play without Wi-Fi.
        startPlayLogic();
    }

    @Override
    protected void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime, int totalTimeDuration) {
    }

    @Override
    protected void dismissProgressDialog() {
    }

    @Override
    protected void showVolumeDialog(float deltaY, int volumePercent) {
    }

    @Override
    protected void dismissVolumeDialog() {
    }

    @Override
    protected void showBrightnessDialog(float percent) {
    }

    @Override
    protected void dismissBrightnessDialog() {
    }

    @Override
    protected void onClickUiToggle() {
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }
        super.onClickUiToggle();
    }

    @Override
    public void hideAllWidget() {
        super.hideAllWidget();
    }

    @Override
    protected void changeUiToNormal() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, (mIfCurrentIsFullscreen && mNeedLockFull) ? VISIBLE : GONE);
        updateStartImage();
    }

    @Override
    protected void changeUiToPreparingShow() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoadingProgressBar, VISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, GONE);
    }

    @Override
    protected void changeUiToPlayingShow() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, (mIfCurrentIsFullscreen && mNeedLockFull) ? VISIBLE : GONE);
        updateStartImage();
    }

    @Override
    protected void changeUiToPauseShow() {
        changeUiToPlayingShow();
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoadingProgressBar, VISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, GONE);
    }

    @Override
    protected void changeUiToCompleteShow() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, (mIfCurrentIsFullscreen && mNeedLockFull) ? VISIBLE : GONE);
        updateStartImage();
    }

    @Override
    protected void changeUiToError() {
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, GONE);
        updateStartImage();
    }

    protected void changeUiToPrepareingClear() {
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mLockScreen, GONE);
    }

    protected void changeUiToPlayingClear() {
        changeUiToClear();
        setViewShowState(mBottomProgressBar, VISIBLE);
    }

    protected void changeUiToPauseClear() {
        changeUiToClear();
        setViewShowState(mBottomProgressBar, VISIBLE);
    }

    protected void changeUiToPlayingBufferingClear() {
        changeUiToClear();
        setViewShowState(mLoadingProgressBar, VISIBLE);
    }

    protected void changeUiToClear() {
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, GONE);
    }

    protected void changeUiToCompleteClear() {
        changeUiToClear();
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mBottomProgressBar, VISIBLE);
    }

    protected void updateStartImage() {
        // Only marks the button selected while playing. GSYVideoPlayer's version instead animates
        // its play view or swaps the button's image to match the state.
        if (mStartButton != null) mStartButton.setSelected(mCurrentState == CURRENT_STATE_PLAYING);
    }

    protected int getProgressDialogLayoutId() {
        // These layout getters return a fixed 0 in this stub, where GSYVideoPlayer returns its own
        // dialog layout resources.
        return 0;
    }

    protected int getVolumeLayoutId() {
        return 0;
    }

    protected int getBrightnessLayoutId() {
        return 0;
    }

    protected int getBrightnessTextId() {
        return 0;
    }

    protected void setShowPause(boolean show) {
        mShowPauseCover = show;
    }

    public void initCover() {
        if (mTextureView != null) mFullPauseBitmap = mTextureView.initCover();
    }

    protected boolean showShadow() {
        return true;
    }

    protected void changeSpeed(float speed) {
        setSpeedPlaying(speed, true);
    }

    /** The fork's: the state of the last player, read when the next one starts. */
    public static int lastState = CURRENT_STATE_NORMAL;

    protected com.evdanix.modulevideo.utils.OrientationUtils mOrientationUtils;

    /** The fork's image that shows the paused frame (the layout's player_pause_image). */
    protected android.widget.ImageView mPauseImageView;

    @Override
    protected void init(Context context) {
        super.init(context);
        mPauseImageView = findViewById(id("player_pause_image"));
    }

    /** Fits the pause image to the frame when the player goes full screen. */
    public void resetPauseImageRatioWhenFull() {
        if (mPauseImageView != null) mPauseImageView.setScaleType(android.widget.ImageView.ScaleType.FIT_CENTER);
    }

    /** Shows the paused frame on the pause image while paused. */
    protected void updatePauseCover() {
        if (mPauseImageView == null) return;
        if (mCurrentState == CURRENT_STATE_PAUSE && mFullPauseBitmap != null && !mFullPauseBitmap.isRecycled()) {
            mPauseImageView.setImageBitmap(mFullPauseBitmap);
            mPauseImageView.setVisibility(VISIBLE);
        } else {
            mPauseImageView.setVisibility(GONE);
        }
    }

    /** The fork's rotate button: portrait goes to the full-screen player, landscape comes back. */
    public void onConfigurationChanged(int orientation) {
        if (orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE || mIfCurrentIsFullscreen) {
            backFromFull(getContext());
        } else {
            startWindowFullscreen(getContext(), true, true);
        }
    }
}
