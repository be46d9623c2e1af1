/*
 * Shows a url from the intent in an AgentWeb view under an optional title bar, with fixed link and
 * back rules in place of subclass hooks. initDataBeforeView reads the url, title and isShowTitle
 * extras and finishes on an empty url. initView then builds the web view, loads the url and hides
 * the title bar when isShowTitle is false. Links with http or https stay in the view, while other
 * schemes are handed to an installed app through an ACTION_VIEW intent. On pages whose url
 * contains /appointmentShow, back closes the screen instead of stepping back through history.
 */
package com.evdanix.tool_core.waplogin;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.evdanix.tool_core.R;
import com.evdanix.tool_core.base.DActivity;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

import java.util.List;

/**
 * 默认样式 一个返回按钮 标题
 */

public class NormalWebViewActivity extends DActivity {

    private TextView tv_title;
    private TextView tv_title_right;
    private RelativeLayout rl_back;
    private View rl_title_layout;
    private String url;
    private String title;
    private boolean isShowTitle;
    private AgentWeb agentWeb;
    private RelativeLayout rl_content;


    @Override
    public int getCreateViewLayoutId() {
        return R.layout.activity_core_normal_webview;
    }

    @Override
    public void findView(View view, Bundle savedInstanceState) {
        tv_title = (TextView) FBIA(R.id.tv_title);
        rl_content = (RelativeLayout) FBIA(R.id.rl_content);
        rl_back = (RelativeLayout) FBIA(R.id.rl_back);
        tv_title_right = (TextView) FBIA(R.id.tv_title_right);
        rl_title_layout = FBIA(R.id.rl_title_layout);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void initDataBeforeView() {
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        // The title bar is shown unless the caller passes false explicitly.
        isShowTitle = getIntent().getBooleanExtra("isShowTitle",true);
        if (!CommonUtils2.isNotEmpty(url)){
            finish();
            return;
        }
    }

    @Override
    public void initDataAfterView() {

    }

    @Override
    public void initListener() {
        ViewClickHelper.bindClick(rl_back, this);
        ViewClickHelper.bindClick(tv_title_right,this);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {

        initWebView();
        rl_title_layout.setVisibility(isShowTitle ? View.VISIBLE : View.GONE);
    }

    public void initWebView() {
        rl_content.removeAllViews();
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(rl_content, new RelativeLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onReceivedTitle(final WebView view, String title) {
                        // The bar shows the page title, and falls back to the intent title when
                        // the page reports an empty one.
                        super.onReceivedTitle(view, NormalWebViewActivity.this.title);
                        if (CommonUtils2.isNotEmpty(title)) {
                            tv_title.setText(title);
                        }else{
                            tv_title.setText(NormalWebViewActivity.this.title);
                        }

                    }
                })
                .setMainFrameErrorView(R.layout.webview_tool_core_nonet_layout, -1)
                .setWebViewClient(new WebViewClient(){
                    @Override
                    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                        // Any SSL certificate error cancels the load instead of proceeding.
                        sslErrorHandler.cancel();
                    }



                    @Override
                    @RequiresApi(api = 21)
                    public boolean shouldOverrideUrlLoading(final WebView view, WebResourceRequest request) {
                        // Routes the newer overload into the string overload; true means the
                        // WebView never loads the request by itself.
                        shouldOverrideUrlLoading(view, request.getUrl().toString());
                        return true;
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                        try {
                            // Non-web schemes such as tel: open in another app only when one
                            // resolves; true is returned either way, so the view never tries to
                            // load them.
                            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                if (isInstall(intent)) {
                                    startActivity(intent);
                                }
                                return true;
                            }
                        } catch (Exception e) {
                            // Any exception, such as a null url or a failing startActivity,
                            // returns false, which leaves the load to the WebView itself.
                            return false;
                        }
                        view.loadUrl(url);
                        return true;
                    }
                })
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .closeWebViewClientHelper()
                .createAgentWeb()
                .ready()
                .go(url);
        // Page text is never drawn smaller than size 8.
        agentWeb.getAgentWebSettings().getWebSettings().setMinimumFontSize(8);
        tv_title_right.setVisibility(View.GONE);
    }

    /**
     * True when at least one activity accepting the default category matches the intent, so
     * startActivity has a handler to resolve to.
     */
    public boolean isInstall(Intent intent) {
        PackageManager packageManager = getPackageManager();
        List<ResolveInfo> resolveInfo = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (resolveInfo.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onClick(View v) {
        // The back button acts only when the view has a current url. An /appointmentShow url
        // closes the screen; any other url steps back one page and closes only when there is no
        // history. With no url yet, the click does nothing.
        if (v.getId() == R.id.rl_back) {
            if (agentWeb != null && CommonUtils2.isNotEmpty(agentWeb.getWebCreator().getWebView().getUrl())) {
                if (agentWeb.getWebCreator().getWebView().getUrl().contains("/appointmentShow")){
                    finish();
                } else {
                    if (!agentWeb.back()) {
                        finish();
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key on an /appointmentShow url closes at once; everywhere else it falls through
        // to AgentWeb below.
        if (keyCode == KeyEvent.KEYCODE_BACK) {   //表示按返回键
            if (agentWeb != null
                    && CommonUtils2.isNotEmpty(agentWeb.getWebCreator().getWebView().getUrl())
                    && agentWeb.getWebCreator().getWebView().getUrl().contains("/appointmentShow")) {//拦截
                finish();
                return true;
            }
            //放行事件
        }

        // Every key not consumed above goes to AgentWeb first, and the default handler runs only
        // if AgentWeb declines it.
        if (agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {//暂停状态
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {//恢复状态
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

}
