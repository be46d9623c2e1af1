/*
 * Plays a cached video in a CacheVideoPlayView and shows the explanation web page for that video
 * beneath it. initData turns the intent extras into playback parameters. initListeners creates the
 * player and looks up the views. initPresenter sizes the player area and loads the page.
 * initExtras hooks up clicks, and each step reads fields set by the one before it. An
 * OrientationEventListener and onConfigurationChanged switch between a portrait layout that
 * includes the page and a full-screen landscape player, coordinated through four shared flags.
 * Player state events set cache parameters and start playback.
 */
package com.evdanix.teacher.activity.videolist;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evdanix.ssx.app_ssx.R;
import com.evdanix.teacher.base.BaseActivity;
import com.evdanix.video.utils.CommonUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lecloud.sdk.videoview.IMediaDataVideoView;
import com.lecloud.sdk.videoview.VideoViewListener;
import com.lidroid.xutils.util.LogUtils;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.umeng.analytics.MobclickAgent;

import java.util.LinkedHashMap;
import java.util.Map;

@NBSInstrumented
public class PlayCacheVideoActivity1 extends BaseActivity implements TraceFieldInterface {

	public NBSTraceUnit _nbs_trace;

	private RelativeLayout videoLayout;

	public String uuid;
	public String vuid;

	/**
	 * Set by onBackPressed so that portrait holds until the device is actually turned upright. The
	 * orientation listener clears it.
	 */
	public boolean orientationLocked = false;
	public boolean landscapeRequested = true;
	public boolean portraitRequested = true;
	// 当前是否全屏
	public boolean fullScreen2 = false;

	private int videoId;// 视频Id，用于获取面试讲解地址
	private String interviewUrl;// 面试讲解地址

	private String cacheVideoName;
	private String whereCache;//缓存栏目

	public String title;

	private Bundle playParams;
	private IMediaDataVideoView videoView;
	private RelativeLayout videoContainer;

	/**
	 * Portrait height as a fraction of screen width. For example, a width of 1080 gives a height
	 * of (int)(1080 * 0.55) = 594.
	 */
	private float aspectRatio = 0.55F;

	private WebView explanationWebView;
	private LinearLayout loadingView;
	private RelativeLayout connErrorView;

	private OrientationEventListener orientationListener;

	@Override
	public void _nbs_setTrace(NBSTraceUnit trace) {
		this._nbs_trace = trace;
	}

	private void initOrientationListener() {
		orientationListener = new OrientationEventListener(this) {
			@Override
			public void onOrientationChanged(int i) {

				// Readings within 60 degrees of upright or of upside down count as portrait. The
				// bands 61–149 and 211–299 count as landscape. The unknown value -1, reported when
				// the device lies flat, matches neither band, so nothing changes.
				if (((i >= 0) && (i <= 60)) || (i >= 300)
						|| ((i >= 150) && (i <= 210))) {

					// While locked, the state is as onBackPressed left it: fullScreen2 false and
					// portraitRequested false. The first upright reading satisfies !fullScreen2,
					// so it clears the lock and sets portraitRequested. Landscape readings after
					// that may rotate the screen again.
					if (PlayCacheVideoActivity1.this.orientationLocked) {
						if ((!(PlayCacheVideoActivity1.this.fullScreen2))
								|| (PlayCacheVideoActivity1.this.landscapeRequested)) {
							PlayCacheVideoActivity1.this.portraitRequested = true;
							PlayCacheVideoActivity1.this.orientationLocked = false;
							PlayCacheVideoActivity1.this.fullScreen2 = false;
						}
					} else if (PlayCacheVideoActivity1.this.fullScreen2) {
						// Unlocked and full screen: an upright reading requests sensor portrait
						// and leaves full screen.
						PlayCacheVideoActivity1.this
								.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
						PlayCacheVideoActivity1.this.fullScreen2 = false;
						PlayCacheVideoActivity1.this.orientationLocked = false;
					}

				} else if (((i > 60) && (i < 150)) || ((i > 210) && (i < 300))) {

					// Right after onBackPressed, fullScreen2 and portraitRequested are both false.
					// A sideways reading therefore does nothing here, and a device still held
					// sideways stays in portrait.
					if (PlayCacheVideoActivity1.this.orientationLocked) {
						if ((PlayCacheVideoActivity1.this.fullScreen2)
								|| (PlayCacheVideoActivity1.this.portraitRequested)) {
							PlayCacheVideoActivity1.this.landscapeRequested = true;
							PlayCacheVideoActivity1.this.orientationLocked = false;
							PlayCacheVideoActivity1.this.fullScreen2 = true;
						}

					} else if (!(PlayCacheVideoActivity1.this.fullScreen2)) {
						// Unlocked and not full screen: a reading such as i = 90 requests sensor
						// landscape. onConfigurationChanged then enlarges the layout.
						PlayCacheVideoActivity1.this
								.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
						PlayCacheVideoActivity1.this.fullScreen2 = true;
						PlayCacheVideoActivity1.this.orientationLocked = false;
					}
				}
			}
		};
		// Sensor callbacks begin here and continue until releaseOrientationListener runs in
		// onDestroy.
		orientationListener.enable();
	}

	private void releaseOrientationListener() {
		if (orientationListener != null) {
			orientationListener.disable();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (videoView != null) {
			// The player gets the configuration first, so it can adapt before the container is
			// resized.
			videoView.onConfigurationChanged(newConfig);
		}
		if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			fullScreen2 = false;
			// This restores the same width-times-aspectRatio size that initPresenter applied, and
			// shows the page again.
			ViewGroup.LayoutParams layoutParams = videoLayout
					.getLayoutParams();
			layoutParams.width = getScreenWidth();
			layoutParams.height = (int) (getScreenWidth() * aspectRatio);
			videoLayout.setLayoutParams(layoutParams);
			explanationWebView.setVisibility(View.VISIBLE);
		}
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

			int width = getScreenWidth();
			int height = getScreenHeight();

			// In landscape the player container takes the whole screen and the page is hidden.
			// fullScreen2 is set here as well as in the listener, so rotations that do not come
			// from the listener keep the flag correct.
			ViewGroup.LayoutParams layoutParams = videoLayout
					.getLayoutParams();
			layoutParams.width = width;
			layoutParams.height = height;
			videoLayout.setLayoutParams(layoutParams);
			LogUtils.e("横屏下屏幕的宽高------screenWidth：／" + width
					+ ",screenHeight:" + height);
			explanationWebView.setVisibility(View.GONE);
			fullScreen2 = true;
		}
	}

	@Override
	public void initView() {
		getWindow().setFormat(PixelFormat.TRANSLUCENT);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_play_cache_video1);
	}

	@Override
	public void initData() {
		Intent pIntent = getIntent();
		// The keys lsuu and lsvu fill uuid and vuid. A missing id falls back to 1, which then ends
		// up in the explanation page address.
		uuid = pIntent.getStringExtra("lsuu");
		vuid = pIntent.getStringExtra("lsvu");
		videoId = pIntent.getIntExtra("id", 1);

		cacheVideoName = pIntent.getStringExtra("cacheVideoName");
		whereCache = pIntent.getStringExtra("where_cache");
		title = whereCache + "：" + cacheVideoName;
		playParams = new Bundle();
		// The parameter names and values are passed to setDataSource unchanged.
		playParams.putInt("playMode", 10000);
		playParams.putString("uuid", uuid);
		playParams.putString("vuid", vuid);
		playParams.putString("pu", "0");
	}

	@Override
	public void onBackPressed() {
		// From full screen, Back first returns to portrait and locks it, and only a later Back
		// closes the activity.
		if (fullScreen2) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
			orientationLocked = true;
			portraitRequested = false;
			fullScreen2 = false;
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onResume() {
		if (videoView != null) {
			videoView.onResume();
		}
		// explanationWebView is assigned in initListeners, so this assumes that step has already
		// run.
		explanationWebView.onResume();
		MobclickAgent.onPageStart("学员面试视频播放页面");
		MobclickAgent.onResume(this);
		super.onResume();
	}

	@Override
	protected void onPause() {
		if (videoView != null) {
			videoView.onPause();
		}
		MobclickAgent.onPageEnd("学员面试视频播放页面");
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	public void initListeners() {
		// The player is added to rl_video_play with 16:9 params, for example 1080 by 607. It needs
		// playParams, which initData fills.
		videoView = new CacheVideoPlayView(this);
		videoView.setVideoViewListener(videoViewListener);
		((RelativeLayout) findViewById(R.id.rl_video_play)).addView((View) videoView,
				VideoLayoutFactory.createLayoutParams(this, 16, 9));
		videoView.setDataSource(playParams);

		videoContainer = (RelativeLayout) findViewById(R.id.rl_video_play);
		videoLayout = (RelativeLayout) findViewById(R.id.rl_video_layout);
		connErrorView = (RelativeLayout) findViewById(R.id.rl_conn_error);
		explanationWebView = (WebView) findViewById(R.id.video_explanation);
		loadingView = (LinearLayout) findViewById(R.id.loading);

		// The loading view stays visible until the first onPageFinished or onReceivedError hides
		// it.
		loadingView.setVisibility(View.VISIBLE);
		connErrorView.setVisibility(View.GONE);
		initOrientationListener();
	}

	@Override
	public void initPresenter() {
		// videoLayout is assigned in initListeners, so initPresenter depends on that method having
		// run first.
		ViewGroup.LayoutParams params = videoLayout.getLayoutParams();
		params.width = getScreenWidth();
		params.height = (int) (getScreenWidth() * aspectRatio);
		videoLayout.setLayoutParams(params);

		// 按构建环境选择接口地址
		if ("release".equals("release")) {
			// The video id goes in as the id query parameter of the explanation page.
			interviewUrl = "http://api.vendor.example/mobileApp/interview?id=" + videoId;
		} else if ("release".equals("rdtest")) {
			interviewUrl = "http://api.rd.vendor.example/mobileApp/interview?id=" + videoId;
		} else {
			interviewUrl = "http://api.sectest.vendor.example/mobileApp/interview?id=" + videoId;
		}

		explanationWebView.getSettings().setBuiltInZoomControls(false);
		explanationWebView.getSettings().setSupportZoom(false);
		explanationWebView.getSettings().setJavaScriptEnabled(true);// 可用JS
		explanationWebView.getSettings().setAllowFileAccess(true);
		explanationWebView.getSettings().setDefaultTextEncodingName("UTF-8");
		VdsAgent.setWebChromeClient((WebView)explanationWebView, new WebChromeClient());
		explanationWebView.loadUrl(interviewUrl);
		// Without a network the WebView prefers cached copies of the page.
		if (!CommonUtils.isNetworkAvailable((Context) this)) {
			explanationWebView.getSettings().setCacheMode(
					WebSettings.LOAD_CACHE_ELSE_NETWORK);
		} else {
			explanationWebView.getSettings().setCacheMode(
					WebSettings.LOAD_DEFAULT);
		}
		explanationWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning true after loading the URL here keeps link navigation inside this
				// WebView.
				view.loadUrl(url);// 使用当前WebView处理跳转
				return true;// true表示此事件在此处被处理，不需要再广播
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				dismissLoadingDialog();
				loadingView.setVisibility(View.GONE);

			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				showLoadingDialog();
				// The blank asset page is loaded from onReceivedError. Excluding it here keeps the
				// WebView hidden while the error view is showing.
				if (!"file:///android_asset/white.html".equals(url)) {
					explanationWebView.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				dismissLoadingDialog();
				// Loading the blank page replaces the failed content, and the error view offers a
				// retry.
				explanationWebView.loadUrl("file:///android_asset/white.html");
				explanationWebView.setVisibility(View.GONE);
				loadingView.setVisibility(View.GONE);
				connErrorView.setVisibility(View.VISIBLE);
			}
		});
	}

	@Override
	public void initExtras() {
		// Clicks on the loading view still reach onClick, but no branch there matches its id, so
		// only the tracing calls run.
		loadingView.setOnClickListener(this);
		connErrorView.setOnClickListener(this);
	}

	@Override
	@Instrumented
	public void onClick(View view) {
		VdsAgent.onClick(this, view);
		NBSEventTraceEngine.onClickEventEnter(view, this);
		int i = view.getId();
		if (i == R.id.iv_play) {
		} else if (i == R.id.rl_conn_error) {
			// Retry: hide the error view and reload the explanation page. onPageStarted makes the
			// WebView visible again.
			connErrorView.setVisibility(View.GONE);
			explanationWebView.loadUrl(interviewUrl);
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	@Override
	protected void onDestroy() {
		// The player is released before the WebView. The orientation listener is then disabled so
		// that sensor callbacks stop calling setRequestedOrientation on a destroyed activity.
		if (videoView != null) {
			videoView.onDestroy();
		}
		explanationWebView.destroy();
		releaseOrientationListener();
		super.onDestroy();
	}

	/**
	 * Holds the most recent rate list the player supplied.
	 */
	LinkedHashMap<String, String> rateList = new LinkedHashMap<>();

	VideoViewListener videoViewListener = new VideoViewListener() {
		@Override
		public void onStateResult(int event, Bundle bundle) {
			// Each state event goes to all three handlers in this order.
			onPlaybackState(event, bundle);
			handleVideoState(event, bundle);
			onBufferState(event, bundle);
		}

		@Override
		public String onGetVideoRateList(LinkedHashMap<String, String> list) {
			rateList = list;
			// LinkedHashMap iterates in insertion order, so the first key whose label is 高清 wins.
			// If no label matches, an empty string is returned.
			for (Map.Entry<String, String> entry : list.entrySet()) {
				if (entry.getValue().equals("高清")) {
					return entry.getKey();
				}
			}
			return "";
		}
	};

	private void onBufferState(int event, Bundle bundle) {
	}

	private void onPlaybackState(int event, Bundle bundle) {
	}

	private void handleVideoState(int event, Bundle bundle) {

		switch (event) {
		// 8003: 数据获取成功，按是否HLS设置缓存
		case 8003:
			// applyCacheSettings calls videoView without a null check. That works because this
			// listener is only attached to an existing videoView.
			boolean useHls = bundle.getBoolean("usehls");
			applyCacheSettings(useHls);
			break;
		// 208: 开始播放
		case 208:
			if (videoView != null) {
				videoView.onStart();
			}
			break;
		default:
			break;
		}
	}

	private void applyCacheSettings(boolean isHls) {
		if (isHls) {
			// HLS streams get larger values for every setting. For example, the maximum cache size
			// is 40000 here against 10000 otherwise.
			videoView.setCacheWatermark(1000, 100);
			videoView.setMaxDelayTime(50000);
			videoView.setCachePreSize(1000);
			videoView.setCacheMaxSize(40000);
		} else {
			videoView.setCacheWatermark(500, 100);
			videoView.setMaxDelayTime(1000);
			videoView.setCachePreSize(200);
			videoView.setCacheMaxSize(10000);
		}
	}

	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		// These lifecycle overrides report the class's simple name to the tracing engine before
		// calling super.
		NBSEventTraceEngine.onPostCreateEvent(getClass().getSimpleName());
		super.onPostCreate(savedInstanceState);
	}

	@Override
	public void onPostResume() {
		NBSEventTraceEngine.onPostResumeEvent(getClass().getSimpleName());
		super.onPostResume();
	}

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getSimpleName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getSimpleName());
        super.onStop();
    }
}
