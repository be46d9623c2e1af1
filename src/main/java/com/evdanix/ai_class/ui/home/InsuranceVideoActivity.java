/*
 * Hosts a web page in an AgentWeb view plus a video popup that the page opens through a script
 * bridge, and closes itself when the page navigates to a URL carrying a JSON status. Intent extras
 * supply the page URL and a type code, and the type decides which reload event and statistics
 * report follow a successful status. While the popup exists, three connectivity subscriptions
 * pause playback on mobile data or disconnection and resume it on Wi-Fi, with a two-button prompt
 * for mobile data. Dismissing the popup tears down those subscriptions and notifies the page, so
 * the next showVideo call rebuilds everything.
 */
package com.evdanix.ai_class.ui.home;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evdanix.ai_class.R;
import com.evdanix.ai_class.dialog.TwoBtContentDialog;
import com.evdanix.ai_class.ui.home.view.VideoForSafePop;
import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.base.DActivity;
import com.evdanix.tool_core.base.DelayCallback;
import com.evdanix.tool_core.helper.EventBusHelper;
import com.evdanix.tool_core.helper.StatisticsHelper;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity;
import com.github.pwittchen.reactivenetwork.library.rx2.ConnectivityPredicate;
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork;
import com.github.pwittchen.reactivenetwork.library.rx2.network.observing.strategy.PreLollipopNetworkObservingStrategy;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

import network.NetworkUtils2;
import jscallback.SupportJsCallback;
import jsbridge.SupportJsBridge;
import cookie.WebCookieUtils;
import webbridge.ReloadEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.URLDecoder;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InsuranceVideoActivity extends DActivity implements  SupportJsCallback {
    private TextView titleView;
    private AgentWeb agentWeb;
    private RelativeLayout contentLayout;
    /**
     * url is loaded by initWebView, and urlType is compared with "12", "13" and "17" after a
     * successful status; both are read from intent extras in initDataBeforeView, before the view
     * is built.
     */
    private String url,urlType;
    private RelativeLayout backLayout;
    /**
     * Created lazily by showSafePop and set back to null by its dismiss listener, so a non-null
     * value means the popup and its network subscriptions are live.
     */
    private VideoForSafePop safePop;
    /**
     * Holds the three connectivity subscriptions of the current popup; a new instance is made on
     * each popup build because a disposed CompositeDisposable disposes anything added to it.
     */
    private CompositeDisposable disposables;
    private TextView titleRightView;
    private RelativeLayout titleLayout;
    /**
     * Mobile-data prompt, built together with the popup and shown or retried through
     * updateDialogState.
     */
    private TwoBtContentDialog twoBtDialog;
    /**
     * Pending 800 ms retry scheduled by updateDialogState, cancelled once the prompt is visible or
     * Wi-Fi returns.
     */
    private Disposable delayDisposable;

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.ai_activity_normal_webview;
    }

    @Override
    public void initDataBeforeView() {
        url = getIntent().getStringExtra("url");
        urlType = getIntent().getStringExtra("urlType");
    }

    @Override
    public void initDataAfterView() {

    }

    @Override
    public void findView(View rootView, Bundle savedInstanceState) {
        titleView = (TextView) FBIA(R.id.tv_title);
        titleRightView = (TextView) FBIA(R.id.tv_title_right);
        contentLayout = (RelativeLayout) FBIA(R.id.rl_content);
        backLayout = (RelativeLayout) FBIA(R.id.rl_back);
        titleLayout = (RelativeLayout) FBIA(R.id.rl_title_layout);
    }

    @Override
    public void initListener() {
        ViewClickHelper.bindClick(backLayout,this);
        ViewClickHelper.bindClick(titleRightView,this);
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        initWebView();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Title-bar back: while the video popup shows, pause it and confirm the exit; otherwise
        // step back in web history, and finish when there is no history left.
        if(id == R.id.rl_back){
            if(safePop!=null){
                if(safePop.isShowing()){
                    safePop.pause();
                    showExitDialog();
                    return;
                }
                if (agentWeb.back()) {
                    return;
                }
                finish();
            }else{
                if (agentWeb.back()) {
                    return;
                }
                finish();
            }

        }else if(id == R.id.tv_title_right){
            // Asks the page script to show its explanation; showTitleRight makes this button
            // visible.
            agentWeb.getJsAccessEntrace().quickCallJs("window.Hybrid.explainShow");
        }
    }

    /**
     * Builds a fresh dialog on each call; the left action finishes the activity, and the right one
     * dismisses and resumes the video that the caller paused.
     */
    private void showExitDialog(){
        TwoBtContentDialog dialog = TwoBtContentDialog.getInstance(false, false,17);
        dialog.setContent("退出后协议签署失败").setActionLeftText("确认退出").setActionRightText("继续观看").setOnLeftClickListener(new BaseClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        }).setOnRightClickListener(new BaseClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                safePop.play();
            }
        });
        dialog.show(getSupportFragmentManager(), null);
    }

    /**
     * 更新播放暂停
     */
    private synchronized void updateDialogState() {
        // Acts as a retry loop: while the prompt exists but is not visible, each pass schedules
        // the next pass and tries to show it.
        if (twoBtDialog != null && !twoBtDialog.isVisible()) {
            // Re-runs this method after 800 ms; each pass stores the new disposable so that the
            // else branch or the Wi-Fi handler can cancel the loop.
            ViewClickHelper.delay(TimeUnit.MILLISECONDS, 800L, new ViewClickHelper.DelayDisposableListener() {
                @Override
                public void getDisposable(Disposable disposable) {
                    delayDisposable =disposable;
                }
            }, new DelayCallback() {
                @Override
                public void onDelay(Long time) {
                    updateDialogState();
                }
            });
            // A fragment that is added but not yet visible is removed instead, so a later pass can
            // show it again.
            if(!twoBtDialog.isAdded()){
                twoBtDialog.show(getSupportFragmentManager(), "");
            }else {
                twoBtDialog.remove(getSupportFragmentManager());
            }
        }else{
            // The prompt is visible or was never built, so the pending retry is stopped.
            if(delayDisposable != null){
                delayDisposable.dispose();
                delayDisposable = null;
            }
        }
    }


    @Override
    public void showVideo(final String url) {
        // Reached through SupportJsCallback; each call toggles the popup, so a second call hides
        // it.
        showSafePop(url);
    }

    @Override
    public void showTitleRight() {
        if(titleRightView!=null){
            titleRightView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示播放器
     * @param url
     */
    private void showSafePop(final String url){
        // The popup, its subscriptions and the prompt are built together, and only when no popup
        // exists.
        if(safePop==null){
            safePop = new VideoForSafePop(getApplicationContext(),url);
            safePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Clearing safePop first makes the next showVideo rebuild everything;
                    // disposing the composite stops all three subscriptions, and the page is told
                    // through finishInsuranceVideo.
                    safePop =null;
                    disposables.dispose();
                    if (delayDisposable != null) {
                        delayDisposable.dispose();
                    }
                    if (agentWeb != null) {
                        agentWeb.getJsAccessEntrace().quickCallJs("finishInsuranceVideo");
                    }
                }
            });
            disposables = new CompositeDisposable();
            // Wi-Fi connected: if the mobile-data prompt is on screen, close it, resume playback
            // and stop the retry loop.
            disposables.add(ReactiveNetwork.observeNetworkConnectivity(getApplicationContext(), new PreLollipopNetworkObservingStrategy())
                    .subscribeOn(Schedulers.io())
                    .filter(ConnectivityPredicate.hasState(NetworkInfo.State.CONNECTED))
                    .filter(ConnectivityPredicate.hasType(ConnectivityManager.TYPE_WIFI))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Connectivity>() {
                        @Override
                        public void accept(Connectivity connectivity) {
                            if (twoBtDialog != null&&twoBtDialog.isVisible()) {
                                // Allows dismissal even after the activity state has been saved,
                                // because connectivity events can arrive while the activity is in
                                // the background.
                                twoBtDialog.dismissAllowingStateLoss();
                                safePop.play();
                                if (delayDisposable != null) {
                                    delayDisposable.dispose();
                                    delayDisposable = null;
                                }
                            }
                        }
                    }));
            // A connected mobile network of any listed type starts the prompt loop and pauses
            // playback, so the user chooses whether to spend data.
            disposables.add(ReactiveNetwork.observeNetworkConnectivity(getApplicationContext(), new PreLollipopNetworkObservingStrategy())
                    .subscribeOn(Schedulers.io())
                    .filter(ConnectivityPredicate.hasState(NetworkInfo.State.CONNECTED))
                    .filter(ConnectivityPredicate.hasType(ConnectivityManager.TYPE_MOBILE,ConnectivityManager.TYPE_MOBILE_MMS
                            ,ConnectivityManager.TYPE_MOBILE_SUPL,ConnectivityManager.TYPE_MOBILE_DUN
                            ,ConnectivityManager.TYPE_MOBILE_HIPRI))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Connectivity>() {
                        @Override
                        public void accept(Connectivity connectivity) {
                            updateDialogState();
                            safePop.pause();
                        }
                    }));
            disposables.add(ReactiveNetwork.observeNetworkConnectivity(getApplicationContext(), new PreLollipopNetworkObservingStrategy())
                    .subscribeOn(Schedulers.io())
                    .filter(ConnectivityPredicate.hasState(NetworkInfo.State.DISCONNECTED))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Connectivity>() {
                        @Override
                        public void accept(Connectivity connectivity) {
                            // A disconnect event can concern one interface while another is still
                            // up, so overall availability is checked again before the toast and
                            // the pause.
                            if (!NetworkUtils2.isNetworkAvailable(getApplicationContext())) {
                                //判断是否有网络连接
                                ToastHelper.showTip(getString(R.string.net_error_tip));
                                safePop.pause();
                            }
                        }
                    }));
            twoBtDialog = TwoBtContentDialog.getInstance(false,false,17);
            // Neither button handler dismisses the prompt here; they only pause or resume the
            // video.
            twoBtDialog.setContent("当前为非wifi环境，继续播放会消耗手机浏量").setActionLeftText("暂停播放").setActionRightText("继续播放").setOnLeftClickListener(new BaseClickListener() {
                @Override
                public void onClick(View view) {
                    safePop.pause();
                }
            }).setOnRightClickListener(new BaseClickListener() {
                @Override
                public void onClick(View view) {
                    safePop.play();
                }
            });
        }

        // Toggle: show the popup under the title bar when it is hidden, otherwise dismiss it,
        // which runs the teardown listener above.
        if(!safePop.isShowing()){
            safePop.showAsDropDown(titleLayout);
        }else{
            safePop.dismiss();
        }
    }

    /**
     * 初始化webview
     */
    private void initWebView() {
        // Clears the container so the AgentWeb view is its only child.
        contentLayout.removeAllViews();
        agentWeb = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(contentLayout, new RelativeLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setWebChromeClient(new WebChromeClient(){
                    // Each page title received replaces the title text, and the given error layout
                    // is shown when the main frame fails to load.
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        super.onReceivedTitle(view, title);
                        titleView.setText(title);
                    }
                })
                .setWebViewClient(webViewClient)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setMainFrameErrorView(R.layout.webview_tool_core_nonet_layout, -1)
                .closeWebViewClientHelper()
                .createAgentWeb()
                .ready()
                .go(url);
        // Registered after the load has started, under the name supportJs, with this activity
        // passed as the bridge's callback.
        agentWeb.getJsInterfaceHolder().addJavaObject("supportJs", new SupportJsBridge(this, this));
    }

    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load instead of proceeding.
            handler.cancel();
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Newer API path: it forwards to the string overload and always reports the load as
            // handled, ignoring that overload's result.
            if (request != null && request.getUrl() != null) {
                String url = request.getUrl().toString();
                if (!CommonUtils2.isNotEmpty(url)) {
                    return true;
                } else {
                    shouldOverrideUrlLoading(view, url);
                }
            }
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!CommonUtils2.isNotEmpty(url)) {
                return true;
            }
            Matcher matcher = null;
            try {
                // Turns %20 into + so decoding yields a space, and escapes : and / so they come
                // back unchanged; a malformed escape throws and leaves matcher null, which falls
                // through to a plain load.
                String json = URLDecoder.decode(url.replaceAll("%20", "\\+").replaceAll(":", "%3A").replaceAll("/", "%2F"), "utf-8");
                // Greedy match from the first { to the last }: a URL ending in
                // r=%7B%22status%22%3A%220%22%7D decodes to r={"status":"0"}, and the group is
                // {"status":"0"}.
                Pattern pattern = Pattern.compile("\\{.*\\}", Pattern.CASE_INSENSITIVE);
                matcher = pattern.matcher(json);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (matcher != null && matcher.find()) {
                // If the braced text is not valid JSON, parseObject throws. The URL is then loaded
                // as is.
                JSONObject json;
                try {
                    json = JSON.parseObject(matcher.group());
                } catch (Exception e) {
                    e.printStackTrace();
                    view.loadUrl(url);
                    return true;
                }
                // A missing or empty status leaves the page as it is and does not finish the
                // activity.
                String code = json.getString("status");
                if (!CommonUtils2.isNotEmpty(code)) {
                    return true;
                }
                // Status 0 means success: type 12, 13 or 17 posts a ReloadEvent, and type 12 or 13
                // also sends its statistics report.
                if (code.equals("0")) {
                    ToastHelper.showToast("操作成功！");
                    if(urlType.equals("17")
                            ||urlType.equals("13")
                            ||urlType.equals("12")){
                        EventBusHelper.post(new ReloadEvent());
                    }
                    if(urlType.equals("12")){
                        StatisticsHelper.reportInsuranceSigned();
                    }else if(urlType.equals("13")){
                        StatisticsHelper.reportInsuranceCancelled();
                    }
                } else if (code.equals("1")) {
                    ToastHelper.showToast("操作失败！");
                }
                // Any non-empty status closes the activity, including values other than 0 or 1;
                // status 1 only adds a failure toast first.
                finish();
            } else {
                // No braced text means ordinary navigation, loaded in this same view.
                view.loadUrl(url);
            }
            return true;
        }
    };

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The web view is torn down first; dismissing the popup afterwards runs its listener,
        // which disposes the subscriptions.
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
        if(safePop!=null){
            safePop.dismiss();
        }
    }

    @Override
    public void onPause() {
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
        // Playback follows the activity: it is paused here and played again in onResume, whatever
        // its state was before.
        if(safePop!=null){
            safePop.pause();
        }
    }

    @Override
    public void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
        WebCookieUtils.syncCookies();
        if(safePop!=null){
            safePop.play();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Hardware back differs from the title-bar button: with a popup present but hidden it
            // finishes at once, skipping web history, and AgentWeb handles the key only when no
            // popup exists.
            if(safePop!=null){
                if(safePop.isShowing()){
                    safePop.pause();
                    showExitDialog();
                    return true;
                }
                finish();
                return true;
            }else if(agentWeb != null && agentWeb.handleKeyEvent(keyCode, event)){
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }


}
