/*
 * Shows one web page in an AgentWeb view that fills the content area, under a title bar that
 * follows the page. initDataBeforeView reads the url, title and flags from the launching intent
 * and finishes at once if the url is empty. initWebView builds the web view, loads that url and
 * reveals the share and consult views when their flags are set. The back key goes to AgentWeb
 * first, and pause, resume and destroy are forwarded to it, so agentWeb must exist before those
 * run.
 */
package duia.duiaapp.login.core.view;

import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdanix.tool_core.base.DActivity;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

import duia.duiaapp.login.R;

public class NormalWebViewActivity extends DActivity implements View.OnClickListener {
    private AgentWeb agentWeb;
    private String titleText;
    private TextView titleView;
    /**
     * 返回
     */
    private RelativeLayout backLayout;
    /**
     * 内容布局
     */
    private RelativeLayout contentLayout;
    private String url;
    private String urlType;   //运营活动类型
    private String initialUrl;//最初的链接
    private String pageTitle;//页面标题
    private TextView rightTitleView;//右边的按钮
    private boolean share, showZx, goMain = true;//是否分享、是否有咨询、是否返回首页
    private String sharePicUrl;//分享数据url
    private TextView jpushZxView;//咨询布局

    /**
     * Called on each navigation the web view hands to shouldOverrideUrlLoading, after url and
     * titleText are updated. It is empty here, and a subclass can override it.
     */
    public void onUrlLoading(WebView view, String url) {
    }

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // Once a page finishes loading, its own non-empty title replaces whatever the bar
            // showed.
            String echTitle = view.getTitle();
            if (CommonUtils2.isNotEmpty(echTitle)) {
                titleView.setText(echTitle);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling makes the web view stop the load on a certificate error instead of
            // proceeding.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Records the new url and the title of the page being left before the hook runs.
            // Returning false lets the web view load the url itself.
            NormalWebViewActivity.this.url = url;
            titleText = view.getTitle();
            onUrlLoading(view, NormalWebViewActivity.this.url);
            return false;
        }
    };
    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            // A non-empty title is shown and, if pageTitle is still empty, kept there. An empty
            // title falls back to titleText, which holds the intent title or the last title
            // captured on navigation.
            super.onReceivedTitle(view, titleText);
            if (CommonUtils2.isNotEmpty(title)) {
                titleView.setText(title);
                if (TextUtils.isEmpty(pageTitle)) {
                    pageTitle = title;
                }
            } else {
                titleView.setText(titleText);
            }
        }
    };


    @Override
    public void findView(View view, Bundle savedInstanceState) {
        titleView = (TextView) FBIA(R.id.tv_title);
        contentLayout = (RelativeLayout) FBIA(R.id.rl_content);
        backLayout = (RelativeLayout) FBIA(R.id.rl_back);
        rightTitleView = (TextView) FBIA(R.id.tv_title_right);
        jpushZxView = (TextView) FBIA(R.id.tv_jpush_zx);
    }

    @Override
    public void finish() {
        super.finish();

    }

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.login_activity_normal_webview;
    }

    @Override
    public void initDataAfterView() {

    }

    @Override
    public void initDataBeforeView() {
        // A missing boolean extra takes the default given, so goMain defaults to true and the
        // other flags to false.
        url = getIntent().getStringExtra("url");
        titleText = getIntent().getStringExtra("title");
        // initialUrl and pageTitle keep the starting values, while url and titleText change as the
        // user navigates.
        initialUrl = url;
        pageTitle = titleText;
        share = getIntent().getBooleanExtra("isShare", false);
        showZx = getIntent().getBooleanExtra("isShowZX", false);
        urlType = getIntent().getStringExtra("urlType");
        goMain = getIntent().getBooleanExtra("goMain", true);
        sharePicUrl = getIntent().getStringExtra("sharePicUrl");

        // A missing or empty url ends the activity right away.
        if (!CommonUtils2.isNotEmpty(url)) {
            finish();
        }
    }

    @Override
    public void initListener() {
        ViewClickHelper.setOnClickListener(backLayout, this);
        ViewClickHelper.setOnClickListener(rightTitleView, this);
        ViewClickHelper.setOnClickListener(jpushZxView, this);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        initWebView();
    }
    public void initWebView() {
        // Clearing the container first means a repeated call replaces the web view instead of
        // adding a second one.
        contentLayout.removeAllViews();
        // The -1, -1 params are MATCH_PARENT, so the web view fills contentLayout. The chain ends
        // by loading url.
        agentWeb = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(contentLayout, new RelativeLayout.LayoutParams(-1, -1))//传入AgentWeb 的父控件 ，如果父控件为 RelativeLayout ， 那么第二参数需要传入 RelativeLayout.LayoutParams
                .useDefaultIndicator()// 使用默认进度条
                .setWebViewClient(webViewClient)
                .setWebChromeClient(webChromeClient)
                .setMainFrameErrorView(null)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .closeWebViewClientHelper()
                .createAgentWeb()
                .ready()
                .go(url);
        if (share) {
            rightTitleView.setVisibility(View.VISIBLE);
        }
        if (showZx) {
            jpushZxView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the back area acts. Taps on the share and consult views are registered but do
        // nothing here.
        if (id == R.id.rl_back) {
            finish();
        }
    }


    /*****************************************生命周期**************************************/
    @Override
    protected void onDestroy() {
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When AgentWeb consumes the key, true is returned and the activity's default handling is
        // skipped.
        if (agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

}
