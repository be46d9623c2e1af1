/*
 * Launch screen that holds start-up until privacy consent, then routes to the guide, a poster
 * splash or a main screen. initView hands the activity to PrivacyGuide. onAgree, the PrivacyResult
 * callback, sets up a web view, records consent, reads a deep-link path into selectIndex,
 * registers with EventBus and calls checkPrivacyThenInit. Once consent is stored, initAppData
 * starts background services, fetches server time on the io scheduler and picks the next screen.
 * The poster countdown or the offline branch then opens a main screen and finishes the splash,
 * whose finish and onResume overrides apply the splash animations.
 */
package com.evdanix.ssx.app_ssx.ui.splash;

import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import api.ApiClientHolder;

import session.UserSession;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evdanix.guide.activity.GuideActivity;
import com.evdanix.module_frame.living.APPReflect;
import com.evdanix.posters.model.PosterBean;
import com.evdanix.posters.ui.PosterSplashFragment;
import com.evdanix.posters.utils.PosterManager;
import com.evdanix.posters.widget.CircleProgress;
import com.evdanix.privacyguide.PrivacyGuide;
import com.evdanix.privacyguide.PrivacyResult;
import com.evdanix.ssx.app_ssx.R;
import com.evdanix.ssx.app_ssx.ui.main.SSXMainActivity;
import com.evdanix.ssx.app_ssx.viewmodel.SSXMainVM;
import com.evdanix.ssx.lib_common.http.HttpObserver;
import com.evdanix.ssx.lib_common.ssx.LoginHelper;
import com.evdanix.ssx.lib_common.ssx.bean.KeTangHttpResult;
import com.evdanix.ssx.lib_common.ssx.bean.ServerInfoBean;
import com.evdanix.ssx.lib_common.ui.base.BaseActivity;
import com.evdanix.ssx.lib_common.utils.ChannelHelper2;
import com.evdanix.ssx.lib_common.utils.GlobalDataManager;
import com.evdanix.tool_core.helper.UserInfoHelper;
import com.evdanix.videotransfer.VideoTransferHelper;
import com.evdanix.xntongji.XnTongjiCall;
import com.just.agentweb.AgentWeb;
import com.mob.MobSDK;

import appconfig.AppConfigManager;

import network.NetworkUtils2;

import popup.AppManager;
import popup.DialogConfig;
import popup.SubjectPriority;

import duia.duiaapp.login.core.helper.LoginManager2;
import duia.duiaapp.login.core.view.AppExitEvent;
import duia.duiaapp.login.core.view.PrivacyGuideDialog;
import duia.living.sdk.core.helper.init.chain.interceptor.ChatEmojiInterceptor;

import guide.GuideStateHolder;

import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends BaseActivity implements PrivacyResult {
    private SSXMainVM mainViewModel;

    /**
     * Set in initViewModel; initAppData calls loadSku on it, so it must be set before consent
     * leads there.
     */
    SplashViewModel viewModel;
    /**
     * Tab index for SSXMainNewActivity. It stays 0 unless the launch URI path is "/service", which
     * makes it 2, and only the offline branch of showPosterSplash reads it.
     */
    private int selectIndex = 0;

    /**
     * Offline, the splash goes straight to SSXMainNewActivity with selectIndex. Online, it waits
     * for the poster fragment's countdown before leaving.
     */
    private void showPosterSplash() {
        if (NetworkUtils2.isConnected(this)) {
            PosterSplashFragment posterSplashFragment = new PosterSplashFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.ssx_banner_content, posterSplashFragment, PosterSplashFragment.class.getName()).commitAllowingStateLoss();
            posterSplashFragment.setCoolDownCallback(new CircleProgress.CoolDownCallback() {
                @Override
                public void isCoolDown(boolean isCoolDown, PosterBean bean) {
                    // Nothing happens until the countdown reports done. Every done case ends in
                    // finish(), even when JSON parsing fails and no screen is opened.
                    if (isCoolDown) {
                        // A type 1 poster with jumpType 18 opens SSXMainNewActivity with the
                        // "param" field of jumpParam. Any other type 1 poster opens
                        // SSXMainActivity and then reports the click. A null bean or any other
                        // type just opens SSXMainActivity.
                        if (bean != null && bean.getType() == 1) {
                            if (bean.getJumpType() == 18) {
                                try {
                                    JSONObject jsonObject = new JSONObject(bean.getJumpParam());
                                    String param = jsonObject.optString("param");
                                    ARouter.getInstance().build("/ssx/main/SSXMainNewActivity").withString("extra_poster_jump_param", param).navigation();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                jumpToMain(SplashActivity.this);
                                PosterManager.INSTANCE.onPosterClick(SplashActivity.this, bean);
                            }
                        } else {
                            jumpToMain(SplashActivity.this);
                        }
                        finish();
                    }
                }
            });
        } else {
            routeToMainNew();
            finish();
        }
    }

    static void jumpToMain(SplashActivity activity) {
        activity.startMainActivity();
    }

    /**
     * Stores the server timestamp only for a result with state 0, non-null data and a non-zero
     * timestamp; otherwise it returns silently. It runs in the io-scheduler callback, so the
     * two-second sleep holds that worker thread, not the UI thread, and the last log shows the
     * stored value after the delay.
     */
    private static void syncServerTime(KeTangHttpResult<ServerInfoBean> result) throws Exception {
        if (result.getState() != 0 || result.getData() == null || result.getData().getTimestamp() == 0) {
            return;
        }
        Log.e("server-time", "服务器时间：" + result.getData().getTimestamp());
        Log.e("server-time", "开机时长：" + SystemClock.elapsedRealtime());
        AppConfigManager.getInstance().setServerTime(result.getData().getTimestamp());
        Thread.sleep(2000);
        Log.e("server-time", "当前线程：" +Thread.currentThread().getName());
        Log.e("server-time", "同步时间：" +  AppConfigManager.getInstance().getServerTime());
    }

    /**
     * Runs only after consent is recorded, reached from checkPrivacyThenInit or from a matching
     * permission result.
     */
    private void initAppData() {
        viewModel.loadSku(getApplicationContext());
        mainViewModel = ViewModelProviders.of(this).get(SSXMainVM.class);
        ApiClientHolder.getInstance().getApi().getServerInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new HttpObserver<>(SplashActivity::syncServerTime));
        LoginManager2.getInstance().init();

        ChatEmojiInterceptor chatEmojiInterceptor = new ChatEmojiInterceptor();
        //展开表情包
        chatEmojiInterceptor.intercept(null, null);

        //初始化正式地址等信息
        GlobalDataManager.getInstance().initRequestConfig(this, AppConfigManager.getInstance().getRequestConfig());
        XnTongjiCall.startup(getApplicationContext(), ChannelHelper2.getChannel(getApplicationContext()), System.currentTimeMillis() + "", LoginHelper.getUserId() + "");

        //直播模块->送礼功能 初始化 模型层
        APPReflect.initLivingGift();

        //是否显示引导页
        if (!GuideStateHolder.getInstance().isGuideShown(getApplicationContext()) && ChannelHelper2.getStoredSelection(getApplicationContext()).isEmpty()) {
            // The guide is shown only when it has not been shown before and no channel selection
            // is stored. The big main list is requested here with empty handlers, and the splash
            // finishes without the poster.
            mainViewModel.getBigMainList(this).subscribe(new HttpObserver<>(response -> {
                    },
                    error -> {
                    }));
            // showGuide records which branch ran: true here and false in the else.
            LoginHelper.showGuide = true;

            Intent guideIntent = new Intent(SplashActivity.this, GuideActivity.class);
            startActivity(guideIntent);
            finish();
        } else {
            LoginHelper.showGuide = false;
            showPosterSplash();
        }
        // Video history and class watch-record sync happen on every branch, including when the
        // splash has already finished for the guide.
        if (UserSession.isLogin()) {
            VideoTransferHelper.getInstance().downloadVideoHistory(null);
            VideoTransferHelper.getInstance().uploadVideoHistory();
            com.evdanix.ai_class.hepler.AiClassHelper.syncCourseRecord();
        }
    }


    private void startMainActivity() {
        startActivity(new Intent(this, SSXMainActivity.class));
    }

    private void routeToMainNew() {
        ARouter.getInstance().build("/ssx/main/SSXMainNewActivity").withInt("extra_select_index", selectIndex).navigation();
    }

    /**
     * Without stored consent, the privacy dialog is queued through AppManager at SUBJECT_SELECT
     * priority and initialisation waits. With consent, initAppData runs at once.
     */
    private void checkPrivacyThenInit() {
        if (!UserInfoHelper.isPrivacyAgreed()) {
            PrivacyGuideDialog dialogFragment = PrivacyGuideDialog.newInstance();

            AppManager.getInstance().showDialog(getSupportFragmentManager(), dialogFragment,
                    "", SubjectPriority.SUBJECT_SELECT.getmPriority(),
                    DialogConfig.DialogShowPosition.ANY_WHERE);
        }else {
            initAppData();
        }
    }

    /**
     * Builds the AgentWeb instance in the web_temp container under strict checking, then reports
     * consent to MobSDK and GlobalDataManager. A launch URI whose path is "/service" sets
     * selectIndex to 2. Registering with EventBus here is what lets onAppExit receive
     * AppExitEvent.
     */
    @Override
    public void onAgree() {
        AgentWeb.with(SplashActivity.this)//传入Activity
                .setAgentWebParent(findViewById(R.id.web_temp), new RelativeLayout.LayoutParams(-1, -1))//传入AgentWeb 的父控件 。
                .useDefaultIndicator()// 使用默认进度条
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK) // 严格模式
                .closeWebViewClientHelper()
                .createAgentWeb()
                .ready();
        MobSDK.submitPolicyGrantResult(true);
        GlobalDataManager.getInstance().onPrivacyAgreed(this);
        if (null != getIntent().getData()) {
            if ("/service".equals(getIntent().getData().getPath())) {
                selectIndex = 2;
            }
        }

        // android 9.0上使用刘海屏
        if (Build.VERSION.SDK_INT >= 28) {
            // On API 28 and up, the status bar goes translucent and content may extend into the
            // short-edge display cutout.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        EventBus.getDefault().register(this);
        checkPrivacyThenInit();
    }

    /**
     * Declining runs nothing here, so no app data is initialised.
     */
    @Override
    public void onDisagree() {
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    /**
     * Only permission results with this request code save the permission time and run initAppData.
     */
    private final int permissionRequestCode = 1114384;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionResultHandler.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Passes the result to the base class first. For permissionRequestCode it then stores the
     * current time and starts initAppData.
     */
    final void onRequestPermissionsResultImpl(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == permissionRequestCode) {
            LoginHelper.savePermissionTime(getApplicationContext(), System.currentTimeMillis());
            initAppData();
        }
    }

    /**
     * Every finish, including the early one in initView, plays poster_splash_window_out with no
     * enter animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.poster_splash_window_out);
    }


    @Override
    public void initView() {
        // An intent flagged FLAG_ACTIVITY_BROUGHT_TO_FRONT closes this splash before any setup, so
        // the privacy check and start-up do not run again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        super.initView();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        PrivacyGuide.getINSTANCE().injectSplash(this);
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        viewModel = ViewModelProviders.of(this).get(SplashViewModel.class);
    }

    /**
     * Any AppExitEvent posted after onAgree registered this activity ends the whole process.
     */
    @Subscribe
    public void onAppExit(final AppExitEvent event) {
        System.exit(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ssx_activity_splash;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume plays poster_splash_window_in with no exit animation for the previous
        // screen.
        overridePendingTransition(R.anim.poster_splash_window_in, 0);
    }
}
