// Stand-in for GSYVideoPlayer's GSYVideoControlView (repackaged as com.evdanix.modulevideo; not
// served): the control widgets, the progress timer that reads the manager's position, the
// auto-hide timer, taps on the start button and the seek bar; on the picture (surface_container)
// a single tap toggles the controls and a double tap is touchDoubleUp, through a GestureDetector
// fed by onTouch as in GSY. No gesture volume/brightness.
package com.evdanix.modulevideo.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evdanix.modulevideo.utils.CommonUtil;

public abstract class GSYVideoControlView extends GSYVideoView implements View.OnClickListener,
        View.OnTouchListener, SeekBar.OnSeekBarChangeListener {

    protected int mDismissControlTime = 2500;
    protected int mSeekTimePosition;
    protected int mSeekEndOffset;
    protected float mDownX;
    protected float mDownY;
    protected float mBrightnessData = -1;
    protected float mSeekRatio = 1;
    protected boolean mTouchingProgressBar = false;
    protected boolean mChangeVolume = false;
    protected boolean mChangePosition = false;
    protected boolean mShowVKey = false;
    protected boolean mBrightness = false;
    protected boolean mFirstTouch = false;
    protected boolean mHideKey = true;
    protected boolean mNeedShowWifiTip = true;
    protected boolean mIsTouchWiget = true;
    protected boolean mIsTouchWigetFull = true;
    protected boolean mLockCurScreen;
    protected boolean mNeedLockFull;
    protected boolean mThumbPlay;
    protected boolean mPostProgress = false;
    protected boolean mPostDismiss = false;
    /** The fork's: the play was restarted by a tap after completion. */
    protected boolean touchReplay = false;
    protected boolean mShowDragProgressTextOnSeekBar = false;
    protected boolean mShowTopContainer = true;
    /** The fork's: the seek time text of the drag, and the snap target it ended on. */
    protected String mSeekTime;
    protected int mBetweenTime;
    protected TextView mSpeedTextView;
    /** The fork's marks on the progress bar, keyed by their time in seconds. */
    protected java.util.Map<Integer, com.evdanix.modulevideo.view.VideoSeekBar.VideoMark> pMarksMap = new java.util.TreeMap<>();
    protected boolean isMarkDetailShow = false;
    /** The fork's: which controls this player customises. */
    /** Made on first use: init() runs from the base constructor, before field initialisers. */
    private com.evdanix.modulevideo.utils.CustomVideoType mCustomVideoType;

    protected View mStartButton;
    protected View mLoadingProgressBar;
    protected SeekBar mProgressBar;
    protected ImageView mFullscreenButton;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    public ViewGroup mTopContainer;
    public ViewGroup mBottomContainer;
    protected View mThumbImageView;
    protected RelativeLayout mThumbImageViewLayout;
    protected ImageView mLockScreen;
    protected ProgressBar mBottomProgressBar;
    protected ImageView mBackButton;
    protected TextView mTitleTextView;

    /** The picture's taps (made on first touch: init() runs before field initialisers). */
    private GestureDetector gestureDetector;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
                setTextAndProgress(0);
            }
            if (mPostProgress) postDelayed(this, 300);
        }
    };

    private final Runnable dismissControlTask = new Runnable() {
        @Override
        public void run() {
            dismissControlViewTimer();
        }
    };

    public GSYVideoControlView(Context context) {
        super(context);
    }

    public GSYVideoControlView(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYVideoControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GSYVideoControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mStartButton = findViewById(id("start"));
        mTitleTextView = findViewById(id("title"));
        mBackButton = findViewById(id("back"));
        mFullscreenButton = findViewById(id("fullscreen"));
        mProgressBar = findViewById(id("progress"));
        mCurrentTimeTextView = findViewById(id("current"));
        mTotalTimeTextView = findViewById(id("total"));
        mBottomContainer = findViewById(id("layout_bottom"));
        mTopContainer = findViewById(id("layout_top"));
        mBottomProgressBar = findViewById(id("bottom_progressbar"));
        mThumbImageViewLayout = findViewById(id("thumb"));
        mLockScreen = findViewById(id("lock_screen"));
        mLoadingProgressBar = findViewById(id("loading"));
        if (mStartButton != null) mStartButton.setOnClickListener(this);
        if (mFullscreenButton != null) mFullscreenButton.setOnClickListener(this);
        if (mProgressBar != null) mProgressBar.setOnSeekBarChangeListener(this);
        if (mBottomContainer != null) mBottomContainer.setOnClickListener(this);
        if (mTextureViewContainer != null) {
            mTextureViewContainer.setOnClickListener(this);
            mTextureViewContainer.setOnTouchListener(this);
        }
        if (mThumbImageViewLayout != null) {
            mThumbImageViewLayout.setVisibility(GONE);
            mThumbImageViewLayout.setOnClickListener(this);
        }
        if (mLockScreen != null) {
            mLockScreen.setVisibility(GONE);
            mLockScreen.setOnClickListener(v -> {
                if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE || mCurrentState == CURRENT_STATE_ERROR) return;
                lockTouchLogic();
            });
        }
    }

    @Override
    protected void setStateAndUi(int state) {
        mCurrentState = state;
        if ((state == CURRENT_STATE_NORMAL && isCurrentMediaListener())
                || state == CURRENT_STATE_AUTO_COMPLETE || state == CURRENT_STATE_ERROR) {
            mHadPrepared = false;
        }
        switch (mCurrentState) {
            case CURRENT_STATE_NORMAL:
                if (isCurrentMediaListener()) {
                    cancelProgressTimer();
                    getGSYVideoManager().releaseMediaPlayer();
                    mBackUpPlayingBufferState = 0;
                    mSaveChangeViewTIme = 0;
                }
                resetProgressAndTime();
                changeUiToNormal();
                break;
            case CURRENT_STATE_PREPAREING:
                resetProgressAndTime();
                changeUiToPreparingShow();
                startDismissControlViewTimer();
                break;
            case CURRENT_STATE_PLAYING:
                if (isCurrentMediaListener()) startProgressTimer();
                changeUiToPlayingShow();
                startDismissControlViewTimer();
                break;
            case CURRENT_STATE_PAUSE:
                startProgressTimer();
                changeUiToPauseShow();
                cancelDismissControlViewTimer();
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                changeUiToPlayingBufferingShow();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                cancelProgressTimer();
                if (mProgressBar != null) mProgressBar.setProgress(100);
                if (mCurrentTimeTextView != null && mTotalTimeTextView != null) {
                    mCurrentTimeTextView.setText(mTotalTimeTextView.getText());
                }
                if (mBottomProgressBar != null) mBottomProgressBar.setProgress(100);
                changeUiToCompleteShow();
                cancelDismissControlViewTimer();
                break;
            case CURRENT_STATE_ERROR:
                if (isCurrentMediaListener()) getGSYVideoManager().releaseMediaPlayer();
                changeUiToError();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == id("start")) {
            clickStartIcon();
        } else if (i == id("surface_container")) {
            startDismissControlViewTimer();
        } else if (i == id("thumb")) {
            if (mThumbPlay && (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_AUTO_COMPLETE)) {
                startPlayLogic();
            } else {
                onClickUiToggle();
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Touches on the picture reach the gesture detector even while the screen is locked.
        // GSYVideoPlayer's version, when full screen and locked, only toggles the controls and
        // consumes the touch.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            touchSurfaceUp();
        }
        if (v.getId() == id("surface_container")) {
            if (gestureDetector == null) {
                gestureDetector = new GestureDetector(getContext().getApplicationContext(), new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        touchDoubleUp(e);
                        return super.onDoubleTap(e);
                    }

                    @Override
                    public boolean onSingleTapConfirmed(MotionEvent e) {
                        if (!mChangePosition && !mChangeVolume && !mBrightness) onClickUiToggle();
                        return super.onSingleTapConfirmed(e);
                    }

                    @Override
                    public void onLongPress(MotionEvent e) {
                        touchLongPress(e);
                    }
                });
            }
            gestureDetector.onTouchEvent(event);
        }
        return false;
    }

    /**
     * Empty in this stub, so a drag shows no time text even when mShowDragProgressTextOnSeekBar is
     * set. GSYVideoPlayer's version puts the drag time on the seek bar in that case.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mTouchingProgressBar = true;
        cancelDismissControlViewTimer();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mTouchingProgressBar = false;
        if (getGSYVideoManager().isPrepared() && isCurrentMediaListener()) {
            long time = (long) seekBar.getProgress() * getDuration() / 100;
            getGSYVideoManager().seekTo(time);
        }
        startDismissControlViewTimer();
    }

    protected void lockTouchLogic() {
        // Only flips the flag. GSYVideoPlayer's version also swaps the lock button's image and
        // hides the controls when locking.
        mLockCurScreen = !mLockCurScreen;
    }

    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
    }

    protected void touchSurfaceUp() {
        mChangePosition = false;
        mChangeVolume = false;
        mBrightness = false;
        startProgressTimer();
        startDismissControlViewTimer();
    }

    protected void touchDoubleUp(MotionEvent e) {
        // Toggles play and pause even before the video is prepared. GSYVideoPlayer's version
        // returns without acting while mHadPrepared is false.
        clickStartIcon();
    }

    /** The fork's pause from a gesture. */
    protected void pause() {
        onVideoPause();
    }

    /** The fork's hooks of the danmaku input: landscape (full screen) and portrait. */
    protected void landSenDanmuLogic() {
    }

    protected void portraitSendDanmuLogc() {
    }

    /** The fork's double tap without the event (a tap on a mark). */
    protected void touchDoubleUp() {
        touchDoubleUp(null);
    }

    /** The fork's: the lock button was pressed. */
    protected void lockChange() {
        lockTouchLogic();
    }

    protected void showStartButton(boolean show) {
        setViewShowState(mStartButton, show ? VISIBLE : GONE);
    }

    /** The auto-hide of the controls (what the dismiss timer runs). */
    protected void dismissControlViewTimer() {
        if (mCurrentState != CURRENT_STATE_NORMAL && mCurrentState != CURRENT_STATE_ERROR
                && mCurrentState != CURRENT_STATE_AUTO_COMPLETE) {
            // Hides the controls and the lock only. GSYVideoPlayer's version also hides the
            // navigation keys in full screen when mHideKey is set.
            hideAllWidget();
            setViewShowState(mLockScreen, GONE);
        }
    }

    public boolean isShowDragProgressTextOnSeekBar() {
        return mShowDragProgressTextOnSeekBar;
    }

    public void setShowDragProgressTextOnSeekBar(boolean show) {
        mShowDragProgressTextOnSeekBar = show;
    }

    /** Whether the top bar shows with the controls. */
    public void setShowTopContainer(boolean show) {
        mShowTopContainer = show;
        if (!show) setViewShowState(mTopContainer, GONE);
    }

    /** Shows the speed on the speed text. */
    protected void uiRenewSpeedText() {
        if (mSpeedTextView != null) mSpeedTextView.setText(mSpeed == 1f ? "倍速" : mSpeed + "X");
    }

    /** Stops the net speed updates of the loading state. */
    protected void stopSpeedStateTimerTask() {
        removeCallbacks(netSpeedTask);
    }

    private final Runnable netSpeedTask = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START || mCurrentState == CURRENT_STATE_PREPAREING) {
                postDelayed(this, 1000);
            }
        }
    };

    /** Shows or hides the status bar of the activity (full screen). */
    protected void controlStatusBar(boolean show) {
        android.app.Activity activity = com.evdanix.modulevideo.utils.CommonUtil.scanForActivity(getContext());
        if (activity == null) return;
        if (show) {
            activity.getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /** Rebuilds the marks by second from the progress bar's marks. */
    protected void calVideoMarks() {
        pMarksMap.clear();
        if (mProgressBar instanceof com.evdanix.modulevideo.view.VideoSeekBar) {
            for (com.evdanix.modulevideo.view.VideoSeekBar.VideoMark m
                    : ((com.evdanix.modulevideo.view.VideoSeekBar) mProgressBar).getVideoMarks()) {
                pMarksMap.put(m.getTime(), m);
            }
        }
    }

    public com.evdanix.modulevideo.utils.CustomVideoType getCustomVideoType() {
        if (mCustomVideoType == null) mCustomVideoType = new com.evdanix.modulevideo.utils.CustomVideoType();
        return mCustomVideoType;
    }

    /** The fork's: the controls respond, their visibility is left to the subclass. */
    protected void onlyControl() {
        mIsTouchWiget = true;
    }

    /** The fork's: the controls are shown as they are, without the custom removals. */
    protected void onlyVisibleControl() {
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
    }

    /** Whether a tap on a mark may show its detail. */
    public boolean isCanPlayMarkDetail() {
        return true;
    }

    /** The mark detail was shown or closed. */
    public void onMarkShow(boolean isShow) {
        isMarkDetailShow = isShow;
    }

    /** Closes the mark detail when it is shown. */
    protected void isShowMarkDetail(boolean show) {
        if (!show && mProgressBar instanceof com.evdanix.modulevideo.view.VideoSeekBar) {
            ((com.evdanix.modulevideo.view.VideoSeekBar) mProgressBar).hideMarkPop();
        }
        onMarkShow(show);
    }

    protected void touchLongPress(MotionEvent e) {
    }

    protected void startProgressTimer() {
        cancelProgressTimer();
        mPostProgress = true;
        postDelayed(progressTask, 300);
    }

    protected void cancelProgressTimer() {
        mPostProgress = false;
        removeCallbacks(progressTask);
    }

    protected void startDismissControlViewTimer() {
        cancelDismissControlViewTimer();
        mPostDismiss = true;
        postDelayed(dismissControlTask, mDismissControlTime);
    }

    protected void cancelDismissControlViewTimer() {
        mPostDismiss = false;
        removeCallbacks(dismissControlTask);
    }

    protected void setTextAndProgress(int secProgress) {
        long position = getCurrentPositionWhenPlaying();
        long duration = getDuration();
        float progress = duration > 0 ? position * 100f / duration : 0;
        setProgressAndTime(progress, secProgress, (int) position, (int) duration, false);
    }

    protected void setProgressAndTime(float progress, int secProgress, int currentTime, int totalTime, boolean forceChange) {
        if (mProgressBar == null || mTotalTimeTextView == null || mCurrentTimeTextView == null) return;
        if (!mTouchingProgressBar && (progress != 0 || forceChange)) mProgressBar.setProgress((int) progress);
        // Only a positive secProgress moves the buffer mark, and the progress timer always passes
        // 0, so the timer never sets it here. GSYVideoPlayer's version reads the manager's
        // buffered percentage and uses that instead.
        if (secProgress > 0) mProgressBar.setSecondaryProgress((int) secProgress);
        mTotalTimeTextView.setText(CommonUtil.stringForTime(totalTime));
        if (currentTime > 0) mCurrentTimeTextView.setText(CommonUtil.stringForTime(currentTime));
        if (mBottomProgressBar != null) {
            if (progress != 0 || forceChange) mBottomProgressBar.setProgress((int) progress);
            if (secProgress > 0) mBottomProgressBar.setSecondaryProgress((int) secProgress);
        }
    }

    protected void resetProgressAndTime() {
        if (mProgressBar == null || mTotalTimeTextView == null || mCurrentTimeTextView == null) return;
        mProgressBar.setProgress(0);
        mProgressBar.setSecondaryProgress(0);
        mCurrentTimeTextView.setText(CommonUtil.stringForTime(0));
        mTotalTimeTextView.setText(CommonUtil.stringForTime(0));
        if (mBottomProgressBar != null) {
            mBottomProgressBar.setProgress(0);
            mBottomProgressBar.setSecondaryProgress(0);
        }
    }

    public void setViewShowState(View view, int visibility) {
        if (view != null) view.setVisibility(visibility);
    }

    protected void onClickUiToggle() {
        // Hides with hideAllWidget whatever the state. GSYVideoPlayer's StandardGSYVideoPlayer
        // toggle instead picks the state's Clear layout, such as changeUiToPlayingClear, which
        // nothing here calls.
        if (mBottomContainer != null && mBottomContainer.getVisibility() == VISIBLE) {
            hideAllWidget();
            return;
        }
        switch (mCurrentState) {
            case CURRENT_STATE_PREPAREING:
                changeUiToPreparingShow();
                break;
            case CURRENT_STATE_PLAYING:
                changeUiToPlayingShow();
                break;
            case CURRENT_STATE_PAUSE:
                changeUiToPauseShow();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                changeUiToCompleteShow();
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                changeUiToPlayingBufferingShow();
                break;
            default:
                break;
        }
    }

    public void hideAllWidget() {
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomProgressBar, VISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
    }

    protected abstract void showWifiDialog();

    protected abstract void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime, int totalTimeDuration);

    protected abstract void dismissProgressDialog();

    protected abstract void showVolumeDialog(float deltaY, int volumePercent);

    protected abstract void dismissVolumeDialog();

    protected abstract void showBrightnessDialog(float percent);

    protected abstract void dismissBrightnessDialog();

    protected abstract void changeUiToNormal();

    protected abstract void changeUiToPreparingShow();

    protected abstract void changeUiToPlayingShow();

    protected abstract void changeUiToPauseShow();

    protected abstract void changeUiToError();

    protected abstract void changeUiToCompleteShow();

    protected abstract void changeUiToPlayingBufferingShow();

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public View getStartButton() {
        return mStartButton;
    }

    public void setThumbPlay(boolean thumbPlay) {
        mThumbPlay = thumbPlay;
    }

    public void setThumbImageView(View view) {
        if (mThumbImageViewLayout != null) {
            mThumbImageView = view;
            mThumbImageViewLayout.removeAllViews();
            mThumbImageViewLayout.addView(view);
        }
    }

    public View getThumbImageView() {
        return mThumbImageView;
    }

    public void clearThumbImageView() {
        if (mThumbImageViewLayout != null) {
            mThumbImageViewLayout.removeAllViews();
        }
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setIsTouchWigetFull(boolean isTouchWigetFull) {
        mIsTouchWigetFull = isTouchWigetFull;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    public boolean isLockCurScreen() {
        return mLockCurScreen;
    }

    public void setDismissControlTime(int dismissControlTime) {
        mDismissControlTime = dismissControlTime;
    }

    /**
     * Both image getters return a fixed 0, where GSYVideoPlayer gives the image set by the caller
     * or else its default enlarge or shrink drawable.
     */
    public int getEnlargeImageRes() {
        return 0;
    }

    public int getShrinkImageRes() {
        return 0;
    }
}
