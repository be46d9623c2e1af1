/*
 * Shows a web page named by the intent's "url" extra in a WebView, loading it with a user query
 * appended that UserQueryBuilder builds from the user id, password and channel id. When the device
 * is offline or the page fails to load, a retry panel replaces the WebView, and the retry button
 * reloads the same full URL. The title bar shows the loaded page's title. The right icon opens a
 * share dialog for the URL without the user query. A message button opens a chat whose kind is
 * picked by an online config param. Back steps through the web history before finishing, and
 * onDestroy detaches and destroys the WebView.
 */
package com.garvador.app.Tiiku.Duia.KJZ.activity.main;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evdanix.config.AppChannel;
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
import com.garvador.app.Tiiku.Duia.KJZ.util.UserQueryBuilder;
import com.garvador.app.Tiiku.Duia.KJZ.util.UserSessionUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * Describe:通知显示界面
 */
@NBSInstrumented
public class AdMsgActivity extends BaseActivity implements TraceFieldInterface {
    private Button againButton, webMessageButton;
    private WebView webView;
    /**
     * The intent URL after the scheme fix, without the user query; only this form is passed to the
     * share dialog.
     */
    private String url;
    private RelativeLayout noNetworkLayout;
    private TextView barTitle;
    private ImageView rightIcon;
    /**
     * The URL that is actually loaded: url plus the query from UserQueryBuilder.
     */
    private String fullUrl;
    private RelativeLayout rightLayout;
    private LinearLayout backLayout;
    private TextView rightText;
    private String title;
    private Handler handler = new Handler();

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_messageshow);
    }

    @Override
    public void initViews() {
        rightIcon = (ImageView) findViewById(R.id.iv_bar_right);
        barTitle = (TextView) findViewById(R.id.bar_title);
        rightText = (TextView) findViewById(R.id.tv_bar_right);
        backLayout = (LinearLayout) findViewById(R.id.action_bar_back);
        rightIcon.setVisibility(View.VISIBLE);
        // The layout params are changed before the first layout pass, so the 20dp size takes
        // effect without requesting a new layout.
        rightIcon.getLayoutParams().width = AppUtils.dp2px(this, 20.0F);
        rightIcon.getLayoutParams().height = AppUtils.dp2px(this, 20.0F);
        rightIcon.setImageResource(R.drawable.feixiang2x);
        againButton = (Button) findViewById(R.id.againbutton);
        webView = (WebView) findViewById(R.id.msgwebView);
        noNetworkLayout = (RelativeLayout) findViewById(R.id.nonetwork_layout);
        noNetworkLayout.setVisibility(View.GONE);
        rightText.setVisibility(View.GONE);
        webMessageButton = (Button) findViewById(R.id.bt_webmessage);
        // Any non-empty "from" extra hides the chat button, whatever its value.
        String from = getIntent().getStringExtra("from");
        if (!TextUtils.isEmpty(from)) {
            webMessageButton.setVisibility(View.GONE);
        }
        rightLayout= (RelativeLayout) findViewById(R.id.rl_right);

    }

    @Override
    public void initListeners() {
        againButton.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        webMessageButton.setOnClickListener(this);
        rightLayout.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Every cookie is removed before the first load, so the page opens without cookies left by
        // earlier pages.
        clearCookies(AdMsgActivity.this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        url = getIntent().getStringExtra("url");
        if (!url.startsWith("http")) {
            url = "https://" + url;
        }
        String user_id = UserSessionUtils.getUserId();
        // A user with no id gets "0", so Integer.valueOf below still receives a number.
        if (TextUtils.isEmpty(user_id)) {
            user_id = "0";
        }
        // The password is null when no user is logged in.
        String password = UserSessionUtils.isLoggedIn() ? UserSessionUtils.getUser().getPassword() : null;
        // Picks the separator from whether a query already exists: "a.com/p?x=1" gets "&" and
        // "a.com/p" gets "?".
        if (url.contains("?")) {
            fullUrl = url + "&" + UserQueryBuilder.buildQuery(Integer.valueOf(user_id), password, AppChannel.channelId);
        } else {
            fullUrl = url + "?" + UserQueryBuilder.buildQuery(Integer.valueOf(user_id), password, AppChannel.channelId);
        }
        title = getIntent().getStringExtra("title");

        // When offline, nothing is loaded and only the retry panel shows. The client set below
        // still handles later loads from the retry button.
        if (!AppUtils.isNetworkAvailable(getApplicationContext())) {
            noNetworkLayout.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
            ToastUtils.showToast(getApplicationContext(), getResources().getString(R.string.ssx_no_net), Toast.LENGTH_SHORT);
        } else {
            webView.loadUrl(fullUrl);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Closes the progress dialog opened in onPageStarted.
                dismissProgressDialog();
                barTitle.setText(webView.getTitle());
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showProgressDialog(null);
                // Shows the WebView again when a new load starts, for example after a retry.
                webView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // A load error swaps the WebView for the retry panel, the same state as starting
                // offline.
                noNetworkLayout.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void handleIntent() {
        // Reads nothing: the intent extras are read in initViews and initData.
        getIntent();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The analytics enter and exit calls bracket the switch, so every case must fall through
        // to the exit call with no early return.
        VdsAgent.onClick(this, v);
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.action_bar_back:
                // The bar's back button behaves like onBackPressed: it steps back in web history
                // first.
                if (webView.canGoBack())
                    webView.goBack();
                else {
                    finish();
                }
                break;
            case R.id.rl_right:
                // Shares url, not fullUrl, so the appended user query stays out of what is shared.
                AppUtils.showShareDialog(AdMsgActivity.this, null, false, title, url);
                break;
            case R.id.againbutton:
                // Checks the network again before retrying. A failed retry keeps the panel visible
                // and only shows a toast.
                if (AppUtils.isNetworkAvailable(getApplicationContext())) {
                    noNetworkLayout.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                    webView.loadUrl(fullUrl);
                } else {
                    ToastUtils.showToast(getApplicationContext(), getResources().getString(R.string.ssx_no_net), Toast.LENGTH_SHORT);
                }
                break;
            case R.id.bt_webmessage:
                // Only the exact value "XNChat" opens the XN chat with type 0 and a consultation
                // label. Any other value, including null, opens the QQ chat.
                String chatType = ParamManager.getInstance().getParam(getApplicationContext(), "DUIA_CHAT");
                if ("XNChat".equals(chatType)) {
                    XnChatLauncher.setActivityType(0);
                    UserSessionUtils.openXnChat(0, "报班咨询");
                    XnChatLauncher.startChat(getApplicationContext());
                } else {
                    ServiceChatUtils.openQQChat(getApplicationContext());
                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    protected void onDestroy() {
        // The WebView is removed from its parent before destroy. The field is then nulled, so
        // onBackPressed falls through to finish.
        if (webView != null) {
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the WebView's page work together with the activity. The analytics page name
        // matches the one ended in onPause.
        webView.onResume();
        MobclickAgent.onPageStart("通知显示页");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("通知显示页");
        MobclickAgent.onPause(this);
        webView.onPause();
    }

    @Override
    public void onBackPressed() {
        // The null check covers calls that arrive after onDestroy has cleared the field.
        if (webView != null) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else
                finish();
        } else
            finish();
    }

    /**
     * CookieSyncManager.createInstance must run before CookieSyncManager.getInstance, which throws
     * if no instance exists. sync then flushes the removal to storage.
     */
    @SuppressWarnings("deprecation")
    private void clearCookies(Context context) {
        /**
         * 清除Cookie
         */
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        // The trace engine records the activity name before the framework call.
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
        // Reports start and stop to the app-state monitor, by class name, before the framework
        // call.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getSimpleName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getSimpleName());
        super.onStop();
    }
}
