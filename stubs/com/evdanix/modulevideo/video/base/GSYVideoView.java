// Stand-in for GSYVideoPlayer's GSYVideoView (repackaged as com.evdanix.modulevideo; not served):
// the play state machine over the GSYVideoManager stand-in. Layout views are found by their
// GSY id names (start, surface_container, ...) in the layout that getLayoutId() gives.
package com.evdanix.modulevideo.video.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evdanix.modulevideo.GSYVideoManager;
import com.evdanix.modulevideo.listener.GSYMediaPlayerListener;
import com.evdanix.modulevideo.render.GSYRenderView;
import com.evdanix.modulevideo.utils.CommonUtil;
import com.evdanix.modulevideo.utils.Debuger;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps a play state machine over the shared manager: setUp stores the source, startPrepare makes
 * this view the manager's listener and asks the manager to prepare, and onPrepared or
 * startAfterPrepared then move it on to playing or pause. Several of the library view's event
 * handlers do less here, as noted where they are.
 */
public abstract class GSYVideoView extends FrameLayout implements GSYMediaPlayerListener {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected int mCurrentState = -1;
    protected int mPlayPosition = -22;
    protected int mScreenWidth;
    protected int mScreenHeight;
    protected int mBackUpPlayingBufferState = -1;
    protected long mSeekOnStart = -1;
    protected long mCurrentPosition;
    protected long mSaveChangeViewTIme = 0;
    protected float mSpeed = 1;
    protected boolean mCache = false;
    protected boolean mLooping = false;
    protected boolean mHadPlay = false;
    protected boolean mIfCurrentIsFullscreen = false;
    protected boolean mNetChanged = false;
    protected boolean mSoundTouch = false;
    protected boolean mShowPauseCover = false;
    protected boolean mHadPrepared = false;
    protected boolean mStartAfterPrepared = true;
    protected boolean mPauseBeforePrepared = false;
    protected boolean mReleaseWhenLossAudio = true;
    protected boolean mSaveChanged = false;
    protected Context mContext;
    protected String mOriginUrl;
    protected String mUrl;
    protected String mTitle;
    protected String mPlayTag = "";
    protected String mOverrideExtension;
    protected File mCachePath;
    protected Map<String, String> mMapHeadData = new HashMap<>();
    public AudioManager mAudioManager;
    protected com.evdanix.modulevideo.listener.VideoAllCallBack mVideoAllCallBack;
    protected ViewGroup mTextureViewContainer;
    protected GSYRenderView mTextureView;
    protected Surface mSurface;
    public Bitmap mFullPauseBitmap;
    /** The fork's: playback was asked for (not paused by the user). */
    protected boolean mIsPlay = false;
    /** The fork's: the speed asked for while playing. */
    protected float mSpeedPlaying = 1f;
    /** The fork's audio mode: the sound plays on, the picture is hidden. */
    protected boolean mAudioMode = false;

    public final AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener = this::onAudioFocusChange;

    public GSYVideoView(Context context) {
        super(context);
        init(context);
    }

    public GSYVideoView(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag != null && fullFlag;
        init(context);
    }

    public GSYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GSYVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    protected int id(String name) {
        return getContext().getResources().getIdentifier(name, "id", getContext().getPackageName());
    }

    protected void init(Context context) {
        mContext = context;
        if (getLayoutId() != 0) View.inflate(context, getLayoutId(), this);
        mTextureViewContainer = findViewById(id("surface_container"));
        mScreenWidth = context.getResources().getDisplayMetrics().widthPixels;
        mScreenHeight = context.getResources().getDisplayMetrics().heightPixels;
        mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public abstract int getLayoutId();

    public abstract void startPlayLogic();

    protected abstract void setStateAndUi(int state);

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        return setUp(url, cacheWithPlay, (File) null, title);
    }

    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        return setUp(url, cacheWithPlay, cachePath, title, true);
    }

    protected boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title, boolean changeState) {
        mCache = cacheWithPlay;
        mCachePath = cachePath;
        mOriginUrl = url;
        if (isCurrentMediaListener() && (System.currentTimeMillis() - mSaveChangeViewTIme) < 2000) {
            return false;
        }
        mCurrentState = CURRENT_STATE_NORMAL;
        mUrl = url;
        mTitle = title;
        if (changeState) setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        if (setUp(url, cacheWithPlay, cachePath, title)) {
            if (mapHeadData != null) {
                mMapHeadData.clear();
                mMapHeadData.putAll(mapHeadData);
            }
            return true;
        }
        return false;
    }

    public GSYVideoManager getGSYVideoManager() {
        GSYVideoManager.instance().initContext(getContext().getApplicationContext());
        return GSYVideoManager.instance();
    }

    protected void prepareVideo() {
        startPrepare();
    }

    protected void startPrepare() {
        if (getGSYVideoManager().listener() != null) getGSYVideoManager().listener().onCompletion();
        getGSYVideoManager().setListener(this);
        getGSYVideoManager().setPlayTag(mPlayTag);
        getGSYVideoManager().setPlayPosition(mPlayPosition);
        mAudioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        mBackUpPlayingBufferState = -1;
        mIsPlay = true;
        getGSYVideoManager().prepare(mUrl, mMapHeadData == null ? new HashMap<>() : mMapHeadData, mLooping, mSpeed, mCache, mCachePath, mOverrideExtension);
        setStateAndUi(CURRENT_STATE_PREPAREING);
    }

    public void startAfterPrepared() {
        if (!mHadPrepared) prepareVideo();
        getGSYVideoManager().start();
        setStateAndUi(CURRENT_STATE_PLAYING);
        if (mSeekOnStart > 0) {
            getGSYVideoManager().seekTo(mSeekOnStart);
            mSeekOnStart = 0;
        }
        mHadPlay = true;
    }

    protected void clickStartIcon() {
        if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR) {
            startPlayLogic();
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume();
        } else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            startPlayLogic();
        }
    }

    /** Inflates the player's layout into it (what init does first). */
    protected void initInflate(Context context) {
        if (getLayoutId() != 0) View.inflate(context, getLayoutId(), this);
    }

    /** The fork's pause that tells whether it comes from a seek. */
    public void onVideoPause(boolean seek) {
        onVideoPause();
    }

    protected void releaseMediaPlayer() {
        getGSYVideoManager().releaseMediaPlayer();
        mHadPrepared = false;
    }

    /** Hides the picture and plays the sound on (focus lost to another app's video). */
    protected void enterAudioMode() {
        mAudioMode = true;
        if (mTextureViewContainer != null) mTextureViewContainer.setVisibility(INVISIBLE);
    }

    /** The download speed of the source, as text. */
    protected String getNetSpeedText() {
        long speed = getGSYVideoManager().getNetSpeed();
        return speed >= 1024 * 1024 ? String.format(java.util.Locale.US, "%.1f MB/s", speed / 1048576f)
                : String.format(java.util.Locale.US, "%d KB/s", speed / 1024);
    }

    /** Drops what is still posted to the main thread for the render view. */
    protected void clearMainThreadMessage(GSYRenderView view) {
        if (view != null && view.getShowView() != null && view.getShowView().getHandler() != null) {
            view.getShowView().getHandler().removeCallbacksAndMessages(null);
        }
    }

    public com.evdanix.modulevideo.listener.VideoAllCallBack getVideoAllCallBack() {
        return mVideoAllCallBack;
    }

    public void setVideoAllCallBack(com.evdanix.modulevideo.listener.VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    /** Leaves the full-screen player of the context; true if there was one. */
    protected boolean backFromFull(Context context) {
        return com.evdanix.modulevideo.GSYVideoManager.backFromWindowFull(context);
    }

    /** Whether to ask before playing a network source over the mobile network. */
    protected boolean isShowNetConfirm() {
        if (mOriginUrl == null) return false;
        if (mOriginUrl.startsWith("file") || mOriginUrl.startsWith("/") || mOriginUrl.startsWith("android.resource")) return false;
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() != android.net.ConnectivityManager.TYPE_WIFI;
    }

    protected boolean isCurrentMediaListener() {
        return getGSYVideoManager().listener() != null && getGSYVideoManager().listener() == this;
    }

    /**
     * Only full gain and full loss are handled in this stub and every other change is ignored,
     * while the library's view also reacts to a transient loss of focus by pausing the video.
     */
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                onGankAudio();
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                onLossAudio();
                break;
            default:
                break;
        }
    }

    protected void onGankAudio() {
    }

    protected void onLossAudio() {
        post(() -> {
            if (mReleaseWhenLossAudio) releaseVideos();
            else onVideoPause();
        });
    }

    public void releaseVideos() {
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) return;
        mHadPrepared = true;
        if (!mStartAfterPrepared || mPauseBeforePrepared) {
            setStateAndUi(CURRENT_STATE_PAUSE);
            return;
        }
        startAfterPrepared();
    }

    @Override
    public void onAutoCompletion() {
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        mSaveChangeViewTIme = 0;
        mCurrentPosition = 0;
        if (!mIfCurrentIsFullscreen) getGSYVideoManager().setLastListener(null);
        mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
        releaseNetWorkState();
    }

    @Override
    public void onCompletion() {
        setStateAndUi(CURRENT_STATE_NORMAL);
        mSaveChangeViewTIme = 0;
        mCurrentPosition = 0;
        if (!mIfCurrentIsFullscreen) {
            getGSYVideoManager().setListener(null);
            getGSYVideoManager().setLastListener(null);
        }
        getGSYVideoManager().setCurrentVideoHeightWidth();
        mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
        releaseNetWorkState();
    }

    /**
     * Empty in this stub; the library's view stops listening for network changes here.
     */
    protected void releaseNetWorkState() {
    }

    @Override
    public void onSeekComplete() {
        Debuger.printfLog("onSeekComplete");
    }

    @Override
    public void onError(int what, int extra) {
        setStateAndUi(CURRENT_STATE_ERROR);
    }

    /**
     * Does nothing in this stub, while the library's view switches into and out of the buffering
     * state on buffering start and end info and applies video rotation info.
     */
    @Override
    public void onInfo(int what, int extra) {
    }

    /**
     * Empty in this stub; the library's view asks its render view to lay itself out again for the
     * new video size.
     */
    @Override
    public void onVideoSizeChanged() {
    }

    @Override
    public void onBackFullscreen() {
    }

    @Override
    public void onBufferingUpdate(int percent) {
    }

    public void onVideoPause() {
        mIsPlay = false;
        if (mCurrentState == CURRENT_STATE_PREPAREING) {
            mPauseBeforePrepared = true;
        }
        if (getGSYVideoManager().isPlaying()) {
            setStateAndUi(CURRENT_STATE_PAUSE);
            mCurrentPosition = getGSYVideoManager().getCurrentPosition();
            getGSYVideoManager().pause();
        }
    }

    public void onVideoResume() {
        onVideoResume(true);
    }

    public void onVideoResume(boolean seek) {
        mPauseBeforePrepared = false;
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            if (mCurrentPosition >= 0) {
                if (seek) getGSYVideoManager().seekTo(mCurrentPosition);
                getGSYVideoManager().start();
                setStateAndUi(CURRENT_STATE_PLAYING);
                mCurrentPosition = 0;
            }
        }
    }

    /**
     * Puts a blank View into the container, so no Surface ever reaches the player, whereas the
     * library adds a texture or surface render view that hands its Surface to the manager.
     */
    protected void addTextureView() {
        if (mTextureViewContainer == null) return;
        mTextureViewContainer.removeAllViews();
        View surface = new View(getContext());
        mTextureView = new GSYRenderView(surface);
        mTextureViewContainer.addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Empty in this stub, whereas the library's view detaches and releases the surface when it is
     * destroyed.
     */
    protected void onSurfaceDestroyed(Surface surface) {
    }

    protected void onSurfaceDisconnected(Surface surface) {
    }

    public int getCurrentPositionWhenPlaying() {
        int position = 0;
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
            position = (int) getGSYVideoManager().getCurrentPosition();
        }
        if (position == 0 && mCurrentPosition > 0) return (int) mCurrentPosition;
        return position;
    }

    public int getDuration() {
        return (int) getGSYVideoManager().getDuration();
    }

    public void release() {
        mSaveChangeViewTIme = 0;
        if (isCurrentMediaListener() && (System.currentTimeMillis() - mSaveChangeViewTIme) > 2000) {
            releaseVideos();
        }
    }

    public Activity getActivityContext() {
        return CommonUtil.scanForActivity(getContext());
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public boolean isInPlayingState() {
        return mCurrentState >= 0 && mCurrentState != CURRENT_STATE_NORMAL
                && mCurrentState != CURRENT_STATE_AUTO_COMPLETE && mCurrentState != CURRENT_STATE_ERROR;
    }

    public String getPlayTag() {
        return mPlayTag;
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag;
    }

    public int getPlayPosition() {
        return mPlayPosition;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public long getSeekOnStart() {
        return mSeekOnStart;
    }

    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    public boolean isLooping() {
        return mLooping;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public float getSpeed() {
        return mSpeed;
    }

    public void setSpeed(float speed) {
        setSpeed(speed, false);
    }

    public void setSpeed(float speed, boolean soundTouch) {
        mSpeed = speed;
        mSoundTouch = soundTouch;
        getGSYVideoManager().setSpeed(speed, soundTouch);
    }

    public void setSpeedPlaying(float speed, boolean soundTouch) {
        setSpeed(speed, soundTouch);
        getGSYVideoManager().setSpeedPlaying(speed, soundTouch);
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    public void setIfCurrentIsFullscreen(boolean ifCurrentIsFullscreen) {
        mIfCurrentIsFullscreen = ifCurrentIsFullscreen;
    }

    public boolean isReleaseWhenLossAudio() {
        return mReleaseWhenLossAudio;
    }

    public void setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
        mReleaseWhenLossAudio = releaseWhenLossAudio;
    }

    public Map<String, String> getMapHeadData() {
        return mMapHeadData;
    }

    public void setMapHeadData(Map<String, String> mapHeadData) {
        if (mapHeadData != null) mMapHeadData = mapHeadData;
    }

    public String getOverrideExtension() {
        return mOverrideExtension;
    }

    public void setOverrideExtension(String overrideExtension) {
        mOverrideExtension = overrideExtension;
    }

    public boolean isStartAfterPrepared() {
        return mStartAfterPrepared;
    }

    public void setStartAfterPrepared(boolean startAfterPrepared) {
        mStartAfterPrepared = startAfterPrepared;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getUrl() {
        return mUrl;
    }
}
