// Stand-in for GSYVideoPlayer's GSYBaseVideoPlayer (repackaged as com.evdanix.modulevideo; not
// served): full screen as in GSY, a new player of the same class, built with its (Context,
// Boolean) constructor, laid over the activity's content and taking over the shared manager.
package com.evdanix.modulevideo.video.base;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evdanix.modulevideo.GSYVideoManager;
import com.evdanix.modulevideo.utils.CommonUtil;

import java.lang.reflect.Constructor;

public abstract class GSYBaseVideoPlayer extends GSYVideoControlView {
    /** Id of the full-screen player laid over the content. */
    public static final int FULLSCREEN_ID = 0x0d0d0d0d;

    protected boolean mActionBar = false;
    protected boolean mStatusBar = false;
    protected boolean mAutoQuitFullScreen = false;
    protected View.OnClickListener mBackFromFullScreenListener;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private ViewGroup getViewGroup() {
        Activity activity = CommonUtil.scanForActivity(getContext());
        return activity == null ? null : activity.findViewById(android.R.id.content);
    }

    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        mActionBar = actionBar;
        mStatusBar = statusBar;
        CommonUtil.hideSupportActionBar(context, actionBar, statusBar);
        ViewGroup vp = getViewGroup();
        if (vp == null) return null;
        View old = vp.findViewById(FULLSCREEN_ID);
        if (old != null) vp.removeView(old);
        try {
            Constructor<? extends GSYBaseVideoPlayer> constructor =
                    getClass().getConstructor(Context.class, Boolean.class);
            GSYBaseVideoPlayer player = constructor.newInstance(getActivityContext(), true);
            player.setId(FULLSCREEN_ID);
            player.setIfCurrentIsFullscreen(true);
            cloneParams(this, player);
            // Adds the new player straight over the content, with no animation, no
            // OrientationUtils and no screen turn. GSYVideoPlayer's version can animate the change
            // and turns the screen through an OrientationUtils when entering full screen.
            vp.addView(player, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            player.addTextureView();
            getGSYVideoManager().setLastListener(this);
            getGSYVideoManager().setListener(player);
            player.setStateAndUi(mCurrentState);
            return player;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Leaves full screen: the small player takes the manager back. */
    protected void clearFullscreenLayout() {
        // Restores the small player at once. GSYVideoPlayer's version first turns the screen back
        // to portrait through its OrientationUtils and waits the delay that backToProtVideo
        // returns before doing so.
        ViewGroup vp = getViewGroup();
        if (vp == null) return;
        View old = vp.findViewById(FULLSCREEN_ID);
        GSYVideoPlayer gsyVideoPlayer = old instanceof GSYVideoPlayer ? (GSYVideoPlayer) old : null;
        resolveNormalVideoShow(old, vp, gsyVideoPlayer);
    }

    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        if (oldF != null && oldF.getParent() != null) {
            ((ViewGroup) oldF.getParent()).removeView(oldF);
        }
        // as in GSY: the manager's last state, then the full-screen player's own state over it
        mCurrentState = getGSYVideoManager().getLastState();
        if (gsyVideoPlayer != null) cloneParams(gsyVideoPlayer, this);
        getGSYVideoManager().setListener(getGSYVideoManager().lastListener());
        getGSYVideoManager().setLastListener(null);
        setStateAndUi(mCurrentState);
        addTextureView();
        mSaveChangeViewTIme = System.currentTimeMillis();
        if (mVideoAllCallBack != null) {
            onBackFullscreen();
        }
        mIfCurrentIsFullscreen = false;
        CommonUtil.showSupportActionBar(getContext(), mActionBar, mStatusBar);
    }

    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mHadPlay = from.mHadPlay;
        to.mPlayTag = from.mPlayTag;
        to.mPlayPosition = from.mPlayPosition;
        to.mNeedLockFull = from.mNeedLockFull;
        to.mLooping = from.mLooping;
        to.mSpeed = from.mSpeed;
        to.mCache = from.mCache;
        to.mCachePath = from.mCachePath;
        to.mOriginUrl = from.mOriginUrl;
        to.mUrl = from.mUrl;
        to.mTitle = from.mTitle;
        to.mMapHeadData = from.mMapHeadData;
        to.mVideoAllCallBack = from.mVideoAllCallBack;
        to.mOverrideExtension = from.mOverrideExtension;
        to.mHadPrepared = from.mHadPrepared;
        to.mStartAfterPrepared = from.mStartAfterPrepared;
        to.mCurrentState = from.mCurrentState;
        to.mSeekOnStart = from.mSeekOnStart;
        to.mShowPauseCover = from.mShowPauseCover;
        to.mFullPauseBitmap = from.mFullPauseBitmap;
        to.mReleaseWhenLossAudio = from.mReleaseWhenLossAudio;
        to.mAutoQuitFullScreen = from.mAutoQuitFullScreen;
        if (to.mTitleTextView != null && from.mTitleTextView != null) {
            to.mTitleTextView.setText(from.mTitleTextView.getText());
        }
    }

    @Override
    public void onBackFullscreen() {
        clearFullscreenLayout();
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        if (mAutoQuitFullScreen && mIfCurrentIsFullscreen) {
            GSYVideoManager.backFromWindowFull(getContext());
        }
    }

    public GSYVideoPlayer getCurrentPlayer() {
        ViewGroup vp = getViewGroup();
        View full = vp == null ? null : vp.findViewById(FULLSCREEN_ID);
        if (full instanceof GSYVideoPlayer) return (GSYVideoPlayer) full;
        return (GSYVideoPlayer) this;
    }

    public GSYVideoPlayer getFullWindowPlayer() {
        ViewGroup vp = getViewGroup();
        View full = vp == null ? null : vp.findViewById(FULLSCREEN_ID);
        return full instanceof GSYVideoPlayer ? (GSYVideoPlayer) full : null;
    }

    public void setBackFromFullScreenListener(View.OnClickListener listener) {
        mBackFromFullScreenListener = listener;
    }

    public boolean isAutoQuitFullScreen() {
        return mAutoQuitFullScreen;
    }
}
