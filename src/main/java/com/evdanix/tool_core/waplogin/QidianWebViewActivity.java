/*
 * Shows a url from the intent in a plain WebView taken from the layout, without AgentWeb, under an
 * optional title bar. initDataBeforeView reads the url, title and isShowTitle extras and finishes
 * on an empty url. initView then sets up the WebView's clients and settings, loads the url and
 * applies title bar visibility. Links with http or https stay in the view, and other schemes go to
 * an installed app. The title-bar back always finishes the activity, and the back key goes to the
 * superclass handler without touching web history.
 */
package com.evdanix.tool_core.waplogin;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.evdanix.tool_core.R;
import com.evdanix.tool_core.base.DActivity;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

import java.util.List;

/**
 * 默认样式 一个返回按钮 标题
 */

public class QidianWebViewActivity extends DActivity {

    private TextView tv_title;
    private TextView tv_title_right;
    private RelativeLayout rl_back;
    private View rl_title_layout;
    private String url;
    private String title;
    private boolean isShowTitle;
    private RelativeLayout rl_content;
    /**
     * The only web view on this screen, taken from the layout instead of being created in code.
     */
    WebView qd_webview;


    @Override
    public int getCreateViewLayoutId() {
        return R.layout.activity_core_qidian_webview;
    }

    @Override
    public void findView(View view, Bundle savedInstanceState) {
        tv_title = (TextView) FBIA(R.id.tv_title);
        rl_content = (RelativeLayout) FBIA(R.id.rl_content);
        rl_back = (RelativeLayout) FBIA(R.id.rl_back);
        tv_title_right = (TextView) FBIA(R.id.tv_title_right);
        rl_title_layout = FBIA(R.id.rl_title_layout);
        qd_webview = (WebView) FBIA(R.id.qd_webview);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void initDataBeforeView() {
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        isShowTitle = getIntent().getBooleanExtra("isShowTitle", true);
        if (!CommonUtils2.isNotEmpty(url)) {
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
        ViewClickHelper.bindClick(tv_title_right, this);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {

        initWebView();
        rl_title_layout.setVisibility(isShowTitle ? View.VISIBLE : View.GONE);
    }

    public void initWebView() {
        tv_title_right.setVisibility(View.GONE);
        // AgentWeb's client subclasses are set directly on the platform WebView here.
        qd_webview.setWebViewClient(new WebViewClient() {

            @Override
            @RequiresApi(api = 21)
            public boolean shouldOverrideUrlLoading(final WebView view, WebResourceRequest request) {
                shouldOverrideUrlLoading(view, request.getUrl().toString());
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                try {
                    // Non-web schemes open in another app only when one resolves, and true keeps
                    // the view from loading them.
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        if (isInstall(intent)) {
                            startActivity(intent);
                        }
                        return true;
                    }
                } catch (Exception e) {
                    // An exception, such as a null url, returns false so the WebView loads the url
                    // itself.
                    return false;
                }
                view.loadUrl(url);
                return true;
            }
        });
        qd_webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // WebView reports progress from 0 to 100, while Activity.setProgress takes 0 to
                // 10000, so 45 becomes 4500.
                setProgress(newProgress * 100);
            }
        });
        WebSettings settings = qd_webview.getSettings();
        // A plain WebView starts with JavaScript off, so it is enabled explicitly; built-in zoom
        // allows pinch zoom.
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        // Relies on url having been read from the intent before initView runs.
        qd_webview.loadUrl(url);
    }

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
        if (v.getId() == R.id.rl_back) {
            // Closes immediately, without stepping back through web history.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {//暂停状态
        super.onPause();
    }

    @Override
    public void onResume() {//恢复状态
        super.onResume();
    }

}
