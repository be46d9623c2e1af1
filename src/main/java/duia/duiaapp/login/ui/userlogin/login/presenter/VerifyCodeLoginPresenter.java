/*
 * Logs in with a phone and an SMS or voice code. sendCode, also reached through sendVerifyCode,
 * asks for a code for the typed phone under a scene key the caller chooses. login posts the phone,
 * the code, the app type and the device id. Requests run through LoginRequests, which already
 * shows the failure toasts, so the presenter only forwards the answers the view handles.
 */
package duia.duiaapp.login.ui.userlogin.login.presenter;

import com.evdanix.tool_core.base.basemvp.BasePresenter;
import com.evdanix.tool_core.net.BaseModel;

import appinfo.AppInfo2;
import duia.duiaapp.login.api.LoginApiService;
import duia.duiaapp.login.core.helper.DeviceInfoHelper;
import duia.duiaapp.login.core.model.UserInfoEntity;
import duia.duiaapp.login.ui.userlogin.login.view.LoginVerifyCodeView;

/**
 * Code login: sends the code to the typed phone, then logs in with phone and code.
 */
public class VerifyCodeLoginPresenter extends BasePresenter<LoginApiService, LoginVerifyCodeView> {

    public VerifyCodeLoginPresenter(LoginVerifyCodeView view) {
        super(view);
    }

    @Override
    protected LoginApiService createModel() {
        return LoginRequests.api();
    }

    /**
     * type 1 SMS, 2 voice; sceneKey what the code is for.
     */
    public void sendCode(final int type, final int sceneKey) {
        LoginRequests.run(getModel().sendCode(getView().getInputPhone(), type, sceneKey), new LoginRequests.Answer<String>() {
            @Override
            public void onSuccess(String s) {
                if (getView() != null) getView().sendSucess(type, sceneKey);
            }

            // A refused or failed send leaves the view as it was; the user sees only the toast
            // from LoginRequests.
            @Override
            public void onFailure(BaseModel<String> refused) {
            }
        });
    }

    public void sendVerifyCode(int type, int sceneKey) {
        sendCode(type, sceneKey);
    }

    public void login() {
        LoginVerifyCodeView view = getView();
        LoginRequests.run(getModel().codeLogin(view.getInputPhone(), view.getInputCode(), AppInfo2.getAppType(), DeviceInfoHelper.getDeviceId()),
                new LoginRequests.Answer<UserInfoEntity>() {
                    @Override
                    public void onSuccess(UserInfoEntity entity) {
                        if (getView() != null) getView().codeLoginSucess(entity);
                    }

                    @Override
                    public void onFailure(BaseModel<UserInfoEntity> refused) {
                        // Only a server refusal reaches the view, not a network failure (null),
                        // and it carries the state and any account body so the screen can choose
                        // the next step, such as device verification on -4.
                        if (refused != null && getView() != null) getView().singleSignOn(refused.getState(), refused.getResInfo());
                    }
                });
    }
}
