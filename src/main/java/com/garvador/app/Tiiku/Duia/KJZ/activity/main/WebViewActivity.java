/*
 * Shows the web page named by the "url" intent extra in a WebView, with a share control on the
 * right of the title bar and a retry button for when there is no network. Setup is spread over the
 * base class hooks. setContentLayout inflates the layout, initView looks up the views,
 * initListener wires the clicks, initOpration configures and loads the WebView, and initResources
 * reads the other extras. A WebViewClient switches between the WebView and the offline layout and
 * copies each loaded page's title into the bar and into the title used for sharing. Lifecycle
 * overrides forward pause and resume to the WebView and to analytics, and report start, stop and
 * post-create events to a tracing engine.
 */
package com.garvador.app.Tiiku.Duia.KJZ.activity.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.evdanix.onlineconfig.a.ParamManager;
import com.evdanix.teacher.util.ServiceChatUtils;
import com.evdanix.xiaoneng.XnChatLauncher;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.garvador.app.Tiiku.Duia.KJZ.R;
import com.garvador.app.Tiiku.Duia.KJZ.base.BaseActivity;
import com.garvador.app.Tiiku.Duia.KJZ.util.AppUtils;
import utils.ToastUtils;
import com.garvador.app.Tiiku.Duia.KJZ.util.UserSessionUtils;
import com.umeng.analytics.MobclickAgent;

@NBSInstrumented
public class WebViewActivity extends BaseActivity implements TraceFieldInterface{

	private ImageView rightImage;
	private TextView titleText,rightText;
	private LinearLayout backButton;
	private String url;
	private WebView webView;
	private Button againButton,webMessageButton;
	private RelativeLayout noNetworkLayout;
	/**
	 * Holds this activity. Later methods use it as the Context for network checks, toasts and
	 * chat, so it must be set before those methods run.
	 */
	private WebViewActivity activity;
	private int htmlId;
    private String title;
    private String imgUrl;
    private Handler handler = new Handler();
    //消息发布时间
    private long publishTime;
    private RelativeLayout rightLayout;
    private int sku;
	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_messageshow);
		activity = this;
	}

	@Override
	public void initView() {
		rightImage = (ImageView) findViewById(R.id.iv_bar_right);
		titleText = (TextView) findViewById(R.id.bar_title);
		rightText = (TextView) findViewById(R.id.tv_bar_right);
        backButton = (LinearLayout) findViewById(R.id.action_bar_back);
        // The share icon is only a visual; clicks are caught by the enclosing rightLayout, which
        // is wired in initListener.
        rightImage.setVisibility(View.VISIBLE);
        rightImage.setImageResource(R.drawable.feixiang2x);
        againButton = (Button) findViewById(R.id.againbutton);
        webView = (WebView) findViewById(R.id.msgwebView);
        noNetworkLayout = (RelativeLayout) findViewById(R.id.nonetwork_layout);
        // The offline layout starts hidden and is shown only when there is no network at startup
        // or when a page load fails.
        noNetworkLayout.setVisibility(View.GONE);
        rightText.setVisibility(View.GONE);
        webMessageButton = (Button) findViewById(R.id.bt_webmessage);
        rightLayout = (RelativeLayout) findViewById(R.id.rl_right);
	}

	@Override
	public void initListener() {
		againButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
        webMessageButton.setVisibility(View.GONE);
		rightLayout.setOnClickListener(this);
	}

	@Override
	public void initOpration() {
		WebSettings webSettings = webView.getSettings();
        // JavaScript and DOM storage are enabled so that pages relying on scripts and local
        // storage work; wide viewport plus overview mode fits the page to the screen width, with
        // zoom turned off.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
	    url = getIntent().getStringExtra("url");
	    // initResources reads the same "imgurl" extra, so both methods leave imgUrl with the same
	    // value.
	    imgUrl = getIntent().getStringExtra("imgurl");
		// When offline, nothing is loaded; the offline layout replaces the WebView, and the retry
		// button loads url later.
		if (!AppUtils.isNetworkAvailable(activity)) {
			noNetworkLayout.setVisibility(View.VISIBLE);
			webView.setVisibility(View.GONE);
			ToastUtils.show(activity, getResources().getString(R.string.ssx_no_net), Toast.LENGTH_SHORT);
		} else {
			webView.loadUrl(url);
		}
		
        // The client keeps the views in step with loading: onPageStarted shows the loading dialog
        // and the WebView, and onPageFinished dismisses the dialog.
        webView.setWebViewClient(new WebViewClient() {
        	@Override
        	public void onPageFinished(WebView view, String url) {
					super.onPageFinished(view, url);
					dismissProgressDialog();
        		titleText.setText(webView.getTitle());
        		// Overwrites the "title" extra read in initResources, so once a page finishes,
        		// sharing uses the page's own title.
        		title = webView.getTitle();
        	}
        	
        	@Override
        	public void onPageStarted(android.webkit.WebView view, String url, android.graphics.Bitmap favicon) {
        		super.onPageStarted(view, url, favicon);
        		showLoadingDialog(null);
        		webView.setVisibility(View.VISIBLE);
        	};
        	
        	@Override
        	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        		super.onReceivedError(view, errorCode, description, failingUrl);
        		// Any load error falls back to the same offline layout used at startup, so the
        		// retry button covers both cases.
        		noNetworkLayout.setVisibility(View.VISIBLE);
        		webView.setVisibility(View.GONE);
        	}
		});
        
	}

	@Override
	public void initResources() {
		Intent intent=getIntent();
		htmlId=intent.getIntExtra("htmlID", 1);
        sku = intent.getIntExtra("sku", 0);
		title = intent.getStringExtra("title");
        imgUrl = intent.getStringExtra("imgurl");
        // Defaults to now; the "publishtime" extra is read only when "isfromhome" is true, and it
        // also falls back to now if absent.
        publishTime = System.currentTimeMillis();
        if (intent.getBooleanExtra("isfromhome", false)) {
            publishTime=intent.getLongExtra("publishtime", System.currentTimeMillis());
        }
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		// These tracking calls bracket the click; every case leaves the switch instead of
		// returning, so onClickEventExit always runs.
		VdsAgent.onClick(this, v);
		NBSEventTraceEngine.onClickEventEnter(v, this);
		switch (v.getId()) {
		case R.id.action_bar_back:
			finish();
			break;
		case R.id.rl_right:
			// A null platform with silent set to false opens the share dialog so the user picks
			// the target.
			share(this, null, false, title, url, imgUrl);
			break;
	    case R.id.bt_webmessage:
	    	// The chat service comes from the online config value "DUIA_CHAT": "XNChat" opens the
	    	// in-app chat, and any other value, null included, opens QQ chat. Calling equals on
	    	// the literal keeps a null value from throwing.
	    	if ("XNChat".equals(ParamManager.getInstance().getParam(getApplicationContext(),
                    "DUIA_CHAT"))) {
	    		MobclickAgent.onEvent(activity, "咨询", "弹窗咨询");
	    		XnChatLauncher.setActivityType(0);
	    		UserSessionUtils.openXnChat(0, "报班咨询");
	    		XnChatLauncher.startChat(activity);
			} else {
				ServiceChatUtils.openQQChat(activity);
			}
			
	    	break;
		case R.id.againbutton:
			// Retry checks the network again; if still offline it only shows a toast and keeps the
			// offline layout visible.
			if (!AppUtils.isNetworkAvailable(activity)) {
				ToastUtils.show(activity, getResources().getString(R.string.ssx_no_net), Toast.LENGTH_SHORT);
			} else {
				noNetworkLayout.setVisibility(View.GONE);
				webView.setVisibility(View.VISIBLE);
				webView.loadUrl(url);
			}
		default:
			break;
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		webView.destroy();
		// Nulled after destroy; onResume and onPause dereference webView, and the activity
		// lifecycle does not call them after onDestroy.
		webView = null;
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		webView.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		webView.onPause();
	}
	
	
	/**
	 * Builds a OnekeyShare from title, url and imgUrl, with url also used as the share text and
	 * site URL. The platform is set only when non-null, and the dialog mode is used before show.
	 */
	public void share(Context context, String platform, boolean silent, String title, String url, String imgUrl) {
        final OnekeyShare oks = new OnekeyShare();
        oks.setTitle(title);
        oks.setTitleUrl(url);
        oks.setText(url);
        oks.setImageUrl(imgUrl);
        oks.setUrl(url);
        oks.setComment(title);
        oks.setSite(title);
        oks.setSiteUrl(url);

        oks.setVenueName(title);
        // The venue description comes from the sharedes string resource and is sent along with
        // fixed coordinates.
        oks.setVenueDescription(context.getString(R.string.sharedes));
        oks.setLatitude(23.056082f);
        oks.setLongitude(113.385710f);
        oks.setSilent(silent);
        if (platform != null) {
            oks.setPlatform(platform);
        }
        oks.setDialogMode();
        // 启动分享
		oks.show(context);
    }

	@Override
	public void onPostCreate(Bundle bundle) {
		// Each tracing hook reports the class's simple name before calling super.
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
