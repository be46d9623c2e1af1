/*
 * Shows the page named by the "url" extra in an AgentWeb view placed inside rl_content, with an
 * optional download icon in the title bar. The icon checks the network first, then opens
 * ResumeDownActivity. Activity pause, resume and destroy are forwarded to the web view, and
 * cookies are refreshed on each resume.
 */
package com.evdanix.recruit.ui.resume.view;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.evdanix.recruit.R;
import com.evdanix.tool_core.base.DActivity;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.view.TitleView;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;
import network.NetworkUtils2;
import cookie.WebCookieUtils;

/**
 * 简历预览
 */
public class ResumePreviewActivity extends DActivity{
    AgentWeb agentWeb;
    private TitleView title_view;
    private RelativeLayout rl_content;
    private String url;
    private Boolean isShowDownload = false;

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.recruit_activity_preview_layout;
    }

    @Override
    public void findView(View contentView, Bundle savedInstanceState) {
        title_view = (TitleView) FBIA(R.id.title_view);
    }

    @Override
    public void initDataBeforeView() {
        url = getIntent().getStringExtra("url");
        // Defaults to false when the extra is absent, in which case the title bar gets no download
        // icon.
        isShowDownload = getIntent().getBooleanExtra("isShowDownload",false);
    }

    @Override
    public void initView(View contentView, Bundle savedInstanceState) {
        title_view.setLeftImageView(R.drawable.recruit_v3_0_title_back_img_black, new TitleView.TitleClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        if(isShowDownload){
            title_view.setMiddleTv("",18,R.color.cl_333333)
                    .setRightImageView(R.drawable.recruit_v4_0_resume_xz, new TitleView.TitleClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Without a network the download screen is not opened; a toast
                            // explains why.
                            if (!NetworkUtils2.isNetworkAvailable(ResumePreviewActivity.this)) {
                                ToastHelper.showToast(getString(R.string.str_duia_d_net_error_tip));
                                return;
                            }
                            startActivity(new Intent(ResumePreviewActivity.this,ResumeDownActivity.class));
                        }
                    });
        }else{
            title_view.setMiddleTv("",18,R.color.cl_333333);
        }
        // initListener uses rl_content, so it must be found before that method runs.
        rl_content = (RelativeLayout) FBIA(R.id.rl_content);
    }

    @Override
    public void initListener() {
        // The container is emptied first so only the new web view sits inside it.
        rl_content.removeAllViews();
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(rl_content, new RelativeLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setMainFrameErrorView(R.layout.recruit_webview_nonet_layout, -1)
                .closeWebViewClientHelper()
                .setWebViewClient(new WebViewClient() {
                    @Override
                    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                        // Any certificate error cancels the load, so the page is not shown over a
                        // failing TLS connection.
                        handler.cancel();
                    }
                })
                .createAgentWeb()
                .ready()
                .go(url);
    }

    @Override
    public void initDataAfterView() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onPause() {
        // agentWeb is created in initListener, so these lifecycle forwards rely on it having run
        // first.
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
        // Runs on every resume, after the web view has been resumed.
        WebCookieUtils.refresh();
    }

    @Override
    protected void onDestroy() {
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }
}
