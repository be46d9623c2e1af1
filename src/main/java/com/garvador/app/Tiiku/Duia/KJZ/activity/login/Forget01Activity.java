/*
 * Lets the user request a password-reset verification code by phone number, then moves on to
 * SendEmailActivity with that number. A tap on the next button checks for empty input and for a
 * network connection, then reads the time of the last successful send from preferences. If that
 * was 120 seconds ago or less, no request is made and the user goes straight to the next screen.
 * Otherwise a Retrofit call is queued. State 0 stores the send time and posts message 1 to the
 * handler, which navigates. Other states show toasts, and onDestroy cancels any request still
 * pending.
 */
package com.garvador.app.Tiiku.Duia.KJZ.activity.login;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evdanix.config.AppChannel;
import com.lidroid.xutils.util.LogUtils;
import com.garvador.app.Tiiku.Duia.KJZ.R;
import com.garvador.app.Tiiku.Duia.KJZ.base.BaseActivity;
import com.evdanix.duiba.kjb_lib.entity.BaseModle;
import com.garvador.app.Tiiku.Duia.KJZ.bean.VercodeResInfo;
import com.garvador.app.Tiiku.Duia.KJZ.http.CallbackHandler;
import com.garvador.app.Tiiku.Duia.KJZ.http.Constants2;
import com.garvador.app.Tiiku.Duia.KJZ.http.RxRetrofitClients;
import com.garvador.app.Tiiku.Duia.KJZ.util.NavigationUtils;
import com.garvador.app.Tiiku.Duia.KJZ.util.UiToastUtils;
import utils.ToastUtils;
import com.garvador.app.Tiiku.Duia.KJZ.util.AppUtils;
import com.garvador.app.Tiiku.Duia.KJZ.util.ConfigPrefs;
import com.garvador.app.Tiiku.Duia.KJZ.view.ClearEditText;
import com.umeng.analytics.MobclickAgent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 找回密码
 */
public class Forget01Activity extends BaseActivity {

    private TextView barTitle, backTitle;
    private ImageView rightIcon;
    private LinearLayout backLayout;
    private Button nextButton;
    private ClearEditText emailEdit;
    /**
     * Kept in a field so onDestroy can cancel a request that is still in flight.
     */
    private Call<BaseModle<VercodeResInfo>> vercodeCall;
    /**
     * Cooldown length in seconds, compared against the whole seconds elapsed since lastSendTime.
     */
    private final int codeInterval = 120;       //间隔时长
    /**
     * Epoch milliseconds, reloaded from preferences on every tap. The default 0 makes the elapsed
     * time huge, so a request is sent.
     */
    private long lastSendTime = 0;              //上次获取验证码的时间

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_forget01);
    }

    @Override
    public void initResources() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Named page tracking starts here and is paired with onPageEnd in onPause.
        MobclickAgent.onPageStart("忘记密码");
        MobclickAgent.onResume(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("忘记密码");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling on destroy stops the pending request; clearing the field drops the reference
        // to the call.
        if (vercodeCall != null){
            vercodeCall.cancel();
            vercodeCall = null;
        }
    }

    @Override
    public void initView() {
        barTitle = (TextView) findViewById(R.id.bar_title);
        backTitle = (TextView) findViewById(R.id.back_title);
        rightIcon = (ImageView) findViewById(R.id.iv_bar_right);
        backLayout = (LinearLayout) findViewById(R.id.action_bar_back);
        nextButton = (Button) findViewById(R.id.forget_passwd_next);
        emailEdit = (ClearEditText) findViewById(R.id.email);
    }

    @Override
    public void initOpration() {
        barTitle.setText("忘记密码");
        backTitle.setText("返回");
        // INVISIBLE hides the right icon but keeps its space in the action bar layout.
        rightIcon.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initListener() {
        backLayout.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.action_bar_back:
                finish();
                break;
            case R.id.forget_passwd_next:
                // The field is read as a phone number, which is what gets sent and passed on.
                final String phone = emailEdit.getText().toString().trim();
                if (TextUtils.isEmpty(phone)){
                    UiToastUtils.showToastOnUiThread(this, getResources().getString(R.string.phone_num_nonnull));
                    return;
                }
                if(!AppUtils.isNetworkAvailable(this)){
                    UiToastUtils.showToastOnUiThread(this, getResources().getString(R.string.ssx_no_net));
                    return;
                }
                hideKeyboard();
                //发送验证码
                lastSendTime = ConfigPrefs.getLong(this, "forgetcodelasttime", 0L);
                // The integer division drops partial seconds, so a send 30.9 seconds ago counts as
                // 30.
                int second = (int) ((System.currentTimeMillis() - lastSendTime)/1000);
                // This equals 0 <= second <= 120. For example, second = 30 gives 90, which is in
                // range, so the request is skipped. A never-sent value gives a large negative
                // result, and a clock set back gives second < 0 and a result above 120; both fall
                // through to a new request.
                if (codeInterval - second >= 0 && codeInterval - second <= codeInterval){
                    // Inside the cooldown no new code is requested, and the user continues with
                    // the code already sent.
                    NavigationUtils.startActivityWithExtra(this, "phonenum", SendEmailActivity.class, phone);
                    return;
                }
                showLoadingDialog(null);
                // The request takes the app type, the phone number and FLAG_ONE as the flag. The
                // call is stored so onDestroy can cancel it.
                vercodeCall = RxRetrofitClients.getApiService().sendPasswordVerificationCode(AppChannel.appType, phone, Constants2.FLAG_ONE);
                vercodeCall.enqueue(new Callback<BaseModle<VercodeResInfo>>() {
                    @Override
                    public void onResponse(Call<BaseModle<VercodeResInfo>> call, Response<BaseModle<VercodeResInfo>> response) {
                        // The loading dialog is closed first, so it goes away on every branch
                        // below.
                        dismissProgressDialog();
                        // A missing response or body is reported as a server error, not as a
                        // state.
                        if (response != null && response.body() != null){
                            switch (response.body().getState()){
                                case 0:
                                    // Navigation goes through handler message 1. The timestamp is
                                    // saved only here, so failed sends never start the cooldown.
                                    handler.sendEmptyMessage(1);
                                    saveLastSendTime();
                                    break;
                                case -8:
                                    UiToastUtils.showToastOnUiThread(Forget01Activity.this,"手机号码有误");
                                    break;
                                case -7:
                                    UiToastUtils.showToastOnUiThread(Forget01Activity.this,"手机号未注册");
                                    break;
                                case -2:
                                    UiToastUtils.showToastOnUiThread(Forget01Activity.this,"手机号码格式错误");
                                    break;
                                case -4:
                                    if (response.body().getResInfo() != null){
                                        // Code "160040" gets a fixed daily-limit message; any
                                        // other code shows the server's own message.
                                        if (response.body().getResInfo().getCode().equals("160040")){
                                            UiToastUtils.showToastOnUiThread(Forget01Activity.this,"今日验证码已达上限");
                                        }else {
                                            UiToastUtils.showToastOnUiThread(Forget01Activity.this,response.body().getResInfo().getMsg());
                                        }
                                    }else {
                                        // A -4 state with no resInfo falls back to a generic
                                        // send-failed message.
                                        UiToastUtils.showToastOnUiThread(Forget01Activity.this,"验证码发送失败，请稍后再试");
                                    }

                                    break;
                                case -1:
                                    UiToastUtils.showToastOnUiThread(Forget01Activity.this,"数据异常");
                                    break;
                                default:
                                    // States not listed above show the stateInfo text from the
                                    // server.
                                    UiToastUtils.showToastOnUiThread(Forget01Activity.this,response.body().getStateInfo());
                                    break;
                            }
                        }else {
                            UiToastUtils.showToastOnUiThread(Forget01Activity.this,"服务器异常");
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseModle<VercodeResInfo>> call, Throwable throwable) {
                        dismissProgressDialog();
                        // Reached on transport errors, and also by Retrofit when the call is
                        // cancelled.
                        UiToastUtils.showToastOnUiThread(Forget01Activity.this, getResources().getString(R.string.request_fail));
                    }
                });
                break;
        }
    }

    /**
     * CallbackHandler subclass. What 1 is the success path posted from onResponse.
     */
    private Handler handler = new CallbackHandler() {
        @Override
        public void onSuccess(int what, Bundle b) {
            super.onSuccess(what, b);
            switch (what) {
                case 1:
                    LogUtils.e("success+++++++++++++++++:" + b.toString());
                    UiToastUtils.showToastOnUiThread(Forget01Activity.this, getResources().getString(R.string.send_to_phone_vercode));
                    // The phone number is read from the input again at this point, not taken from
                    // the value sent in the request.
                    NavigationUtils.startActivityWithExtra(Forget01Activity.this, "phonenum", SendEmailActivity.class, emailEdit.getText().toString().trim());
                    dismissProgressDialog();
                    break;
            }
        }

        @Override
        public void onFailure(String message) {
            // Closes the dialog, shows the message as a short toast, then defers to the base
            // handler.
            dismissProgressDialog();
            ToastUtils.show(Forget01Activity.this,message, Toast.LENGTH_SHORT);
            super.onFailure(message);
        }
    };



    /**
     * 隐藏虚拟键盘
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding is only tried when the input method is active and a focused view with a window
        // token exists. Otherwise getWindowToken would have no target.
        if (imm.isActive()) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 保存发送验证码时间
     */
    private void saveLastSendTime(){
        // Written under the same key that onClick reads, which starts the 120-second cooldown from
        // now.
        ConfigPrefs.setLong(this,"forgetcodelasttime",System.currentTimeMillis());
    }

}
