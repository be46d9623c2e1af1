/*
 * Second step of password recovery: the user types the verification code sent to a phone number,
 * or asks for a new one by SMS or by voice call. The resend countdown outlives the screen, because
 * the last successful send time is stored in ConfigPrefs and read back in initResources to rebuild
 * countdown. A java.util.Timer ticks once a second on its own thread and only posts message codes
 * 513 or 512 to handler, which updates the resend controls and stops the timer once the count is
 * spent. A code the server accepts (state 0) clears the stored time and passes the phone number on
 * to NewPsdActivity.
 */
package com.garvador.app.Tiiku.Duia.KJZ.activity.login;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdanix.config.AppChannel;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.util.LogUtils;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.garvador.app.Tiiku.Duia.KJZ.R;
import com.garvador.app.Tiiku.Duia.KJZ.base.BaseActivity;
import com.evdanix.duiba.kjb_lib.entity.BaseModle;
import com.garvador.app.Tiiku.Duia.KJZ.bean.VercodeResInfo;
import com.garvador.app.Tiiku.Duia.KJZ.http.CallbackHandler;
import com.garvador.app.Tiiku.Duia.KJZ.http.Constants2;
import com.garvador.app.Tiiku.Duia.KJZ.http.RxRetrofitClients;
import com.garvador.app.Tiiku.Duia.KJZ.util.AppUtils;
import com.garvador.app.Tiiku.Duia.KJZ.util.ConfigPrefs;
import com.garvador.app.Tiiku.Duia.KJZ.util.UiToastUtils;
import com.garvador.app.Tiiku.Duia.KJZ.view.ClearEditText;
import com.umeng.analytics.MobclickAgent;

import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Response;

/*****
 * 重新发送验证码页面
 *****/
@NBSInstrumented
public class SendEmailActivity extends BaseActivity implements TraceFieldInterface {

    private ClearEditText checkCodeInput; // 验证码输入框
    private Button affirmButton; // 确认提交按钮
    private TextView resendText; //重新发送text
    private Button resendButton; //重新发送按钮
    /**
     * Seconds left before resending is allowed again, in the range 0 to totalSeconds.
     * initResources, requestVercode and the timer task write it, and handler case 513 reads it for
     * the label.
     */
    private int countdown;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Length of the resend window: 2 * 60 = 120 seconds.
     */
    private final int totalSeconds = 2 * 60;
    /**
     * Epoch milliseconds of the last successful send. It is 0 when nothing is stored.
     */
    private long lastSendTime = 0;
    /**
     * Phone number taken from the "phonenum" extra. It goes with both server requests and is
     * forwarded to NewPsdActivity.
     */
    private String phoneNum;
    private TextView barTitle;
    private TextView backTitle;
    private ImageView barRightImage;
    private LinearLayout backLayout;


    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_send_email);
    }

    @Override
    public void initResources() {
        lastSendTime = ConfigPrefs.getLong(this, "forgetcodelasttime", 0L);
        // Whole seconds since the last send. For example, a send 30 s ago gives 30, so countdown
        // becomes 120 - 30 = 90.
        int tempCountDown = (int) ((System.currentTimeMillis() - lastSendTime) / 1000);
        // countdown is only restored when the elapsed time lies between 0 and 120 s. With no
        // stored time (0) the elapsed value is huge, and a clock set backwards makes it negative;
        // both leave countdown at 0.
        if (totalSeconds - tempCountDown >= 0 && totalSeconds - tempCountDown <= totalSeconds) {
            countdown = totalSeconds - tempCountDown;
        }
        // Started even when countdown is 0. The first tick runs at once and sends 512, so the
        // resend button is enabled right away.
        startTimer();
        phoneNum = getIntent().getStringExtra("phonenum");
    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("忘记密码发送验证码");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("忘记密码发送验证码");
        MobclickAgent.onPause(this);
    }

    @Override
    public void initView() {
        barTitle = (TextView) findViewById(R.id.bar_title);
        backTitle = (TextView) findViewById(R.id.back_title);
        barRightImage = (ImageView) findViewById(R.id.iv_bar_right);
        backLayout = (LinearLayout) findViewById(R.id.action_bar_back);
        resendButton = (Button) findViewById(R.id.send_newone);
        affirmButton = (Button) findViewById(R.id.ok);
        resendText = (TextView) findViewById(R.id.tv_newsend);
        checkCodeInput = (ClearEditText) findViewById(R.id.checkCode);
    }

    @Override
    public void initOpration() {
        barTitle.setText("忘记密码");
        backTitle.setText("返回");
        barRightImage.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initListener() {
        backLayout.setOnClickListener(this);
        resendButton.setOnClickListener(this);
        affirmButton.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Each early return below calls onClickEventExit first, so every enter is matched by
        // exactly one exit.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.action_bar_back:
                finish();
                break;

            case R.id.send_newone: //重新发送
                if (!AppUtils.isNetworkAvailable((Context) SendEmailActivity.this)) {
                    UiToastUtils.showToastOnUiThread(SendEmailActivity.this, getResources().getString(R.string.ssx_no_net));
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                showVercodeDialog();

                break;

            case R.id.ok: //点击确定

                String checkCode = checkCodeInput.getText().toString();
                if (!AppUtils.isNetworkAvailable((Context) SendEmailActivity.this)) {
                    UiToastUtils.showToastOnUiThread(SendEmailActivity.this, getResources().getString(R.string.ssx_no_net));
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }

                if (TextUtils.isEmpty(checkCode)) {
                    UiToastUtils.showToastOnUiThread(SendEmailActivity.this, "验证码不能为空");
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                // Codes shorter than six characters are rejected locally; longer ones still go to
                // the server.
                if (checkCode.length() < 6) {
                    UiToastUtils.showToastOnUiThread(SendEmailActivity.this, getResources().getString(R.string.vercode_format_error));
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                // The loading dialog is closed in both callbacks, and again by handler case 2 on
                // success.
                showLoadingDialog(null);
                RxRetrofitClients.getApiService().checkPasswordVerificationCode(AppChannel.appType, phoneNum, checkCodeInput.getText().toString())
                        .enqueue(new retrofit2.Callback<BaseModle>() {
                            @Override
                            public void onResponse(Call<BaseModle> call, Response<BaseModle> response) {
                                dismissProgressDialog();
                                // A missing response or body is treated as a server error and
                                // shows a toast.
                                if (response == null || response.body() == null) {
                                    UiToastUtils.showToastOnUiThread(SendEmailActivity.this, "服务器异常");
                                    return;
                                }
                                // State 0 means the code was accepted. Navigation is left to
                                // handler case 2; any other state shows the server's stateInfo
                                // text.
                                if (response.body().getState() == 0) {
                                    handler.sendEmptyMessage(2);
                                } else {
                                    UiToastUtils.showToastOnUiThread(SendEmailActivity.this, response.body().getStateInfo());
                                }
                            }

                            @Override
                            public void onFailure(Call<BaseModle> call, Throwable t) {
                                dismissProgressDialog();
                                UiToastUtils.showToastOnUiThread(SendEmailActivity.this, getResources().getString(R.string.request_fail));
                            }
                        });
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Lets the user pick the delivery channel for a new code: the negative button asks for a voice
     * call (FLAG_TWO) and the positive one for SMS (FLAG_ONE).
     */
    private void showVercodeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("如您还未收到短信验证码可尝试电话获取。");

        builder.setNegativeButton("电话获取", new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
                requestVercode(Constants2.FLAG_TWO);
                // The loading dialog is shown after the request is queued; requestVercode's
                // callbacks dismiss it.
                showLoadingDialog("请稍后...");
            }
        });

        builder.setPositiveButton("短信获取", new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
                requestVercode(Constants2.FLAG_ONE);
                showLoadingDialog("请稍后...");
            }
        });
        // builder is always a non-null AlertDialog.Builder here, so the dialog is always shown
        // through VdsAgent.showAlertDialogBuilder.
        if (!(builder instanceof AlertDialog.Builder)) {
            builder.show();
        } else {
            VdsAgent.showAlertDialogBuilder((AlertDialog.Builder) builder);
        }
    }

    /**
     * Asks the server to send a new code over the channel given by flag. On state 0 it restarts
     * the full countdown; known negative states are mapped to fixed messages.
     */
    private void requestVercode(int flag) {
        RxRetrofitClients.getApiService().sendPasswordVerificationCode(AppChannel.appType, phoneNum, flag).enqueue(new retrofit2.Callback<BaseModle<VercodeResInfo>>() {
            @Override
            public void onResponse(Call<BaseModle<VercodeResInfo>> call, Response<BaseModle<VercodeResInfo>> response) {
                dismissProgressDialog();

                if (response == null || response.body() == null) {
                    UiToastUtils.showToastOnUiThread(SendEmailActivity.this, "服务器异常");
                    return;
                }
                switch (response.body().getState()) {
                    case 0:
                        handler.sendEmptyMessage(1);
                        // countdown must be reset before startTimer. Otherwise the first tick
                        // would still see 0 and send 512 straight away.
                        countdown = totalSeconds;
                        // Persisting the send time lets the countdown continue if the screen is
                        // left and reopened within the window.
                        saveLastSendTime();
                        startTimer();
                        break;
                    case -1:
                        UiToastUtils.showToastOnUiThread(SendEmailActivity.this, "数据异常");
                        break;
                    case -2:
                        UiToastUtils.showToastOnUiThread(SendEmailActivity.this, "手机号码格式错误");
                        break;
                    case -7:
                        UiToastUtils.showToastOnUiThread(SendEmailActivity.this, "手机号未注册");
                        break;
                    case -8:
                        UiToastUtils.showToastOnUiThread(SendEmailActivity.this, "手机号码有误");
                        break;

                    // State -4 carries a more specific code in resInfo. "160040" is the daily SMS
                    // limit, "-5" means voice-call codes are used up, and anything else shows
                    // resInfo's msg.
                    case -4:
                        if (response.body().getResInfo() != null) {
                            if (response.body().getResInfo().getCode().equals("160040")) {
                                showToast("今日短信验证码已达上限");
                            } else if (response.body().getResInfo().getCode().equals("-5")) {
                                // 电话验证码次数用完时改为短信获取
                                requestVercode(Constants2.FLAG_ONE);
                                // The automatic SMS retry opens no loading dialog of its own, but
                                // its callback still calls dismissProgressDialog.
                                showToast("电话验证码每日只能获取三次，验证码将以短信形式下发，请查收");
                            } else
                                showToast(response.body().getResInfo().getMsg());
                        } else
                            UiToastUtils.showToastOnUiThread(SendEmailActivity.this, "验证码发送失败，请稍后再试");
                        break;

                    default:
                        UiToastUtils.showToastOnUiThread(SendEmailActivity.this, response.body().getStateInfo());
                        break;
                }
            }

            @Override
            public void onFailure(Call<BaseModle<VercodeResInfo>> call, Throwable t) {
                dismissProgressDialog();
                UiToastUtils.showToastOnUiThread(SendEmailActivity.this, getResources().getString(R.string.request_fail));
            }
        });
    }

    /**
     * Each call makes a new Timer that ticks every 1000 ms with no initial delay. While countdown
     * is in (0, 120] each tick subtracts one and sends 513; at 0 it sends 512, which cancels the
     * timer.
     */
    private void startTimer() {
        timer = new Timer();
        timerTask = new TimerTask() {

            @Override
            public void run() {
                if (countdown <= totalSeconds && countdown > 0) {
                    countdown--;
                    // This runs on the timer's thread, so it only posts a code; all view changes
                    // happen in handler.
                    handler.sendEmptyMessage(513);
                } else {
                    handler.sendEmptyMessage(512);
                }
            }
        };
        timer.schedule(timerTask, 0, 1000);
    }

    private void saveLastSendTime() {
        // Stored under the same key that initResources reads and handler case 2 clears.
        lastSendTime = System.currentTimeMillis();
        ConfigPrefs.setLong(this, "forgetcodelasttime", lastSendTime);
    }

    // 用来接收消息的Handler
    private Handler handler = new CallbackHandler() {
        @Override
        public void onSuccess(int what, Bundle data) {
            super.onSuccess(what, data);
            switch (what) {
                // Resetting the stored time to 0 means the next visit finds no recent send and
                // starts with resend enabled.
                case 2:
                    LogUtils.e("SendEmail——success0X002  :" + data.toString());
                    ConfigPrefs.setLong(SendEmailActivity.this, "forgetcodelasttime", 0L);
                    Intent intent = new Intent(SendEmailActivity.this, NewPsdActivity.class);
                    intent.putExtra("phonenum", phoneNum);
                    startActivity(intent);
                    finish();
                    dismissProgressDialog();

                    break;

                case 1:
                    LogUtils.e("SendEmail——success0X001+++++++++++++++++:" + data.toString());
                    UiToastUtils.showToastOnUiThread(SendEmailActivity.this, "重新发送成功");
                    break;
                // Refreshes the seconds label and keeps both resend controls unclickable with a
                // gray background.
                case 513:
                    resendText.setText(countdown + "秒后重新发送");
                    resendText.setTextColor(getResources().getColor(R.color.color10));
                    resendText.setClickable(false);
                    resendButton.setClickable(false);
                    resendButton.setBackgroundResource(R.drawable.ssx_mesbut_gray);
                    break;
                // Restores the resend controls, then cancels and clears the timer and task.
                // Clearing them also makes onDestroy skip them.
                case 512:
                    resendText.setText("重新发送");
                    resendText.setTextColor(getResources().getColor(R.color.btn_text_color));
                    resendText.setClickable(true);
                    resendButton.setClickable(true);
                    resendButton.setBackgroundResource(R.drawable.btn_bg);
                    timerTask.cancel();
                    timer.cancel();
                    timer = null;
                    timerTask = null;
                    break;
            }
        }

        @Override
        public void onFailure(String error) {
            UiToastUtils.showToastOnUiThread(SendEmailActivity.this, error);
            dismissProgressDialog();
            super.onFailure(error);
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so no further ticks post to handler once the activity is gone.
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        // The NetworkBench hook records the post-create event under the class's simple name before
        // the base call.
        NBSEventTraceEngine.onPostCreateEvent(getClass().getSimpleName());
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume() {
        // Records the post-resume event under the class's simple name before the base call.
        NBSEventTraceEngine.onPostResumeEvent(getClass().getSimpleName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        // Reports the activity as started to NBSApplicationStateMonitor before the base onStart
        // runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getSimpleName());
        super.onStart();
    }

    @Override
    public void onStop() {
        // Reports the activity as stopped before the base onStop, pairing with the report in
        // onStart.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getSimpleName());
        super.onStop();
    }
}
