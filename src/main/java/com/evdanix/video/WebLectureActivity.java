/*
 * Shows a chapter's lecture page in a WebView, built from the ChaptersLecture passed in the "bean"
 * extra. Once a page load completes without error, the chapter is recorded as downloaded. The
 * title bar's right text opens the video player for the chapter's first lecture. When a load
 * fails, a no-network panel with a retry button covers the WebView. mContext is set in
 * setContentLayout and lecture in initResources; initOpration and the click handlers read both, so
 * those hooks must run first.
 */
package com.evdanix.video;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evdanix.video.base.BaseActivity;
import com.evdanix.video.bean.ChaptersLecture;
import com.evdanix.video.bean.Video;
import com.evdanix.video.config.VideoConstants;
import com.evdanix.video.config.VideoDbManager;
import com.evdanix.video.db.LectureDao;
import com.evdanix.video.db.VideoDao;
import com.evdanix.video.utils.CommonUtils;
import com.evdanix.video.utils.ToastUtils;
import com.evdanix.video.utils.VideoNavigator;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.util.LogUtils;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class WebLectureActivity extends BaseActivity implements TraceFieldInterface{
	private ImageView iv_bar_right;
	private TextView bar_title;
	private TextView tv_bar_right;
	private LinearLayout action_bar_back;
	private Button againbutton;
	private WebLectureActivity mContext;
	private WebView webView;
	private ChaptersLecture lecture;//模块
	private int click_position;//点击item位置
	/**
	 * Stays empty until initOpration builds it; retry clicks reload this address.
	 */
	private String lecturePath="";//讲义访问地址
	private RelativeLayout nonetworkLayout;
	private List<Video.Chapters> videoList= new ArrayList<>();//课程信息
	private String chapterName;
	private String lectureName;
	private VideoDbManager cache;
	private String videoId;
	private int id;

	@Override
	public void setContentLayout() {
		setContentView(ResourceIds.LayoutIds.activity_web_lecture);
		mContext = this;
	}

	@Override
	public void initResources() {
		Intent intent =getIntent();
		click_position=intent.getIntExtra("click_position", 1);
		chapterName = intent.getStringExtra("chapterName");
		// This is null when the extra is absent, which makes initOpration close the screen.
		lecture = (ChaptersLecture) intent.getSerializableExtra("bean");
		cache = VideoDbManager.getInstance(this);
	}

	@Override
	public void initView() {
		iv_bar_right = (ImageView) findViewById(ResourceIds.IdRes.iv_bar_right);
		bar_title = (TextView) findViewById(ResourceIds.IdRes.bar_title);
		// Caps the title at 8 ems on one line, ending longer chapter names with an ellipsis.
		bar_title.setMaxEms(8);
        bar_title.setSingleLine(true);
        bar_title.setEllipsize(TextUtils.TruncateAt.END);
		tv_bar_right = (TextView) findViewById(ResourceIds.IdRes.tv_bar_right);
		action_bar_back = (LinearLayout) findViewById(ResourceIds.IdRes.action_bar_back);
		againbutton = (Button) findViewById(ResourceIds.IdRes.againbutton);
		webView = (WebView) findViewById(ResourceIds.IdRes.webView);
		nonetworkLayout = (RelativeLayout) findViewById(ResourceIds.IdRes.nonetwork_layout);
	}

	@Override
	public void initOpration() {

		tv_bar_right.setVisibility(View.VISIBLE);
		tv_bar_right.setText("本章课程");
		// The title falls back when lecture is null, but the page needs the lecture, so without one
		// the screen closes.
		bar_title.setText(lecture == null ? "讲义" : lecture.getChapterName());
		iv_bar_right.setVisibility(View.GONE);
		if (lecture == null) {
			finish();
			return;
		}

		String lecturePathUrl="";
		// The values 1, 2 and 3 each pick one of three hosts for the same lecture path, and any
		// other value falls back to the same host as 1.
		switch (VideoConstants.maxNavigatorCount) {
			case 1:
				lecturePathUrl = "http://api.lectures.example/appLectureWap/onAppLectureDetail?";
				break;
			case 2:
				lecturePathUrl = "http://api.rd.lectures.example/appLectureWap/onAppLectureDetail?";
				break;
			case 3:
				lecturePathUrl = "http://api.test.lectures.example/appLectureWap/onAppLectureDetail?";
				break;
			default:
				lecturePathUrl = "http://api.lectures.example/appLectureWap/onAppLectureDetail?";
				break;
		}
		// Query parameters go after the base's trailing question mark; courseId 12 and chapter id
		// 34 give the query courseId=12&chapterId=34.
		lecturePath= lecturePathUrl + "courseId="+lecture.getCourseId()+"&chapterId="+lecture.getId();
		LogUtils.e("NewlecturePager------lecturePath:"+lecturePath);
		initWebView(lecturePath);
	}

	@Override
	public void initListener() {
		nonetworkLayout.setOnClickListener(this);
		againbutton.setOnClickListener(this);
		action_bar_back.setOnClickListener(this);
		tv_bar_right.setOnClickListener(this);
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		NBSEventTraceEngine.onClickEventEnter(v, this);
		if (v.getId() == ResourceIds.IdRes.action_bar_back) {
			finish();
		}else if(v.getId() == ResourceIds.IdRes.tv_bar_right){
			//跳转到视频列表
			Video.Course course = VideoDao.getInstance().findCourse(this,
					lecture.getDicCodeId(),lecture.getCourseId());
			// Together with the course found above, the chapter's lecture list decides what
			// VideoPlayActivity receives: its first lecture, or null when the list is null or
			// empty, with 0L as the last argument.
			ArrayList<Video.Lecture> lectureList = VideoDao.getInstance()
					.listLecturesByChapter(this, lecture.getId());
			int chapterId = lecture.getId();
			Video.Lecture videoLecture=null;
			if(lectureList!=null && lectureList.size()>0){
				videoLecture=lectureList.get(0);
			}
			VideoNavigator.startVideoActivity(this, VideoPlayActivity.class,course,chapterId,videoLecture,chapterName, 0L);

		}
		else if (v.getId() == ResourceIds.IdRes.againbutton||v.getId() == ResourceIds.IdRes.nonetwork_layout) {
			// A click on the retry button or anywhere on the panel retries; without a network only
			// a toast appears and the panel stays.
			if (CommonUtils.isNetworkAvailable(mContext)) {
				nonetworkLayout.setVisibility(View.GONE);
				webView.loadUrl(lecturePath);
			} else {
				ToastUtils.showToast(mContext,getResources().getString(ResourceIds.StringIds.ssx_no_net), Toast.LENGTH_SHORT);
			}
		}
		NBSEventTraceEngine.onClickEventExit();
	}
	@SuppressLint("SetJavaScriptEnabled") 
	private void initWebView(String lecturePath) {
		VdsAgent.setWebChromeClient(webView, new WebChromeClient());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setAllowFileAccess(true);
		webView.getSettings().setDefaultTextEncodingName("UTF-8");
		// SINGLE_COLUMN layout with overview mode lays the page out to the WebView's width.
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		// As on the chat screen, cache mode is fixed at setup; when offline, cached content is
		// served if present.
		if (CommonUtils.isNetworkAvailable(mContext)) {
			webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		} else {
			webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		}
		webView.loadUrl(lecturePath);
		webView.setWebViewClient(new WebViewClient() {
			// Tracks whether the current load hit an error so onPageFinished can skip marking the
			// chapter. It is one flag per client, so it relies on the error callback arriving
			// before the finish callback of the same load.
			private boolean loadFailed;

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				LogUtils.e("WebTeacherActivity-----onPageFinished");
				// A successful page load marks the chapter's lecture as downloaded, including loads
				// served from cache.
				if (!loadFailed) {
					// The chapter is identified by lecture.getId(), the same id sent as chapterId
					// in the page address.
					LectureDao.getInstance().markChapterDownloadFinished(mContext,lecture.getId());
				}
				dismissProgressDialog();
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				LogUtils.e("WebTeacherActivity-----onPageStarted");
				// Reset for each new load so an earlier failure does not block marking after a
				// successful retry.
				loadFailed = false;
				showProgressDialog();
				webView.setVisibility(View.VISIBLE);
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				LogUtils.e("WebTeacherActivity-----onReceivedError:"+description+","+failingUrl);
				loadFailed = true;
				dismissProgressDialog();
				nonetworkLayout.setVisibility(View.VISIBLE);
				// Hiding the WebView leaves the no-network panel in view until a retry click finds
				// a network.
				webView.setVisibility(View.GONE);
			}
		});

	}

	@Override
	protected void onResume() {
		super.onResume();
		if(webView!=null){
			webView.onResume();
		}
		// Analytics page tracking starts here and ends in onPause under the same page name.
		MobclickAgent.onPageStart("WebLectureActivity"); // 统计页面
		MobclickAgent.onResume(this);
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("WebLectureActivity");
		MobclickAgent.onPause(this);
		if(webView!=null){
			webView.onPause();
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Destroying the WebView releases its resources; the field is cleared afterwards.
		webView.destroy();
		webView = null;
	}

	@Override
	public void onPostCreate(Bundle bundle) {
		// Each lifecycle hook below reports its event to the NBS agent before calling the base
		// implementation.
		NBSEventTraceEngine.onPostCreateEvent(getClass().getSimpleName());
		super.onPostCreate(bundle);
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
