/*
 * Shows a resume preview page in an AgentWeb view inside rl_content, with an optional download
 * icon in the title bar and an optional bottom button that sends the resume. initDataBeforeView
 * reads the url, the two display flags and the three ids from the intent and builds the presenter;
 * initView uses the flags, and initListener loads the url, so that method must run before both.
 * Tapping the bottom button asks the presenter to send the resume, and on success the presenter
 * closes this screen through finishActivity. Pause, resume and destroy are passed on to AgentWeb.
 */
package com.evdanix.recruit.ui.webview.view;

import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdanix.recruit.R;
import com.evdanix.recruit.ui.webview.presenter.WebViewPresenter;
import com.evdanix.tool_core.base.DActivity;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.evdanix.tool_core.view.TitleView;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;

import cookie.WebCookieUtils;

public class PreviewResumeActivity extends DActivity implements IWebView {

    private TitleView title_view;
    private TextView tv_bottom;
    AgentWeb agentWeb;
    private RelativeLayout rl_content;
    private String url;
    /**
     * Boxed flags default to false until the intent extras are read.
     */
    private Boolean isShowDownload = false;
    private Boolean isShowBottomView = false;
    private WebViewPresenter webViewPresenter;
    /**
     * These ids are 0 when the intent carries no matching extra.
     */
    private long uid;
    private long rid;
    private long sid;

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.recruit_activity_preview_layout;
    }

    @Override
    public void findView(View fragmentRootView,Bundle savedInstanceState) {
        title_view = (TitleView) FBIA(R.id.title_view);
        tv_bottom = (TextView) FBIA(R.id.tv_bottom);
    }

    @Override
    public void initView(View fragmentRootView,Bundle savedInstanceState) {
        title_view.setLeftImgAndClick(R.drawable.recruit_v3_0_title_back_img_black, new TitleView.TitleClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // When offline, the download icon's handler shows the network error tip.
        if (isShowDownload) {
            title_view.setMiddleText("", 18, R.color.cl_333333).setRightImgAndClick(R.drawable.recruit_v4_0_resume_xz, new TitleView.TitleClickListener() {
                @Override
                public void onClick(View v) {
                    if(!network.NetworkUtils2.isConnected(PreviewResumeActivity.this)){
                        ToastHelper.showToast(getString(R.string.recruit_net_error_tip));
                    }
                }
            });
        }else {
            title_view.setMiddleText("", 18, R.color.cl_333333);
        }
        rl_content = (RelativeLayout) FBIA(R.id.rl_content);

        if(isShowBottomView){
            tv_bottom.setVisibility(View.VISIBLE);
            tv_bottom.setBackground(CommonUtils2.getRoundDrawable(0, R.color.recruit_cl_core));
        }else {
            tv_bottom.setVisibility(View.GONE);
        }
        // Routes bottom button taps to this activity's onClick.
        ViewClickHelper.bindClick(tv_bottom,this);
    }

    @Override
    public void initListener() {
        // Clearing the container first leaves exactly one web view in it.
        rl_content.removeAllViews();
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(rl_content, new RelativeLayout.LayoutParams(-1,-1))
                .useDefaultIndicator()
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setMainFrameErrorView(R.layout.recruit_webview_nonet_layout,-1)
                .setWebViewClient(new WebViewClient(){
                    @Override
                    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                        // Cancelling refuses any page with a certificate error instead of loading
                        // it.
                        handler.cancel();
                    }
                })
                .closeWebViewClientHelper()
                .createAgentWeb()
                .ready()
                .go(url);
    }

    @Override
    public void initDataBeforeView() {
        url = getIntent().getStringExtra("url");
        isShowDownload = getIntent().getBooleanExtra("isShowDownload", false);
        isShowBottomView = getIntent().getBooleanExtra("isShowBottomView", false);
        sid = getIntent().getLongExtra("sid", 0);
        rid = getIntent().getLongExtra("rid", 0);
        uid =getIntent().getLongExtra("uid", 0);
        webViewPresenter = new WebViewPresenter(this);
    }

    @Override
    public void initDataAfterView() {

    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.tv_bottom){
            // uid, sid and rid are passed as userId, postId and resumeId.
            webViewPresenter.resumeSend(uid,sid,rid);
        }
    }

    @Override
    protected void onDestroy() {
        // agentWeb is only assigned in initListener, so these lifecycle methods rely on it having
        // run.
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
        // Cookies are synced after every resume.
        WebCookieUtils.syncCookies();
    }

    @Override
    public void finishActivity() {
        finish();

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Empty, so failed sends leave the page as it is; a successful send closes the screen instead.
     */
    @Override
    public void refresh() {

    }
}
