/*
 * Collects a verification code for account deletion and passes it on to face check. Intent extras
 * give the phone, the user id and whether the previous screen's send worked, and initView uses
 * them to start or resume the resend countdown. Codes are requested through a dialog that calls
 * the presenter with 1 for SMS or 2 for voice, and results come back through sendCodeSucess or
 * sendCodeError. A six-character entry, or a tap on next, runs verifyAndSubmit, and a passed check
 * arrives in navigateToFaceCheck, which opens FaceCheckResultActivity. The countdown lives in one
 * CountDownTimer field plus seconds stored by UserInfoHelper, which onFinish resets to 0.
 */
package duia.duiaapp.login.ui.logout;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evdanix.tool_core.base.TextChangeCallback;
import com.evdanix.tool_core.base.basemvp.MvpActivity;
import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.helper.UserInfoHelper;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.utils.CommonUtils2;

import duia.duiaapp.login.R;
import duia.duiaapp.login.core.helper.ButtonStateHelper;
import duia.duiaapp.login.core.view.LoginLoadingLayout;
import duia.duiaapp.login.core.view.LoginSendCodeDialog;
import duia.duiaapp.login.core.view.TitleView;
import duia.duiaapp.login.ui.facecheck.FaceCheckResultActivity;
import duia.duiaapp.login.ui.userlogin.view.AutoCompleteLoginView;
import lifecycle.ActivityLifecycleProvider;
import logoutcore.LogoutPresenter;
import verify.LogoutVerifyView;

public class LogoutVerifyCodeActivity extends MvpActivity<LogoutPresenter> implements LogoutVerifyView {
    private TitleView titleView;
    private TextView titleIcon;
    private TextView showPhoneText;
    private TextView nextButton;
    private AutoCompleteLoginView codeInput;
    private TextView obtainCodeButton;
    private LoginLoadingLayout loadingLayout;
    /**
     * Only one timer runs at a time, because countDownStart cancels the previous one through
     * stopTimer before creating a new one.
     */
    private CountDownTimer countDownTimer;
    private String phone;
    private String sendCodeType;
    /**
     * Read from the userId extra and -1 when absent; it is passed on to face check and back to
     * LogoutActivity.
     */
    long userId;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_verifyvcode_next) {//提交
            verifyAndSubmit();

        } else if (id == R.id.tv_verifyvcode_vcodeobtain) {//选择获取验证码的方式
            // The network check comes before the dialog, so no send method can be picked while
            // offline.
            if (!CommonUtils2.isNetworkConnected()) {
                ToastHelper.show(AppContextHelper.getApplication().getString(R.string.toast_d_login_nonetwork));
                return;
            }
            showSendCodeDialog();
        }
    }

    @Override
    protected LogoutPresenter createPresenter(ActivityLifecycleProvider activityLifecycleProvider) {
        return new LogoutPresenter(this);
    }

    @Override
    public void sendCodeError() {
        loadingLayout.hideLoading();
    }

    @Override
    public void sendCodeSucess(int status) {
        loadingLayout.hideLoading();
        // Status 1 matches the SMS choice and 2 the voice choice from the dialog, and either
        // stores a fresh 60-second countdown; any other status shows no toast and restarts the
        // timer from whatever seconds are already stored.
        if (status == 1) {
            ToastHelper.show(AppContextHelper.getApplication().getString(R.string.toast_d_sucessToObtainVCode));
            UserInfoHelper.setCodeCountdown(60);

        } else if (status == 2) {
            ToastHelper.show(AppContextHelper.getApplication().getString(R.string.toast_d_sucessVoiceCode));
            UserInfoHelper.setCodeCountdown(60);
        }

        countDownStart(UserInfoHelper.getCodeCountdown());
    }

    @Override
    public void navigateToFaceCheck(String code, String phone, String inpt) {
        loadingLayout.hideLoading();
        //校验成功，跳转
        Bundle b = new Bundle();
        // The type and errorCode values are fixed for this flow, and the phone and trimmed input
        // code travel with them.
        b.putInt("type", -8);
        b.putString("myphone", phone);
        b.putString("vcode", inpt);
        b.putLong("userId", userId);
        b.putInt("errorCode", 1000);
        Intent intent = new Intent(this, FaceCheckResultActivity.class);
        intent.putExtras(b);
        startActivity(intent);
        // stopTimer also runs onFinish, so the stored countdown is reset to 0 before this screen
        // closes.
        stopTimer();
        finish();
    }

    @Override
    public void onBackPressed() {
        // The back key only closes this screen, unlike the title bar back icon, which reopens
        // LogoutActivity.
        finish();
    }

    @Override
    public void initDataBeforeView() {
        Intent intent = getIntent();
        // Fields stay null when an extra is missing, and initView then skips both phone-text
        // branches.
        if (intent.getStringExtra("myphone") != null) {
            phone = intent.getStringExtra("myphone");
        }
        if (intent.getStringExtra("sendCodeType") != null) {
            sendCodeType = intent.getStringExtra("sendCodeType");
        }
        userId = intent.getLongExtra("userId",-1);
    }

    @Override
    public void findView(View v, Bundle savedInstanceState) {
        showPhoneText = (TextView) FBIA(R.id.tv_verifyvcode_showp);
        codeInput = (AutoCompleteLoginView) FBIA(R.id.act_verifyvcode_inputvcode);
        nextButton = (TextView) FBIA(R.id.tv_verifyvcode_next);
        obtainCodeButton = (TextView) FBIA(R.id.tv_verifyvcode_vcodeobtain);
        titleView = (TitleView) FBIA(R.id.titleview);
        loadingLayout = (LoginLoadingLayout) FBIA(R.id.fl_verifyvcode_loading);
        titleIcon = (TextView) FBIA(R.id.iv_verifyvcode_title);
        titleIcon.setVisibility(View.GONE);
    }

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.activity_login_verify_code;
    }

    @Override
    public String getInputCode() {
        return codeInput.getText().toString().trim();
    }

    @Override
    public String getInputPhone() {
        return phone;
    }

    @Override
    public void initDataAfterView() {

    }

    @Override
    public void initListener() {
        ViewClickHelper.setClickListener(nextButton, this);
        ViewClickHelper.setClickListener(obtainCodeButton, this);
        ViewClickHelper.setTextChangeListener(codeInput, new TextChangeCallback() {
            @Override
            public void onTextChanged(CharSequence s) {
                // Reaching exactly six characters submits without a tap; the next button is made
                // non-clickable right after being activated, so a tap cannot start a second
                // submission of the same input.
                if (s.length() == 6) {
                    ButtonStateHelper.setActive(nextButton);
                    nextButton.setClickable(false);
                    verifyAndSubmit();
                } else {
                    ButtonStateHelper.setInactive(nextButton);
                }
            }
        });
    }

    @Override
    public void initView(View v, Bundle savedInstanceState) {
        titleView.setBgColorRes( R.color.white)
                .setMiddleText("账号注销", R.color.cl_333333)
                .setLeftImage(R.drawable.v3_0_title_back_img_black, new TitleView.OnTitleClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Carries userId and phone back so LogoutActivity gets the same extras
                        // this screen received.
                        startActivity(new Intent(LogoutVerifyCodeActivity.this,LogoutActivity.class).putExtra("userId",userId).putExtra("myphone",phone));
                        finish();
                    }
                });

        //判断短信是否已经发送过
        if (phone != null && !TextUtils.isEmpty(sendCodeType) && sendCodeType.equals("sendCodeSuccess")) {
            sendCodeSucess(1);
            // phone must have at least 11 characters or substring throws; for an 11-digit number,
            // characters 0-2 and 8-10 fill the format string and the middle five are left out.
            showPhoneText.setText("短信" + String.format(getString(R.string.str_login_e_showphone), phone.substring(0, 3), phone.substring(8, 11)) + "\n" + "  " + "请输入验证码以验证您的身份 ");
        } else if (phone != null && !TextUtils.isEmpty(sendCodeType) && sendCodeType.equals("sendCodeError")) {
            sendCodeError();
            showPhoneText.setText("短信" + String.format(getString(R.string.str_login_e_showphone), phone.substring(0, 3), phone.substring(8, 11)) + "\n" + "  " + "请输入验证码以验证您的身份 ");
            // No new code was sent, so this only resumes a countdown left from an earlier send;
            // a stored zero finishes at once.
            countDownStart(UserInfoHelper.getCodeCountdown());
        }

    }

    @Override
    public void hideLoading() {
        loadingLayout.hideLoading();
    }

    private void verifyAndSubmit() {
        // Empty input stops here with a toast before the network check, so the loading overlay
        // only appears once a request is made.
        if (TextUtils.isEmpty(getInputCode())) {
            ToastHelper.show(AppContextHelper.getApplication().getString(R.string.toast_d_login_noCode));
            return;
        }

        if (!CommonUtils2.isNetworkConnected()) {
            ToastHelper.show(AppContextHelper.getApplication().getString(R.string.toast_d_login_nonetwork));
            return;
        }
        loadingLayout.showLoading();
        // The presenter gets no arguments; getInputCode and getInputPhone are this view's
        // accessors for the code and the phone.
        getPresenter().verifyCode();
    }

    //显示获取验证码的方式选择弹窗
    private void showSendCodeDialog() {
        LoginSendCodeDialog dialogFragment = LoginSendCodeDialog.newInstance();
        dialogFragment.setSendCodeListener(new LoginSendCodeDialog.SendCodeListener() {
            @Override
            public void msgSend() {
                // 1 and 2 are the same status values that sendCodeSucess checks for SMS and voice.
                getPresenter().sendCode(1);
            }

            @Override
            public void voiceSend() {
                getPresenter().sendCode(2);
            }
        });

        dialogFragment.show(getSupportFragmentManager(), null);
    }

    private void countDownStart(int second) {
        stopTimer();
        // Seconds become milliseconds with a one-second tick: 60 gives 60000 ms, and a tick at
        // 59400 ms left shows 重新获取(59) because integer division drops the fraction.
        countDownTimer = new CountDownTimer(second * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                obtainCodeButton.setTextColor(ContextCompat.getColor(AppContextHelper.getApplication(), R.color.cl_999999));
                obtainCodeButton.setText("重新获取" + "(" + millisUntilFinished / 1000 + ")");
                obtainCodeButton.setClickable(false);
            }

            @Override
            public void onFinish() {
                obtainCodeButton.setText("重新获取");
                obtainCodeButton.setTextColor(ContextCompat.getColor(AppContextHelper.getApplication(), R.color.cl_47c88a));
                obtainCodeButton.setClickable(true);
                // Clearing the stored seconds means a later resume through getCodeCountdown starts
                // from zero.
                UserInfoHelper.setCodeCountdown(0);
            }
        }.start();
    }

    private void stopTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // CountDownTimer.cancel does not call onFinish, so it is called by hand to re-enable
            // the button and clear the stored countdown.
            countDownTimer.onFinish();
        }
    }

    @Override
    protected void onDestroy() {
        stopTimer();
        // stopTimer has already zeroed the stored seconds before SendCodeCountdown is cleared and
        // the base class tears down.
        duia.duiaapp.login.core.util.SendCodeCountdown.clear();
        super.onDestroy();
    }
}
