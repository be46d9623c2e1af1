/*
 * Shows a web page in a WebView whose links act as commands rather than navigation. The url is
 * chosen once in initResources from the "type" extra, the channel id and a stored tab position,
 * and initWebView loads it. shouldOverrideUrlLoading never follows a tapped link. Instead, it
 * handles at most one tap per 2 seconds, decodes the link, extracts a {...} JSON object and, based
 * on its "type", opens a detail screen or a chat. On a load error, the page is replaced by an
 * empty local asset behind the no-network layout, and the retry button reloads the chosen url.
 */
package com.garvador.app.Tiiku.Duia.KJZ.activity.main;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evdanix.config.AppChannel;
import com.evdanix.duiba.kjb_lib.util.ActivityNavigator;
import com.evdanix.onlineconfig.a.ParamManager;
import com.evdanix.teacher.util.ServiceChatUtils;
import com.evdanix.xiaoneng.PrefUtils;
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
import com.garvador.app.Tiiku.Duia.KJZ.util.ConfigPrefs;
import utils.ToastUtils;
import com.garvador.app.Tiiku.Duia.KJZ.util.UserSessionUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@NBSInstrumented
public class WebTeacherActivity extends BaseActivity implements TraceFieldInterface {
    private WebView webView;
    private ImageView backImage;
    private WebTeacherActivity self;

    private LinearLayout backLayout;
    private TextView titleView;
    /**
     * Time in milliseconds of the last handled link tap. Starting at 0 lets the first tap through.
     */
    private long lastClickTime = 0L;
    private RelativeLayout noNetLayout;
    private Button retryButton;
    /**
     * Fixed in initResources and reused by the initial load and by retry.
     */
    private String url;
    /**
     * Loaded in initResources and played on backImage each time a page finishes.
     */
    private Animation fadeAnimation;
    private LinearLayout titleLayout;
    Handler handler = new Handler();

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_webteacher);
        self = this;
    }

    @Override
    public void initResources() {
        fadeAnimation = AnimationUtils.loadAnimation(self, R.anim.alpha_show_long);
        // type defaults to 0 when the extra is missing.
        int type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            String webUrl;
            if ("release".equals("release")) { // 正式
                webUrl = "http://api.learn.example/";
            } else if ("release".equals("rdtest")) {
                webUrl = "http://api.rd.learn.example/"; // 测试
            } else {
                webUrl = "http://api.sectest.learn.example/";
            }
            // With type 0 the tag is "zckj", unless channel 15 overrides it below.
            url = webUrl + "duiaApp/learningTeacher?tag=zckj";
            if (AppChannel.channelId == 15) {
                // ssx_position defaults to 1, so with no stored value the first-tab tag "yjzssx"
                // is chosen. Any other value gives "ejzssx".
                int ssx_position = ConfigPrefs.getInt(this, "ssx_position", 1);// 处于哪个tab下。
                if (ssx_position == 1) {// 处于一级tab
                    url = webUrl + "duiaApp/learningTeacher?tag=yjzssx";
                } else {// 处于二级tab
                    url = webUrl + "duiaApp/learningTeacher?tag=ejzssx";
                }
            }
        } else {
            // Any non-zero type uses getTeacherUrl, whose tag is "zcssx".
            url = getTeacherUrl();
        }
    }

    @Override
    public void initView() {
        backImage = (ImageView) findViewById(R.id.iv_back);
        backImage.setVisibility(View.GONE);
        retryButton = (Button) findViewById(R.id.againbutton);
        webView = (WebView) findViewById(R.id.webView);
        noNetLayout = (RelativeLayout) findViewById(R.id.nonetwork_layout);
        titleLayout = (LinearLayout) findViewById(R.id.title);
        titleLayout.setVisibility(View.VISIBLE);
        titleView = (TextView) findViewById(R.id.bar_title);
        titleView.setText("学习规划师");
        backLayout = (LinearLayout) findViewById(R.id.action_bar_back);
        // The back layout and no-network layout listeners are set here, while retryButton's
        // listener is set in initListener; all three route to onClick.
        backLayout.setOnClickListener(this);
        noNetLayout.setOnClickListener(this);
    }

    @Override
    public void initOpration() {
        initWebView();
    }

    /**
     * 初始化webView
     */
    private void initWebView() {
        // Installs a plain WebChromeClient through VdsAgent.
        VdsAgent.setWebChromeClient(webView, new WebChromeClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Online, the default cache policy applies. Offline, LOAD_CACHE_ELSE_NETWORK lets a cached
        // copy of the page be shown.
        if (AppUtils.isNetworkAvailable(self)) {
            webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Taps within 2000 ms of the last handled one are dropped but still return true.
                // For example, a tap at 10000 is handled, one at 11500 is ignored, and one at
                // 12000 is handled because the test is >=.
                long currentTime = System.currentTimeMillis();
                if (currentTime - lastClickTime >= 2000) {
                    lastClickTime = currentTime;
                    String result = url;
                    try {
                        // "%20" becomes "+", and ':' and '/' are escaped, which URLDecoder turns
                        // back into a space, ':' and '/'. The net effect is plain
                        // percent-decoding, except that a literal '+' in the link also becomes a
                        // space.
                        String urlArg = url.replaceAll("%20", "\\+").replaceAll(":", "%3A").replaceAll("/", "%2F");
                        result = URLDecoder.decode(urlArg, "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // The greedy pattern spans from the first '{' to the last '}'. For example, a
                    // link ending in {"type":"2"} yields exactly that object text.
                    Pattern pattern = Pattern.compile("\\{.*\\}", Pattern.CASE_INSENSITIVE);// 不区分大小写
                    // A link with no braces matches nothing, so the tap only updates
                    // lastClickTime.
                    Matcher matcher = pattern.matcher(result);
                    // 遍历输入字符串.
                    if (matcher.find()) {
                        String jsonString = matcher.group();
                        JSONObject jsonobject = JSON.parseObject(jsonString);
                        // getString yields null when "type" is absent, which goes to the chat
                        // branch like any value other than "2".
                        String type = jsonobject.getString("type");
                        if ("2".equals(type)) {
                            MobclickAgent.onEvent(self,"baoban");
                            // Type "2" logs "baoban" and opens the detail screen for the stored
                            // "ssx_topic" id, which defaults to 139044.
                            ActivityNavigator.startNewsDetail(self, ConfigPrefs.getInt(WebTeacherActivity.this, "ssx_topic", 139044),false,0,0,1);
                        } else {
                            // The chat choice follows the online "DUIA_CHAT" parameter. "XNChat"
                            // sets the "xiaoneng" pref and starts XnChat; anything else calls
                            // openQQChat. Both paths log their event with Where=WebTeacher.
                            if ("XNChat".equals(ParamManager.getInstance().getParam(getApplicationContext(), "DUIA_CHAT"))) {
                                // 小能
                                PrefUtils.saveBoolean(WebTeacherActivity.this,"xiaoneng",true);
                                Map<String,String> map = new HashMap<String,String>();
                                map.put("Where","WebTeacher");
                                MobclickAgent.onEvent(self,"XNChat",map);
                                XnChatLauncher.setActivityType(0);
                                UserSessionUtils.openXnChat(0,"报班咨询");
                                XnChatLauncher.startChat(self);
                            } else {
                                Map<String,String> map = new HashMap<String,String>();
                                map.put("Where","WebTeacher");
                                MobclickAgent.onEvent(self,"QQChat",map);
                                ServiceChatUtils.openQQChat(self);
                            }
                        }
                    }
                }
                // Returning true for every link keeps the WebView on the current page.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Closes the loading dialog opened in onPageStarted.
                dismissProgressDialog();
                backImage.setVisibility(View.GONE);
                backImage.startAnimation(fadeAnimation);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showLoadingDialog(null);
                // The empty asset loaded by onReceivedError also triggers onPageStarted. Skipping
                // it here keeps the WebView hidden behind the no-network layout.
                if (!"file:///android_asset/empty_html.html".equals(url)) {
                    webView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                noNetLayout.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
                // Loading the empty local asset replaces the failed page's content before the
                // WebView is shown again.
                webView.loadUrl("file:///android_asset/empty_html.html");
            }

        });

    }

    @Override
    public void initListener() {
        retryButton.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.action_bar_back:
                self.finish();
                break;
            case R.id.againbutton:
                if (!AppUtils.isNetworkAvailable(self)) {
                    ToastUtils.show(self,
                            getResources().getString(R.string.ssx_no_net),
                            Toast.LENGTH_SHORT);
                } else {
                    // The WebView stays hidden here, and onPageStarted for url makes it visible
                    // again.
                    noNetLayout.setVisibility(View.GONE);
                    backImage.setVisibility(View.GONE);
                    // Retry loads the url chosen in initResources.
                    webView.loadUrl(url);
                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
        // Page start and end use the same name, so each resume/pause pair is reported as one page
        // view.
        MobclickAgent.onPageStart("WebTeacherActivity");
        MobclickAgent.onResume(this);    	
    }

    @Override
    protected void onPause() {
       super.onPause();
       MobclickAgent.onPageEnd("WebTeacherActivity");
       MobclickAgent.onPause(this);
       webView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroys the WebView after super.onDestroy and clears the field.
        webView.destroy();
        webView = null;
    }

    /**
     * 学习规划师地址
     */
    public String getTeacherUrl() {
        // Returns the base followed by "duiaApp/learningTeacher?tag=zcssx". initResources calls
        // this for any non-zero type.
        String webUrl;
        if ("release".equals("release")) { // 正式
            webUrl = "http://api.learn.example/";
        } else if ("release".equals("rdtest")) {
            webUrl = "http://api.rd.learn.example/"; // 测试
        } else {
            webUrl = "http://api.so.learn.example/";
        }

        String tag = "zcssx";
        return webUrl + "duiaApp/learningTeacher?tag=" + tag;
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
