/*
 * Shows one notice in a WebView and records it as read. initResources reads the notice's id, sku,
 * title, link, image, type and publish time from the launching Intent. initOpration then inserts
 * or updates a MsgInfo row, picks the url and loads it only when the network is available;
 * otherwise it shows the no-network layout. The WebViewClient toggles a loading dialog and
 * switches to the no-network layout on error, and the retry button reloads the same url. The bar's
 * right button shares the title and url, and the consult button opens one of two chat flows chosen
 * by an online parameter.
 */
package com.garvador.app.Tiiku.Duia.KJZ.activity.main;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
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
import com.garvador.app.Tiiku.Duia.KJZ.bean.MsgInfo;
import com.garvador.app.Tiiku.Duia.KJZ.util.AppUtils;
import com.garvador.app.Tiiku.Duia.KJZ.util.StringUtils2;
import utils.ToastUtils;
import com.garvador.app.Tiiku.Duia.KJZ.util.UserSessionUtils;
import com.garvador.app.Tiiku.Duia.KJZ.db.MsgInfoDao;
import com.umeng.analytics.MobclickAgent;

@NBSInstrumented
public class WebMessageShowActivity extends BaseActivity implements TraceFieldInterface {
    private WebView webView;

    private ImageView rightIcon;
    private TextView titleView;
    private TextView rightText;
    private RelativeLayout noNetLayout;
    private LinearLayout backLayout;
    private Button retryButton;
    private String title;
    /**
     * Taken from the "htmlID" extra, with 1 when absent. It keys both the MsgInfo row and the
     * built url.
     */
    private int msgId;
    private RelativeLayout rightLayout;
    /**
     * Resolved in initOpration and reused by the share and retry clicks; it stays null until
     * initOpration has run.
     */
    private String url;
    /**
     * Used only when a new MsgInfo row is created.
     */
    private long publishTime;
    private int skuId;
    private String imgUrl;
    /**
     * Set in setContentLayout, so every DAO call, toast and chat launch that passes self needs
     * that method to have run first.
     */
    private WebMessageShowActivity self;

    private String htmlUrl;

    private String msgType;

    private Handler handler = new Handler();
    private Button consultButton;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_messageshow);
        self = this;
    }

    @Override
    public void initView() {
        rightIcon = (ImageView) findViewById(R.id.iv_bar_right);
        titleView = (TextView) findViewById(R.id.bar_title);
        rightText = (TextView) findViewById(R.id.tv_bar_right);
        backLayout = (LinearLayout) findViewById(R.id.action_bar_back);
        rightIcon.setVisibility(View.VISIBLE);
        rightIcon.setImageResource(R.drawable.feixiang2x);
        retryButton = (Button) findViewById(R.id.againbutton);
        webView = (WebView) findViewById(R.id.msgwebView);
        noNetLayout = (RelativeLayout) findViewById(R.id.nonetwork_layout);
        noNetLayout.setVisibility(View.GONE);
        rightText.setVisibility(View.GONE);
        consultButton = (Button) findViewById(R.id.bt_webmessage);
        // 修改文字颜色
        if (AppChannel.channelId == 12) {
            // Channel 12 only recolors the consult button's text.
            consultButton.setTextColor(getResources().getColor(R.color.sjj_login_txt_color));
        }
        // With channel 23 the consult button is hidden, so its onClick branch cannot be reached
        // there.
        if (AppChannel.channelId == 23) {
            consultButton.setVisibility(View.GONE);
        }
        titleView.setText("重要通知");
        rightLayout = (RelativeLayout) findViewById(R.id.rl_right);
    }

    @Override
    public void initListener() {
        // All four views send clicks to onClick. Their fields come from initView, which must run
        // before this.
        retryButton.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        consultButton.setOnClickListener(this);
        rightLayout.setOnClickListener(this);
    }

    @Override
    public void initOpration() {
        // This inserts a new read record or only flips hasRead on the existing one. A new record
        // gets the publishTime field as its publish time.
        if (!MsgInfoDao.getInstance().isExist(msgId, self)) {
            MsgInfo info = new MsgInfo();
            info.setMsgId(msgId);
            info.setMsgImgUrl(imgUrl);
            info.setHasRead(true);
            info.setSkuId(skuId);
            info.setTitle(title);
            info.setMsgType(msgType);
            info.setPublishTime(publishTime);
            MsgInfoDao.getInstance().add(info, self);
        } else {
            // initOpration reads msgId, imgUrl, skuId, title, msgType and publishTime, so
            // initResources must have filled them before this runs.
            ContentValues values = new ContentValues();
            values.put("hasRead", true);
            MsgInfoDao.getInstance().update(msgId, values, self);
        }

        // JavaScript and DOM storage are on for the notice page. Zoom is off, and wide-viewport
        // plus overview mode fit the page to the screen width.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT); // 设置
        // 缓存模式
        webView.getSettings().setLayoutAlgorithm(
                WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webView.getSettings().setLoadWithOverviewMode(true);

        webView.getSettings().setAppCacheEnabled(true);

        webView.getSettings().setDomStorageEnabled(true);

        // A non-blank link containing "http" anywhere, which covers both http and https, is loaded
        // exactly as given.
        if (StringUtils2.isNotBlank(htmlUrl) && htmlUrl.contains("http")) {
            url = htmlUrl;

        } else {
            String webUrl;
            if ("release".equals("release")) { // 正式
                webUrl = "http://api.learn.example/";
            } else if ("release".equals("rdtest")) {
                webUrl = "http://api.rd.learn.example/"; // 测试
            } else {
                webUrl = "http://api.sectest.learn.example/";
            }
            // Otherwise the page is built from the base and msgId. For example, msgId 57 gives the
            // base followed by "appMsg/view/57".
            url = webUrl + "appMsg/view/" + msgId;
        }
        // When offline, nothing is loaded, and the no-network layout stays until the retry button
        // finds a network and loads url.
        if (!AppUtils.isNetworkAvailable(self)) {
            noNetLayout.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
            ToastUtils.show(self,
                    getResources().getString(R.string.ssx_no_net), Toast.LENGTH_SHORT);
        } else {
            webView.loadUrl(url);
        }

        // 如果在webView中加载新的链接，依旧在该webView中加载
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Closes the dialog that onPageStarted opened.
                dismissProgressDialog();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Every page start, including a retry, reopens the loading dialog and makes the
                // WebView visible again.
                showLoadingDialog(null);
                webView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Any reported load error hides the WebView behind the no-network layout, from
                // which the retry button reloads url.
                noNetLayout.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
            }

        });
    }

    @Override
    public void initResources() {
        Intent intent = getIntent();
        // msgId defaults to 1 without "htmlID" and skuId defaults to 0 without "sku". The string
        // extras stay null when absent.
        msgId = intent.getIntExtra("htmlID", 1);
        skuId = intent.getIntExtra("sku", 0);
        title = intent.getStringExtra("title");
        htmlUrl = intent.getStringExtra("htmlUrl");
        imgUrl = intent.getStringExtra("imgurl");
        msgType = intent.getStringExtra("msgType");
        // publishTime is the moment of opening, unless "isfromhome" is true. In that case
        // "publishtime" is used, and it also falls back to the current time.
        publishTime = System.currentTimeMillis();
        if (intent.getBooleanExtra("isfromhome", false)) {
            publishTime = intent.getLongExtra("publishtime",
                    System.currentTimeMillis());
        }
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.action_bar_back:
                finish();
                break;
            case R.id.rl_right: // 向好友分享详情内容
                // Shares the title and the url resolved in initOpration.
                AppUtils.showShareDialog(this,null,false,title,url);
                break;
            case R.id.bt_webmessage:
                MobclickAgent.onEvent(self, "咨询", "弹窗咨询");
                // Only when the online "DUIA_CHAT" parameter equals "XNChat" does the XnChat flow
                // run, and the break inside the if then skips openQQChat. Any other value,
                // including null, falls through to openQQChat.
                if ("XNChat".equals(ParamManager.getInstance().getParam(
                        getApplicationContext(), "DUIA_CHAT"))) {
                        // 小能
                        XnChatLauncher.setActivityType(0);
                    //点击报名也传递一条机器人消息
                    UserSessionUtils.openXnChat(0,"报班咨询");
                    XnChatLauncher.startChat(self);
                    break;
                }
                ServiceChatUtils.openQQChat(getApplicationContext());
                break;
            case R.id.againbutton:
                // Retry repeats the offline check. When a network is available, it restores the
                // WebView and reloads the same url.
                if (!AppUtils.isNetworkAvailable(self)) {
                    ToastUtils.show(self,
                            getResources().getString(R.string.ssx_no_net),
                            Toast.LENGTH_SHORT);
                } else {
                    noNetLayout.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                    webView.loadUrl(url);
                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after super.onDestroy and the field is cleared, so webView is
        // null for anything that runs after this.
        webView.destroy();
        webView = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards resume to the WebView and MobclickAgent, matching the pause forwarding in
        // onPause.
        webView.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        webView.onPause();
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        // The remaining lifecycle overrides only report the activity's simple class name to the
        // NBS agents around the super call.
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
