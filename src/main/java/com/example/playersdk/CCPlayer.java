/*
 * A SurfaceView that owns one MediaPlayer, draws its video on the view's surface and implements
 * MediaPlayerControl so a MediaController can drive it. Playback opens only once both a URI and a
 * live surface exist. setVideoURI and surfaceCreated each call openVideo, which returns early
 * until both are set, so either may come first. openVideo replaces any old player, wires the
 * internal listeners and prepares asynchronously. onPrepared then applies a pending seek and
 * looping, starts playback by itself and marks the player prepared. Destroying the surface
 * releases the player, and the next surfaceCreated reopens the saved URI.
 */
package com.example.playersdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnBufferingUpdateListener;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.MediaController;
import android.widget.MediaController.MediaPlayerControl;

import java.io.IOException;

/**
 * 这是集成了视频播放器的view
 *
 */
public class CCPlayer extends SurfaceView implements MediaPlayerControl {

	//保存要显示到的view
	private SurfaceHolder surfaceHolder = null;
	//播放器
	private MediaPlayer mediaPlayer = null;
	//保存初始化要播放的uri
	private Uri videoUri;
	//保存初始化要播放的地址
	private String videoPath;
	//指定seek到的位置
	private int seekPosition;
	//是否循环
	private boolean looping = false;
	//播放器状态
	private int state = 0;
	
	//播放状态常量
	private static final int STATUS_ERROR = -1;
	private static final int STATUS_IDLE = 0;
	private static final int STATUS_PREPARING = 1;
	private static final int STATUS_PREPARED = 2;
	private static final int STATUS_PLAYING = 3;
	private static final int STATUS_PAUSED = 4;
	private static final int STATUS_COMPLETED = 5;
	
	/**
	 * Set only at the end of onPrepared and cleared by openVideo. start, pause, seekTo and
	 * getBufferPercentage act on the player only while it is true.
	 */
	private boolean prepared;
	//缓冲百分比
	private int bufferPercent;
	//视频时长
	private int duration;

	//播放状态的回调函数
	private OnPreparedListener preparedListener;
	private OnCompletionListener completionListener;
	private OnErrorListener errorListener;
	
	//播放时媒体控制的view
	private MediaController mediaController;
	
	/**
	 * Kept for setDataSource, which resolves the URI through this context.
	 */
	private Context context;
	
	public CCPlayer(Context context) {
		super(context);
		this.context = context;
		initialize();
	}

	public CCPlayer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initialize();
	}

	public CCPlayer(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initialize();
	}
	
	/**
	 * 设置回调函数
	 */
	private void initialize() {
		// The surface lifecycle drives opening and releasing the player; see surfaceCallback.
		getHolder().addCallback(surfaceCallback);
		getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		setFocusable(true);
		setFocusableInTouchMode(true);
		state = STATUS_IDLE;
		requestFocus();
	}
	
	public void setVideoPath(String videoPath){
		this.videoPath = videoPath;
		// The string is kept in videoPath, but playback uses only the URI parsed from it.
		setVideoURI(Uri.parse(videoPath));
	}
	
	public void setVideoURI(Uri uri) {
		videoUri = uri;
		// Does nothing yet if the surface has not been created; surfaceCreated opens the video
		// later.
		openVideo();
	}
	
	public void stopPlayback() {
		if(mediaPlayer != null) {
			// Stop and then release. After this every control method sees a null player and does
			// nothing or returns its fallback value.
			mediaPlayer.stop();
			mediaPlayer.release();
			state = STATUS_IDLE;
			state = STATUS_IDLE;
			mediaPlayer = null;
		}
	}
	
	@SuppressLint("NewApi")
	private void openVideo() {
		// Both the URI and the surface are needed, so whichever of them arrives second triggers
		// the real open.
		if (videoUri == null || surfaceHolder == null) {
			return;
		}
		if(mediaPlayer != null) {
			// A player left from an earlier open is torn down before a new one is made, so only
			// one exists at a time.
			mediaPlayer.reset();
			mediaPlayer.release();
			mediaPlayer = null;
		}
		try {
			mediaPlayer = new MediaPlayer();
			// Listeners are set before prepareAsync so the prepared and error callbacks cannot be
			// missed.
			attachListeners();
			bufferPercent = 0;
			mediaPlayer.setDataSource(this.context, videoUri);
			prepared = false;
			mediaPlayer.setDisplay(surfaceHolder);
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setScreenOnWhilePlaying(true);
			state = STATUS_PREPARING;
			// Returns at once; playback starts from internalPreparedListener, not here.
			mediaPlayer.prepareAsync();
			// The controller can attach only once mediaPlayer is non-null, which is why this runs
			// here as well as in setMediaController.
			attachController();
		} catch (IOException ex) {
			// Setup failures go through the same path as player errors: state becomes STATUS_ERROR
			// and the caller's error listener, if any, is told.
			internalErrorListener.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
		} catch (IllegalArgumentException ex) {
			internalErrorListener.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
		}
	}
	
	private void attachListeners() {
		mediaPlayer.setOnPreparedListener(internalPreparedListener);
		mediaPlayer.setOnCompletionListener(internalCompletionListener);
		mediaPlayer.setOnErrorListener(internalErrorListener);
		mediaPlayer.setOnBufferingUpdateListener(internalBufferingListener);
	}
	
	/**
	 * Caller listeners are stored here and invoked by the internal ones, after this class has
	 * updated its own state.
	 */
	public void setOnPreparedListener(OnPreparedListener l) {
		preparedListener = l;
	}
	
	public void setOnCompletionListener(OnCompletionListener l) {
		completionListener = l;
	}
	
	public void setOnErrorListener(OnErrorListener l) {
		errorListener = l;
	}

	@Override
	public void start() {
		// Ignored before preparation; onPrepared starts playback on its own.
		if (mediaPlayer != null & prepared) {
			mediaPlayer.start();
			state = STATUS_PLAYING;
		}
	}

	@Override
	public void pause() {
		if (mediaPlayer != null && prepared) {
			mediaPlayer.pause();
			state = STATUS_PAUSED;
		}
	}

	@Override
	public int getDuration() {
		if (mediaPlayer != null) {
			// Caches the length once it is positive. onPrepared also fills the cache, so later
			// calls do not ask the player.
			return duration > 0 ? duration : (duration = mediaPlayer.getDuration());
		}
		// With no player, report -1 and clear the cache.
		duration = -1;
		return -1;
	}

	@Override
	public int getCurrentPosition() {
		return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
	}

	@Override
	public void seekTo(int pos) {
		// Before preparation the target is stored and applied in onPrepared, but only if it is
		// above 0. For example, seekTo(5000) during PREPARING makes playback begin at 5000 ms.
		if (mediaPlayer != null && prepared) {
			mediaPlayer.seekTo(pos);
		} else {
			seekPosition = pos;
		}
	}

	@Override
	public boolean isPlaying() {
		return mediaPlayer != null ? mediaPlayer.isPlaying() : false;
	}

	public void setLooping(boolean looping) {
		// Applied only in onPrepared, so a change reaches the player only after the next open.
		this.looping = looping;
	}

	@Override
	public int getBufferPercentage() {
		// bufferPercent is reset to 0 in each openVideo and updated by internalBufferingListener.
		return mediaPlayer != null && prepared ? bufferPercent : 0;
	}

	@Override
	public int getAudioSessionId() {
		return mediaPlayer != null ? mediaPlayer.getAudioSessionId() : 0;
	}
	
	public void setMediaController(MediaController controller) {
		// The old controller is hidden before it is replaced so it does not stay on screen.
		if (mediaController != null) {
			mediaController.hide();
		}
		mediaController = controller;
		attachController();
	}
	
	

	private SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {

		@Override
		public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {}

		@Override
		public void surfaceCreated(SurfaceHolder holder) {
			// Saving the holder before openVideo lets a URI that was already set open now.
			surfaceHolder = holder;
			openVideo();
		}

		@Override
		public void surfaceDestroyed(SurfaceHolder holder) {
			// Clearing the holder first stops openVideo from using a gone surface. The player is
			// released because it has nothing left to draw on.
			surfaceHolder = null;
			if(mediaPlayer != null) {
				mediaPlayer.reset();
				mediaPlayer.release();
				mediaPlayer = null;
			}
		}
		
	};
	
	private OnPreparedListener internalPreparedListener = new OnPreparedListener() {
		
		@Override
		public void onPrepared(MediaPlayer mp) {
			state = STATUS_PREPARED;
			if(preparedListener != null) {
				// The caller is notified before the seek and auto-start below.
				preparedListener.onPrepared(mediaPlayer);
			}
			
			// Applies a seek requested while preparing. A stored 0 is skipped because playback
			// starts there anyway.
			if(seekPosition>0) {
				mediaPlayer.seekTo(seekPosition);
			}
			mediaPlayer.start();
			mediaPlayer.setLooping(looping);
			
			if(mediaController != null) {
				mediaController.show();
			}
			// Set last, so control calls made from the caller's onPrepared above still see an
			// unprepared player; a seek there is stored and applied just below.
			prepared = true;
			duration = mediaPlayer.getDuration();
		}
	};
	
	private OnCompletionListener internalCompletionListener = new OnCompletionListener() {
		
		@Override
		public void onCompletion(MediaPlayer mp) {
			state = STATUS_COMPLETED;
			if (completionListener != null) {
				completionListener.onCompletion(mediaPlayer);
			}
		}
	};
	
	private OnErrorListener internalErrorListener = new OnErrorListener() {
		
		@Override
		public boolean onError(MediaPlayer mp, int what, int extra) {
			state = STATUS_ERROR;
			if (errorListener != null) {
				if(errorListener.onError(mediaPlayer, what, extra)) {}
			}
			// Returning true tells MediaPlayer the error was handled, so it does not go on to call
			// the completion listener.
			return true;
		}
	};
	
	private OnBufferingUpdateListener internalBufferingListener = new OnBufferingUpdateListener() {
		
		@Override
		public void onBufferingUpdate(MediaPlayer mp, int percent) {
			bufferPercent = percent;
		}
	};
	
	private void attachController() {
		if (mediaPlayer != null && mediaController != null) {
			// Registers this view as the controlled player and anchors the controller's window to
			// it.
			mediaController.setMediaPlayer(this);
			mediaController.setAnchorView(this);
			mediaController.setEnabled(true);
		}
	}
	
	private boolean isInPlaybackState() {
		// True for PREPARED, PLAYING, PAUSED and COMPLETED; touches in the other states do not
		// toggle the controller.
		return mediaPlayer != null && 
				state != STATUS_ERROR && 
				state != STATUS_IDLE && 
				state != STATUS_PREPARING;
	}

	@Override
	public boolean canPause() {
		// Always true, so the controller offers pause and seeking in both directions.
		return true;
	}

	@Override
	public boolean canSeekBackward() {
		return true;
	}

	@Override
	public boolean canSeekForward() {
		return true;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (isInPlaybackState() && mediaController != null) {
			toggleMediaController();
		}
		// Not consuming the down event lets it pass to the parent, and this view then gets no more
		// events of that gesture, so the controller toggles once per touch.
		return false;
	}
	
	private void toggleMediaController() {
		if (mediaController.isShowing()) {
			mediaController.hide();
		} else {
			mediaController.show();
		}
	}

}
