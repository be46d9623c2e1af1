/*
 * Screen with one verify action for the phone number passed in the "phone" extra. A tap shows
 * loading, then one of two paths follows. If a send-code countdown is still running for the same
 * phone, the screen reuses it. Otherwise it asks LoginPresenter to send an SMS code (type 1).
 * After a reuse or a successful send, it opens DeviceVerifyActivity and finishes. A send error
 * only clears the loading view, and a LoginSuccessEvent2 also closes the screen.
 */
package duia.duiaapp.login.ui.userlogin.login.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evdanix.tool_core.base.basemvp.MvpActivity;
import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.helper.UserInfoHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;

import duia.duiaapp.login.R;
import duia.duiaapp.login.core.model.UserInfoEntity;
import duia.duiaapp.login.core.util.SendCodeCountdown;
import duia.duiaapp.login.core.view.LoginLoadingLayout;
import duia.duiaapp.login.core.view.TitleView;
import duia.duiaapp.login.ui.userlogin.login.presenter.LoginPresenter;

import loginevent.LoginSuccessEvent2;
import lifecycle.ActivityLifecycleProvider;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginIdentityVerifyActivity extends MvpActivity<LoginPresenter> implements LoginView {

    private TitleView titleView;
    private TextView verifyStatusView;
    private LoginLoadingLayout loadingLayout;
    /**
     * Read from the intent before the view is built; may be null, and is what the presenter gets
     * from getInputPhone.
     */
    private String phone;

    /**
     * 登录成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LoginInSuccess(LoginSuccessEvent2 e) {
        // Errors from finishing are caught and only printed.
        try{
            if (!isFinishing()) {
                finish();
            }
        }catch (Exception exception){
            exception.printStackTrace();
        }
    }

    @Override
    public void changeLoginError() {

    }

    @Override
    public void changeLoginSucess(UserInfoEntity userInfoEntity) {

    }

    @Override
    protected LoginPresenter createPresenter(ActivityLifecycleProvider provider) {
        return new LoginPresenter(this);
    }

    @Override
    public void findView(View inflaterView, Bundle savedInstanceState) {
        titleView = (TitleView) FBIA(R.id.titleview);
        verifyStatusView = (TextView) FBIA(R.id.tv_login_status_verify);
        loadingLayout = (LoginLoadingLayout) FBIA(R.id.fl_status_verify);
    }

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.activity_login_identityverify;
    }

    @Override
    public String getInputCode() {
        return "";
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
        phone = intent.getStringExtra("phone");
    }

    @Override
    public void initListener() {
        // Only the verify status view is routed to onClick.
        ViewClickHelper.setOnClick(verifyStatusView, this);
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

    }

    @Override
    public void onBackPressed() {
        // Back closes this screen directly.
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_login_status_verify) {
            // On the reuse path loading is never cleared, since the activity finishes right after.
            loadingLayout.showLoading();
            // Reuses the running countdown only if it has time left and was started for this exact
            // phone; e.g. a code sent 20 s ago to the same number leaves 40 s, so no new code is
            // requested.
            if (SendCodeCountdown.getRemaining() > 0 && UserInfoHelper.getCodePhone() != null && !TextUtils.isEmpty(UserInfoHelper.getCodePhone()) && UserInfoHelper.getCodePhone().equals(getInputPhone())){
                // Copies the remaining seconds so the next screen's timer continues from there
                // instead of restarting.
                UserInfoHelper.setCodeCountdown(SendCodeCountdown.getRemaining());
                goToDeviceVerify();
            } else {
                // Type 1 is the SMS request, as the toast mapping in sendCodeSucess shows; the
                // result comes back through sendCodeSucess or sendCodeError.
                getPresenter().sendCode(1);
            }
        }
    }

    @Override
    public void sendCodeError() {
        // Stays on this screen so the user can tap again.
        loadingLayout.showContent();
    }

    @Override
    public void sendCodeSucess(int codeType) {
        loadingLayout.showContent();
        // 1 shows the SMS toast, 2 the voice toast; any other type shows none but still continues.
        if (codeType == 1) {
            ToastHelper.show(AppContextHelper.getApplication().getString(R.string.toast_d_sucessToObtainVCode));
        } else if (codeType == 2) {
            ToastHelper.show(AppContextHelper.getApplication().getString(R.string.toast_d_sucessVoiceCode));
        }
        // Starts the shared 60 s countdown and records the phone, so a repeat tap for the same
        // number within that time skips resending.
        SendCodeCountdown.start(60);
        UserInfoHelper.setCodePhone(getInputPhone());
        UserInfoHelper.setCodeCountdown(60);
        goToDeviceVerify();
    }

    /**
     * Passes the phone on only when it is non-empty, and finishes so back does not return here.
     */
    public void goToDeviceVerify(){
        Intent intent = new Intent(this, DeviceVerifyActivity.class);
        if (phone != null && !TextUtils.isEmpty(phone)){
            intent.putExtra("phone", phone);
        }
        startActivity(intent);
        finish();
    }
}
