/*
 * Shows the privacy statement in a WebView and keeps a local copy of it for offline viewing. With
 * a network connection, the page loads from the server while the cached file under the app's files
 * directory is deleted and downloaded again. Without a connection, the cached file is shown
 * instead, or an error image if no copy exists. initView must run before initOpration and
 * initListener, because both use the views it looks up. The lifecycle overrides only add analytics
 * and tracing calls around the superclass calls.
 */
package com.garvador.app.Tiiku.Duia.KJZ.activity.login;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.garvador.app.Tiiku.Duia.KJZ.R;
import com.garvador.app.Tiiku.Duia.KJZ.base.BaseActivity;
import com.garvador.app.Tiiku.Duia.KJZ.util.FileUtils2;
import com.garvador.app.Tiiku.Duia.KJZ.util.AppUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

@NBSInstrumented
public class PrivacyActivity extends BaseActivity implements TraceFieldInterface {

    /**
     * View references stay null until initView assigns them.
     */
    private WebView webView;
    private TextView barTitle;
    private TextView backTitle;
    private ImageView barRightImage;
    private LinearLayout backLayout;
    private ImageView connErrorImage;


    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_privacy);
    }

    @Override
    public void initResources() {

    }

    @Override
    public void initView() {
        webView = (WebView) findViewById(R.id.webView);
        barTitle = (TextView) findViewById(R.id.bar_title);
        backTitle = (TextView) findViewById(R.id.back_title);
        barRightImage = (ImageView) findViewById(R.id.iv_bar_right);
        backLayout = (LinearLayout) findViewById(R.id.action_bar_back);
        connErrorImage = (ImageView) findViewById(R.id.conn_error_img);
    }

    @Override
    public void initOpration() {
        barTitle.setText("隐私声明");
        backTitle.setText("返回");
        barRightImage.setVisibility(View.GONE);
        // Caching is switched off so the online branch always shows the server's current text.
        webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every clicked link in this same WebView; returning true tells the WebView
                // the load has already been handled.
                view.loadUrl(url);
                return true;
            }
        });

        // The same path is rebuilt in downloadPrivacy, so both must change together.
        String fileName = "/privacy" + "/" + "appprivate_ssx.jsp";
        String filePath = getFilesDir().getAbsolutePath() + fileName;
        if (AppUtils.isNetworkAvailable(this)) {
            webView.loadUrl("http://api.privacy-host.example/app/showYs");
            connErrorImage.setVisibility(View.GONE);
            // No cached copy yet, so only a first download is needed.
            if (!FileUtils2.fileExists(filePath)) {
                downloadPrivacy("http://api.privacy-host.example/app/showYs");
            } else {
                // An old copy is removed before downloading so the resumable download starts from
                // an empty file. If the delete fails, no download runs and the old copy stays for
                // offline use.
                if (FileUtils2.deleteFile(filePath)) {
                    downloadPrivacy("http://api.privacy-host.example/app/showYs");
                    LogUtils.e("删除本地隐私声明成功--------------------------------------");
                } else {
                    LogUtils.e("删除本地隐私声明失败--------------------------------------");
                }
            }
        } else {
            // Offline with a cached copy, the page loads from local storage.
            if (FileUtils2.fileExists(filePath)) {
                webView.loadUrl("file:///" + filePath);
                connErrorImage.setVisibility(View.GONE);
            } else {
                // Offline with no copy, the WebView is hidden and only the error image shows.
                webView.setVisibility(View.GONE);
                connErrorImage.setVisibility(View.VISIBLE);
            }
        }
    }

    private void downloadPrivacy(String url) {
        String fileName = "/privacy" + "/" + "appprivate_ssx.jsp";
        String filePath = getFilesDir().getAbsolutePath() + fileName;
        if (FileUtils2.createDirIfAbsent(getFilesDir().getAbsolutePath() + "/privacy")) {
            ;
        }
        try {
            // encode the URL, keeping ':' and '/' unescaped
            url = URLEncoder.encode(url, "utf-8").replaceAll("\\+", "%20");
            url = url.replaceAll("%3A", ":").replaceAll("%2F", "/");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        HttpUtils http = new HttpUtils();
        // The download is asynchronous, so initOpration returns before the file exists, and an
        // offline visit only finds the copy after a finished download.
        http.download(url,
                filePath,
                true,//如果目标文件存在，接着未完成的部分继续下载。服务器不支持RANGE时将从新下载。
                new RequestCallBack<File>() {
                    @Override
                    public void onSuccess(ResponseInfo<File> responseInfo) {
                        // Both callbacks only log, so the screen does not change after the
                        // download finishes or fails.
                        LogUtils.e("隐私声明下载成功--------------------------------------");

                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        LogUtils.e("隐私声明下载失败--------------------------------------");

                    }
                });
    }

    @Override
    public void initListener() {
        backLayout.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            // Only the back bar is registered in initListener, and clicking it closes the screen.
            case R.id.action_bar_back:
                finish();
                break;
        }
        // The exit call matches the enter call before the switch, so every click is traced as a
        // complete event.
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page label must match the one in onPause so each start has an end.
        MobclickAgent.onPageStart("隐私声明"); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("隐私声明");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onPostCreate(Bundle bundle) {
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
