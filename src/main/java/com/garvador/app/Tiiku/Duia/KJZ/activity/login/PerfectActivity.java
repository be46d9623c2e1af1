/*
 * Lets a user who signed in through a third-party account complete their profile: nickname,
 * password and mobile number, confirmed by a verification code. The avatar is shown from the local
 * cache when offline, or downloaded and cached when online. The verification code button is
 * enabled only while the mobile field holds 11 characters and no countdown is running; canGetCode
 * carries that state between the countdown and the text watcher. A save sends every field through
 * an Rx request and, on success, logs the returned user in. It then either opens the home screen
 * or syncs the user with BankSync and finishes. Leaving by either back control logs out instead.
 */
package com.garvador.app.Tiiku.Duia.KJZ.activity.login;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.evdanix.config.AppChannel;
import com.evdanix.ssxqbank.session.BankSync;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.garvador.app.Tiiku.Duia.KJZ.R;
import com.garvador.app.Tiiku.Duia.KJZ.activity.main.home.HomeActivity_;
import com.garvador.app.Tiiku.Duia.KJZ.http.CallbackHandler;
import com.garvador.app.Tiiku.Duia.KJZ.http.Constants2;
import com.garvador.app.Tiiku.Duia.KJZ.http.RxRetrofitClients;
import com.garvador.app.Tiiku.Duia.KJZ.application.SSXApplicationLike;
import com.garvador.app.Tiiku.Duia.KJZ.base.BaseActivity;
import com.evdanix.duiba.kjb_lib.entity.BaseModle;
import com.garvador.app.Tiiku.Duia.KJZ.bean.Mobile;
import com.garvador.app.Tiiku.Duia.KJZ.bean.User;
import com.garvador.app.Tiiku.Duia.KJZ.util.AppUtils;
import com.garvador.app.Tiiku.Duia.KJZ.util.BitmapFileUtils;
import com.garvador.app.Tiiku.Duia.KJZ.util.ConfigPrefs;
import com.garvador.app.Tiiku.Duia.KJZ.util.ImagePaths;
import com.garvador.app.Tiiku.Duia.KJZ.util.UiToastUtils;
import com.garvador.app.Tiiku.Duia.KJZ.util.UserSessionUtils;
import com.evdanix.ssx.lib_common.ui.widget.CircleImageView;
import com.garvador.app.Tiiku.Duia.KJZ.view.ClearEditText;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Widgets are looked up in initView, so initView must run before initOpration and initListener,
 * which dereference them without null checks. user stays null until the first onResume loads it.
 */
@NBSInstrumented
public class PerfectActivity extends BaseActivity implements TextWatcher,TraceFieldInterface{
    private TextView backTitle, barTitle,rightText;
    private ImageView rightIcon;
    private LinearLayout backLayout,perfectLayout;
    private ClearEditText nameEdit,passEdit;
    private EditText mobileEdit,mobileCodeEdit;
    private Button codeButton;
    private CircleImageView photoView;
    /**
     * Copied from the saved user in loadUserInfo. It names the avatar file that a successful
     * download writes.
     */
    private int userId;
    /**
     * Null until loadUserInfo runs; onResume tests it so the profile is loaded only once.
     */
    private User user;
    private AlertDialog.Builder dialogBuilder;
    private static final File cacheDir = new File(ImagePaths.getPicDir() + "/");
    /**
     * Read from the "fromre" intent extra, false when absent. After a successful save it selects
     * between opening the home screen and finishing.
     */
    private boolean fromRegister = false;
    private PopupWindow popupWindow = null;
    /**
     * False from the start to the end of the code countdown. afterTextChanged reads it so that
     * typing in the mobile field cannot re-enable the button while the countdown is running.
     */
    private boolean canGetCode=true;
    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_dateperfect);
        Log.e("tag++++++++++","微信登录资料完善");
    }

    @Override
    public void initResources() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Opens the analytics page span; onPause closes it with the same page name so the two
        // calls pair up.
        MobclickAgent.onPageStart("第三方登录完善信息");
        // Loading only while user is null keeps later resumes from reloading the avatar and
        // overwriting what the user has typed into the fields.
        if (user == null) {
            loadUserInfo();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("第三方登录完善信息");
    }

    @Override
    public void initView() {
        backTitle = (TextView) this.findViewById(R.id.back_title);
        barTitle = (TextView) this.findViewById(R.id.bar_title);
        rightText = (TextView) this.findViewById(R.id.tv_bar_right);
        rightIcon = (ImageView) this.findViewById(R.id.iv_bar_right);
        backLayout = (LinearLayout) this.findViewById(R.id.action_bar_back);
        nameEdit = (ClearEditText) this.findViewById(R.id.perfect_name);
        passEdit = (ClearEditText) this.findViewById(R.id.perfect_pass);
        mobileEdit = (EditText) this.findViewById(R.id.perfect_mobile);
        photoView = (CircleImageView) this.findViewById(R.id.perfect_photo);
        perfectLayout = (LinearLayout) this.findViewById(R.id.rl_ll_per);
        mobileCodeEdit = (EditText) this.findViewById(R.id.perfect_mobilecode);
        codeButton = (Button) this.findViewById(R.id.bt_getcode);

    }

    @Override
    public void initOpration() {
        barTitle.setText("完善资料");
        backTitle.setText("返回");
        rightText.setText("确定");
        rightText.setVisibility(View.VISIBLE);
        rightIcon.setVisibility(View.INVISIBLE);

        // Prefills from stored preferences, with an empty string when a key is missing.
        // loadUserInfo may later replace these values with the saved user's non-empty fields.
        nameEdit.setText(ConfigPrefs.getString(this,
                "User_username", ""));;
        mobileEdit.setText(UserSessionUtils.getSavedUser().getMobile());
        passEdit.setText(ConfigPrefs.getString(this,
                "User_password", ""));;
        // The login flag stays false while the profile is incomplete. Only a successful save in
        // handleResult sets it back to true.
        ConfigPrefs.setBoolean(SSXApplicationLike.ssxApplication, "is_login", false);
        fromRegister = getIntent().getBooleanExtra("fromre", false);
    }

    /**
     * Reads the saved user, picks the avatar source by network state, then copies the non-empty
     * name, password and mobile into the fields. Each of the three strings is dereferenced with
     * toString, so the saved user must have all three set.
     */
    private void loadUserInfo() {
        user = UserSessionUtils.getSavedUser();
        String username = user.getUsername().toString();
        String password = user.getPassword().toString();
        String mobile = user.getMobile().toString();
        userId = user.getId();
        UserSessionUtils.refreshUserInfo();
        String photoPath = ImagePaths.getPicPath(userId);
        // Offline: the avatar comes from the cached file at the user's picture path. If loadBitmap
        // returns null, for example because no download has happened yet, the default avatar
        // drawable is shown.
        if (!AppUtils.isNetworkAvailable(this)) {
            Bitmap myBitmap = BitmapFileUtils.loadBitmap(photoPath);
            if (myBitmap == null) {
                photoView.setImageResource(R.drawable.touxiang2x);
            } else {
                photoView.setImageBitmap(myBitmap);
            }
        } else {
            // Online: the picture URL is downloaded. The callback shows the result and stores a
            // copy, or falls back to the default drawable on failure.
            String photoUrl = user.getPicUrl();
            BitmapUtils bitmapUtils = BitmapFileUtils.getBitmapUtils(this);
            bitmapUtils.closeCache();
            bitmapUtils.display(photoView, photoUrl,
                    new BitmapLoadCallBack<CircleImageView>() {

                        @Override
                        public void onLoadCompleted(CircleImageView container,
                                                    String uri, Bitmap bitmap,
                                                    BitmapDisplayConfig config,
                                                    BitmapLoadFrom from) {
                            handleLoaded(container, uri, bitmap, config, from);
                        }

                        @Override
                        public void onLoadFailed(CircleImageView container,
                                                 String uri, Drawable drawable) {
                            handleFailed(container, uri, drawable);
                        }

                        public void handleLoaded(CircleImageView container,
                                                 String uri, Bitmap bitmap,
                                                 BitmapDisplayConfig config,
                                                 BitmapLoadFrom from) {
                            container.setImageBitmap(bitmap);
                            // Writes the downloaded bitmap into the picture directory as "p" plus
                            // the id plus ".jpg"; userId 42 gives p42.jpg.
                            BitmapFileUtils.saveBitmapToFile(bitmap,
                                    ImagePaths.getPicDir(), "p" + userId
                                            + ".jpg");
                        }

                        public void handleFailed(CircleImageView container,
                                                 String uri, Drawable drawable) {
                            container
                                    .setImageResource(R.drawable.touxiang2x);
                        }
                    });
        }
        // Empty values are skipped, so an empty field in the saved user leaves the existing text
        // in place.
        if (!TextUtils.isEmpty(username)) {
            nameEdit.setText(username);
        }
        if (!TextUtils.isEmpty(password)) {
            passEdit.setText(password);
        }
        if (!TextUtils.isEmpty(mobile)) {
            mobileEdit.setText(mobile);
        }
    }


    @Override
    public void initListener() {
        // All three clicks go to onClick. Only the mobile field has a text watcher, because it
        // alone controls whether the code button is enabled.
        backLayout.setOnClickListener(this);
        rightText.setOnClickListener(this);
        codeButton.setOnClickListener(this);
        mobileEdit.addTextChangedListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The analytics enter hook here pairs with onClickEventExit at the end of the method.
        // Every case leaves through break, so the exit hook is reached on every path that does not
        // throw.
        VdsAgent.onClick(this, v);
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.action_bar_back:
                UserSessionUtils.logout();
                PerfectActivity.this.finish();
                break;
            case  R.id.tv_bar_right:
                // With no network the save is refused before any field is read.
                if (!AppUtils.isNetworkAvailable(this)) {
                    UiToastUtils.showToastOnUiThread(PerfectActivity.this,
                            "世界上最远的距离就是没有网，检查设置！");
                } else {
                    final String myNewMobile = mobileEdit.getText().toString();
                    final String myNewName = nameEdit.getText().toString();
                    final String myNewPasswrod = passEdit.getText().toString();
                    final String myCode = mobileCodeEdit.getText().toString();
                    // Checks run in order, and the first failing rule shows its toast and breaks
                    // out of the switch without sending a request. For example, name "abc", mobile
                    // "1380000" (7 characters) and an empty code stops at the mobile-length check.
                    // A name of 8 or more characters is rejected as too long.
                    if (myNewName.equals("")) {
                        UiToastUtils.showToastOnUiThread(PerfectActivity.this,
                                "昵称不能为空");
                        break;
                    }else if (myNewName.length()>7){
                        UiToastUtils.showToastOnUiThread(PerfectActivity.this,
                                "昵称长度过长");
                        break;
                    }else if ((myNewMobile.length() != 11)){
                        UiToastUtils.showToastOnUiThread(PerfectActivity.this,
                                "请输入正确格式的手机号");
                        break;
                    }else if (TextUtils.isEmpty(myCode)){
                        UiToastUtils.showToastOnUiThread(PerfectActivity.this,
                                "请输入验证码");
                        break;
                    } else if (myNewPasswrod.length()<6){
                        UiToastUtils.showToastOnUiThread(PerfectActivity.this,
                                "请输入6位以上密码");
                        break;
                    }else if (myNewPasswrod.trim().equals("")
                            || myNewPasswrod.trim() == null) {
                        UiToastUtils.showToastOnUiThread(PerfectActivity.this,
                                "密码不能为空格");
                        break;
                    } else {

                        // The loading dialog opened here is closed in both onError and
                        // handleResult, so each outcome of the request dismisses it.
                        this.showLoadingDialog("上传中");
                        AppUtils.hideKeyboard(this);
                        // The current user id is parsed from UserSessionUtils' string with
                        // Integer.valueOf, which throws NumberFormatException if that string is
                        // not numeric.
                        Observable<BaseModle<User>> observable = RxRetrofitClients.getApiService().updateThirdPartyUser(myNewMobile,myCode,Integer.valueOf(UserSessionUtils.getUserId()),myNewName,myNewPasswrod);
                        Subscriber<BaseModle<User>> subscriber = new Subscriber<BaseModle<User>>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                dismissProgressDialog();
                                Log.e("PerfectActivity","thirdLoginUptUser onError :"+e.toString());
                                UiToastUtils.showToastOnUiThread(PerfectActivity.this, "保存失败，请稍后重试");
                            }

                            @Override
                            public void onNext(BaseModle<User> userBaseModle) {
                                handleResult(userBaseModle);
                            }

                            // State 0 with a non-null user stores that user through login, after
                            // putting the typed password on it. State 0 with a null user only
                            // closes the dialog. Any other state shows the server's stateInfo when
                            // it is non-empty; otherwise nothing is shown.
                            void  handleResult(BaseModle<User> userBaseModle){
                                dismissProgressDialog();
                                if (userBaseModle.getState() == 0){
                                    if(userBaseModle.getResInfo() != null){
                                        userBaseModle.getResInfo().setPassword(myNewPasswrod);
                                        UserSessionUtils.login(userBaseModle.getResInfo());
                                        UiToastUtils.showToastOnUiThread(PerfectActivity.this, "保存成功");
                                        ConfigPrefs.setBoolean(PerfectActivity.this, "is_login", true);
                                        // When reached from registration, the home screen is
                                        // started with FLAG_ACTIVITY_CLEAR_TOP. This branch does
                                        // not call finish itself.
                                        if (fromRegister == true) {
                                            Intent intent = new Intent(
                                                    PerfectActivity.this,
                                                    HomeActivity_.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(intent);
                                        } else {
                                            // isVip is 1 when the "isvip" preference is true and 0
                                            // otherwise. Channel id 23 then forces 1: with isvip
                                            // false and channelId 23, BankSync receives "1". The
                                            // id passed to BankSync comes from parseInt on the
                                            // session's user id string.
                                            if (UserSessionUtils.getSavedUser() != null) {
                                                int isVip = 0;
                                                if (ConfigPrefs.getBoolean(
                                                        PerfectActivity.this, "isvip",
                                                        false)) {
                                                    isVip = 1;
                                                } else {
                                                    isVip = 0;
                                                }
                                                isVip = AppChannel.channelId == 23 ? 1 : isVip;
                                                int userId = Integer.parseInt(UserSessionUtils
                                                        .getUserId());
                                                BankSync.saveUser(userId, String.valueOf(isVip));
                                            }
                                            PerfectActivity.this.finish();
                                        }
                                    }

                                }else if (!TextUtils.isEmpty(userBaseModle.getStateInfo())) {
                                    Toast toast=Toast
                                            .makeText(PerfectActivity.this,userBaseModle.getStateInfo(),
                                                    Toast.LENGTH_LONG);if(!(toast instanceof Toast)){toast.show();}else {VdsAgent.showToast(toast);}
                                }
                            }
                        };
                        // The request runs on an io scheduler and results are observed on the main
                        // thread, so the toasts, dialog calls and activity start in handleResult
                        // run on the UI thread. bindToLifecycle is composed in before observeOn.
                        observable.subscribeOn(Schedulers.io())
                                .compose(bindToLifecycle())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                    }
                }
                break;
            case R.id.bt_getcode:
                // A nickname is required before a code can be requested. The mobile number must
                // then be exactly 11 characters, untrimmed; otherwise a toast is shown and the
                // code field is cleared.
                if(TextUtils.isEmpty(nameEdit.getText().toString())){
                    Toast toast=Toast.makeText(this, "请先输入昵称", Toast.LENGTH_SHORT);if(!(toast instanceof Toast)){toast.show();}else {VdsAgent.showToast(toast);}
                }else if (mobileEdit.getText().toString().length() == 11) {
                    String myNewMobile = mobileEdit.getText().toString();
                    String myNewName = nameEdit.getText().toString();
                    sendVerifyCode(myNewMobile);
                } else {
                    Toast toast=Toast.makeText(this, "手机号错误，请重新输入", Toast.LENGTH_SHORT);if(!(toast instanceof Toast)){toast.show();}else {VdsAgent.showToast(toast);}
                    mobileCodeEdit.setText("");
                }
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * True until the first send. It lets the first request go straight out by SMS and makes later
     * requests offer a choice.
     */
    public boolean isFirstSend=true;
    /**
     * 获取验证码事件处理
     *
     * @param phone 手机号
     */
    private void sendVerifyCode(final String phone) {
        // First tap: an SMS request (FLAG_ONE) goes out at once. Every later tap builds a new
        // dialog whose negative button asks for a phone call (FLAG_TWO) and whose positive button
        // asks for SMS (FLAG_ONE).
        if (isFirstSend) {
            isFirstSend = false;
            requestVerifyCode(phone, Constants2.FLAG_ONE);
        } else {
            dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setMessage("如您还未收到短信验证码可尝试电话获取。");
            dialogBuilder.setNegativeButton("电话获取", new DialogInterface.OnClickListener() {

                @Override
                @Instrumented
                public void onClick(DialogInterface dialog, int which) {
                    VdsAgent.onClick(this, dialog, which);
                    requestVerifyCode(phone, Constants2.FLAG_TWO);
                }
            });
            dialogBuilder.setPositiveButton("短信获取", new DialogInterface.OnClickListener() {

                @Override
                @Instrumented
                public void onClick(DialogInterface arg0, int arg1) {
                    VdsAgent.onClick(this, arg0, arg1);
                    requestVerifyCode(phone, Constants2.FLAG_ONE);
                }
            });
            if(!(dialogBuilder instanceof AlertDialog.Builder)){dialogBuilder.show();}else {VdsAgent.showAlertDialogBuilder(dialogBuilder);}
        }
    }

    /**
     * 获取验证码网络请求
     *
     * @param phone 手机号
     * @param acquire 获取方式：短信获取或电话获取
     */
    private void requestVerifyCode(final String phone, int acquire) {

        // Retrofit's enqueue runs the call asynchronously. On Android, Retrofit delivers
        // onResponse and onFailure on the main thread, so the toasts and the countdown start are
        // touched there.
        Call<BaseModle<Mobile>> baseModleCall = RxRetrofitClients.getApiService().sendCertificationCode(phone, acquire);
        baseModleCall.enqueue(new Callback<BaseModle<Mobile>>() {
            @Override
            public void onResponse(Call<BaseModle<Mobile>> call, Response<BaseModle<Mobile>> response) {
                // A null body shows nothing. State 0 starts the countdown; -3, -1, -8 and -2 each
                // map to a fixed toast. -4 is examined further, and any other state shows nothing.
                if (response != null && response.body() != null) {
                    if (response.body().getState() == 0) {
                        startCountdown();
                    } else if ((response.body().getState() == -3)) {
                        Toast toast=Toast.makeText(PerfectActivity.this, "此手机号已经注册",
                                Toast.LENGTH_SHORT);if(!(toast instanceof Toast)){toast.show();}else {VdsAgent.showToast(toast);}
                    } else if (response.body().getState() == -1) {
                        Toast toast=Toast.makeText(PerfectActivity.this, "数据异常",
                                Toast.LENGTH_SHORT);if(!(toast instanceof Toast)){toast.show();}else {VdsAgent.showToast(toast);}
                    } else if (response.body().getState() == -8) {
                        Toast toast=Toast.makeText(PerfectActivity.this, "手机号码有误",
                                Toast.LENGTH_SHORT);if(!(toast instanceof Toast)){toast.show();}else {VdsAgent.showToast(toast);}
                    } else if (response.body().getState() == -2) {
                        Toast toast=Toast.makeText(PerfectActivity.this, "手机号格式错误",
                                Toast.LENGTH_SHORT);if(!(toast instanceof Toast)){toast.show();}else {VdsAgent.showToast(toast);}
                    } else if (response.body().getState() == -4) {
                        // For state -4 the inner code decides the result. 160040 shows the daily
                        // SMS limit message. -5 sends a fresh SMS request and tells the user the
                        // code will come by SMS. Any other code shows the server's msg, or a
                        // generic failure when msg is null or empty.
                        if (response.body().getResInfo() != null) {
                            if (response.body().getResInfo().getCode() == 160040) {
                                showToast("今日短信验证码已达上限");
                            } else if (response.body().getResInfo().getCode() == -5) {
                                requestVerifyCode(phone, Constants2.FLAG_ONE);
                                showToast("电话验证码每日只能获取三次，验证码将以短信形式下发，请查收");
                            } else {
                                if (response.body().getResInfo().getMsg() != null
                                        && !TextUtils.isEmpty(response
                                        .body().getResInfo().getMsg())) {
                                    showToast(response.body().getResInfo().getMsg());
                                } else {
                                    showToast("获取验证码失败，请稍后重试");
                                }
                            }
                        } else {
                            Toast toast=Toast.makeText(PerfectActivity.this, "获取验证码失败，请稍后重试",
                                    Toast.LENGTH_SHORT);if(!(toast instanceof Toast)){toast.show();}else {VdsAgent.showToast(toast);}
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseModle<Mobile>> call, Throwable t) {
                // A transport failure shows the generic message. No countdown starts, so the
                // button stays usable for another try.
                showToast("获取验证码失败，请稍后重试");
            }
        });

    }

    /**
     * Confirms the send, then animates from 120 down to 0 over 120000 ms with a linear
     * interpolator, which is one step per second. The button is locked from the start until the
     * end of the animation.
     */
    private void startCountdown() {
        Toast toast=Toast.makeText(this, "发送成功", Toast.LENGTH_SHORT);if(!(toast instanceof Toast)){toast.show();}else {VdsAgent.showToast(toast);}

        ValueAnimator animator = ValueAnimator.ofInt(new int[]{120, 0});
        animator.setDuration(120000L);
        animator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                // setClickable(false) blocks taps during the countdown. canGetCode set to false
                // stops afterTextChanged from turning the button back on while the countdown runs.
                codeButton.setClickable(false);
                codeButton.setBackgroundResource(R.drawable.bg_mobilecodegray);
                canGetCode = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                codeButton.setClickable(true);
                codeButton.setText("获取验证码");
                codeButton.setBackgroundResource(R.drawable.bg_mobilecode);
                canGetCode = true;
            }

        });
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // ofInt makes the animated value an Integer. With the linear timing, 30 seconds in
                // gives 90, so the label reads "(90)" followed by the retry text.
                Integer value = (Integer) animation.getAnimatedValue();
                codeButton.setText("(" + value + ")重新获取");
            }
        });
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    /**
     * Handles results by action number. Action 1 with state 0 repeats the save-success steps of
     * handleResult. Action 273 with state 0 finishes and syncs with BankSync when the application
     * holds user info, using the same isVip rule.
     */
    private Handler resultHandler = new CallbackHandler() {
        @Override
        public void onSuccess(int action, Bundle bundle) {
            super.onSuccess(action, bundle);
            int state = bundle.getInt("state");
            switch (action) {
                case 1:
                    if (state == 0) {
                        UiToastUtils.showToastOnUiThread(PerfectActivity.this, "保存成功");
                        ConfigPrefs.setBoolean(PerfectActivity.this, "is_login", true);
                        dismissProgressDialog();
                        if (fromRegister == true) {
                            Intent intent = new Intent(PerfectActivity.this,
                                    HomeActivity_.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        } else {
                            if (UserSessionUtils.getSavedUser() != null) {
                                int isVip = 0;
                                if (ConfigPrefs.getBoolean(
                                        PerfectActivity.this, "isvip",
                                        false)) {
                                    isVip = 1;
                                } else {
                                    isVip = 0;
                                }
                                isVip = AppChannel.channelId == 23 ? 1 : isVip;
                                int userId = Integer.parseInt(UserSessionUtils
                                        .getUserId());
                                BankSync.saveUser(userId, String.valueOf(isVip));
                            }
                            PerfectActivity.this.finish();
                        }
                    }
                    break;
                case 273:
                    // Only state 0 is acted on. For any other state the progress dialog is not
                    // closed here.
                    if (state == 0) {
                        if (SSXApplicationLike.ssxApplicationLike.getUserInfo() != null) {
                            PerfectActivity.this.finish();
                            int isVip = 0;
                            if (ConfigPrefs.getBoolean(
                                    PerfectActivity.this, "isvip", false)) {
                                isVip = 1;
                            } else {
                                isVip = 0;
                            }
                            isVip = AppChannel.channelId == 23 ? 1 : isVip;
                            int userId = Integer.parseInt(UserSessionUtils
                                    .getUserId());
                            BankSync.saveUser(userId, String.valueOf(isVip));
                        }
                        dismissProgressDialog();
                    }
                    break;
            }

        }

        @Override
        public void onFailure(String msg) {
            super.onFailure(msg);
            UiToastUtils.showToastOnUiThread(PerfectActivity.this, msg);
            dismissProgressDialog();
            super.onFailure(msg);
        }
    };


    /**
     * super is not called. System back, like the bar's back button, logs out and finishes, so
     * leaving without saving ends the session.
     */
    @Override
    public void onBackPressed() {
        UserSessionUtils.logout();
        PerfectActivity.this.finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable arg0) {
        // The trimmed length is compared, so fewer than 11 real characters always disables and
        // greys the button. At 11 or more characters, the button is re-enabled only when no
        // countdown is running.
        if(mobileEdit.getText().toString().trim().length()<11){
            codeButton.setEnabled(false);
            codeButton.setBackgroundResource(R.drawable.bg_mobilecodegray);
        }else{
            if(canGetCode) {
                codeButton.setEnabled(true);
                codeButton.setBackgroundResource(R.drawable.bg_mobilecode);
            }
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // The NBS agent records the post-create event before the superclass runs. The overrides
        // below follow the same pattern for post-resume, start and stop.
        NBSEventTraceEngine.onPostCreateEvent( this.getClass().getSimpleName() );
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent( this.getClass().getSimpleName() );
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getSimpleName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getSimpleName());
        super.onStop();

    }
}
