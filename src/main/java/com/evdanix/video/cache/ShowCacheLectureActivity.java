/*
 * Shows a course's lecture in a WebView, using the path and title passed in the launching Intent.
 * initResources reads the extras and initView binds the views. initOpration then fills the title
 * bar and hands the path to initWebView, so it needs both earlier steps to have run. While pages
 * load, the WebView client shows a progress dialog; on a load error it swaps the WebView for a
 * no-network layout, and tapping that layout reloads the lecture once the network is back. The
 * lifecycle overrides report page and activity state to the analytics agents.
 */
package com.evdanix.video.cache;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evdanix.video.base.BaseActivity;
import com.evdanix.video.ResourceIds;
import com.evdanix.video.utils.CommonUtils;
import com.evdanix.video.utils.ToastUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.util.LogUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.umeng.analytics.MobclickAgent;

/**
 * 展示课程的课件,根据本地地址展示
 */
@NBSInstrumented
public class ShowCacheLectureActivity extends BaseActivity {

	private WebView cache_webview;
	/**
	 * Read once in initResources and reused by the retry in onClick; null if the Intent has no
	 * such extra.
	 */
	private String lecturePath;
	private String lectureName;
	private RelativeLayout nonetworkLayout;
	/** 标题的提示文字 */
	private TextView bar_title, tv_bar_right;
	/** 返回的提示文字 */
	private TextView back_title;
	private LinearLayout action_bar_back;
	private ImageView iv_bar_right;
	@Override
	public void setContentLayout() {
		setContentView(ResourceIds.LayoutIds.activity_show_cache_lecture);
	}

	@Override
	public void initResources() {
		Intent intent = getIntent();
		// Both extras are null when missing; a null lectureName leaves the title empty when
		// initOpration sets it.
		lectureName = intent.getStringExtra("lectureName");
		lecturePath = intent.getStringExtra("lecturePath");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onPageStart and onPageEnd pass the same page name so the agent can pair them into one
		// visit.
		MobclickAgent.onPageStart("ShowCacheLectureActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("ShowCacheLectureActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void initView() {
		bar_title = (TextView) findViewById(ResourceIds.IdRes.bar_title);
		back_title = (TextView) findViewById(ResourceIds.IdRes.back_title);
		tv_bar_right = (TextView) findViewById(ResourceIds.IdRes.tv_bar_right);
		iv_bar_right = (ImageView) findViewById(ResourceIds.IdRes.iv_bar_right);
		action_bar_back = (LinearLayout) findViewById(ResourceIds.IdRes.action_bar_back);
		cache_webview = (WebView) findViewById(ResourceIds.IdRes.cache_webview);
		iv_bar_right.setVisibility(View.GONE);
		nonetworkLayout = (RelativeLayout) findViewById(ResourceIds.IdRes.nonetwork_layout);
	}

	@Override
	public void initOpration() {
		// Replaces the GONE set in initView; INVISIBLE hides the icon but keeps its space in the
		// title bar.
		iv_bar_right.setVisibility(View.INVISIBLE);
		back_title.setText("返回");
		bar_title.setText(lectureName);
		tv_bar_right.setVisibility(View.INVISIBLE);

		initWebView(lecturePath);
	}

	private void initWebView(String url){
		VdsAgent.setWebChromeClient(cache_webview, new WebChromeClient());
		cache_webview.getSettings().setJavaScriptEnabled(true);
		cache_webview.getSettings().setAllowFileAccess(true);// 设置可以访问文件
		cache_webview.getSettings().setDefaultTextEncodingName("UTF-8");// 设置默认编码格式
		cache_webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		cache_webview.getSettings().setLoadWithOverviewMode(true);// 适应屏幕
		cache_webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		// Online, normal HTTP cache rules apply; offline, LOAD_CACHE_ELSE_NETWORK serves any
		// cached copy even if expired, so remote resources the lecture pulls in can still render.
		if (CommonUtils.isNetworkAvailable(this)) {
			cache_webview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		} else {
			cache_webview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		}
		cache_webview.loadUrl(url);

		cache_webview.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				LogUtils.e("ShowCacheLectureActivity-----onPageFinished");
				// Also runs for the blank page loaded after an error, so the dialog opened in
				// onPageStarted is closed in both cases.
				dismissProgressDialog();

			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				LogUtils.e("ShowCacheLectureActivity-----onPageStarted");
				showProgressDialog();
				// The blank page loaded after an error also passes through here; skipping it keeps
				// the WebView hidden behind the no-network layout.
				if (!"file:///android_asset/empty_html.html".equals(url)) {
					cache_webview.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				LogUtils.e("ShowCacheLectureActivity-----onReceivedError:" + description + "," + failingUrl);
				nonetworkLayout.setVisibility(View.VISIBLE);
				cache_webview.setVisibility(View.GONE);
				// Loads a blank page so the failed content is not left showing. That load triggers
				// onPageStarted, which leaves the WebView hidden for this blank page.
				cache_webview.loadUrl("file:///android_asset/empty_html.html");
			}
		});
	}
	
	@Override
	public void initListener() {
		action_bar_back.setOnClickListener(this);
		nonetworkLayout.setOnClickListener(this);
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		// The two tracing calls bracket the handler; onClickEventExit runs after either branch and
		// for any other view id.
		VdsAgent.onClick(this, v);
		NBSEventTraceEngine.onClickEventEnter(v, this);
		if (v.getId() == ResourceIds.IdRes.action_bar_back) {
			finish();
		} else if (v.getId() == ResourceIds.IdRes.nonetwork_layout) {

			// Retry reloads the stored path and puts the WebView back over the error layout; if
			// still offline only a toast appears and the error layout stays.
			if (CommonUtils.isNetworkAvailable(this)) {
				cache_webview.loadUrl(lecturePath);
				nonetworkLayout.setVisibility(View.GONE);
				cache_webview.setVisibility(View.VISIBLE);
			} else {
				ToastUtils.showToast(this,getResources().getString(ResourceIds.StringIds.ssx_no_net), Toast.LENGTH_SHORT);
			}
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		NBSEventTraceEngine.onPostCreateEvent(this.getClass().getSimpleName());
		super.onPostCreate(savedInstanceState);
	}
	
	@Override
	public void onPostResume() {
		NBSEventTraceEngine.onPostResumeEvent(this.getClass().getSimpleName());
		super.onPostResume();
	}

	@Override
	public void onStart() {
		// The monitor is told before super in both onStart and onStop.
		NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getSimpleName());
		super.onStart();
	}

	@Override
	public void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getSimpleName());
		super.onStop();
	}
}
