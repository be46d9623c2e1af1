/*
 * Hosts an AgentWeb page under a title bar with a back button, and leaves link policy, back
 * handling and page messages to subclasses. initView builds the AgentWeb inside rl_content and
 * registers a supportJs object whose calls go to dealWithJs. initDataAfterView reads the url and
 * title extras and loads the url, or finishes the activity when url is empty. Clicked links pass
 * through webViewClient(url), both back paths pass through back(url), and the title text passes
 * through setTitle. Pause, resume and destroy are forwarded to AgentWeb's lifecycle whenever it
 * exists.
 */
package com.evdanix.tool_core.waplogin;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evdanix.tool_core.R;
import com.evdanix.tool_core.base.DActivity;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

/**
 * 默认样式 一个返回按钮 标题
 */

public abstract class BaseWebViewActivity extends DActivity {

    private TextView tv_title;
    private TextView tv_title_right;
    private ImageView iv_back;
    private FrameLayout fl_wback;
    private ImageView iv_title_right;
    private String url;
    /**
     * Public so subclasses can reach the web view; it is null until initView runs, which is why
     * the lifecycle and key handlers check it.
     */
    public AgentWeb agentWeb;
    private RelativeLayout rl_content;
    /**
     * Title from the intent, shown when the page reports an empty title and passed to setTitle as
     * carouselTitle.
     */
    private String title;


    @Override
    public int getCreateViewLayoutId() {
        return R.layout.tc_activity_basewebview;
    }

    @Override
    public void findView(View view, Bundle savedInstanceState) {
        tv_title = (TextView) FBIA(R.id.tv_title);
        tv_title_right = (TextView) FBIA(R.id.tv_title_right);
        iv_back = (ImageView) FBIA(R.id.iv_back);
        fl_wback = (FrameLayout) FBIA(R.id.fl_wback);
        iv_title_right = (ImageView) FBIA(R.id.iv_title_right);
        rl_content = (RelativeLayout) FBIA(R.id.rl_content);
    }

    public ImageView getRightIv(){
        return iv_title_right;
    }

    public TextView getRightTv(){
        return tv_title_right;
    }

    @Override
    public void initDataBeforeView() {

    }

    @Override
    public void initDataAfterView() {
        url = getIntent().getStringExtra("url");
        Log.e("BaseWebViewActivity", "url:" + url);
        title = getIntent().getStringExtra("title");
        // The return keeps loadUrl from running with an empty url; loading through agentWeb
        // requires initView to have built it already.
        if (!CommonUtils2.isNotEmpty(url)){
            finish();
            return;
        }
        agentWeb.getUrlLoader().loadUrl(url);
    }

    @Override
    public void initListener() {
        ViewClickHelper.bindClick(fl_wback, this);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {

        rl_content.removeAllViews();
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(rl_content, new RelativeLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setWebViewClient(new WebViewClient() {

                    @Override
                    public boolean shouldOverrideUrlLoading(final WebView view, WebResourceRequest request) {
                        // The newer overload delegates to the string overload, so both paths go
                        // through webViewClient; returning true stops the WebView from loading on
                        // its own.
                        shouldOverrideUrlLoading(view, request.getUrl().toString());
                        return true;
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                        Log.e("BaseWebViewActivity", "shouldOverrideUrlLoading url:" + url);
                        // The url loads only when the subclass returns true; on false the
                        // navigation is dropped, because true is still returned.
                        if (webViewClient(url)) {
                            view.loadUrl(url);
                        }
                        return true;
                    }
                })

                .setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onReceivedTitle(final WebView view, String title) {
                        // The parent receives the intent title, not the page title; the bar shows
                        // setTitle(pageTitle, intentTitle) when the page gives a title.
                        super.onReceivedTitle(view, BaseWebViewActivity.this.title);
                        if (CommonUtils2.isNotEmpty(title)) {
                            tv_title.setText(setTitle(title, BaseWebViewActivity.this.title));
                        }else{
                            tv_title.setText(BaseWebViewActivity.this.title);
                        }
                    }
                })
                .setMainFrameErrorView(R.layout.webview_tool_core_nonet_layout, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .closeWebViewClientHelper()
                .createAgentWeb()
                .ready()
                .go(url);

        // Page scripts reach this object under the name supportJs; both overloads forward to
        // dealWithJs, with null data when the message has none, and return an empty string.
        agentWeb.getJsInterfaceHolder().addJavaObject("supportJs", new BaseSupportJs() {
            @Override
            protected String handleJs(int type) {
                dealWithJs(type,null);
                return "";
            }

            @Override
            protected String handleJs(int type, JSONObject dataObj) {
                dealWithJs(type,dataObj);
                return "";
            }
        });
    }

    protected abstract boolean webViewClient(String url);

    /**
     * When this is false for the current url, both the title-bar back and the back key are
     * swallowed; when true, web history is stepped back first.
     */
    protected abstract boolean back(String url);

    protected abstract void dealWithJs(int type, JSONObject dataObj);

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fl_wback) {
            // With back(url) true and agentWeb.back() false (no page history), the activity
            // finishes; with back(url) false the click does nothing.
            if (agentWeb == null || (back(agentWeb.getWebCreator().getWebView().getUrl()) && !agentWeb.back())) {
                finish();
            }
        }
    }

    /**
     * Hook for combining the page title with the intent title; by default the page title is shown
     * unchanged.
     */
    public String setTitle(String title, String carouselTitle) {
        return title;
    }

    @Override
    protected void onDestroy() {
        if (agentWeb != null)
            agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {   //表示按返回键
            // The key is consumed when the subclass refuses back at this url, or when AgentWeb's
            // handleKeyEvent reports it handled the key; otherwise the default handler runs.
            if (agentWeb != null
                    && (!back(agentWeb.getWebCreator().getWebView().getUrl()) || agentWeb.handleKeyEvent(keyCode,
                    event))) {//拦截

                return true;
            }
            //放行事件
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {//暂停状态
        if (agentWeb != null)
            agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {//恢复状态
        if (agentWeb != null)
            agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

}
