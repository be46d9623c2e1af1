/*
 * Runs the login screen, with a password sign-in and QQ, WeChat and Xiaomi third-party sign-in,
 * and every path ends in a ThirdPartyLoginApi call whose result returns through callbackHandler.
 * Password login calls loginByEmail directly. ShareSDK results come through the
 * PlatformActionListener callbacks, are packed into a Message, and reach handleThirdPartyResult
 * through messageHandler. Xiaomi authorization runs as blocking calls on an RxJava io thread and
 * hands its parsed profile to handleLoginMessage on the main thread. loginType records which path
 * started the attempt, and finishLogin uses it with the stored mobile number to choose the next
 * screen. companyId and startIndex come from the launching intent and are passed on when the user
 * leaves or registers.
 */
package com.garvador.app.Tiiku.Duia.KJZ.activity.login;

import android.accounts.OperationCanceledException;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;

import com.evdanix.config.AppChannel;
import utils.KeyboardUtils;
import com.evdanix.onlineconfig.a.ParamManager;
import com.evdanix.ssxqbank.session.BankSync;
import com.google.gson.Gson;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.garvador.app.Tiiku.Duia.KJZ.R;
import com.garvador.app.Tiiku.Duia.KJZ.activity.usercenter.CheckMobileActivity;
import com.garvador.app.Tiiku.Duia.KJZ.login.ThirdPartyLoginApi;
import com.garvador.app.Tiiku.Duia.KJZ.application.SSXApplicationLike;
import com.garvador.app.Tiiku.Duia.KJZ.base.BaseActivity;
import com.garvador.app.Tiiku.Duia.KJZ.bean.LogintoPersonBean;
import com.garvador.app.Tiiku.Duia.KJZ.bean.XMLoginMessage;
import com.garvador.app.Tiiku.Duia.KJZ.http.CallbackHandler;
import com.garvador.app.Tiiku.Duia.KJZ.util.NavigationUtils;
import com.garvador.app.Tiiku.Duia.KJZ.util.WapLoginUtils;
import com.garvador.app.Tiiku.Duia.KJZ.util.StringUtils2;
import com.garvador.app.Tiiku.Duia.KJZ.util.UserSessionUtils;
import utils.ToastUtils;
import com.garvador.app.Tiiku.Duia.KJZ.util.AppUtils;
import com.garvador.app.Tiiku.Duia.KJZ.util.ConfigPrefs;
import com.garvador.app.Tiiku.Duia.KJZ.view.ClearEditText;
import com.garvador.app.Tiiku.Duia.KJZ.view.EmailAutoCompleteTextView;
import com.umeng.analytics.MobclickAgent;
import com.xiaomi.account.openauth.XMAuthericationException;
import com.xiaomi.account.openauth.XiaomiOAuthFuture;
import com.xiaomi.account.openauth.XiaomiOAuthResults;
import com.xiaomi.account.openauth.j;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.HashMap;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 登录界面
 */
@NBSInstrumented
public class LoginActivity extends BaseActivity implements PlatformActionListener, TraceFieldInterface {

    private String logTag = LoginActivity.class.getSimpleName();
    /**
     * ActionBar
     */
    private TextView barTitle, backTitle, barRightText;
    private ImageView barRightIcon;
    private LinearLayout actionBarBack;
    private EmailAutoCompleteTextView emailInput;
    private ClearEditText passwordInput;
    private Button loginButton, registButton;
    private TextView registText;
    private LinearLayout loadingView;
    private LinearLayout privacyLayout;
    private ImageView qqLoginIcon, wechatLoginIcon, xiaomiLoginIcon;
    private RelativeLayout thirdPartyLayout;
    private TextView loginText;
    /**
     * Set true just after a WeChat authorize call. The next onResume, such as when the user comes
     * back from the WeChat authorization screen, clears it, hides the keyboard and closes the
     * progress dialog.
     */
    private boolean weixinLoginPending = false;

    /**
     * Records which sign-in path started the current attempt. finishLogin only checks whether it
     * is LOGIN_DUIA (the password path) or any of the third-party values.
     */
    private enum LoginType {
        LOGIN_DUIA,
        LOGIN_WX,
        LOGIN_QQ,
        LOGIN_XIAOMI,
    }

    /**
     * Each login click overwrites this before any check or request, so it always names the most
     * recently tapped path, even if that attempt stopped early.
     */
    private LoginType loginType = LoginType.LOGIN_DUIA;

    /**
     * Passed to both ThirdPartyLoginApi calls. Code 0x00000002 hides the loading view and the
     * dialog, and 0x00000111 completes the login through finishLogin. Any other code only reaches
     * super.onSuccess.
     */
    private Handler callbackHandler = new CallbackHandler() {
        @Override
        public void onSuccess(int what, Bundle data) {
            super.onSuccess(what, data);
            switch (what) {
                case 0x00000002:
                    if (loadingView != null)
                        loadingView.setVisibility(View.GONE);
                    LoginActivity.this.dismissProgressDialog();
                    break;
                case 0x00000111:
                    finishLogin();
                    break;
            }
        }

        @Override
        public void onFailure(String errorMsg) {
            // The error text is shown and the dialog closed before the base handler's own failure
            // handling runs.
            ToastUtils.show(LoginActivity.this, errorMsg, Toast.LENGTH_SHORT);
            LoginActivity.this.dismissProgressDialog();
            super.onFailure(errorMsg);

        }
    };

    /**
     * isvip starts at "0" and becomes "1" if the stored "isvip" preference is true or
     * AppChannel.appType is 23. For example, a false preference with appType 23 still saves "1".
     * If the user has a mobile number, it is saved with the numeric user id through BankSync, and
     * a non-blank companyId then reopens the web login.
     */
    private void finishLogin() {
        String isvip = "0";
        // The third-party branch is taken only when user info already exists. A third-party
        // attempt with null user info falls through to the same handling as password login.
        if (SSXApplicationLike.ssxApplicationLike.getUserInfo() != null && !loginType.equals(LoginType.LOGIN_DUIA)) {
            Log.e(logTag, "授权 onComplete");
            finish();
            // In the third-party branch, a user without a mobile number goes to PerfectActivity.
            // In the password branch below, they go to CheckMobileActivity instead.
            if (!UserSessionUtils.hasMobile()) {
                Intent intent = new Intent(LoginActivity.this, PerfectActivity.class);
                startActivity(intent);
            } else {
                boolean isVip = ConfigPrefs.getBoolean(this, "isvip", false);
                if (isVip) isvip = "1";
                if (AppChannel.appType == 23) isvip = "1";
                // Integer.parseInt throws NumberFormatException if the stored user id is not a
                // plain decimal integer. This would happen before the web login could be reopened.
                BankSync.saveUser(Integer.parseInt(UserSessionUtils.getUserId()), isvip);
                if (StringUtils2.isNotBlank(companyId))
                    WapLoginUtils.openWapLogin(this, null, companyId, true);
            }
        } else {
            if (!UserSessionUtils.hasMobile()) {
                finish();
                Intent intent1 = new Intent(LoginActivity.this, CheckMobileActivity.class);
                startActivity(intent1);
            } else {
                boolean isVip = ConfigPrefs.getBoolean(this, "isvip", false);
                if (isVip) isvip = "1";
                if (AppChannel.appType == 23) isvip = "1";
                BankSync.saveUser(Integer.parseInt(UserSessionUtils.getUserId()), isvip);
                dismissProgressDialog();
                finish();
                if (StringUtils2.isNotBlank(companyId))
                    WapLoginUtils.openWapLogin(this, null, companyId, true);
            }
        }
    }

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_login);
    }

    @Override
    public void initResources() {
    }

    /**
     * Starts the Umeng page and duration tracking, which onPause ends.
     */
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("登录页面"); // 统计页面
        MobclickAgent.onResume(this); // 统计时长
        if (weixinLoginPending) {
            weixinLoginPending = false;
            AppUtils.hideKeyboard(this);
            dismissProgressDialog();
        }
        // Re-read on every resume from the launching intent. It is -1 when the intent has no
        // "index" extra.
        startIndex = getIntent().getIntExtra("index", -1);
    }

    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("登录页面");
        MobclickAgent.onPause(this);
    }

    @Override
    public void initView() {
        barTitle = (TextView) findViewById(R.id.bar_title);
        backTitle = (TextView) findViewById(R.id.back_title);
        barRightText = (TextView) findViewById(R.id.tv_bar_right);
        barRightIcon = (ImageView) findViewById(R.id.iv_bar_right);
        actionBarBack = (LinearLayout) findViewById(R.id.action_bar_back);
        emailInput = (EmailAutoCompleteTextView) findViewById(R.id.email);
        passwordInput = (ClearEditText) findViewById(R.id.passwd);
        loginButton = (Button) findViewById(R.id.login_bt);
        registButton = (Button) findViewById(R.id.go_regist);
        registText = (TextView) findViewById(R.id.zhuce);
        loadingView = (LinearLayout) findViewById(R.id.loading);
        privacyLayout = ((LinearLayout) findViewById(R.id.ll_yssm));
        qqLoginIcon = (ImageView) findViewById(R.id.login_qq);
        wechatLoginIcon = (ImageView) findViewById(R.id.login_wei);
        xiaomiLoginIcon = (ImageView) findViewById(R.id.login_xiaomi);
        thirdPartyLayout = (RelativeLayout) findViewById(R.id.rl_sanfang);
        loginText = ((TextView) findViewById(R.id.login_txt));
        if (AppChannel.appType == 12) {// 该应用使用单独的字体颜色
            loginText.setTextColor(getResources().getColor(R.color.sjj_login_txt_color));
        }
        // Any non-empty value of the online parameter "is_show_xm" hides the Xiaomi icon, whatever
        // that value is.
        if (!TextUtils.isEmpty(ParamManager.getInstance().getParam(this, "is_show_xm")))
            xiaomiLoginIcon.setVisibility(View.GONE);
    }

    @Override
    public void initOpration() {
        // companyId is null when the intent has no "comId" extra. Every use goes through
        // StringUtils2.isNotBlank, so null or blank means the web login is not reopened.
        companyId = this.getIntent().getStringExtra("comId");
        barTitle.setText("登录");
        backTitle.setText("返回");
        barRightText.setVisibility(View.VISIBLE);
        barRightText.setText("忘记密码");
        barRightIcon.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initListener() {
        actionBarBack.setOnClickListener(this);
        barRightText.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        registButton.setOnClickListener(this);
        registText.setOnClickListener(this);
        privacyLayout.setOnClickListener(this);
        qqLoginIcon.setOnClickListener(this);
        wechatLoginIcon.setOnClickListener(this);
        xiaomiLoginIcon.setOnClickListener(this);
        // The third-party container and all three icons are hidden here, after their click
        // listeners are set. From this point they cannot be tapped, even if initView left the
        // Xiaomi icon visible.
        thirdPartyLayout.setVisibility(View.GONE);
        qqLoginIcon.setVisibility(View.GONE);
        wechatLoginIcon.setVisibility(View.GONE);
        xiaomiLoginIcon.setVisibility(View.GONE);
    }

    /**
     * Closes the dialog and reopens the web login for a non-blank companyId before the default
     * back handling finishes the activity.
     */
    @Override
    public void onBackPressed() {
        this.dismissProgressDialog();
        if (StringUtils2.isNotBlank(companyId)) {
            WapLoginUtils.openWapLogin(this, null, companyId, true);
        }
        super.onBackPressed();
    }

    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.action_bar_back:
                // Mirrors onBackPressed but hides the keyboard and calls finish directly.
                AppUtils.hideKeyboard(LoginActivity.this);
                if (StringUtils2.isNotBlank(companyId)) {
                    WapLoginUtils.openWapLogin(this, null, companyId, true);
                }
                finish();
                break;
            case R.id.tv_bar_right:
                NavigationUtils.startActivity(this, Forget01Activity.class);
                break;
            case R.id.zhuce:
                Intent intent = new Intent(this, RegistActivity.class);
                // Passes startIndex on so the registration screen gets the same "index" extra this
                // screen received.
                intent.putExtra("index", startIndex);
                startActivity(intent);
                break;
            case R.id.login_bt://登录按钮
                loginType = LoginType.LOGIN_DUIA;
                if (!AppUtils.isNetworkAvailable(this)) {
                    ToastUtils.show(this, this.getResources().getString(R.string.ssx_no_net), Toast.LENGTH_SHORT);
                    return;
                }
                String userName = emailInput.getText().toString();
                String password = passwordInput.getText().toString();

                // Only empty fields are rejected. A whitespace-only account or password is still
                // sent.
                if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
                    ToastUtils.show(this, "账号或密码不能为空", Toast.LENGTH_SHORT);
                    return;
                }
                AppUtils.hideKeyboard(LoginActivity.this);
                this.showLoadingDialog("登录中...");
                // The result arrives on callbackHandler. The application context is passed instead
                // of the activity.
                new ThirdPartyLoginApi().loginByEmail(getApplicationContext(), userName, password, callbackHandler);
                break;
            case R.id.login_qq:
                loginType = LoginType.LOGIN_QQ;
                // If QQ is not installed, the method returns with loginType already set to
                // LOGIN_QQ and no dialog shown.
                if (!AppUtils.isPackageInstalled(getApplicationContext(), "com.tencent.mobileqq")) {
                    showToast(getString(R.string.qq_no_install));
                    return;
                }
                Platform qq = ShareSDK.getPlatform(getApplicationContext(), QQ.NAME);
                // The listener is registered before authorize so that onComplete, onError and
                // onCancel on this activity receive the outcome.
                qq.setPlatformActionListener(this);
                qq.authorize();
                showProgressDialog();
                break;
            case R.id.login_wei:
                loginType = LoginType.LOGIN_WX;
                if (!AppUtils.isPackageInstalled(getApplicationContext(), "com.tencent.mm")) {
                    showToast(getString(R.string.wechat_no_install));
                    return;
                }
                Platform wx = ShareSDK.getPlatform(getApplicationContext(), Wechat.NAME);
                showProgressDialog();
                wx.setPlatformActionListener(this);
                wx.SSOSetting(true);
                wx.authorize();
                Log.e(logTag, "weixin login start");
                // Marked pending only after authorize has been called, so onResume can close the
                // dialog on return.
                weixinLoginPending = true;
                break;
            case R.id.login_xiaomi:
                loginType = LoginType.LOGIN_XIAOMI;
                // startXiaomiLogin returns once the subscription is set up. The dialog is closed
                // later in onError, or stays up while otherLogin runs.
                startXiaomiLogin();
                showProgressDialog();
                break;
            case R.id.ll_yssm:
                NavigationUtils.startActivity(this, PrivacyActivity.class);
                break;

            default:
                break;
        }
    }

    private int startIndex;
    private String companyId;
    /**
     * Kept so onDestroy can unsubscribe and stop Xiaomi callbacks from reaching a destroyed
     * activity.
     */
    private Subscription xiaomiSubscription;

    /**
     * appId and redirectUrl are used for both Xiaomi requests made below.
     */
    private long appId = AppChannel.xiaomiAppId;
    private String redirectUrl = "http://www.redirect.example/";

    /**
     * 开始小米登录
     */
    private void startXiaomiLogin() {
        // The future is built from appId, redirectUrl, the array {1} and this activity. Its result
        // is read only on the io thread inside the Observable below.
        final XiaomiOAuthFuture<XiaomiOAuthResults> authFuture =
                new j().a(appId)// 小米开放平台的AppId
                        .a(redirectUrl)// 授权回调地址
                        .a(new int[]{1})
                        .a(this);

        // On subscription, call() runs on Schedulers.io, blocks in getXiaomiLoginMessage, and
        // emits either one message or one error. observeOn moves both onto the main thread so the
        // toast and dialog calls run there.
        xiaomiSubscription = Observable.create(new Observable.OnSubscribe<XMLoginMessage>() {

            @Override
            public void call(Subscriber<? super XMLoginMessage> subscriber) {
                try {
                    XMLoginMessage xmLoginMessage = getXiaomiLoginMessage(authFuture);
                    subscriber.onNext(xmLoginMessage);
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }

        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<XMLoginMessage>() {
                    @Override
                    public void onCompleted() {
                    }


                    @Override
                    public void onError(Throwable e) {
                        // An OperationCanceledException closes the dialog without a toast. The
                        // plain Exception that getXiaomiLoginMessage throws for hasError is not of
                        // this type, so it shows the failure toast.
                        if (!(e instanceof OperationCanceledException)) {
                            showToast(getString(R.string.oauth_fail));
                        }
                        dismissProgressDialog();
                    }

                    @Override
                    public void onNext(XMLoginMessage xmLoginMessage) {
                        handleLoginMessage(xmLoginMessage);
                    }
                });
    }

    /**
     * 同步获取小米授权结果和用户信息
     */
    public XMLoginMessage getXiaomiLoginMessage(XiaomiOAuthFuture<XiaomiOAuthResults> authFuture) throws Exception {
        XMLoginMessage xmLoginMessage = null;
        try {
            XiaomiOAuthResults result = authFuture.getResult();
            if (result.hasError()) {
                // login canceled
                throw new Exception();
            }


            String macKey = result.getMacKey();
            String code = result.getCode();
            String nonce = result.c();


            // The three values from the authorization result are passed, with appId and this
            // activity, to build the profile request.
            XiaomiOAuthFuture<String> future = new j().a(LoginActivity.this, appId,
                    "/user/profile", macKey, code, nonce);

            try {
                String userInfoStr = future.getResult();
                Gson gson = new Gson();
                // Gson fills XMLoginMessage from the JSON. handleLoginMessage then reads its code
                // and its data's user id, nickname and icon.
                xmLoginMessage = gson.fromJson(userInfoStr, XMLoginMessage.class);
            } catch (IOException e) {
                throw e;
            } catch (OperationCanceledException e) {
                throw e;
            } catch (XMAuthericationException e) {
                throw e;
            } catch (Exception e) {
                throw e;
            }
        } catch (IOException e) {
            throw e;
        } catch (OperationCanceledException e) {
            throw e;
        } catch (XMAuthericationException e) {
            throw e;
        } catch (Exception e) {
            throw e;
        }
        return xmLoginMessage;
    }

    /**
     * Only code 0 continues. The account id is "XIAOMI_" plus the Xiaomi user id, for example
     * 12345 becoming "XIAOMI_12345". The email is sent as an empty string. Any other code does
     * nothing in this method.
     */
    public void handleLoginMessage(XMLoginMessage xmLoginMessage) {
        if (xmLoginMessage.getCode() == 0) {
            String userId = "XIAOMI_" + xmLoginMessage.getData().getUserId();//xiaomi
            String userNickName = xmLoginMessage.getData().getMiliaoNick();//userNickName
            String userIcon = xmLoginMessage.getData().getMiliaoIcon();//userIcon
            String userEmail = "";//userEmail
            showToast(getString(R.string.oauth_fail_please_wait));
            new ThirdPartyLoginApi().otherLogin(getApplicationContext(), userId, userNickName, userIcon, userEmail, callbackHandler);
        }
    }

    /**
     * The bean is posted on every destroy, whether or not login succeeded, carrying islogin true
     * and the last startIndex read in onResume.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogintoPersonBean bean = new LogintoPersonBean();
        bean.setIslogin(true);
        bean.setCurrentindex(startIndex);
        EventBus.getDefault().post(bean);
        if (xiaomiSubscription != null) {
            xiaomiSubscription.unsubscribe();
        }
    }

    /**
     * Each of the three listener callbacks closes the dialog and queues a Message for
     * messageHandler. arg1 is 1 for complete, 2 for error or 3 for cancel; arg2 is the action code
     * and obj the platform. The Message is handled on the thread whose looper messageHandler was
     * created with.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        Log.e(logTag, "授权 onComplete");
        dismissProgressDialog();
        Message message = new Message();
        message.arg1 = 1;
        message.arg2 = i;
        message.obj = platform;
        messageHandler.sendMessage(message);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        Log.e(logTag, "授权 onError");
        dismissProgressDialog();
        Message message = new Message();
        message.arg1 = 2;
        message.arg2 = i;
        message.obj = platform;
        messageHandler.sendMessage(message);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        Log.e(logTag, "授权 onCancel");
        dismissProgressDialog();
        Message message = new Message();
        message.arg1 = 3;
        message.arg2 = i;
        message.obj = platform;
        messageHandler.sendMessage(message);
    }

    /**
     * After a 100 ms sleep, the result is dropped unless LoginActivity is the top activity. Only
     * then is it passed to handleThirdPartyResult.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (!AppUtils.isTopActivity(getApplicationContext(), LoginActivity.class.getName())) return;
            handleThirdPartyResult(msg);
        }
    };

    /**
     * 第三方登录结果处理
     */
    private void handleThirdPartyResult(final Message msg) {
        // The switch reads the arg1 codes set in onComplete, onError and onCancel. Any other value
        // is ignored.
        Platform platform = (Platform) msg.obj;
        switch (msg.arg1) {
            case 1:
                // 成功
                Log.e(logTag, "threeLoginResult 成功");
                if (platform != null) {
                    // 获取第三方平台自身的userId
                    String userId = platform.getDb().getUserId();
                    platform.getDb().getToken();
                    // The nickname is trimmed when present and passed as null when absent.
                    final String userNickName = platform.getDb().get("nickname") == null ? null : platform.getDb().get("nickname").trim();
                    final String userEmail = platform.getDb().get("email");
                    final String userIcon = platform.getDb().getUserIcon();
                    showToast(getString(R.string.oauth_fail_please_wait));
                    Log.e("tag", "登录返回的额数据" + platform.getDb().toString());
                    String portraitType;
                    // The id prefix follows the platform name. QQ and QZone give "QQ_", Wechat
                    // gives "WEIXIN_", and any other platform gives "XIAOMI_". For example, WeChat
                    // user id "abc" becomes "WEIXIN_abc".
                    if (platform.getName().equals(QQ.NAME) || platform.getName().equals(QZone.NAME)) {
                        portraitType = "QQ_" + userId;
                    } else if (platform.getName().equals(Wechat.NAME)) {
                        portraitType = "WEIXIN_" + userId;
                    } else {
                        portraitType = "XIAOMI_" + userId;
                    }
                    new ThirdPartyLoginApi().otherLogin(getApplicationContext(), portraitType, userNickName, userIcon, userEmail, callbackHandler);
                    // The dialog is shown again while otherLogin runs. callbackHandler closes it
                    // on code 0x00000002 or on failure.
                    showProgressDialog();
                }
                break;
            case 2:
                // 失败
                Log.e(logTag, "threeLoginResult 失败");
                this.dismissProgressDialog();
                showToast(getString(R.string.oauth_fail));
                break;
            case 3:
                // 取消
                Log.e(logTag, "threeLoginResult 取消");
                // A cancel hides the keyboard and closes the dialog without a toast, unlike the
                // error case above.
                KeyboardUtils.hideKeyboard(this);
                this.dismissProgressDialog();
                break;
        }
    }

    // 统计
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // This and the next three overrides report the lifecycle event, with the class's simple
        // name, to the NetworkBench tracing agent before calling the superclass method.
        NBSEventTraceEngine.onPostCreateEvent(getClass().getSimpleName());
        super.onPostCreate(savedInstanceState);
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
