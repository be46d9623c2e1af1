/*
 * Entry screen for a six-digit code sent to the phone given in the "identityverifyphone" extra.
 * Typing the sixth character submits the login through LoginPresenter, and the next button submits
 * too. The resend button stays locked by a CountDownTimer seeded from
 * UserInfoHelper.getCodeCountdown(). It unlocks when that timer finishes, and resending goes
 * through LoginSendCodeDialog as SMS (1) or voice (2). A successful login is handed to
 * LoginSdkManager, and a LoginSuccessEvent2 closes the screen.
 */
package duia.duiaapp.login.ui.userlogin.login.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evdanix.tool_core.base.TextChangeListener;
import com.evdanix.tool_core.base.basemvp.MvpActivity;
import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.helper.UserInfoHelper;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.utils.CommonUtils2;

import duia.duiaapp.login.R;
import duia.duiaapp.login.core.helper.ButtonStateHelper;
import duia.duiaapp.login.core.helper.LoginToastHelper;
import duia.duiaapp.login.core.model.UserInfoEntity;
import duia.duiaapp.login.core.util.SendCodeCountdown;
import duia.duiaapp.login.core.view.LoginLoadingLayout;
import duia.duiaapp.login.core.view.LoginSendCodeDialog;
import duia.duiaapp.login.core.view.TitleView;
import duia.duiaapp.login.ui.userlogin.login.presenter.LoginPresenter;
import duia.duiaapp.login.ui.userlogin.view.AutoCompleteLoginView;

import loginsdk.LoginSdkManager;
import lifecycle.ActivityLifecycleProvider;
import loginevent.LoginSuccessEvent2;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginVerifyCodeActivity extends MvpActivity<LoginPresenter> implements LoginView{

    // 页面控件
    private LoginLoadingLayout loadingLayout;
    private TitleView titleView;
    private TextView phoneHintView;
    private AutoCompleteLoginView codeInputView;
    private TextView nextButton;
    private TextView obtainCodeButton;

    // 计时器
    private CountDownTimer countDownTimer;
    /**
     * Null when the extra is absent; then no hint is shown and the presenter gets null from
     * getInputPhone.
     */
    private String phone;

    /**
     * 快速输入提交验证码
     */
    private void submitVerifyCode() {
        // Without a network, loading is never shown and the presenter is not called.
        if (!CommonUtils2.isNetworkConnected()) {
            ToastHelper.show(AppContextHelper.getApplication().getString(R.string.toast_d_login_nonetwork));
            return;
        }
        // Cleared again by changeLoginError or changeLoginSucess.
        loadingLayout.showLoading();
        //调用接口
        getPresenter().login();
    }

    private void showSendCodeDialog() {
        // Whichever option the dialog reports, the result returns through sendCodeSucess or
        // sendCodeError.
        LoginSendCodeDialog dialog = LoginSendCodeDialog.newInstance();
        dialog.setSendCodeListener(new LoginSendCodeDialog.SendCodeListener() {
            @Override
            public void msgSend() {
                getPresenter().sendCode(1);
            }
            @Override
            public void voiceSend() {
                getPresenter().sendCode(2);
            }
        });
        dialog.show(getSupportFragmentManager(), null);
    }

    /**
     * Takes seconds, e.g. 60 runs 60000 ms with 1000 ms ticks; the tick label truncates, so 59400
     * ms left shows 59. With 0 the timer finishes at once and the button is unlocked immediately.
     */
    private void countDownStart(int maxTime) {
        // Stops any running timer first, so only one timer ever drives the button.
        stopTimer();
        countDownTimer = new CountDownTimer(maxTime * 1000, 1000) {

            /**
             * 每次减一秒的实现
             */
            @Override
            public void onTick(long l) {
                obtainCodeButton.setTextColor(ContextCompat.getColor(AppContextHelper.getApplication(), R.color.cl_999999));
                obtainCodeButton.setText("重新获取 " + "(" + l / 1000 + ")");
                // Stays unclickable on every tick until onFinish.
                obtainCodeButton.setClickable(false);
            }

            /**
             * 倒计时结束
             */
            @Override
            public void onFinish() {
                obtainCodeButton.setText("重新获取");
                obtainCodeButton.setTextColor(ContextCompat.getColor(AppContextHelper.getApplication(), R.color.cl_47c88a));
                obtainCodeButton.setClickable(true);
                // Zeroing the stored value lets a later screen seeded from it start unlocked.
                UserInfoHelper.setCodeCountdown(0);
            }
        };
        countDownTimer.start();
    }

    private void stopTimer() {
        // Calling onFinish by hand after cancel resets the button and zeroes the stored countdown;
        // countDownStart has already received its seconds as an argument, so the new timer is
        // unaffected.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.onFinish();
        }
    }

    /**
     * 登录成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LoginInSuccess(LoginSuccessEvent2 e) {
        // Closes this screen once any screen reports a successful login.
        if (!isFinishing()) {
            finish();
        }
    }

    @Override
    public void changeLoginError() {
        loadingLayout.showContent();
        // Re-enables the button the auto-submit made unclickable, so a retry is possible.
        if(nextButton != null){
            nextButton.setClickable(true);
        }
    }

    @Override
    public void changeLoginSucess(UserInfoEntity userInfoEntity) {
        try{
            // Login success is handed to LoginSdkManager; any exception here is only printed.
            loadingLayout.showContent();
            // 收起键盘
            CommonUtils2.hideKeyboard(this);
            LoginSdkManager.getInstance().onLoginSuccess(this, userInfoEntity);
            LoginToastHelper.show("验证码登录成功");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected LoginPresenter createPresenter(ActivityLifecycleProvider provider) {
        return new LoginPresenter(this);
    }

    @Override
    public void findView(View inflaterView, Bundle savedInstanceState) {
        phoneHintView = (TextView) FBIA(R.id.tv_verifyvcode_showp);
        codeInputView = (AutoCompleteLoginView) FBIA(R.id.act_verifyvcode_inputvcode);
        nextButton = (TextView) FBIA(R.id.tv_verifyvcode_next);
        obtainCodeButton = (TextView) FBIA(R.id.tv_verifyvcode_vcodeobtain);
        titleView = (TitleView) FBIA(R.id.titleview);
        loadingLayout = (LoginLoadingLayout) FBIA(R.id.fl_verifyvcode_loading);
    }

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.activity_login_verify_code;
    }

    @Override
    public String getInputCode() {
        // Trimmed text is what the presenter submits.
        return codeInputView.getText().toString().trim();
    }

    @Override
    public String getInputPhone() {
        return phone;
    }

    @Override
    public void initDataAfterView() {
    }

    @Override
    public void initDataBeforeView() {
        Intent intent = getIntent();
        // Only an extra that is present replaces phone; otherwise it stays null.
        if (intent.getStringExtra("identityverifyphone") != null) {
            phone = intent.getStringExtra("identityverifyphone");
        }
    }

    @Override
    public void initListener() {
        // 点击事件
        ViewClickHelper.setOnClick(nextButton, this);
        ViewClickHelper.setOnClick(obtainCodeButton, this);
        // 输入框输入结束后
        ViewClickHelper.setTextChangeListener(codeInputView, new TextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s) {
                // Exactly six characters auto-submits once and blocks the button to avoid a second
                // submit; any other length only shows the disabled style.
                if (s.length() == 6) {
                    ButtonStateHelper.setEnabledStyle(nextButton);
                    nextButton.setClickable(false);
                    submitVerifyCode();
                } else {
                    ButtonStateHelper.setDisabledStyle(nextButton);
                }
            }
        });
    }

    @Override
    public void initView(View inflaterView, Bundle savedInstanceState) {
        titleView.setBgColorRes(R.color.white)
                .setMiddleText("", R.color.cl_333333)
                .setLeftImage(R.drawable.v3_0_title_back_img_black, new TitleView.OnTitleClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
        // The hint takes the first three and the characters at index 8 to 10, so the number must
        // be at least 11 long; "13800001234" gives "138" and "234".
        if (phone != null) {
            phoneHintView.setText(
                    String.format(
                            getString(R.string.str_login_e_showphone),
                            phone.substring(0, 3),
                            phone.substring(8, 11)
                    )
            );
        }
        // 开始倒计时
        countDownStart(UserInfoHelper.getCodeCountdown());
    }

    @Override
    public void onBackPressed() {
        // Back closes this screen directly.
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // 下一步
        if (id == R.id.tv_verifyvcode_next) {
            submitVerifyCode();
            // 接收验证码
        } else if (id == R.id.tv_verifyvcode_vcodeobtain) {
            // The resend choice dialog opens only with a network.
            if (!CommonUtils2.isNetworkConnected()) {
                ToastHelper.show(AppContextHelper.getApplication().getString(R.string.toast_d_login_nonetwork));
                return;
            }
            showSendCodeDialog();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the shared countdown and cancels this timer without onFinish, so the stored
        // countdown keeps its last value.
        SendCodeCountdown.stop();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void sendCodeError() {
        // Keeps the button locked or unlocked as it was; only loading is cleared.
        loadingLayout.showContent();
    }

    @Override
    public void sendCodeSucess(int codeType) {
        loadingLayout.showContent();
        // Both known types store 60 seconds; any other type leaves the stored value as is, and the
        // timer restarts from it.
        if (codeType == 1) {
            ToastHelper.show(AppContextHelper.getApplication().getString(R.string.toast_d_sucessToObtainVCode));
            UserInfoHelper.setCodeCountdown(60);
        } else if (codeType == 2) {
            ToastHelper.show(AppContextHelper.getApplication().getString(R.string.toast_d_sucessVoiceCode));
            UserInfoHelper.setCodeCountdown(60);
        }
        // 开始倒计时
        countDownStart(UserInfoHelper.getCodeCountdown());
    }
}
