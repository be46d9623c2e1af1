/*
 * Shows a pushed message page in a WebView, with a title bar, a progress bar, an error view with
 * retry and an optional consult button. The fields are filled from the Intent extras by ARouter
 * injection in initViewModel. initView binds the bar views, fills the title and sets up the state
 * manager. initData then resolves the page address, configures the WebView and loads it. initData
 * reads injected fields and views bound in initView, so both must run before it. Book and goods
 * links open native detail screens, links to another host open outside the app, and same-host
 * links stay in the WebView.
 */
package com.evdanix.ssx.app_ssx.ui.web;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evdanix.ssx.app_ssx.ConsultNavigator;
import com.evdanix.ssx.app_ssx.R;
import com.evdanix.ssx.lib_common.ssx.ConsultConstants;
import com.evdanix.ssx.lib_common.ui.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import appconfig.AppConfigManager;
import jsbridge.JsBridge;
import pay.freelogin.WapJumpUtils;
import stateview.StateLayoutManager;
import stateview.StateViewContract;
import stateview.StateViewHolder;

@Route(path = "/ssx/web/WebMessageShowActivity")
public class WebMessageShowActivity extends BaseActivity implements StateViewContract.StateViewListener, StateLayoutManager.StateViewCallback {

    /**
     * Bound in initView; actionText is hidden there and shown by initData only when the Intent
     * carries a non-empty "actionText" extra.
     */
    ImageView backButton;
    TextView titleText;
    TextView actionText;

    private FrameLayout contentLayout;
    private ProgressBar progressBar;
    WebView webView;
    private ImageView errorImage;
    /**
     * showState(0) restores the page content and showState(2) shows the error view registered in
     * initView.
     */
    private StateLayoutManager stateManager;

    /**
     * 判断字符串是否非空（忽略首尾空白）
     */
    public static boolean isValidString(String string) {
        // Whitespace counts as empty: null gives false, "  " trims to "" and gives false, " a "
        // gives true.
        return string != null && !"".equals(string.trim());
    }


    /**
     * 初始化WebView设置
     */
    private void initWebSetting() {
        WebSettingsHelper.getSettings(webView).setJavaScriptEnabled(true);
        WebSettingsHelper.getSettings(webView).setSupportZoom(false);
        WebSettingsHelper.getSettings(webView).setBuiltInZoomControls(false);
        WebSettingsHelper.getSettings(webView).setUseWideViewPort(true);
        WebSettingsHelper.getSettings(webView).setCacheMode(WebSettings.LOAD_DEFAULT);
        WebSettingsHelper.getSettings(webView).setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        WebSettingsHelper.getSettings(webView).setLoadWithOverviewMode(true);
        WebSettingsHelper.getSettings(webView).setDomStorageEnabled(true);
        // Exposes a JsBridge to page scripts as the global "supportJs", built from wxOriginId and
        // wxPath, so injection must already have filled those fields when initData calls this
        // method.
        webView.addJavascriptInterface(new JsBridge(getApplicationContext(), wxOriginId, wxPath), "supportJs");
        // Compatibility mode lets a secure page load some insecure subresources instead of
        // blocking all of them.
        WebSettingsHelper.getSettings(webView).setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    @Override
    public void onRetry(int eventId) {
        // Returns to the content state before reloading; if url is empty the page stays blank and
        // no error view is shown.
        stateManager.showState(0);
        if (!TextUtils.isEmpty(url))
            webView.loadUrl(url);
    }

    @Override
    public void setErrorImage() {
        // Fills the error view registered in initView with the retry picture.
        errorImage = findViewById(R.id.ssx_net_error_img);
        errorImage.setImageResource(R.mipmap.ssx_retry_refresh);
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * Connectivity changes trigger nothing here; a failed page is reloaded only through onRetry.
     */
    @Override
    public void onNetConnected() {

    }

    @Override
    public void onNetDisconnected() {

    }

    @Override
    public void initData() {
        webView = findViewById(R.id.ssx_web_activity_content);
        consultButton = findViewById(R.id.ssx_xn_consult);
        // showConsult is false unless the extra sets it, so the button stays hidden by default.
        consultButton.setVisibility(showConsult ? View.VISIBLE : View.GONE);
        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The entry tags are fixed, so every message page opens consult with the same
                // source values.
                ConsultNavigator.openConsult(getApplicationContext(),
                        "other",
                        "c_xn_ad", ConsultConstants.CONSULT_ENTRY, "c_xn_ad");
            }
        });
        initWebSetting();
        // htmlUrl wins when it is non-blank and contains "http" anywhere. Otherwise the address
        // comes from the environment and messageId: "release" with id 42 gives the release host
        // with "?id=42", "rdtest" gives the dev host, and any other value gives the qa host.
        if (isValidString(htmlUrl) && htmlUrl.contains("http")) {
            url = htmlUrl;
        } else {
            String environment = AppConfigManager.getInstance().getEnvironment();
            url = environment.equals("release") ? "https://msg.learnhub.example//appJpushMessage/view/?id=" + messageId :
                    environment.equals("rdtest") ? "http://msg.dev.learnhub.example//appJpushMessage/view/?id=" + messageId :
                            "http://msg.qa.learnhub.example//appJpushMessage/view/?id=" + messageId;
        }
        webView.loadUrl(url);
        // Reads the extra straight from the Intent because no injected field holds it.
        actionText.setVisibility(TextUtils.isEmpty(getIntent().getStringExtra("actionText")) ? View.GONE : View.VISIBLE);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressBar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page title is used only when no title extra was passed, and a title
                // containing "http:" or "https:" never replaces the bar text.
                if (TextUtils.isEmpty(WebMessageShowActivity.this.title) && !title.contains("http:") && !title.contains("https:"))
                    titleText.setText(title);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The bar is hidden when loading ends and shown again from zero in onPageStarted
                // for the next load.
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
                // From API 23 on, failures are handled by the request overload below, so returning
                // here keeps the error view from being shown twice. Below 23, only a failure of
                // the activity's own url shows the error view.
                if (Build.VERSION.SDK_INT >= 23) {
                    return;
                }
                if (url.equals(failingUrl))
                    stateManager.showState(2);// 错误状态
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only main-frame failures switch to the error view; a failed image or script
                // leaves the page visible.
                if (request.isForMainFrame())
                    stateManager.showState(2);// 错误状态
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // A certificate error cancels the load instead of continuing it.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // WebViewClient's default for this overload calls the String overload with the
                // request URL, so the link routing below applies on every API level.
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    if (url.toLowerCase().startsWith("http:") || url.toLowerCase().startsWith("https:")) {
                        if (url.contains(".learnhub.example/b/")) {
                            Uri uri = Uri.parse(url);
                            List<String> paths = uri.getPathSegments();
                            String bookId = paths.get(1).replace(".html", "");

                            WapJumpUtils.jumpToBookDetail(WebMessageShowActivity.this, bookId, "notice_index");
                            return true;
                        } else if (url.contains(".learnhub.example/c/")) {
                            Uri uri = Uri.parse(url);
                            List<String> paths = uri.getPathSegments();
                            String goodsId = paths.get(1).replace(".html", "");

                            WapJumpUtils.jumpToGoodsDetail(WebMessageShowActivity.this, goodsId, "notice_index");
                            return true;
                        }
                        // a page on another host than the message's opens outside, away from the bridge
                        if (!TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(WebMessageShowActivity.this.url).getHost())) {
                            // Hosts are compared with the activity's starting url, not the page
                            // currently shown, and TextUtils.equals counts two null hosts as
                            // equal.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                            return true;
                        }
                        // A same-host link is loaded in this WebView by hand, so true is returned
                        // to stop the WebView loading it a second time.
                        view.loadUrl(url);
                        return true;
                    } else { // 非 http(s) 链接交给系统处理
                        // Schemes such as tel: or mailto: go to whatever app handles them; if none
                        // does, startActivity throws and the catch drops the link.
                        Intent intent = new Intent("android.intent.action.VIEW",
                                Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    // Every failure (bad path index, no handling app) still marks the link as
                    // handled, so the current page stays where it is.
                    return true;
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ssx_web_message_activity;
    }

    @Override
    public void initView() {
        backButton = findViewById(R.id.ssx_bar_back);
        titleText = findViewById(R.id.ss_bar_title);
        actionText = findViewById(R.id.ssx_bar_action_text);
        progressBar = findViewById(R.id.pb_ssx_web_progress);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleText.setText(title);
        // Hidden until initData checks the "actionText" extra.
        actionText.setVisibility(View.GONE);
        contentLayout = findViewById(R.id.ssx_fl_web_content);
        // The error view is registered with its message and image ids, and this activity as the
        // listener that receives onRetry.
        stateManager = new StateLayoutManager(contentLayout, R.id.ssx_welcome_content_placeholder);
        stateManager.addStateView(new StateViewHolder(LayoutInflater.from(this).inflate(R.layout.ssx_load_net_error_view, null, false), R.id.ssx_net_error_msg,
                R.id.ssx_net_error_img, this));
        stateManager.setStateViewCallback(this);
        stateManager.showState(0);// 默认状态


    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        // Fills the @Autowired fields from the Intent; initView and initData read title,
        // showConsult, htmlUrl, messageId, wxPath and wxOriginId, so this must happen before them.
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void onDestroy() {
        // webView stays null if initData never ran, hence the check.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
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

    /**
     * The resolved page address, shared by onRetry, the pre-23 error check and the host comparison
     * in link routing.
     */
    public String url;

    @Autowired(name = "htmlID")
    public int messageId;
    @Autowired(name = "title")
    public String title;
    @Autowired(name = "sku")
    public int sku;
    @Autowired(name = "publishtime")
    public long publishTime;
    @Autowired(name = "imgurl")
    public String imageUrl;
    @Autowired(name = "htmlUrl")
    public String htmlUrl;
    @Autowired(name = "msgType")
    public String messageType;
    @Autowired(name = "wxPath")
    public String wxPath;
    @Autowired(name = "wxOriginId")
    public String wxOriginId;
    /**
     * The injector passes the current value as its default, so false stays when "showConsult" is
     * missing.
     */
    @Autowired(name = "showConsult")
    public boolean showConsult = false;


    /**
     * Bound and wired in initData.
     */
    public Button consultButton;
}
