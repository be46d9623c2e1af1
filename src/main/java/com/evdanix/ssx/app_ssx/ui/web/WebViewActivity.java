/*
 * Shows a given web address in a WebView, with a title bar, a progress bar and an error view with
 * retry. After each load the bar shows the page's own title. Its fields come from ARouter
 * injection in initViewModel. initView binds the views and the state manager, then initData
 * configures the WebView, loads url and installs the clients. Only http(s) links navigate, inside
 * the same WebView; other schemes are dropped. The back button and the back key share
 * navigateBack, which walks the WebView history only when openGoBack is set.
 */
package com.evdanix.ssx.app_ssx.ui.web;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evdanix.ssx.app_ssx.R;
import com.evdanix.ssx.lib_common.ui.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

import stateview.StateLayoutManager;
import stateview.StateViewContract;
import stateview.StateViewHolder;

/**
 * 简单封装的 WebViewActivity
 */
@Route(path = "/ssx/web/WebViewActivity")
public class WebViewActivity extends BaseActivity implements StateViewContract.StateViewListener, StateLayoutManager.StateViewCallback {

    @Autowired(name = "extra_url")
    public String url;
    @Autowired(name = "extra_image_url")
    public String imageUrl;
    @Autowired(name = "extra_title")
    public String title;
    @Autowired(name = "extra_option_text")
    public String optionText;

    /**
     * With the default false, back closes the screen at once, whatever pages were visited.
     */
    @Autowired(name = "extra_open_goback")
    public boolean openGoBack = false;

    ImageView backButton;
    TextView titleText;
    TextView actionText;

    private FrameLayout contentLayout;
    private ProgressBar progressBar;
    WebView webView;

    private ImageView errorImage;
    private StateLayoutManager stateManager;

    /**
     * With openGoBack true and history A then B, the first back returns to A and the second
     * finishes, since nothing is left to go back to.
     */
    private void navigateBack() {
        if (!openGoBack) {
            finish();
            return;
        }
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    /**
     * 初始化WebView设置
     */
    private void initWebSetting() {
        WebSettingsHelper.getSettings(webView).setJavaScriptEnabled(true);
        WebSettingsHelper.getSettings(webView).setSupportZoom(false);
        WebSettingsHelper.getSettings(webView).setBuiltInZoomControls(false);
        WebSettingsHelper.getSettings(webView).setUseWideViewPort(true);
        // No cache is used, so every load, including a retry, is fetched from the network.
        WebSettingsHelper.getSettings(webView).setCacheMode(WebSettings.LOAD_NO_CACHE);
        WebSettingsHelper.getSettings(webView).setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        WebSettingsHelper.getSettings(webView).setLoadWithOverviewMode(true);
        WebSettingsHelper.getSettings(webView).setDomStorageEnabled(true);
        // No script bridge is registered here, so pages get only the settings above.
        WebSettingsHelper.getSettings(webView).setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    @Override
    public void onRetry(int eventId) {
        // Reloads the starting url, not the page that failed.
        stateManager.showState(0);
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void setErrorImage() {
        errorImage = findViewById(R.id.ssx_net_error_img);
        errorImage.setImageResource(R.mipmap.ssx_retry_refresh);
    }

    @Override
    public void onNetConnected() {

    }

    @Override
    public void onNetDisconnected() {

    }

    @Override
    public void initData() {
        webView = findViewById(R.id.ssx_web_activity_content);
        initWebSetting();
        // An empty url leaves the WebView blank, with no error view.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
        // Only the visibility depends on optionText; the text itself is not set here.
        actionText.setVisibility(TextUtils.isEmpty(optionText) ? View.GONE : View.VISIBLE);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressBar.setProgress(newProgress);
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every finished load, so the page title overrides the title extra set
                // in initView.
                titleText.setText(view.getTitle());
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                view.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(0);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // From API 23 on, the request overload below reports failures, so returning here
                // avoids handling the same error twice.
                if (Build.VERSION.SDK_INT >= 23) {
                    return;
                }

                // url here is the activity's field, since this method's parameter is named
                // failingUrl.
                if (url.equals(failingUrl))
                    stateManager.showState(2);// 错误状态
            }

            @Override
            @TargetApi(23)
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (request.isForMainFrame() && url.equals(request.getUrl().toString())) {
                    stateManager.showState(2);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The default implementation passes the request URL to the String overload below.
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Here url is the clicked link, which hides the field of the same name.
                if (url.toLowerCase().startsWith("http:") || url.toLowerCase().startsWith("https:")) {
                    view.loadUrl(url);
                    return true;
                } else { // 非 http(s) 链接不加载
                     // Returning true also stops the WebView from trying the link itself, so
                     // nothing opens.
                     return true;
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ssx_web_activity;
    }

    @Override
    public void initView() {
        initImmersionBar(R.color.ssx_white);
        backButton = findViewById(R.id.ssx_bar_back);
        titleText = findViewById(R.id.ss_bar_title);
        actionText = findViewById(R.id.ssx_bar_action_text);
        progressBar = findViewById(R.id.pb_ssx_web_progress);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateBack();
            }
        });
        titleText.setText(title);
        contentLayout = findViewById(R.id.ssx_fl_web_content);
        stateManager = new StateLayoutManager(contentLayout, R.id.ssx_web_activity_content);
        stateManager.addStateView(new StateViewHolder(LayoutInflater.from(this).inflate(R.layout.ssx_load_net_error_view, null, false), R.id.ssx_net_error_msg,
                R.id.ssx_net_error_img, this));
        stateManager.setStateViewCallback(this);
        stateManager.showState(0);// 默认状态
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        // Must run before initView and initData, which read title, url and optionText.
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The pending load is stopped before the WebView is destroyed.
            webView.stopLoading();
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here, so only navigateBack decides between going back in
        // history and closing; other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            navigateBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The Umeng pause and resume calls are paired so each visit to this screen is counted as
        // one session.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
