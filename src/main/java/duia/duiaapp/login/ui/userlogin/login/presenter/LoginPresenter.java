/*
 * Verifies this device and logs in. sendCode asks the server to send a code to the phone typed on
 * the view. login, which submitVerifyCode only calls, posts that phone, the typed code, the app
 * type and the device id. Both requests go through LoginRequests, which already shows the server's
 * message or a network toast on failure. The presenter therefore only tells the view whether the
 * request succeeded, and checks first that the view is still attached.
 */
package duia.duiaapp.login.ui.userlogin.login.presenter;

import com.evdanix.tool_core.base.basemvp.BasePresenter;
import com.evdanix.tool_core.net.BaseModel;

import appinfo.AppInfo2;
import duia.duiaapp.login.api.LoginApiService;
import duia.duiaapp.login.core.helper.DeviceInfoHelper;
import duia.duiaapp.login.core.model.UserInfoEntity;
import duia.duiaapp.login.ui.userlogin.login.view.LoginView;

/**
 * Device verify: a code goes to the account's phone, and the code admits this device and logs in.
 */
public class LoginPresenter extends BasePresenter<LoginApiService, LoginView> {

    public LoginPresenter(LoginView view) {
        super(view);
    }

    @Override
    protected LoginApiService createModel() {
        // Every presenter in this package gets the same service object from LoginRequests.api().
        return LoginRequests.api();
    }

    /**
     * type 1 SMS, 2 voice.
     */
    public void sendCode(final int type) {
        // The success answer passes back the requested type, so the screen knows whether an SMS or
        // a voice code went out.
        LoginRequests.run(getModel().sendCode(getView().getInputPhone(), type, 11), new LoginRequests.Answer<String>() {
            @Override
            public void onSuccess(String s) {
                if (getView() != null) getView().sendCodeSucess(type);
            }

            @Override
            public void onFailure(BaseModel<String> refused) {
                if (getView() != null) getView().sendCodeError();
            }
        });
    }

    public void login() {
        LoginView view = getView();
        LoginRequests.run(getModel().deviceVerify(view.getInputPhone(), view.getInputCode(), AppInfo2.getAppType(), DeviceInfoHelper.getDeviceId()),
                new LoginRequests.Answer<UserInfoEntity>() {
                    @Override
                    public void onSuccess(UserInfoEntity entity) {
                        if (getView() != null) getView().changeLoginSucess(entity);
                    }

                    @Override
                    public void onFailure(BaseModel<UserInfoEntity> refused) {
                        if (getView() != null) getView().changeLoginError();
                    }
                });
    }

    public void submitVerifyCode() {
        login();
    }
}
