/*
 * Shows the page whose address arrives in the "qqUrl" intent extra inside a WebView. The title bar
 * follows the page title, and a back button closes the screen. When a load fails, a no-network
 * panel replaces the WebView and a local empty page is loaded behind it; the retry button reloads
 * the address only if the network is up. initResources sets url and mContext, which initOpration
 * and the retry handler read, so it must run before them.
 */
package com.evdanix.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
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
import com.evdanix.video.utils.CommonUtils;
import com.evdanix.video.utils.ToastUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.umeng.analytics.MobclickAgent;

@NBSInstrumented
public class QQChatActivity extends BaseActivity implements TraceFieldInterface{
	private WebView web_qqchat;
	private Context mContext;
	private ImageView iv_bar_right;
	private TextView bar_title;
	private TextView tv_bar_right;
	private LinearLayout action_bar_back;
	private Button againbutton;
	private RelativeLayout nonetworkLayout;
	private String url;
	private RelativeLayout rl_right;
	@Override
	public void setContentLayout() {
		setContentView(ResourceIds.LayoutIds.activity_qqchat);
	}

	@Override
	public void initView() {
		web_qqchat = (WebView) findViewById(ResourceIds.IdRes.web_qqchat);
		iv_bar_right = (ImageView) findViewById(ResourceIds.IdRes.iv_bar_right);
		bar_title = (TextView) findViewById(ResourceIds.IdRes.bar_title);
		tv_bar_right = (TextView) findViewById(ResourceIds.IdRes.tv_bar_right);
		action_bar_back = (LinearLayout) findViewById(ResourceIds.IdRes.action_bar_back);
		rl_right = (RelativeLayout) findViewById(ResourceIds.IdRes.rl_right);
		tv_bar_right.setVisibility(View.GONE);
		againbutton = (Button) findViewById(ResourceIds.IdRes.againbutton);
		nonetworkLayout = (RelativeLayout) findViewById(ResourceIds.IdRes.nonetwork_layout);
			// The right-side bar controls are hidden, leaving only the title and the back button
			// in use.
			rl_right.setVisibility(View.GONE);
	}

	@Override
	public void initListener() {
		action_bar_back.setOnClickListener(this);
		// The anonymous listener set next replaces this one, so the activity's own onClick never
		// receives retry button clicks.
		againbutton.setOnClickListener(this);
		againbutton.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				NBSEventTraceEngine.onClickEventEnter(v, this);
				// On success the panel is hidden before reloading, and onPageStarted then makes
				// the WebView visible again.
				if (CommonUtils.isNetworkAvailable(mContext)) {
					nonetworkLayout.setVisibility(View.GONE);
					web_qqchat.loadUrl(url);
				} else {
					ToastUtils.showToast(mContext,getResources().getString(ResourceIds.StringIds.ssx_no_net), Toast.LENGTH_SHORT);
				}
				NBSEventTraceEngine.onClickEventExit();
			}
		});
	}

	@Override
	public void initOpration() {
		VdsAgent.setWebChromeClient(web_qqchat, new WebChromeClient());
		web_qqchat.getSettings().setJavaScriptEnabled(true);
		web_qqchat.getSettings().setAllowFileAccess(true);
		web_qqchat.getSettings().setDefaultTextEncodingName("UTF-8");
		web_qqchat.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		// Cache mode is chosen once, from the network state at setup; with no connection the
		// WebView serves cached content when it has any.
		if (CommonUtils.isNetworkAvailable(mContext)) {
			web_qqchat.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		} else {
			web_qqchat.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		}
		web_qqchat.loadUrl(url);
		web_qqchat.setWebViewClient(new WebViewClient() {

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// The title also updates after the fallback empty page loads, taking whatever
				// title that page has.
				bar_title.setText(web_qqchat.getTitle());
				dismissProgressDialog();
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				showProgressDialog_SSX(null);
				// The fallback page keeps the WebView hidden so the no-network panel stays in
				// view; any other page makes it visible.
				if (!"file:///android_asset/empty_html.html".equals(url)) {
					web_qqchat.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				nonetworkLayout.setVisibility(View.VISIBLE);
				web_qqchat.setVisibility(View.GONE);
				// Loading the local empty page replaces the failed content, and that page's own
				// start and finish callbacks show and then dismiss the progress dialog.
				web_qqchat.loadUrl("file:///android_asset/empty_html.html");
			}
		});

	}
	@Override
	public void initResources() {
		mContext = QQChatActivity.this;
		url = getIntent().getStringExtra("qqUrl");
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		NBSEventTraceEngine.onClickEventEnter(v, this);
		if (v.getId() == ResourceIds.IdRes.action_bar_back) {  
			finish();
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	@Override
	protected void onResume() {
		super.onResume();
		web_qqchat.onResume();
		// Analytics page tracking starts here and ends in onPause under the same page name.
		MobclickAgent.onPageStart("WebTeacherActivity"); // 统计页面
		MobclickAgent.onResume(this);
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("WebTeacherActivity");
		MobclickAgent.onPause(this);
		web_qqchat.onPause();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Destroying the WebView releases its resources; the field is cleared afterwards.
		web_qqchat.destroy();
		web_qqchat = null;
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
