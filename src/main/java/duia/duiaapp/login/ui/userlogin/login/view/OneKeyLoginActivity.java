/*
 * Runs a one-key phone-number login page that either opens the JVerificationInterface auth page or
 * shows its own dialogs backed by OneKeyLoginManager, then falls back to LoginActivity when a
 * token can't be had. onCreate reads the sjjFastLogin and wauthloginback extras, which pick the
 * theme and which dialog or UI config is used. initDataBeforeView chooses the agreement URLs from
 * EnvConfig.env and branches on LoginFlagHelper.isFlashVerify: loginType 1 goes through
 * startOneKeyLogin, and loginType 2 goes through showSjjLoginDialog. Each path stores its token in
 * loginToken and calls the presenter's login(), and getLoginToken and getLoginType expose these
 * values through the view interface. Results come back through LoginSucce, loginError or
 * openIdentityVerify, and a LoginSuccessEvent2 closes the SDK page and this activity.
 */
package duia.duiaapp.login.ui.userlogin.login.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.PrivacyBean;
import cn.jiguang.verifysdk.api.RequestCallback;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.evdanix.tool_core.base.DelayCallback;
import com.evdanix.tool_core.base.basemvp.MvpActivity;
import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.tencent.mars.xlog.Log;

import duia.duiaapp.login.R;
import duia.duiaapp.login.core.helper.DeviceInfoHelper;
import duia.duiaapp.login.core.helper.EnvConfig;
import duia.duiaapp.login.core.helper.LoginFlagHelper;
import duia.duiaapp.login.core.helper.LoginHelper;
import duia.duiaapp.login.core.helper.LoginParamsHolder;
import duia.duiaapp.login.core.helper.LoginToastHelper;
import duia.duiaapp.login.core.model.UserInfoEntity;
import duia.duiaapp.login.ui.userlogin.login.presenter.OneKeyLoginPresenter;

import f3.LoginResultCallback;

import loginsdk.LoginSdkManager;

import a3.OneKeyLoginManager;

import lifecycle.ActivityLifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import loginevent.LoginSuccessEvent2;

import loginconfig.LoginConfig;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 一键/闪验登录页面
 */
public class OneKeyLoginActivity extends MvpActivity<OneKeyLoginPresenter>
        implements OnekeyLoginViewIps
{
    /**
     * Root layout of the page. initListener binds it to onClick, so a tap on it finishes the
     * activity.
     */
    RelativeLayout rlParent;

    /**
     * Each dialog field stays null until its branch first needs it, and the same instance is then
     * reused for every later show.
     */
    OnekeyPrivaceDialog privacyDialog;
    CommonLoginSJJFragmentDialog commonLoginDialog;
    SYLoginFragmentDialog sYLoginDialog;
    SYSJJLoginFragmentDialog sysjjLoginDialog;
    WauthLoginFragmentDialog wauthLoginDialog;

    /**
     * Holds the token from the last successful request. In the JVerificationInterface path it is
     * set from content on code 6000, and in the OneKeyLoginManager paths it is parsed from result
     * on code 1000. It stays null before either happens and is "" when parseToken finds no token.
     */
    String loginToken;
    /**
     * Stays "" when EnvConfig.env is none of the three names tested in initDataBeforeView, and in
     * that case the privacy entries carry an empty URL.
     */
    String userAgreementUrl = "";
    String privacyPolicyUrl = "";
    /**
     * Read in both onCreate and initDataBeforeView. It picks the dialog theme, hides the system
     * bars, chooses WauthLoginFragmentDialog over SYLoginFragmentDialog, and is forwarded to
     * LoginActivity as wauthOnekeyOhterLogin.
     */
    boolean wauthLoginBack = false;
    private String unusedText = "";
    /**
     * Set only in onCreate, from a non-empty sjjFastLogin extra. It selects the SJJ layouts in
     * buildUiConfig, showCommonLoginDialog and showSjjLoginDialog.
     */
    boolean sjjFastLogin = false;
    /**
     * Becomes true only when jumpToLoginActivity actually started LoginActivity. onDestroy reads
     * it to skip abort tracking.
     */
    boolean jumpedToLogin = false;
    /**
     * Filled with two entries in initDataBeforeView and handed to both UI configs. Every run of
     * initDataBeforeView appends two more entries.
     */
    List<PrivacyBean> privacyBeanList = new ArrayList<>();
    /**
     * getLoginType returns this value. dismissAuthAndFinish also reads it: only type 1 has an SDK
     * auth page to dismiss.
     */
    int loginType;// 登录类型 1 极光一键登录 2 闪验


    /**
     * The presenter gets this activity as its view, so its callbacks land in LoginSucce,
     * loginError and openIdentityVerify.
     */
    @Override
    protected OneKeyLoginPresenter createPresenter(ActivityLifecycleProvider lifecycleProvider) {
        return new OneKeyLoginPresenter(this);
    }

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.activity_onekey_login;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * Resolves the two agreement URLs, builds the privacy list and then starts exactly one login
     * path. For example, env "TEST" matches "test" because the compare ignores case, so the test
     * URLs are used.
     */
    @Override
    public void initDataBeforeView() {
        // Yields the same value onCreate has already stored.
        wauthLoginBack = getIntent().getBooleanExtra("wauthloginback",false);
        Log.e("一键登录", ">>>>Onekey onCreat:");
        // Both if-chains test the same three env names. Any other value leaves both URL fields at
        // "".
        if (EnvConfig.env.equalsIgnoreCase("rdtest")) {
            userAgreementUrl = "https://list.rd.learnapp.example/userAgreement";
        } else if (EnvConfig.env.equalsIgnoreCase("test")) {
            userAgreementUrl = "https://list.test.learnapp.example/userAgreement";
        } else if (EnvConfig.env.equalsIgnoreCase("release")) {
            userAgreementUrl = "https://list.learnapp.example/userAgreement";
        }

        if (EnvConfig.env.equalsIgnoreCase("rdtest")) {
            privacyPolicyUrl = "https://list.rd.learnapp.example/policy";
        } else if (EnvConfig.env.equalsIgnoreCase("test")) {
            privacyPolicyUrl = "https://list.test.learnapp.example/policy";
        } else if (EnvConfig.env.equalsIgnoreCase("release")) {
            privacyPolicyUrl = "https://list.learnapp.example/policy";
        }
        // Each PrivacyBean pairs a title and URL with a connecting word. Both UI configs pass the
        // list on through setPrivacyNameAndUrlBeanList.
        privacyBeanList.add(new PrivacyBean("用户注册协议", userAgreementUrl, "以及"));
        privacyBeanList.add(new PrivacyBean("隐私条款", privacyPolicyUrl, "和"));

        // loginType is assigned before the path starts, so getLoginType already reports the right
        // type by the time any token reaches the presenter.
        if (LoginFlagHelper.getInstance().isFlashVerify()){// 闪验一键登录
            Log.e("一键登录", ">>>>Onekey 当前是闪验一键登录");
            loginType = 2;// 闪验
            showSjjLoginDialog();
        }else{// 极光一键登录
            Log.e("一键登录", ">>>>Onekey 当前是极光一键登录");
            loginType = 1;
            // From here the page may end in the SDK auth page, the common dialog or LoginActivity,
            // depending on the checks inside startOneKeyLogin.
            startOneKeyLogin();
        }
    }

    @Override
    public void findView(View view, Bundle savedInstanceState) {
        rlParent = findViewById(R.id.rl_parent);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    public void initDataAfterView() {

    }

    @Override
    public void initListener() {
        ViewClickHelper.bindClick(rlParent,this);
    }

    @Override
    public void onClick(View v) {
        // Only the root layout is bound, so a tap on the backdrop dismisses the whole page.
        if (v.getId()== R.id.rl_parent){
            finish();
        }
    }

    /**
     * Runs on the main thread through EventBus. onDestroy also calls it directly with null, and
     * the log text tells the two cases apart.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LoginInSuccess(LoginSuccessEvent2 event2){
        Log.e("一键登录",event2==null?"LoginInSuccess 退出成功":"LoginInSuccess 登录成功");
        dismissAuthAndFinish();
    }

    /**
     * Closes everything this page may have opened. The common dialog is dismissed only while it is
     * visible, so a dialog that was never shown is not touched. Any exception is printed and
     * swallowed.
     */
    private void dismissAuthAndFinish(){
        try{
            if (commonLoginDialog != null
                    && commonLoginDialog.isVisible()){
                commonLoginDialog.dismiss();
            }
            // With loginType 1 the login UI lives in the SDK's own auth activity, which finish()
            // here does not close. It is dismissed through the SDK, with the result only logged.
            if (loginType == 1){// 极光一键登录
                JVerificationInterface.dismissLoginAuthActivity(true, new RequestCallback<String>() {
                    @Override
                    public void onResult(int i, String s) {
                        Log.e("一键登录", "[dismissLoginAuthActivity] code = " + i + " desc = " + s);
                    }
                });
            }else{
                finish();
            }
            // A second finish is scheduled 300 ms later on the delay helper, in both branches. The
            // Disposable is dropped, so this delay can't be cancelled.
            ViewClickHelper.delay(TimeUnit.MILLISECONDS, 300, new ViewClickHelper.DelayDisposableListener() {
                @Override
                public void getDisposable(Disposable d) {
                }
            }, new DelayCallback() {
                @Override
                public void onDelay(Long aLong) {
                    finish();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 显示普通弹框登录
     */
    private void showCommonLoginDialog(){
        // The CUSTOMLOGIN_SHOW event is reported only in SJJ mode, before the dialog is shown.
        if (sjjFastLogin) {// 闪验
            // 进入三页面普通弹框登录页面
            if (DeviceInfoHelper.callback != null){
                DeviceInfoHelper.callback.onEvent(DeviceInfoHelper.TrackEvent.CUSTOMLOGIN_SHOW);
            }
        }
        // Showing the dialog can throw, for example once the activity state is gone. The catch
        // only logs, so the page stays without a dialog.
        try {
            if (sjjFastLogin) {// 闪验
                // The dialog is shown first and gets its listener afterwards, so the same listener
                // is rebound on every call.
                if (commonLoginDialog==null){
                    commonLoginDialog = new CommonLoginSJJFragmentDialog();
                }
                commonLoginDialog.show(getSupportFragmentManager(), "remark");
                commonLoginDialog.setListener(new CommonLoginCallback() {
                    @Override
                    public void onBrowse() {
                        commonLoginDialog.dismiss();
                        if (DeviceInfoHelper.callback != null){
                            DeviceInfoHelper.callback.onEvent(DeviceInfoHelper.TrackEvent.LOOK_LOOK);
                        }
                        OneKeyLoginActivity.this.finish();
                    }

                    @Override
                    public void onLogin() {
                        if (DeviceInfoHelper.callback != null){
                            DeviceInfoHelper.callback.onAction(DeviceInfoHelper.TrackAction.COMMON_LOGIN_CLICK);
                        }
                        Intent intent = new Intent(OneKeyLoginActivity.this, LoginActivity.class);
                        Bundle bundle = new Bundle();
                        intent.putExtra("onekey", bundle);
                        // startActivity runs only when some activity resolves the intent, so a
                        // missing target does nothing instead of throwing.
                        if (intent.resolveActivity(getPackageManager()) != null) {
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void finish() {
                        OneKeyLoginActivity.this.finish();
                    }
                });
            }else{// 普通一键登录
                // Outside SJJ mode no dialog exists, and the fallback is the full LoginActivity.
                jumpToLoginActivity();
                finish();
            }
        }catch (Exception e){
            Log.e("一键登录","普通弹框登录显示异常，有可能宿主不在");
        }
    }

    /**
     * 自定义极光一键登录界面UI
     */
    private JVerifyUIConfig buildNormalUiConfig() {
        // The custom views are built on the application context and placed with RelativeLayout
        // rules and dp margins converted by dpToPx. The SDK adds them onto its auth page.
        TextView loginTitle = new TextView(AppContextHelper.getContext());
        loginTitle.setText("登录");
        loginTitle.setTextColor(getResources().getColor(R.color.cl_000000));
        loginTitle.setTextSize(19);
        loginTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        RelativeLayout.LayoutParams titleLp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        titleLp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        titleLp.setMargins(0, CommonUtils2.dpToPx(25), 0, 0);
        loginTitle.setLayoutParams(titleLp);


        // With a 238 dp top margin this image sits below the other-login view, whose margin is 200
        // dp. Both are centred horizontally.
        ImageView sinaLogin = new ImageView(AppContextHelper.getContext());
        sinaLogin.setImageResource(R.drawable.login_icon_sina);
        RelativeLayout.LayoutParams sinaLp = new RelativeLayout.LayoutParams(
                CommonUtils2.dpToPx(90), CommonUtils2.dpToPx(45));
        sinaLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        sinaLp.setMargins(0, CommonUtils2.dpToPx(238), 0, 0);
        sinaLogin.setLayoutParams(sinaLp);

        ImageView otherLoginView = new ImageView(AppContextHelper.getContext());
        otherLoginView.setBackgroundResource(R.drawable.login_drawable_otherlogin_selector);
        RelativeLayout.LayoutParams otherLoginlp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        otherLoginlp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        otherLoginlp.setMargins(0, CommonUtils2.dpToPx(200), 0, 0);
        otherLoginView.setLayoutParams(otherLoginlp);

        // A 30 × 30 dp image pinned to the right edge, 22 dp from the top and 20 dp from the
        // right.
        ImageView returnBtn = new ImageView(AppContextHelper.getContext());
        Drawable returnDrawable = AppContextHelper.getContext().getResources().getDrawable(R.drawable.umcsdk_return_bg);
        returnBtn.setBackground(returnDrawable);
        RelativeLayout.LayoutParams layoutParamReturn = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParamReturn.setMargins(0, CommonUtils2.dpToPx(22), CommonUtils2.dpToPx(20), 0);
        layoutParamReturn.width = CommonUtils2.dpToPx(30);
        layoutParamReturn.height = CommonUtils2.dpToPx(30);
        layoutParamReturn.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        returnBtn.setLayoutParams(layoutParamReturn);

        // setPrivacyState(false) appears twice, so the checkbox starts unchecked either way. The
        // privacy text width is the screen width from getScreenWidth minus 100; a reported width
        // of 1080 gives 980. setDialogTheme gets -1 as width and 370 as height, so the page
        // appears as a dialog and not full screen.
        return new JVerifyUIConfig.Builder().
                setAuthBGImgPath("login_shape_15_solid_white_top_rlbg").
                setNavColor(Color.WHITE).
                setNavText("登录").
                setNavTextBold(true).
                setNavTextSize(19).
                setNavTextColor(getResources().getColor(R.color.cl_000000)).
                setNavReturnImgPath("umcsdk_return_bg").
                setLogoHidden(true).
                setNumberTextBold(true).
                setNumberColor(0xFF303133).//设置手机号码字体颜色
                setLogBtnText("本机号码一键登录").//设置登录按钮文字
                setLogBtnTextColor(Color.WHITE).//设置登录按钮文字颜色
                setLogBtnImgPath("umcsdk_login_btn_bg").//设置登录按钮图片
                setAppPrivacyOne("用户注册协议", userAgreementUrl).
                setAppPrivacyTwo("隐私条款", privacyPolicyUrl).
                setPrivacyTextCenterGravity(false).//协议文字是否左对齐
                setPrivacyTextSize(13).//设置协议字体大小
                setPrivacyCheckboxSize(18).//设置checkbox 大小
                setPrivacyState(false).//设置默认复选框是否选中
                setPrivacyText("登录即表同意", " ").//设置协议文字相关配置
                setPrivacyNameAndUrlBeanList(privacyBeanList).//隐私协议集合
                setPrivacyTextWidth(CommonUtils2.getScreenWidth(AppContextHelper.getContext(), true) - 100).//协议文字宽度
                setPrivacyOffsetX(20).//水平偏移
                setPrivacyWithBookTitleMark(false).//协议文字不添加括号
                setAppPrivacyColor(AppContextHelper.getContext().getResources().getColor(R.color.cl_onekey_basePrivacy),
                        AppContextHelper.getContext().getResources().getColor(R.color.cl_onekey_logintextcolor)).//设置协议字体颜色,第一个参数为固定文字颜色,第二个为协议文字颜色
                setUncheckedImgPath("v3_0_login_icon_nochecked").//设置未选中复选框图片
                setCheckedImgPath("v3_0_login_icon_checked").//设置选中复选框图片
                setSloganTextColor(0xFF909399).//设置slogan字体颜色
                setLogoOffsetY(25). //设置logo图片的y偏移
                setLogoImgPath("logo_cm").
                setNumFieldOffsetY(75). //设置号码栏相对于屏幕居中的偏移（dp）
                setSloganOffsetY(104). //设置slogan相对于标题栏下边缘y偏移（dp）
                setLogBtnOffsetY(135).
                setLogBtnHeight(50).
                setLogBtnWidth(300).
                setPrivacyTopOffsetY(310).
                setPrivacyState(false).
                setNavTransparent(true).//导航栏透明
                setStatusBarHidden(true)//隐藏状态栏
                .setStatusBarTransparent(true)//状态栏透明化
                .setNeedStartAnim(true)//开启动画
                .setNeedCloseAnim(true)//关闭动画
                .setDialogTheme(-1, 370, 0, 0, true)//竖屏Dialog模式，授权页弹窗高度
                .setNumberSize(21)
                .addCustomView(loginTitle, false, null)
                .addCustomView(otherLoginView, false, new JVerifyUIClickCallback() {
                    // The other-login view hands over to LoginActivity, which also finishes this
                    // activity.
                    @Override
                    public void onClicked(Context context, View view) {
                        jumpToLoginActivity();
                    }
                })
                .addCustomView(sinaLogin, false, null)
                .addCustomView(returnBtn, true, new JVerifyUIClickCallback() {
                    // Of the four custom views, only the return button passes true as the second
                    // argument of addCustomView. Its click callback finishes the activity.
                    @Override
                    public void onClicked(Context context, View view) {
                        finish();
                    }
                })
                .build();
    }

    /**
     * 自定义极光一键登录界面UI
     */
    private JVerifyUIConfig buildUiConfig() {
        // startOneKeyLogin is the only caller, so the choice is fixed by sjjFastLogin as read in
        // onCreate.
        if (sjjFastLogin){// 闪验快速登录
            return buildSjjUiConfig();
        }else{
            return buildNormalUiConfig();
        }
    }

    /**
     * 自定义闪验一键登录界面UI 极光
     */
    private JVerifyUIConfig buildSjjUiConfig() {
        // A small grey text link placed 142 dp from the top, below the 90 dp login button offset.
        // It is the dismiss action for the SJJ layout.
        TextView otherLoginView = new TextView(AppContextHelper.getContext());
        otherLoginView.setText("一会再说");
        otherLoginView.setTextSize(11);
        otherLoginView.setTextColor(getResources().getColor(R.color.cl_999999));
        RelativeLayout.LayoutParams otherLoginlp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        otherLoginlp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        otherLoginlp.setMargins(0, CommonUtils2.dpToPx(142), 0, 0);
        otherLoginView.setLayoutParams(otherLoginlp);

        // This dialog spans the full screen width from getScreenWidth and is 248 high. The slogan
        // is hidden, and the number, button and privacy offsets (40, 90, 170) are tighter than the
        // 75, 135 and 310 used by the normal layout.
        return new JVerifyUIConfig.Builder().
                setAuthBGImgPath("login_shape_25_solid_white_all_rlbg").
                setLogoHidden(true).
                setNumberTextBold(true).
                setNumberColor(0xFF303133).//设置手机号码字体颜色
                setLogBtnText(getResources().getString(R.string.login_str_sjjlogin)).//设置登录按钮文字
                setLogBtnTextColor(getResources().getColor(R.color.cl_onekey_sjj_otherlogin)).//设置登录按钮文字颜色
                setLogBtnImgPath("login_sjj_btn_bg").//设置登录按钮图片
                setAppPrivacyOne("用户注册协议", userAgreementUrl).
                setAppPrivacyTwo("隐私条款", privacyPolicyUrl).
                setPrivacyTextCenterGravity(false).//协议文字是否左对齐
                setPrivacyTextWidth(CommonUtils2.getScreenWidth(AppContextHelper.getContext(), true) - 100).//协议文字宽度
                setPrivacyTextSize(13).//设置协议字体大小
                setPrivacyCheckboxSize(18).//设置checkbox 大小
                setPrivacyState(false).//设置默认复选框是否选中
                setPrivacyText("登录即表同意", " ").//设置协议文字相关配置
                setPrivacyNameAndUrlBeanList(privacyBeanList).//隐私协议集合
                setPrivacyWithBookTitleMark(false).//协议文字不添加括号
                setAppPrivacyColor(AppContextHelper.getContext().getResources().getColor(R.color.cl_333333),
                        AppContextHelper.getContext().getResources().getColor(R.color.cl_onekey_sjj_privatextcolor)).//设置协议字体颜色,第一个参数为固定文字颜色,第二个为协议文字颜色
                setUncheckedImgPath("v3_0_login_icon_nochecked").//设置未选中复选框图片
                setCheckedImgPath("v3_0_login_icon_checked").//设置选中复选框图片
                setSloganHidden(true).
                setNumFieldOffsetY(40). //设置号码栏相对于屏幕居中的偏移（dp）
                setLogBtnOffsetY(90).
                setLogBtnHeight(40).
                setLogBtnWidth(300).
                setPrivacyTopOffsetY(170).
                setPrivacyOffsetX(25).
                setPrivacyState(false).
                setNavTransparent(true).//导航栏透明
                setStatusBarHidden(true)//隐藏状态栏
                .setStatusBarTransparent(true)//状态栏透明化
                .setNeedStartAnim(true)//开启动画
                .setNeedCloseAnim(true)//关闭动画
                .setDialogTheme(CommonUtils2.getScreenWidth(AppContextHelper.getContext(), true), 248, 0, 0, true)//竖屏Dialog模式，授权页弹窗高度
                .setNumberSize(21)
                .addCustomView(otherLoginView, false, new JVerifyUIClickCallback() {
                    // The link counts as "look around": it reports LOOK_LOOK, asks the SDK to
                    // close its auth page and then finishes this activity.
                    @Override
                    public void onClicked(Context context, View view) {
                        if (DeviceInfoHelper.callback != null){
                            DeviceInfoHelper.callback.onEvent(DeviceInfoHelper.TrackEvent.LOOK_LOOK);
                        }
                        JVerificationInterface.dismissLoginAuthActivity(true, new RequestCallback<String>() {
                            @Override
                            public void onResult(int i, String s) {
                                Log.e("一键登录", "[dismissLoginAuthActivity] code = " + i + " desc = " + s);
                            }
                        });
                        finish();
                    }
                })
                .build();
    }

    /**
     * trackLoginAbort runs after the default back handling. The later onDestroy can report again,
     * unless jumpedToLogin is set.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        trackLoginAbort();
    }

    /**
     * Two checks come before the SDK is used. If checkVerifyEnable is false, or
     * LoginConfig.loginChannel is anything but "7000", the page falls back to
     * showCommonLoginDialog without opening the auth page.
     */
    private void startOneKeyLogin(){
        if (!JVerificationInterface.checkVerifyEnable(AppContextHelper.getContext())){
            showCommonLoginDialog();// 当前无法使用一键登录
            return;
        }
        if (!LoginConfig.loginChannel.equals("7000")){
            showCommonLoginDialog();
            return;
        }
        // The UI config has to be installed before loginAuth opens the auth page that uses it.
        JVerificationInterface.setCustomUIWithConfig(buildUiConfig());
        LoginSettings settings = new LoginSettings();
        // With autoFinish off, the SDK keeps its auth page open after a result.
        // dismissAuthAndFinish closes it later through dismissLoginAuthActivity.
        settings.setAutoFinish(false);
        settings.setAuthPageEventListener(new AuthPageEventListener() {
            @Override
            public void onEvent(int i, String s) {
                Log.e("一键登录",">>>>>>>setAuthPageEventListener code:"+i+">content:"+s);
                // Of the auth page events, only code 2 is reported, as ONEKEYLOGIN_SHOW. All other
                // codes are only logged.
                if (i == 2) {
                    if (DeviceInfoHelper.callback != null) {
                        DeviceInfoHelper.callback.onEvent(DeviceInfoHelper.TrackEvent.ONEKEYLOGIN_SHOW);
                    }
                }
            }
        });
        JVerificationInterface.loginAuth(AppContextHelper.getContext(),
                settings, new VerifyListener() {
                    @Override
                    public void onResult(final int code, final String content, final String operator) {
                    // The result is handled in a Runnable posted to a Handler created inside the
                    // callback, so the branch runs after onResult has returned.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            Log.e("一键登录",">>>>>>>code:"+code+">>>operator:"+operator);
                            // Code 6000 carries the token in content and starts the presenter
                            // login. 6002 just closes the page, and any other code, such as an
                            // operator failure, falls back to showCommonLoginDialog.
                            if (code==6000){// 一键登录成功
                                loginToken = content;
                                getPresenter().login();
                                if (DeviceInfoHelper.callback != null) {
                                    DeviceInfoHelper.callback.onAction(DeviceInfoHelper.TrackAction.ONEKEY_LOGIN_CLICK);
                                }
                            }else if (code==6002){
                                Log.e("一键登录",">>>>111code:"+code+">>>>>>>content:"+content);
                                finish();
                            }else{// 其他情况切换成普通登录
                                Log.e("一键登录",">>>>222code:"+code+">>>>>>>content:"+content);
                                showCommonLoginDialog();
                            }
                        }
                    });

                }
                });
    }

    private void trackLoginAbort(){
        // The SDK abort is reported only for a user who is not logged in and whose stored login
        // bundle has at least one of sid, commodityid or from_location. An empty bundle never
        // triggers it.
        if (!LoginHelper.getInstance().isLoggedIn() && (!TextUtils.isEmpty(LoginParamsHolder.getInstance().getBundle().getString("sid"))
                || !TextUtils.isEmpty(LoginParamsHolder.getInstance().getBundle().getString("commodityid"))
                || !TextUtils.isEmpty(LoginParamsHolder.getInstance().getBundle().getString("from_location")))) {
            LoginSdkManager.abort();
        }
    }

    private void showSjjLoginDialog(){// 闪验
        if (sjjFastLogin){// 快速登录
            // In SJJ fast mode an empty LoginConfig.authAppId means OneKeyLoginManager isn't used,
            // and the common SJJ dialog is shown in its place.
            if (TextUtils.isEmpty(LoginConfig.authAppId)){
                showCommonLoginDialog();
            }else{
                if (sysjjLoginDialog == null) {
                    sysjjLoginDialog = new SYSJJLoginFragmentDialog();
                }
                // The listener is set after show and replaced on each call, the same pattern as
                // the common dialog.
                sysjjLoginDialog.show(getSupportFragmentManager(), "remark_sjj");
                sysjjLoginDialog.setCallback(new IsyLoginActionListener() {
                    @Override
                    public void onLoginAgree() {
                        // The OneKeyLoginManager result drives the next step. Code 1000 carries
                        // JSON with the token, and every other code finishes the page. Only codes
                        // other than 1011 also report LOOK_LOOK.
                        OneKeyLoginManager.getInstance().requestLogin(new LoginResultCallback() {
                            @Override
                            public void onResult(int code, String result) {
                                Log.e("一键登录",">>>>>>>code:"+code);
                                if (code==1000){// 获取 token完成
                                    try {
                                        // parseToken catches its own errors, so this catch only
                                        // covers the presenter call and tracking. On such an error
                                        // the raw result string is shown as a toast.
                                        loginToken = parseToken(result);
                                        getPresenter().login();
                                        if (DeviceInfoHelper.callback != null) {
                                            DeviceInfoHelper.callback.onAction(DeviceInfoHelper.TrackAction.ONEKEY_LOGIN_CLICK);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        ToastHelper.show(result);
                                        android.util.Log.e("VVV", "getPhoneNum===================" + e);
                                    }
                                }else{
                                    if (code == 1011){
                                        Log.e("一键登录",">>>>code:"+code+">>>>>>>result:"+result);
                                    }else{
                                        if (DeviceInfoHelper.callback != null) {
                                            DeviceInfoHelper.callback.onEvent(DeviceInfoHelper.TrackEvent.LOOK_LOOK);
                                        }
                                    }
                                    // In this fast branch both failure cases close the page. There
                                    // is no fallback to another login form.
                                    finish();
                                }
                            }
                        });
                    }

                    @Override
                    public void onLookAround() {
                        if (DeviceInfoHelper.callback != null) {
                            DeviceInfoHelper.callback.onEvent(DeviceInfoHelper.TrackEvent.LOOK_LOOK);
                        }
                        finish();
                    }
                });
            }
        }else{// 普通登录
            // Without an authAppId the non-fast path goes straight to LoginActivity, then finish
            // is called again here.
            if (TextUtils.isEmpty(LoginConfig.authAppId)){
                jumpToLoginActivity();
                finish();
            }else{
                // The Wauth and SY branches below share one callback shape and differ only in the
                // dialog instance and its fragment tag ("wauth" or "remar").
                if (wauthLoginBack){
                    if (wauthLoginDialog==null){
                        wauthLoginDialog = new WauthLoginFragmentDialog();
                    }
                    wauthLoginDialog.show(getSupportFragmentManager(),"wauth");
                    wauthLoginDialog.setCustomLoginCallback(new IsyLoginCallback() {
                        @Override
                        public void onOneKeyLogin() {

                            // On code 1000 the token goes to the presenter as in the fast branch.
                            // Code 1011 closes the page, and any other code calls
                            // showCommonLoginDialog, which outside SJJ mode hands over to
                            // LoginActivity.
                            OneKeyLoginManager.getInstance().requestLogin(new LoginResultCallback() {
                                @Override
                                public void onResult(int code, String result) {
                                    Log.e("一键登录",">>>>>>>code:"+code);
                                    if (code==1000){// 获取 token完成
                                        try {
                                            loginToken = parseToken(result);
                                            getPresenter().login();
                                            if (DeviceInfoHelper.callback != null) {
                                                DeviceInfoHelper.callback.onAction(DeviceInfoHelper.TrackAction.ONEKEY_LOGIN_CLICK);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            ToastHelper.show(result);
                                            android.util.Log.e("VVV", "getPhoneNum===================" + e);
                                        }
                                    }else{
                                        if (code == 1011){
                                            Log.e("一键登录",">>>>code:"+code+">>>>>>>result:"+result);
                                            finish();
                                        }else{
                                            showCommonLoginDialog();
                                        }
                                    }
                                }
                            });
                        }

                        @Override
                        public void onPrivacyUnchecked() {
                            // The login dialog is dismissed first, and the privacy dialog appears
                            // 200 ms later, so the two dialogs are never on screen together.
                            // dismissAllowingStateLoss avoids an exception when the state has
                            // already been saved.
                            wauthLoginDialog.dismissAllowingStateLoss();
                            ViewClickHelper.delay(TimeUnit.MILLISECONDS, 200, new ViewClickHelper.DelayDisposableListener() {
                                @Override
                                public void getDisposable(Disposable d) {
                                }
                            }, new DelayCallback() {
                                @Override
                                public void onDelay(Long aLong) {

                                    if (privacyDialog==null){
                                        privacyDialog = new OnekeyPrivaceDialog();
                                    }
                                    // The privacy dialog is shared between the Wauth and SY
                                    // branches under one tag. Its callback is replaced on each
                                    // show, so it always points back at the dialog that opened it.
                                    privacyDialog.show(getSupportFragmentManager(),"privacy_sy");
                                    privacyDialog.setCallback(new OnekeyLoginCallback() {
                                        @Override
                                        public void agreeLogin() {
                                            // Agreeing from the privacy dialog makes the same
                                            // token request as onOneKeyLogin, with the same 1000,
                                            // 1011 and other handling.
                                            OneKeyLoginManager.getInstance().requestLogin(new LoginResultCallback() {
                                                @Override
                                                public void onResult(int code, String result) {
                                                    Log.e("一键登录",">>>>>>>code:"+code);
                                                    if (code==1000){// 获取 token完成
                                                        try {
                                                            loginToken = parseToken(result);
                                                            getPresenter().login();
                                                            if (DeviceInfoHelper.callback != null) {
                                                                DeviceInfoHelper.callback.onAction(DeviceInfoHelper.TrackAction.ONEKEY_LOGIN_CLICK);
                                                            }
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                            ToastHelper.show(result);
                                                            android.util.Log.e("VVV", "getPhoneNum===================" + e);
                                                        }
                                                    }else{
                                                        if (code == 1011){
                                                            Log.e("一键登录",">>>>code:"+code+">>>>>>>result:"+result);
                                                            finish();
                                                        }else{
                                                            showCommonLoginDialog();
                                                        }
                                                    }
                                                }
                                            });
                                        }

                                        @Override
                                        public void unagree() {
                                            // Declining closes the privacy dialog and, 200 ms
                                            // later, shows the Wauth dialog again under its tag,
                                            // so the user is back where they started.
                                            privacyDialog.dismissAllowingStateLoss();
                                            ViewClickHelper.delay(TimeUnit.MILLISECONDS, 200, new ViewClickHelper.DelayDisposableListener() {
                                                @Override
                                                public void getDisposable(Disposable d) {
                                                }
                                            }, new DelayCallback() {
                                                @Override
                                                public void onDelay(Long aLong) {
                                                    if (wauthLoginDialog!=null){
                                                        wauthLoginDialog.show(getSupportFragmentManager(),"wauth");
                                                    }
                                                }
                                            });
                                        }
                                    });
                                }
                            });

                        }

                        @Override
                        public void onOtherLogin() {
                            jumpToLoginActivity();
                        }

                        @Override
                        public void finish() {
                            OneKeyLoginActivity.this.finish();
                        }
                    });
                }else{
                    // Reached when the non-fast path has an authAppId but no wauthloginback extra.
                    if (sYLoginDialog==null){
                        sYLoginDialog = new SYLoginFragmentDialog();
                    }
                    sYLoginDialog.show(getSupportFragmentManager(), "remar");
                    sYLoginDialog.setCustomLoginCallback(new IsyLoginCallback() {
                        @Override
                        public void onOneKeyLogin() {
                            // 触发自定义控件行为
                            OneKeyLoginManager.getInstance().requestLogin(new LoginResultCallback() {
                                @Override
                                public void onResult(int code, String result) {
                                    Log.e("一键登录",">>>>>>>code:"+code);
                                    if (code==1000){// 获取 token完成
                                        try {
                                            loginToken = parseToken(result);
                                            getPresenter().login();
                                            if (DeviceInfoHelper.callback != null) {
                                                DeviceInfoHelper.callback.onAction(DeviceInfoHelper.TrackAction.ONEKEY_LOGIN_CLICK);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            ToastHelper.show(result);
                                            android.util.Log.e("VVV", "getPhoneNum===================" + e);
                                        }
                                    }else{
                                        if (code == 1011){
                                            Log.e("一键登录",">>>>code:"+code+">>>>>>>result:"+result);
                                            finish();
                                        }else{
                                            showCommonLoginDialog();
                                        }
                                    }
                                }
                            });
                        }

                        @Override
                        public void onPrivacyUnchecked() {
                            // 针对协议弹出
                            sYLoginDialog.dismissAllowingStateLoss();
                            ViewClickHelper.delay(TimeUnit.MILLISECONDS, 200, new ViewClickHelper.DelayDisposableListener() {
                                @Override
                                public void getDisposable(Disposable d) {
                                }
                            }, new DelayCallback() {
                                @Override
                                public void onDelay(Long aLong) {

                                    if (privacyDialog==null){
                                        privacyDialog = new OnekeyPrivaceDialog();
                                    }
                                    privacyDialog.show(getSupportFragmentManager(),"privacy_sy");
                                    privacyDialog.setCallback(new OnekeyLoginCallback() {
                                        @Override
                                        public void agreeLogin() {
                                            OneKeyLoginManager.getInstance().requestLogin(new LoginResultCallback() {
                                                @Override
                                                public void onResult(int code, String result) {
                                                    Log.e("一键登录",">>>>>>>code:"+code);
                                                    if (code==1000){// 获取 token完成
                                                        try {
                                                            loginToken = parseToken(result);
                                                            getPresenter().login();
                                                            if (DeviceInfoHelper.callback != null) {
                                                                DeviceInfoHelper.callback.onAction(DeviceInfoHelper.TrackAction.ONEKEY_LOGIN_CLICK);
                                                            }
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                            ToastHelper.show(result);
                                                            android.util.Log.e("VVV", "getPhoneNum===================" + e);
                                                        }
                                                    }else{
                                                        if (code == 1011){
                                                            Log.e("一键登录",">>>>code:"+code+">>>>>>>result:"+result);
                                                            finish();
                                                        }else{
                                                            showCommonLoginDialog();
                                                        }
                                                    }
                                                }
                                            });
                                        }

                                        @Override
                                        public void unagree() {
                                            privacyDialog.dismissAllowingStateLoss();
                                            ViewClickHelper.delay(TimeUnit.MILLISECONDS, 200, new ViewClickHelper.DelayDisposableListener() {
                                                @Override
                                                public void getDisposable(Disposable d) {
                                                }
                                            }, new DelayCallback() {
                                                @Override
                                                public void onDelay(Long aLong) {
                                                    // Declining restores the SY dialog under its own
                                                    // "remar" tag. The null check guards the show.
                                                    if (sYLoginDialog!=null){
                                                        sYLoginDialog.show(getSupportFragmentManager(),"remar");
                                                    }
                                                }
                                            });
                                        }
                                    });
                                }
                            });

                        }

                        @Override
                        public void onOtherLogin() {
                            jumpToLoginActivity();
                        }

                        @Override
                        public void finish() {
                            OneKeyLoginActivity.this.finish();
                        }
                    });
                }
            }
        }
    }

    /**
     * 解析闪验 token
     */
    private String parseToken(String result) {
        // Starts at "", so a result that is not JSON, or that has no token key, yields "" and not
        // null. For example, {"token":"abc"} gives "abc", while "error" gives "" after the
        // JSONException is caught.
        String token = "";
        try {
            JSONObject jsonObject = new JSONObject(result);
            token = jsonObject.optString("token");
        }catch (Exception e){
            e.printStackTrace();
        }
        return token;
    }

    //==============跳转到login界面============
    private void jumpToLoginActivity() {
        if (!TextUtils.isEmpty(getIntent().getStringExtra("fromwhere"))){
            getIntent().getStringExtra("fromwhere");
        }
        // LoginActivity gets its options under the onekey extra. wauthOnekeyOhterLogin carries
        // wauthLoginBack, so it is false unless the wauthloginback extra was set.
        Intent intent = new Intent(this, LoginActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("wauthOnekeyOhterLogin",wauthLoginBack);
        intent.putExtra("onekey", bundle);
        // jumpedToLogin is set only when the intent resolves and the activity starts, so onDestroy
        // still reports an abort if no target existed.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
            jumpedToLogin = true;
        }
        // The page finishes whether or not LoginActivity could be started.
        finish();
    }

    @Override
    public void LoginSucce(UserInfoEntity result) {
        try {
            LoginSdkManager.getManager().saveUser(this,result);
            LoginToastHelper.show("一键登录成功");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void loginError() {
        jumpToLoginActivity();
    }

    @Override
    public String getLoginToken() {
        return loginToken;
    }

    @Override
    public int getLoginType() {
        return loginType;
    }

    @Override
    public void openIdentityVerify(int type, UserInfoEntity userInfoEntity) {
        String mobile = userInfoEntity.getMobile().trim().replaceAll(" ","");
        Intent intent = new Intent(this, LoginIdentityVerifyActivity.class);
        intent.putExtra("phone",mobile);
        startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Any non-empty value turns SJJ mode on, so even "0" or "false" as a string enables it.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("sjjFastLogin"))){
            sjjFastLogin = true;
        }
        wauthLoginBack = getIntent().getBooleanExtra("wauthloginback",false);
        // setTheme is applied before super.onCreate, so the theme is in place before any content
        // view is inflated.
        if (wauthLoginBack){
            setTheme(R.style.duiadWauthialogStyle);
        }
        super.onCreate(savedInstanceState);
        // initDataBeforeView reads the same extra. The insets call, like the special theme above,
        // applies only when it is true.
        if (wauthLoginBack){
            // systemBars() covers both the status bar and the navigation bar, so both are hidden
            // for the Wauth dialog style.
            WindowInsetsControllerCompat windowInsetsControllerCompat = new WindowInsetsControllerCompat(getWindow(),getWindow().getDecorView());
            windowInsetsControllerCompat.hide(WindowInsetsCompat.Type.systemBars());
        }
        Log.e("一键登录", ">>>>Onekey onCreat:  我来了我来了我来了");

    }

    @Override
    protected void onDestroy() {
        // Runs on every exit, whether from back, a dialog callback or login success.
        super.onDestroy();
        // Handing over to LoginActivity is not leaving the login flow: its bundle is still needed.
        if (!jumpedToLogin) {
            trackLoginAbort();
        }
        // Calling LoginInSuccess with null reuses dismissAuthAndFinish, so with loginType 1 the
        // SDK's auth page is dismissed together with this activity.
        LoginInSuccess(null);
        Log.e("一键登录", ">>>>Onekey onDestroy:");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the page before the default key handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("一键登录", ">>>>Onekey onResume:");
    }

    @Override
    public void onLoadComplete() {

    }
}
