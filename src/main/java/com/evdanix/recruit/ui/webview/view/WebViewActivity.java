/*
 * Hosts a general web page in an AgentWeb view and bridges it to native code through a
 * RecruitSupportJS object. The url and a close flag come from the starting intent and again from
 * onNewIntent, which rebuilds the web view. Page callbacks keep the title bar text and the share
 * icon in line with the current page URL, and links to another host open in an external app. A
 * share tap calls into the page's JavaScript, while the ShareCallBack methods show a cancelable
 * dialog and track the share request. The activity reloads itself when a PostResumeEvent arrives.
 */
package com.evdanix.recruit.ui.webview.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.evdanix.recruit.R;
import com.evdanix.recruit.api.ShareCallBack;
import com.evdanix.recruit.ui.webview.other.PostResumeEvent;
import com.evdanix.recruit.ui.webview.other.RecruitSupportJS;
import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.base.DActivity;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.evdanix.tool_core.view.ProgressDialog;
import com.evdanix.tool_core.view.TitleView;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

import cookie.WebCookieUtils;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebViewActivity extends DActivity implements IWebView, ShareCallBack {
    private TitleView title_view;
    private ProgressDialog progressDialog; //普通弹框
    AgentWeb agentWeb;
    private RelativeLayout rl_content;
    private String url;
    /**
     * When true, the back icon and key presses close the activity instead of stepping back through
     * web history.
     */
    private boolean isFinish  = false;

    //分享的layout弹框
    private ProgressDialog progressShowDialog;
    /**
     * The share request in progress; it is replaced in onShareSubscribe and disposed when the
     * share dialog closes.
     */
    private Disposable disposable; //请求的使用

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.recruit_activity_webview_layout;
    }

    @Override
    public void findView(View fragmentRootView,Bundle savedInstanceState) {
        title_view = (TitleView) FBIA(R.id.title_view);
        rl_content = (RelativeLayout) FBIA(R.id.rl_content);
    }

    @Override
    public void initView(View fragmentRootView,Bundle savedInstanceState) {
        // Without isFinish, the back icon steps back through web history and closes the screen
        // only when there is no earlier page.
        title_view.setLeftImgAndClick(R.drawable.recruit_v3_0_title_back_img_black, new TitleView.TitleClickListener() {
            @Override
            public void onClick(View v) {
                if(isFinish){
                    finishActivity();
                }else {
                    if (!agentWeb.back()) {
                        finish();
                    }
                }
            }
        }).setRightImgAndClick(R.drawable.recruit_v4_4_share_img,null).setRightImgStatus(View.GONE);

    }

    @Override
    public void initListener() {
        ViewClickHelper.bindBaseClick(title_view.getRightImg(), new BaseClickListener() {
            @Override
            public void onClick(View v) {
                //分享
                showProgress();
                // The progress dialog shown here is not dismissed by this handler.
                agentWeb.getJsAccessEntrace().quickCallJs("");
            }
        });
    }

    @Override
    public void initDataBeforeView() {
        url =getIntent().getStringExtra("url");
        isFinish = getIntent().getBooleanExtra("", false);
        // Registered on the window's content view so the page area shrinks above the soft
        // keyboard.
        AndroidBug5497Workaround.assistActivity(findViewById(android.R.id.content));

    }

    @SuppressLint("JavascriptInterface")
    @Override
    public void initDataAfterView() {
        // The web view is built only after findView has set rl_content.
        initview();
    }

    private WebViewClient webViewClient = new WebViewClient(){
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            String webTitle = view.getTitle();
            setTitle(webTitle);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling refuses any page with a certificate error instead of loading it.
            handler.cancel();
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

            // Delegates to the String overload, whose result is ignored; this overload always
            // returns true, and that overload loads in-app pages itself.
            if (request != null && request.getUrl() != null) {
                String url = request.getUrl().toString();
                if (CommonUtils2.isNotEmpty(url)) {
                    shouldOverrideUrlLoading(view, url);
                } else {
                    return true;
                }
            }else{
                return true;
            }
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // a page on another host than the one opened opens outside, away from the bridge
            if ((url.startsWith("http://") || url.startsWith("https://"))
                    && !TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(WebViewActivity.this.url).getHost())) {
                // Returning true stops the web view from loading the external link itself.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }
            // Storing the url lets refresh reload the latest in-app page and makes later host
            // checks compare against it.
            WebViewActivity.this.url = url;
            if (url.contains("")) {

            } else if (url.contains("")) {

            }
            view.loadUrl(WebViewActivity.this.url);
            return false;
        }

    };

    private void initview() {
        // Clearing the container lets onNewIntent replace the old web view instead of stacking a
        // second one.
        rl_content.removeAllViews();
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(rl_content, new RelativeLayout.LayoutParams(-1,-1))
                .useDefaultIndicator()
                .setWebViewClient(webViewClient)
                .setWebChromeClient(new WebChromeClient(){
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        super.onReceivedTitle(view, title);
                        if (CommonUtils2.isNotEmpty(title)) {
                            setTitle(title);
                        }
                    }
                })
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setMainFrameErrorView(R.layout.recruit_webview_nonet_layout,-1)
                .closeWebViewClientHelper()
                .createAgentWeb()
                .ready()
                .go(url);
        //添加原生方法
        RecruitSupportJS recruitSupportJS = new RecruitSupportJS(this, this, this);
        // The bridge object is registered after go(url) has started loading the page.
        agentWeb.getJsInterfaceHolder().addJavaObject("", recruitSupportJS);
    }

    /**
     * Called from both onPageFinished and onReceivedTitle. It reads the web view's current URL,
     * lets certain URL matches override the title, and sets the text only when the title is not
     * empty, so an empty title keeps the old text. The share icon shows only when the final title
     * equals a fixed literal and is hidden otherwise. Nothing changes when the URL is empty.
     */
    private void setTitle(String webTitle) {
        // Guards callbacks that arrive before initview has assigned agentWeb.
        if(agentWeb==null)
            return;
        String url = agentWeb.getWebCreator().getWebView().getUrl();
        if(CommonUtils2.isNotEmpty(url)){
            if(url.contains("")){
                webTitle = "";
            }else if(url.contains("")){
                webTitle = "";
            }
            if (CommonUtils2.isNotEmpty(webTitle)) {
                title_view.setMiddleText(webTitle, 18, R.color.cl_333333);
            }
            title_view.setRightImgStatus("".equals(webTitle)?
                    View.VISIBLE:View.GONE);
        }

    }


    @Override
    protected void onDestroy() {
        // Uses agentWeb without a null check, so it relies on initview having run.
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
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
        WebCookieUtils.syncCookies();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Until the web view exists, keys get the default handling.
        if(agentWeb == null ||agentWeb.getWebCreator()==null||agentWeb.getWebCreator().getWebView()==null)
            return super.onKeyDown(keyCode, event);
        // While isFinish is set, every key press, not only back, closes the activity.
        if(isFinish){
            finishActivity();
            return true;
        }

        // AgentWeb may consume the key, for example using back to step through web history.
        if(agentWeb.handleKeyEvent(keyCode, event)){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void showProgress() {
        // Created once and reused by later calls.
        if(progressDialog == null){
            progressDialog = new ProgressDialog();
            progressDialog.setBackCancelable(true);
            progressDialog.setTitleText("");
        }
        progressDialog.show(getSupportFragmentManager(),null);
    }

    @Override
    public void hideProgress() {
        if(progressDialog!=null)
            progressDialog.dismiss();
    }

    @Override
    public void refresh() {
        if(agentWeb==null)
            return;
        // Reloads the url field, which follows the last in-app navigation, not always the starting
        // url.
        agentWeb.getUrlLoader().loadUrl(url);
    }

    /**
     * Runs on the main thread, so the Handler created here posts to it; the reload waits 500 ms
     * after a PostResumeEvent arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageChangeEvent(PostResumeEvent event) {
        if (event != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    WebViewActivity.this.refresh();

                }
            }, 500);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent replaces the url and close flag and rebuilds the web view with the bridge.
        url =intent.getStringExtra("url");
        isFinish = intent.getBooleanExtra("", false);
        initview();
    }

    @Override
    public void onShareSubscribe(Disposable disposable) {
        // Disposing the previous request leaves at most one share request active.
        if(this.disposable!=null){
            this.disposable.dispose();
        }
        this.disposable = disposable;
    }

    @Override
    public void showShareLoading() {
        if (progressShowDialog == null) {
            progressShowDialog = new ProgressDialog();
            // Also runs when hideShareLoading dismisses the dialog, so the stored request is
            // disposed and cleared whichever way the dialog closes.
            progressShowDialog.setDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    //取消的时候
                    if (disposable != null) {
                        disposable.dispose();
                        disposable = null;
                    }
                }
            });
            progressShowDialog.setBackCancelable(true);
            progressShowDialog.setTitleText("");
        }
        // The same dialog instance is shown again on later calls.
        progressShowDialog.show(getSupportFragmentManager(), null);
    }

    @Override
    public void hideShareLoading() {
        if (progressShowDialog != null) {
            progressShowDialog.dismiss();
        }
    }
}
