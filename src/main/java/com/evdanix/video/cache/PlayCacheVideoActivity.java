/*
 * Plays a list of locally cached lecture videos full screen in landscape, taking parallel arrays
 * of paths, names, folders and ids plus a start index from the launching Intent. The SurfaceHolder
 * callback builds a MediaPlayer when the surface appears and releases it when the surface goes
 * away. onPrepared then sizes the video area, seeks, starts playback and starts the timers, and
 * onCompletion either moves to the next index through play() or exits after the last one. Touches
 * on the surface go through a GestureDetector: horizontal drags seek in 3-second steps, and
 * vertical drags change music volume on the right half or screen brightness on the left half.
 * java.util.Timer tasks run on background threads and hand UI work back to the main thread through
 * serverHandler. onPause records the position and saves a play record, and the isBack flag makes
 * the next prepare resume from that position.
 */
package com.evdanix.video.cache;

import static com.evdanix.video.ResourceIds.drawable.video_player_pause;
import static com.evdanix.video.ResourceIds.drawable.video_player_play;
import static com.evdanix.video.ResourceIds.drawable.video_ssx_player_backward;
import static com.evdanix.video.ResourceIds.drawable.video_ssx_player_forward;
import static com.evdanix.video.ResourceIds.drawable.video_ssx_player_silence;
import static com.evdanix.video.ResourceIds.drawable.video_ssx_player_volume;
import static com.evdanix.video.ResourceIds.layout.activity_playcachevideo;
import static com.evdanix.video.ResourceIds.string.ssx_no_net;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;

import com.evdanix.video.ResourceIds.IdRes;
import com.evdanix.video.ResourceIds.anim;
import com.evdanix.video.base.BaseActivity;
import com.evdanix.video.bean.Video;
import com.evdanix.video.config.VideoConstants;
import com.evdanix.video.db.LectureDao2;
import com.evdanix.video.db.PlayRecordManager;
import com.evdanix.video.handler.ResultHandler;
import com.evdanix.video.utils.CommonUtils;
import com.evdanix.video.utils.DensityUtils;
import com.evdanix.video.utils.PreferenceUtils;
import com.evdanix.video.utils.ToastUtils;
import com.evdanix.video.utils.VideoUtils;
import com.evdanix.video.view.BrightnessHelper;
import com.evdanix.video.view.ForceSharePopWindow;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.util.LogUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The activity is its own prepared and completion listener, gesture listener, surface callback,
 * surface touch listener and seek bar listener, so all player and input events arrive on the
 * methods below.
 */
@NBSInstrumented
public class PlayCacheVideoActivity extends BaseActivity implements MediaPlayer.OnCompletionListener,
	MediaPlayer.OnPreparedListener, GestureDetector.OnGestureListener, SurfaceHolder.Callback, View.OnTouchListener, SeekBar.OnSeekBarChangeListener {

	/**
	 * Looked up through LectureDao2 by the id at videoIndex, refreshed in play(), and handed to
	 * the play record saved in onPause.
	 */
	private Video.Lecture lecture;
	/**
	 * Parallel arrays indexed by videoIndex. onCompletion bounds the index by
	 * cacheVideoPlayPath.length, so the other arrays must be at least that long. where_cache is
	 * used as the title prefix and as the record location.
	 */
	private String[] cacheVideoPlayPath,cacheVideoName, where_cache;//缓存视频的播放地址集合，视频名称集合，缓存视频的保存地址集合 
	/**
	 * Also indexed by videoIndex: videoId selects the lecture, and courseId goes into the share
	 * link.
	 */
	private int[] videoId, courseId;
	/**
	 * Created in surfaceCreated and set to null by cleanVideo, which is why nearly every use
	 * checks for null first.
	 */
	private MediaPlayer mp;//播放视频的核心类
	private SeekBar sb;//seekbar触摸滚动器 
	private SurfaceView sv;//播放视频的容器，在surfaceview中播放视频
	private TextView time_current,time_total,tv_show_videotitle,
	geture_tv_volume_percentage,geture_tv_progress_time,geture_tv_light_percentage;//播放的当前时间，总时间，正在播放的视频名称
	private ImageView iv_play,iv_back,iv_videoshare, gesture_iv_player_volume, 
	gesture_iv_progress;//播放/暂停按钮 iv_videoshare:视频右上角分享的按钮
	/**
	 * Position in milliseconds, taken in onPause or from the seek bar on release. onPrepared seeks
	 * here when isBack is set.
	 */
	private int video_position;//记录视频播放的时间节点，用来实现点击返回恢复时比较
	/**
	 * Duration in milliseconds, filled in onPrepared. It is also the seek bar maximum, so seek bar
	 * progress is in milliseconds too.
	 */
	private int totalLength;//视频的总时间
	/**
	 * Each Timer owns its own thread, so tasks must post UI and player work to serverHandler. Each
	 * timer is cancelled before it is replaced, and all of them are cancelled in onDestroy.
	 */
	private Timer timer,timer_controller,timer_playtime,mShareTimer,mForceShareTimer;
	private TimerTask task,task_controller,task_playtime, mShowForceShareTask;
	/**
	 * controlbar and controlbar_top are always shown and hidden together. loading stays visible
	 * until the first onPrepared.
	 */
	private LinearLayout controlbar,loading;
	private RelativeLayout controlbar_top,rl_video_play,rl_share_top, 
	gesture_volume_layout, gesture_progress_layout, gesture_light_layout;
	private SurfaceHolder holder;
	private ForceSharePopWindow mForceSharePop;
	/**
	 * Read in setContentLayout after landscape is requested, and used in onPrepared to fit the
	 * video to the screen.
	 */
	private int screenWidth, screenHeight;//手机屏幕的宽，高
	private int videoIndex;//当前播放视频的索引
	/**
	 * When this animation ends, its listener hides the share icon again, so the icon stays up only
	 * for the length of the animation.
	 */
	Animation animation_share;//视频右上角分享按钮的动画
	/**
	 * Starts at 1 and grows by one each time a video completes.
	 */
	private int mPlayCount = 1;
	/**
	 * Replaced in initResources by the "diccodename" extra and used only as the share title.
	 */
	private String diccodeName = "会计2016新大纲";
	
    // 音量
    private int maxVolume, currentVolume;
    //手势监听
    private GestureDetector gestureDetector;
    //标记用户滑动调节的内容，1代表进度，2代表音量，3代表亮度
    private static final int GESTURE_MODIFY_PROGRESS = 1;
    /**
     * Values stored in GESTURE_FLAG. 0 means no mode has been chosen yet, and onTouch restores 0
     * on ACTION_UP.
     */
    private static final int GESTURE_MODIFY_VOLUME = 2;
    private static final int GESTURE_MODIFY_BRIGHTNESS = 3;
    /**
     * Minimum scroll delta per event, in dp, converted with DensityUtils.dp2px. A smaller movement
     * in an event changes nothing. The brightness branch also uses STEP_VOLUME as its threshold.
     */
    private static final float STEP_PROGRESS = 2f;// 设定进度滑动时的步长
    private static final float STEP_VOLUME = 2f;// 协调音量滑动时的步长
    private static final float STEP_LIGHT = 2f;// 协调亮度滑动时的步长
	// 音频管理器
    private AudioManager audiomanager;
    
	/**
	 * 配置发生变化
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Tracks the current orientation in isFullScreen, which only surfaceChanged reads.
		super.onConfigurationChanged(newConfig);
        LogUtils.e("生命周期 onConfigurationChanged："+"newConfig:"+newConfig.orientation);
		if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {// 竖屏
			isFullScreen = false;
		}
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {// 横屏
			isFullScreen = true;
		}
	}
	
	/**
	 * Set to true in setContentLayout, because the activity forces sensor landscape there.
	 */
	private boolean isFullScreen = false;
	@Override
	public void setContentLayout() {
        // Keeps the display on while the video plays. The landscape request comes before
        // setContentView, so the layout and the screen sizes read below belong to the player's
        // orientation.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		isFullScreen = true;
		setContentView(activity_playcachevideo);
		ShareSDK.initSDK(this);
		screenHeight = getScreenHeight();
		screenWidth = getScreenWidth();
	}

	@Override
	public void initResources() {
		// Reads the arrays and start index from the Intent. "position" defaults to 0, and videoId
		// must be present with that index in range, or the lecture lookup on the next lines
		// throws.
		Intent intent = getIntent();
		cacheVideoPlayPath = intent.getStringArrayExtra("cacheVideoPlayPath");
		cacheVideoName = intent.getStringArrayExtra("cacheVideoName");
		where_cache = intent.getStringArrayExtra("where_cache");
		videoId = intent.getIntArrayExtra("videoId");
		videoIndex = intent.getIntExtra("position",0);
		courseId = intent.getIntArrayExtra("courseId");
		diccodeName = intent.getStringExtra("diccodename");
		lecture = LectureDao2.getInstance().getLecture(PlayCacheVideoActivity.this, videoId[videoIndex]);
		initAnimation();
	}
	
	@Override
	protected void onResume() {
		LogUtils.e("生命周期onResume："+"video_position:"+video_position);
		try {
			// Restarts playback when coming back, unless the force-share popup is open, since that
			// popup pauses the video on purpose. IllegalStateException is swallowed for a player
			// that cannot start yet, for example one still preparing.
			if(mp!=null&&!mp.isPlaying() &&mForceSharePop!=null&&!mForceSharePop.isShowing()){
				mp.start();
				iv_play.setImageResource(video_player_pause);
			}
		} catch (IllegalStateException e) {
		}
		MobclickAgent.onPageStart("PlayCacheVideoActivity");
		MobclickAgent.onResume(this);
		// Marks that the next onPrepared should seek to video_position rather than 0. This also
		// holds on first launch, where video_position is still 0.
		isBack = true;
		// A share icon left on screen is cancelled and hidden whenever the page comes back.
		if (iv_videoshare.getVisibility() == View.VISIBLE) {
			iv_videoshare.clearAnimation();
			iv_videoshare.setVisibility(View.GONE);
		}
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		try {
			LogUtils.e("p生命周期："+"onPause:"+video_position);
			if(mp!=null){
				// The position is taken before pausing so that a recreated player can resume at
				// the same point.
				video_position = mp.getCurrentPosition();
				LogUtils.e("生命周期："+"onPause:"+video_position);
			}
			if(mp!=null&&mp.isPlaying()){
				mp.pause();
				LogUtils.e("生命周期："+"onPause:播放器暂停"+video_position);
				iv_play.setImageResource(video_player_play);
			}
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
		// Hides the control bars so they do not show up again on return without a tap.
		if(controlbar.getVisibility()==View.VISIBLE){//锁屏前如果在此页面，那么隐藏
			controlbar.setVisibility(View.GONE);
			controlbar_top.setVisibility(View.GONE);
		}
		MobclickAgent.onPageEnd("PlayCacheVideoActivity");
		MobclickAgent.onPause(this);
		// Saves a play record at the current position. lecture can be null if the DAO found
		// nothing, so both checks are needed.
		if(lecture!=null&&mp!=null){
			SaveVideoState(mp.getCurrentPosition());
		}
		super.onPause();
	}
	
	/**
	 * 恢复页面后标记需要回到之前的播放位置
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		// Returning after onStop asks onPrepared to restore video_position, because
		// surfaceDestroyed has released the player.
		isBack = true;
	}
	
	@Override
	protected void onStart() {
		// Reports the activity start to the monitoring agent before the normal lifecycle call.
		NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getSimpleName());
		super.onStart();
		LogUtils.e("p生命周期："+"onStart:"+video_position);
	}
	
	@Override
	protected void onStop() {
		// Reports the activity stop to the monitoring agent before the normal lifecycle call.
		NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getSimpleName());
		super.onStop();
		LogUtils.e("p生命周期："+"onStop:"+video_position);
	}
	private TimerTask mShowShareTask;
	
	private void initShareTimer() {
		Log.i("LINTAO", "initShareTimer");
		// The old timer and task are cancelled only when both references are set, so a new pair
		// never runs alongside an old one.
		if (mShareTimer != null && mShowShareTask != null) {
			Log.i("LINTAO", "initShareTimer,!=null");
			mShareTimer.cancel();
			mShowShareTask.cancel();
			mShareTimer = null;
			mShowShareTask = null;
		}
		// Schedules message 1, which shows the share icon, 180 seconds from now, but only when the
		// icon is currently hidden.
		if (iv_videoshare.getVisibility() == View.GONE) {
			Log.i("LINTAO", "initShareTimer,new Timer");
			mShareTimer = new Timer();
			mShowShareTask = new TimerTask() {
				@Override
				public void run() {
					serverHandler.sendEmptyMessage(1);
				}
			};
			mShareTimer.schedule(mShowShareTask, 180 * 1000);// 180*1000
		}
	}
	/**
	 * 初始化分享倒计时
	 */
	private void initForceShareTimer() {
		// Cancels any earlier force-share countdown so that only one can fire.
		if (mForceShareTimer != null && mShowForceShareTask != null) {
			mForceShareTimer.cancel();
			mShowForceShareTask.cancel();
			mForceShareTimer = null;
			mShowForceShareTask = null;
		}
		mForceShareTimer = new Timer();
		mShowForceShareTask = new TimerTask() {
			@Override
			public void run() {
				serverHandler.sendEmptyMessage(2);
			}
		};
		// Message 2 pauses playback and opens the force-share popup. It fires after 120 seconds
		// when VideoConstants.maxNavigatorCount is 1, and after 15 seconds otherwise.
		if (VideoConstants.maxNavigatorCount == 1) {
			mForceShareTimer.schedule(mShowForceShareTask, 120 * 1000);// 控制多久后强制显示分享--- 第一次
		} else {
			mForceShareTimer.schedule(mShowForceShareTask, 15 * 1000);// 控制多久后强制显示分享--- 第一次
		}
	}


	@Override
	public void initView() {
		sb = (SeekBar)findViewById(IdRes.sb);
		sv = (SurfaceView) findViewById(IdRes.sv);
		controlbar = ((LinearLayout)findViewById(IdRes.controlbar)); 
		controlbar_top = ((RelativeLayout)findViewById(IdRes.controlbar_top));
		tv_show_videotitle = ((TextView)findViewById(IdRes.tv_show_videotitle));
		iv_play = ((ImageView)findViewById(IdRes.iv_play));
		time_current = ((TextView)findViewById(IdRes.time_current));
		time_total = ((TextView)findViewById(IdRes.time_total));
		rl_video_play = ((RelativeLayout)findViewById(IdRes.rl_video_play));
		iv_back = (ImageView)findViewById(IdRes.iv_back);
		loading = (LinearLayout)findViewById(IdRes.loading);
		// The loading overlay is shown until onPrepared hides it.
		loading.setVisibility(View.VISIBLE);
		rl_share_top = (RelativeLayout)findViewById(IdRes.rl_share_top);
		iv_videoshare = (ImageView)findViewById(IdRes.iv_videoshare);
		// serverHandler is a field initializer, so it already exists when the popup is given it
		// here.
		mForceSharePop = new ForceSharePopWindow(this, serverHandler);
		holder = sv.getHolder();
		// Registering this activity as the surface callback is what creates the player. The
		// surface must exist before playback can begin, so initView has to run before the surface
		// is created.
		holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS); 
	    holder.setKeepScreenOn(true);
		holder.addCallback(this);
		// Also binds the gesture overlays and sets up touch handling on the surface.
		initVolume();
	}

	@Override
	public void initOpration() {
		// The title is "folder：name" for the current index. play() rewrites it on every switch.
		tv_show_videotitle.setText(where_cache[videoIndex]+"："+cacheVideoName[videoIndex]);//设置点击视频名称和课程名称
		playVideo();
	}

	/**
	 * 判断网络，如果没有网络，且要播放的视频也不是本地视频，则提示并退出
	 */
	public void playVideo(){
		// A path without "video" in it is treated as non-local. If there is also no network, the
		// user gets a toast and the player exits. This method never starts playback itself;
		// surfaceCreated does that.
		if(!cacheVideoPlayPath[videoIndex].contains("video")){
			if(!CommonUtils.isNetworkAvailable(this)){
				com.evdanix.video.utils.ToastUtils.showToast(this, getResources().getString(ssx_no_net), Toast.LENGTH_SHORT);
				exitPlayer();
			}
		}
	}
	/**
	 * 分享当前课程
	 */
	private void shareNowVideo() {
		// With no network, only the no-network toast is shown. A Toast is always an instance of
		// Toast, so the toasts in this method go through VdsAgent.showToast.
		if(!CommonUtils.isNetworkAvailable(PlayCacheVideoActivity.this)){
			Toast toast = Toast.makeText(PlayCacheVideoActivity.this, getString(ssx_no_net), Toast.LENGTH_SHORT);
			if (!(toast instanceof Toast)) {
				toast.show();
			} else {
VdsAgent.showToast(toast);
			}
		}else{
			Toast toast = Toast.makeText(PlayCacheVideoActivity.this, "正在启动微信，请稍后...", Toast.LENGTH_SHORT);
			if (!(toast instanceof Toast)) {
				toast.show();
			} else {
VdsAgent.showToast(toast);
			}
			//点击从微信打开分享，弹出提示，稍微等待
			CommonUtils.showShareDefault(getApplicationContext(), "【最新高清】《"+diccodeName+"》", "http://www.course-site.example/mobile/showCourse/"+courseId[videoIndex]+"?appType="+VideoUtils.getInstance().getAppType(this),serverHandler);
		}
	}
	
	@Override
	public void onBackPressed() {
		// Back is ignored while the force-share popup is open. Otherwise the normal back handling
		// runs, and then exitPlayer resets orientation and finishes.
		if (mForceSharePop == null || !mForceSharePop.isShowing()) {
			super.onBackPressed();
			exitPlayer();
		}
	}
	/**
	 * 控制条的计时器，每秒刷新播放时间和进度
	 */
	private void initTimer() {
		// Cancels any earlier refresher so that two tasks never update the bar at the same time.
		if(timer!=null&&task!=null){
			timer.cancel();
			task.cancel();
			timer = null;
			task=null;
		}
		timer = new Timer();
		task = new TimerTask(){
			@Override
			public void run() {
				// Posting to serverHandler keeps the view updates and player calls on the main
				// thread. Nothing is updated while paused, so the labels and the bar freeze at the
				// pause point.
				serverHandler.post(new Runnable() {
					@Override
					public void run() {
						try{
							if(mp!=null&&mp.isPlaying()){
								time_current.setText(converLongTimeToStr(mp.getCurrentPosition()));
								time_total.setText(converLongTimeToStr(totalLength));
								int position = mp.getCurrentPosition();
								sb.setProgress(position);
							}
						}catch(IllegalStateException e){
							e.printStackTrace();
						}
					}
				});
			}
		};
		// Runs immediately and then every 1000 ms until cancelled in onDestroy or replaced.
		timer.schedule(task, 0, 1000);
	}
	
	@Override
	public void initListener() {
		iv_play.setOnClickListener(this);
		iv_back.setOnClickListener(this);
		sb.setOnSeekBarChangeListener(this);
		loading.setOnClickListener(this);
		rl_share_top.setOnClickListener(this);
		iv_videoshare.setOnClickListener(this);
	}

	@Override
    @Instrumented
public void onClick(View v) {
// The analytics and trace agents record the click, and the NBS enter/exit calls bracket the
// handling.
VdsAgent.onClick(this, v);
			NBSEventTraceEngine.onClickEventEnter(v, this);
		// Toggles playback and swaps the icon: the play image shows while paused, the pause image
		// while playing.
		if(v.getId()==IdRes.iv_play){
			if(mp!=null){
				if(mp.isPlaying()){
					mp.pause();
					iv_play.setImageResource(video_player_play);
				}else{
					mp.start();
					iv_play.setImageResource(video_player_pause);
				}
			}
		}else if(v.getId()==IdRes.iv_back){
			exitPlayer();
		}else if(v.getId()==IdRes.rl_share_top){
			shareNowVideo();
		}else if(v.getId()==IdRes.iv_videoshare){
			shareNowVideo();
		}
		NBSEventTraceEngine.onClickEventExit();

}

	/**
	 * Tapping the video toggles both bars. Hiding them cancels the pending auto-hide, and showing
	 * them starts a new 5-second countdown.
	 */
	private void changeControlState() {
		if(controlbar.getVisibility()==View.VISIBLE){
			controlbar.setVisibility(View.GONE);
			controlbar_top.setVisibility(View.GONE);
			if(timer_controller!=null&&task_controller!=null){
				timer_controller.cancel();
				task_controller.cancel();
				timer_controller = null;
				task_controller = null;
			}
		}else{
			controlbar.setVisibility(View.VISIBLE);
			controlbar_top.setVisibility(View.VISIBLE);
			initControllerTask();
		}
	}

	private void initAnimation() {
		// Loads the share-icon animation. Its end listener hides the icon, so showShareIV needs no
		// separate hide step.
		animation_share = AnimationUtils.loadAnimation(this, anim.video_set);
		animation_share.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}
			@Override
			public void onAnimationEnd(Animation animation) {
				iv_videoshare.setVisibility(View.GONE);
			}
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});
	}
	/**
	 * Messages on the main thread: 1 shows the share icon, 2 pauses and opens the force-share
	 * popup, 3 resumes playback, and 2184 shows a long toast saying the share app is missing or
	 * too old.
	 */
	private Handler serverHandler = new ResultHandler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if(msg.what==1){
				showShareIV();
			}else if(msg.what==2184){
				com.evdanix.video.utils.ToastUtils.showToast(getApplicationContext(), "目前您的微信版本过低或未安装微信，需要安装微信才能使用", Toast.LENGTH_LONG);
			}else if(msg.what==2){
				if (mp != null) {
					if (mp.isPlaying()) {
						mp.pause();
						iv_play.setImageResource(video_player_play);
					}
				}
				showForceShareWindow();
			}else if (msg.what == 3) {
				try{
					if (mp != null) {
						// Starts only if the player is not already playing. Any exception is
						// ignored, for example from a player that is not ready.
						if (!mp.isPlaying()) {
							mp.start();
							iv_play.setImageResource(video_player_pause);
						}
					}
				}catch(Exception e){
					
				}
			}
		}
		@Override
		public void onResult(int code, Bundle data) {
			super.onResult(code, data);
		};
		@Override
		public void onError(String msg) {
			super.onError(msg);
		};
	};
	/**
	 * 秀出分享按钮
	 */
	private void showShareIV() {
		// Shows the icon with the fading animation and adds a 360° Y-axis spin that lasts 2
		// seconds and begins 2 seconds after the start.
		Log.i("LINTAO", "showShareIV");
		iv_videoshare.setVisibility(View.VISIBLE);
		iv_videoshare.startAnimation(animation_share);
		AnimatorSet viewAnimator = new AnimatorSet();
		ObjectAnimator rotationYAnimator = ObjectAnimator.ofFloat(iv_videoshare, "rotationY", new float[]{0.0f, 360.0f});
		rotationYAnimator.setDuration(2000L);
		rotationYAnimator.setStartDelay(2000L);
		viewAnimator.play(rotationYAnimator);
		viewAnimator.start();
		rotationYAnimator.start();
	}
	
	/**
	 * 在底部弹出强制分享窗口
	 */
	private void showForceShareWindow() {
		// Clears the force-share countdown so it fires once per preparation.
		if (mShowForceShareTask != null) {
			mShowForceShareTask.cancel();
			mShowForceShareTask = null;
		}
		if (mForceShareTimer != null) {
			mForceShareTimer.cancel();
			mForceShareTimer = null;
		}
		// The popup is prepared for portrait and then anchored at the bottom centre of the root
		// layout. Because it is a PopupWindow, it is shown through VdsAgent.showAtLocation.
		mForceSharePop.showPortrait();
		ForceSharePopWindow mForceSharePop2 = mForceSharePop;
View viewById = findViewById(IdRes.play_cache_all_rl);
		if (!(mForceSharePop2 instanceof PopupWindow)) {
			mForceSharePop2.showAtLocation(viewById, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		} else {
VdsAgent.showAtLocation((PopupWindow) mForceSharePop2, viewById, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		}
	}

	/**
	 * 初始化显示隐藏底部控制条的任务 
	 */
	private void initControllerTask() {
		// Cancels a countdown that is still pending, so only the newest one hides the bars.
		if(timer_controller!=null&&task_controller!=null){
			timer_controller.cancel();
			task_controller.cancel();
		}
		timer_controller = new Timer();
		task_controller = new TimerTask(){
			@Override
			public void run() {
				serverHandler.post(new Runnable() {
					@Override
					public void run() {
						// The check runs on the main thread, which means a tap that already hid
						// the bars simply meets GONE here.
						if(controlbar.getVisibility()==View.VISIBLE){
							controlbar.setVisibility(View.GONE);
							controlbar_top.setVisibility(View.GONE);
						}
						if(timer_controller!=null&&task_controller!=null){
							timer_controller.cancel();
							task_controller.cancel();
							timer_controller = null;
							task_controller = null;
						}
					}
				});
			}
		};
		// A one-shot delay: the bars hide 5000 ms after they were last shown or after playback
		// started.
		timer_controller.schedule(task_controller, 5000);
	}
	
	/**
	 * 退出播放，重置屏幕和销毁页面
	 */
	private void exitPlayer() {
		// 跟横竖屏有关系，退出播放器之前，必须改为竖屏，否则退出之后立马进入播放新页面，就有可能是横屏
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		finish();
	}

	/**
	 * seekbar滚动监听器
	 */
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
    @Instrumented
public void onStopTrackingTouch(SeekBar seekBar) {
VdsAgent.onStopTrackingTouch(this, seekBar);
		// Progress is in milliseconds, because the bar maximum is the duration. Seeking only on
		// release avoids one seek for every step of the drag.
		video_position = seekBar.getProgress();//拖动结束之后取seekbar的当前进度，赋值给video_position，用来下面拖动播放
		try{
			if(mp!=null){
				mp.seekTo(video_position);//拖动之后才调用
			}
		}catch(IllegalStateException e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Stops the player if needed, releases it and sets it to null. Exceptions are swallowed, and
	 * the null check makes repeat calls from surfaceDestroyed and onDestroy harmless.
	 */
	public void cleanVideo(){
		try{
			if(null != mp){
				if(mp.isPlaying())
					mp.stop();
				mp.release();
				mp = null;
			}
		}catch(Exception e){
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		LogUtils.e("p生命周期："+"onDestroy:"+video_position);
		// Cancels every timer so that no task posts to views or the player after the page is gone,
		// then frees the player.
		if(timer!=null&&task!=null){
			timer.cancel();
			task.cancel();
			timer = null;
			task=null;
		}
		if(timer_playtime!=null&&task_playtime!=null){
			timer_playtime.cancel();
			task_playtime.cancel();
			timer_playtime = null;
			task_playtime = null;
		}
		if (mShareTimer != null) {
			mShareTimer.cancel();
			mShareTimer = null;
		}
		if (mShowShareTask != null) {
			mShowShareTask.cancel();
			mShowShareTask = null;
		}
		if (mForceShareTimer != null) {
			mForceShareTimer.cancel();
			mForceShareTimer = null;
		}
		if (mShowForceShareTask != null) {
			mShowForceShareTask.cancel();
			mShowForceShareTask = null;
		}
		cleanVideo();
	}
	
    /**
     * 初始化手势操作，主要是音量和滑动
     */
	private void initVolume() {
        // Binds the volume, progress and brightness overlays that onScroll shows and onTouch
        // hides.
        gesture_volume_layout = (RelativeLayout) findViewById(IdRes.gesture_volume_layout);
        geture_tv_volume_percentage = (TextView) findViewById(IdRes.geture_tv_volume_percentage);
        gesture_iv_player_volume = (ImageView) findViewById(IdRes.gesture_iv_player_volume);
        //滑动进度条得到的结果
        gesture_progress_layout = (RelativeLayout) findViewById(IdRes.gesture_progress_layout);
        geture_tv_progress_time = (TextView) findViewById(IdRes.geture_tv_progress_time);
        gesture_iv_progress = (ImageView) findViewById(IdRes.gesture_iv_progress);
        //滑动调亮度
        gesture_light_layout = (RelativeLayout) findViewById(IdRes.gesture_light_layout);
        geture_tv_light_percentage = (TextView) findViewById(IdRes.geture_tv_light_percentage);
        //设置播放器幕手势监听：手势监听实现GestureDetector.OnGestureListener接口重写里面的方法
        gestureDetector = new GestureDetector(this, this);
        gestureDetector.setIsLongpressEnabled(true);//设置是否处理长按
        // 设置可触控
        sv.setLongClickable(true);
        sv.setOnTouchListener(this);
        // 获得当前音量
        audiomanager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audiomanager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        currentVolume = audiomanager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }
	
	/**********************播放器手势**************************/
    private boolean firstScroll = false;// 每次触摸屏幕后，第一次scroll事件的标志
    private int GESTURE_FLAG = 0;// 1,调节进度，2.调节音量,3.调节亮度。
	
	@Override
	public boolean onDown(MotionEvent e) {
		 // Arms mode selection for the scroll that follows.
		 firstScroll = true;
		return false;
	}
	@Override
	public void onShowPress(MotionEvent e) {
		
	}
	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		// A single tap shows or hides the controls. Tapping again hides them early.
		changeControlState();
		return false;
	}
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		// distanceX and distanceY are the previous point minus the current one, so dragging right
		// or down gives negative values. The first event decides the mode by whichever axis moved
		// more. Seeking is chosen only while playing, so a horizontal drag on a paused video
		// selects nothing.
		if(firstScroll){//判断如果是第一次滑动
			if(Math.abs(distanceX)>=Math.abs(distanceY)){//如果水平方向滑动得多一点，就是播放进度
				if(mp!=null&&mp.isPlaying()){//mp正在播放才滑动片段
					gesture_volume_layout.setVisibility(View.INVISIBLE);
					gesture_progress_layout.setVisibility(View.VISIBLE);
					GESTURE_FLAG = GESTURE_MODIFY_PROGRESS;
				}
			}else{
				//垂直方向滑动：右半边调音量，左半边调亮度
				LogUtils.e("调节亮度-----distanceX："+distanceX+",distanceY："+distanceY);
				LogUtils.e("调节亮度-----MotionEvent---e1:"+e1.getX()+",e1:"+e1.getY());
				LogUtils.e("调节亮度-----屏幕的宽高getScreenWidth():"+getScreenWidth()+",getScreenHeight():"+getScreenHeight());
				//e1初始按下时的坐标，如果e1的x坐标大于视频播放容器的中间位置，那么就传递值给音量控制
				if((int)e1.getX()> rl_video_play.getWidth()/2){//滑动调音量
					gesture_volume_layout.setVisibility(View.VISIBLE);
					gesture_light_layout.setVisibility(View.GONE);
					gesture_progress_layout.setVisibility(View.GONE);
					GESTURE_FLAG = GESTURE_MODIFY_VOLUME;
				}else{
					gesture_volume_layout.setVisibility(View.GONE);
					gesture_light_layout.setVisibility(View.VISIBLE);
					gesture_progress_layout.setVisibility(View.GONE);
					GESTURE_FLAG = GESTURE_MODIFY_BRIGHTNESS;
				}
			}
		}
		// Each qualifying scroll event moves playback by 3000 ms. Starting at 10000, one backward
		// step lands on 7000; from 2500 it lands on 0.
		if (GESTURE_FLAG == GESTURE_MODIFY_PROGRESS) {
			if(mp!=null&&mp.isPlaying()){
				//手指向右滑动，distanceX是负的，时间增加
				if(Math.abs(distanceX)>Math.abs(distanceY)){
					if(distanceX>=DensityUtils.dp2px(this, STEP_PROGRESS)){// 快退，用户想要回退,distanceX 是正的
		                // 设置回退显示
		                gesture_iv_progress.setImageResource(video_ssx_player_backward);
		                // Below 3 seconds the seek goes to 0 rather than a negative
		                // position.
		                if (mp.getCurrentPosition() > 3000) {// 避免为负
							// 快退3秒
		                    int position = mp.getCurrentPosition();
		                    mp.seekTo(position-3000);
		        			sb.setProgress(mp.getCurrentPosition());
						} else {
							mp.seekTo(0);
						}
					}else if(distanceX<=-DensityUtils.dp2px(this, STEP_PROGRESS)){// 快进
						gesture_iv_progress.setImageResource(video_ssx_player_forward); 
						// A forward step is allowed only while more than 16 seconds remain. For a
						// 600000 ms video at 590000 no seek happens, because 590000 is not below
						// 584000.
						if (mp.getCurrentPosition() < mp.getDuration() - 16000) {// 避免超过总时间
							// 快进3秒
							int position = mp.getCurrentPosition();
		                    mp.seekTo(position+3000);
		        			sb.setProgress(mp.getCurrentPosition());
						}
					}

				}
				// Shown as "current/total" using the same formatter as the control bar.
				geture_tv_progress_time.setText(converLongTimeToStr(mp.getCurrentPosition()) + "/" + converLongTimeToStr(mp.getDuration()));
			}
		} else if (GESTURE_FLAG == GESTURE_MODIFY_VOLUME) {
            // Re-read on every event so that changes made with the hardware keys are respected.
            currentVolume = audiomanager.getStreamVolume(AudioManager.STREAM_MUSIC);//得到当前音量值
            if(Math.abs(distanceY)>Math.abs(distanceX)){
            	//音量加---向上滑动，distanceY是正的，音量值增加
            	if(distanceY >= DensityUtils.dp2px(this,STEP_VOLUME)){
            		// Each qualifying event changes the volume by one unit, staying within 0 and
            		// maxVolume. The silence icon appears when the level reaches 0, and an upward
            		// step brings the volume icon back.
            		if(currentVolume<maxVolume){//如果当前值小于最大值
                		currentVolume++;
					}
            		gesture_iv_player_volume.setImageResource(video_ssx_player_volume);
            		//音量减---向下滑动，distanceY是负的，音量值减少。
            	}else if(distanceY <= -DensityUtils.dp2px(this,STEP_VOLUME)){
            		if(currentVolume>0){//如果当前值大于0
                		currentVolume--;
                		if(currentVolume==0){
							gesture_iv_player_volume.setImageResource(video_ssx_player_silence);
						}
					}
            	}
            	//--------设置视音量---------
            	int percentage = (currentVolume * 100) / maxVolume;//算出音量的百分比
            	geture_tv_volume_percentage.setText(percentage + "%");//显示百分比
				// Flags 0 changes the volume without showing the system volume UI.
				audiomanager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);//
            }
		} else if (GESTURE_FLAG == GESTURE_MODIFY_BRIGHTNESS) {
			//方向为Y轴，亮度值范围是：0-255，每次调节10
			currentVolume = audiomanager.getStreamVolume(AudioManager.STREAM_MUSIC);// 得到当前音量值
			// Brightness runs from 0 to 255 in steps of 10. Going up from 250 gives 255, and going
			// down from 6 gives 0. A value read outside that range is clamped to the nearest end,
			// without a step.
			if (Math.abs(distanceY) > Math.abs(distanceX)) {
				// 获得当前屏幕亮度值
				int brightness = BrightnessHelper.getBrightness(this);//获取当前亮度
				LogUtils.e("调节亮度："+brightness);
				 if(brightness>=0&&brightness<=255){
				// 亮度加---向上滑动，distanceY是正的，亮度值增加
					if(distanceY >= DensityUtils.dp2px(this,STEP_VOLUME)){
						if (brightness > (255 - 10)) {// 如果当前值大于最大值减10
							BrightnessHelper.setBrightness(this, 255);
						}else {
							BrightnessHelper.setBrightness(this,brightness + 10);
						}
	            		//亮度减---向下滑动，distanceY是负的，亮度值减少。
	            	}else if(distanceY <= -DensityUtils.dp2px(this,STEP_VOLUME)){
	            		if(brightness<10){
	            			BrightnessHelper.setBrightness(this, 0);//
						}else{
							BrightnessHelper.setBrightness(this,brightness - 10);
						}
	            	}
				 //-----边界值处理-----
				}else if(brightness < 0){
					BrightnessHelper.setBrightness(this, 0);//
				}else{
					BrightnessHelper.setBrightness(this, 255);//
				}
				// --------显示亮度百分比---------
				brightness = (BrightnessHelper.getBrightness(this) * 100) / 255;
				geture_tv_light_percentage.setText(brightness + "%");//百分数
					
			}
		};
		// Clearing the flag keeps the mode chosen on the first event for the rest of this touch.
		firstScroll = false;// 第一次scroll执行完成，修改标志
		return false;
	}
	@Override
	public void onLongPress(MotionEvent e) {
		
	}
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// 手指离开屏幕后，重置调节音量或进度的标志
		if (event.getAction() == MotionEvent.ACTION_UP) {//手指从屏幕上移开
			//隐藏进度、音量和亮度的提示
			GESTURE_FLAG = 0;
			gesture_volume_layout.setVisibility(View.GONE);
			gesture_progress_layout.setVisibility(View.GONE);
			gesture_light_layout.setVisibility(View.GONE);
		}
		// The detector's result is returned, but the surface keeps getting events because it is
		// long-clickable.
		return gestureDetector.onTouchEvent(event);//当在任意一种类型下触发了一种手势，都会调用onTouchEvent(MotionEvent)
	}
	
	/**
	 * 把毫秒转换成时分秒
	 */
	private String converLongTimeToStr(long time) {
		// Splits milliseconds into hours, minutes and seconds. 7964000 gives 2 h, 12 min and 44 s,
		// shown as "02:12:44". Below one hour the hour part is dropped: 65000 gives "01:05".
		long hours = 0;
		long minutes = 0;
		long seconds = 0;
		long temp = 0;
		temp = time ;
		hours = temp / (1000 * 60 * 60);//小时数
		temp = (time - hours * (1000 * 60 * 60));//剩余多少毫秒；即(time-(hours*1000*60*60))
		minutes = temp / (1000 * 60);
		temp = time - hours * (1000 * 60 * 60) - minutes * (1000 * 60);//剩余多少毫秒
		seconds = temp / 1000;
		return hours > 0 ? (hours < 10 ? "0" + hours : "" + hours) + ":" + (minutes < 10 ? "0" + minutes : "" + minutes) + ":" + (seconds < 10 ? "0" + seconds : "" + seconds) : (minutes < 10 ? "0" + minutes : "" + minutes) + ":" + (seconds < 10 ? "0" + seconds : "" + seconds);// "02:12:44"
	}

	
	/**
	 * Surface创建后初始化播放器
	 */
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// A new player is built every time the surface is created, including on return after
		// surfaceDestroyed released the old one. It loads the path at the current index and
		// prepares asynchronously, which leads to onPrepared.
		LogUtils.e("SurfaceView的holder被创建了******************************");
		try{
			showProgressDialog_SSX(null);
			mp = new MediaPlayer();
			mp.setAudioStreamType(AudioManager.STREAM_MUSIC);//设置播放流类型
			mp.setDataSource(cacheVideoPlayPath[videoIndex]);
			mp.setDisplay(holder);
			mp.prepareAsync();//准备注册，异步缓冲
			mp.setOnPreparedListener(this);
			mp.setOnCompletionListener(this);
		}catch(Exception e){
			// A failure toast must be shown on the main thread, so from any other thread it is
			// posted with runOnUiThread. The control bars are hidden because there is nothing to
			// control.
			if( "main".equals(Thread.currentThread().getName())){
				Toast toast = Toast.makeText(PlayCacheVideoActivity.this, "播放失败", Toast.LENGTH_SHORT);
				if (!(toast instanceof Toast)) {
					toast.show();
				} else {
VdsAgent.showToast(toast);
				}
			}else{
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast toast = Toast.makeText(PlayCacheVideoActivity.this, "播放失败", Toast.LENGTH_SHORT);
						if (!(toast instanceof Toast)) {
							toast.show();
						} else {
VdsAgent.showToast(toast);
						}
					}
				});
			}
			controlbar.setVisibility(View.GONE);
			controlbar_top.setVisibility(View.GONE);
			e.printStackTrace();
		}
	}
	
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		// Only logs the change. Sizing is done in onPrepared.
		LogUtils.e("生命周期  surfaceChanged******************oritent************："+this.getChangingConfigurations());
		if(!isFullScreen){
		}
	}
	
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		LogUtils.e("生命周期  surfaceDestroyed******************video_position************："+video_position);
		// The player cannot outlive its surface, so it is released here. video_position, recorded
		// in onPause, lets the next surfaceCreated and onPrepared resume from the same point.
		cleanVideo();
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		LogUtils.e("surface------setOnPreparedListener-----width:"+mp.getVideoWidth()+",height:"+mp.getVideoHeight());
		// Closes the progress dialog that surfaceCreated opened.
		dismissProgressDialog();
			//按视频比例调整播放区域的大小
			if(mp.getVideoWidth()*screenHeight>mp.getVideoHeight()*screenWidth){
				int height = mp.getVideoHeight()*screenWidth/mp.getVideoWidth();
				ViewGroup.LayoutParams params = rl_video_play.getLayoutParams();
				params.width=screenWidth;
				params.height=height;
			}else{
				int width = screenHeight*mp.getVideoWidth()/mp.getVideoHeight();
				ViewGroup.LayoutParams params = rl_video_play.getLayoutParams();
				params.width=width;
				params.height=screenHeight;
			}
			LogUtils.e("seekto"+isBack+"----"+video_position);
			// After a resume, playback seeks to the saved position, and the flag is cleared so
			// that videos started by onCompletion begin at 0.
			if(isBack){
				mp.seekTo(video_position);//回到之前的播放位置
				isBack = false;
			}else {
				mp.seekTo(0);
			}
			// Playback does not start while the force-share popup is open. Message 3 or onResume
			// starts it later.
			if (mForceSharePop != null && !mForceSharePop.isShowing()) {
				mp.start();//进入播放
				iv_play.setImageResource(video_player_pause);
			}
			// The duration becomes the seek bar maximum, which puts seek bar progress and seekTo
			// in the same milliseconds.
			totalLength = mp.getDuration();//
			sb.setMax(totalLength);
			loading.setVisibility(View.GONE);
			initTimer();
			initControllerTask();
			// The force-share countdown needs a non-zero Share_Interval, network access and a
			// "lastShow" preference other than -1. It then starts when at least Share_Interval ms
			// have passed since lastShow, or when lastShow is 0, meaning no time has been recorded
			// yet.
			if (NewHasCacheActivity.Share_Interval != 0) {
				long lastShowTime = PreferenceUtils.getLong(this, "lastShow", 0L);
				boolean networkAvailable = CommonUtils.isNetworkAvailable(this);
				if (networkAvailable && lastShowTime != -1) {
					// 开始计时---满足持续播放时和强制显示分享时间间隔>最小间隔 或者 历史纪录为0
					if ((System.currentTimeMillis() - lastShowTime >= NewHasCacheActivity.Share_Interval) || (lastShowTime == 0)) {
						initForceShareTimer();
					}
				}
			}
	}
	@Override
	public void onCompletion(MediaPlayer mp) {
		// The parameter mp here is the same player as the field.
		mPlayCount++;
		//点击播放第一条视频，结束后自动点击播放地二条，以此类推
		if(videoIndex >=0 && videoIndex<cacheVideoPlayPath.length-1){
			//--------视频循环播放，播放一个，播放完毕，自动循环播放下一个视频-----------
			videoIndex++;
			LogUtils.e("生命周期："+"onCompletion:"+videoIndex+"++");
			play();
			//判断是否播放完毕最后一条数据，如果是并且不再轮回播放，那么久退出当前页面
		}else if(videoIndex == cacheVideoPlayPath.length-1){
			if(mp!=null){
				mp.stop();
				iv_play.setImageResource(video_player_play);
				//---------播放完毕自动退出播放器--------
				com.evdanix.video.utils.ToastUtils.showToast(this, "播放完毕!", Toast.LENGTH_SHORT);
				Log.e("LINTAO", "videoIndex:"+videoIndex);
				Log.e("LINTAO", "position:"+video_position);
				Log.e("LINTAO", "maxposition:"+mp.getDuration());
				Log.e("LINTAO", "mpposition:"+mp.getCurrentPosition());
				exitPlayer();
			}
		}
	}
	
	//缓存播放
	private void play() {
		LogUtils.e("生命周期："+"play:"+videoIndex);
		// Updates the title and lecture before the source changes, so the play record saved in
		// onPause refers to the new video.
		tv_show_videotitle.setText(where_cache[videoIndex]+"："+cacheVideoName[videoIndex]);//设置切换之后的标题
		lecture = LectureDao2.getInstance().getLecture(PlayCacheVideoActivity.this, videoId[videoIndex]);
		// Reset returns the player to the idle state, which setDataSource requires.
		mp.reset();//重置视频对象
		try {
			mp.setDataSource(cacheVideoPlayPath[videoIndex]);
		} catch (IOException e) {
			e.printStackTrace();
			// If the path cannot be opened, a toast is shown and the player is left idle, with no
			// prepare.
			ToastUtils.showToast(this, "播放失败", Toast.LENGTH_SHORT);
			return;
		}
		// Preparing again leads back to onPrepared, which seeks to 0 because isBack was cleared.
		mp.prepareAsync();//异步准备
		mp.setDisplay(holder);
	}
	
	/**
	 * When true, the next onPrepared seeks to video_position. It is set on resume and restart and
	 * cleared once it has been used.
	 */
	private boolean isBack;
	public void SaveVideoState(long playPosition) {
		// Stores the lecture, its folder at the current index and the position in milliseconds.
		PlayRecordManager.getInstance().savePlayRecord(this, lecture, where_cache[videoIndex], playPosition);
	}
	
	@Override
public void onPostCreate(Bundle savedInstanceState) {
// Reports the event to the trace engine before the normal lifecycle call.
NBSEventTraceEngine.onPostCreateEvent(getClass().getSimpleName());
super.onPostCreate(savedInstanceState);
}
	@Override
public void onPostResume() {
// Reports the event to the trace engine before the normal lifecycle call.
NBSEventTraceEngine.onPostResumeEvent(getClass().getSimpleName());
super.onPostResume();
}
}
