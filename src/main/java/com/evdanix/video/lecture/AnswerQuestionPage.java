/*
 * Shows a web page inside a chapter page and swaps between the page, a loading indicator and a
 * no-network layout. createView inflates the layout, finds the views, applies the web settings and
 * then calls loadPage, so the views are null until it has run. loadPage checks the network, adds a
 * scheme to the url if needed, loads it with the static urlParams suffix and installs a client
 * that toggles the loading and error views. The retry button and refreshChapters both run loadPage
 * again, so setUrl only affects the next load.
 */
package com.evdanix.video.lecture;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evdanix.video.ResourceIds;
import com.evdanix.video.VideoPlayActivity;
import com.evdanix.video.base.ChapterPage;
import com.evdanix.video.utils.CommonUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.tencent.mars.xlog.Log;

public class AnswerQuestionPage extends ChapterPage {
	private String url = "";
	public  static String urlParams = "";

	public WebView webView;

	private LinearLayout loadingLayout;
	private RelativeLayout noNetworkLayout;
	private Button retryButton;
	private WebSettings webSettings;
	
	/**
	 * Consulted on every link navigation; while it is null, shouldOverrideUrlLoading returns true,
	 * which cancels the navigation inside the WebView.
	 */
	private static UrlHandler urlHandler ;
	private View rootView;
	
	public interface UrlHandler{
		public boolean handleUrl(String url,int courseId,int userId);
	}

	public AnswerQuestionPage(Context context) {
		super(context);
	}

	@Override
	public View createView() {
		rootView = LayoutInflater.from(context).inflate(ResourceIds.LayoutIds.viewpager_answerquestion, null);
		webView = (WebView) rootView.findViewById(ResourceIds.IdRes.answerqusetion_web);
		loadingLayout = (LinearLayout) rootView.findViewById(ResourceIds.IdRes.answerqusetion_ll_loading);
		noNetworkLayout = (RelativeLayout) rootView.findViewById(ResourceIds.IdRes.nonetwork_layout);
		retryButton = (Button) rootView.findViewById(ResourceIds.IdRes.againbutton);
		// Runs before loadPage so that JavaScript and DOM storage are already on for the first
		// load.
		configureWebSettings();
		loadPage();
		return rootView;
	}

	public void loadPage() {
		// 当处于联网状态，且url不为空的时候加载网页
		if (CommonUtils.isNetworkAvailable(context)) {
			// 没有http://的时候补上
			if (!TextUtils.isEmpty(url)) {
				if (!url.contains("http://") && !url.contains("https://")) {
					url = "http://" + url;
				}
			}
			if (!TextUtils.isEmpty(url)) {
				webView.loadUrl(url + urlParams);
				// Each call installs a new client, replacing the one from the previous load.
				webView.setWebViewClient(new WebViewClient() {

					@Override
					public boolean shouldOverrideUrlLoading(WebView view, String url) {
						Log.e("NewAnswerQuestion", "url shou:"+url);
						if(urlHandler!=null){
							// Casts the context to VideoPlayActivity, so a page built with any
							// other context throws ClassCastException here.
							return urlHandler.handleUrl(url, (((VideoPlayActivity)context).courseId), (((VideoPlayActivity)context).int_id));
						}
						return true;
					}

					@Override
					public void onPageStarted(WebView view, String url,
							Bitmap favicon) {
						super.onPageStarted(view, url, favicon);
						webView.setVisibility(View.VISIBLE);
						loadingLayout.setVisibility(View.VISIBLE);
					}

					@Override
					public void onPageFinished(WebView view, String url) {
						super.onPageFinished(view, url);
						loadingLayout.setVisibility(View.GONE);
					}

					@Override
					public void onReceivedError(WebView view,
							WebResourceRequest request, WebResourceError error) {
						super.onReceivedError(view, request, error);
						// Any resource error hides the web view and shows the no-network layout.
						view.setVisibility(View.GONE);
						noNetworkLayout.setVisibility(View.VISIBLE);
					}

				});
			} else {
				// An empty url only hides the web view and does not show the no-network layout.
				webView.setVisibility(View.GONE);
			}
		} else {
			noNetworkLayout.setVisibility(View.VISIBLE);
			webView.setVisibility(View.GONE);
		}

		// The listener is set again on every load, whether or not the network check passed.
		retryButton.setOnClickListener(new View.OnClickListener() {

			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				NBSEventTraceEngine.onClickEventEnter(v, this);
				// A click while the network is still unavailable does nothing.
				if (CommonUtils.isNetworkAvailable(context)) {
					loadPage();
					webView.setVisibility(View.VISIBLE);
					noNetworkLayout.setVisibility(View.GONE);
				}
				NBSEventTraceEngine.onClickEventExit();
			}
		});
	}

	@Override
	public void refreshChapters() {
		super.refreshChapters();
		// The page reloads with the current url and urlParams each time the chapters refresh.
		loadPage();
	}


	public void configureWebSettings() {
		webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setSupportZoom(false);
		webSettings.setBuiltInZoomControls(false);
		webSettings.setPluginState(WebSettings.PluginState.ON);
		webSettings.setDomStorageEnabled(true);
	}


	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
