/*
 * Trades the token an operator SDK gave the screen for the account, sending it with the app type
 * and the device id. On any answer the view's loading state ends first. Success passes the account
 * on. A failure goes to loginError, except when the server refused with state -4 and a body; then
 * the view opens device verification with its login type and that body.
 */
package duia.duiaapp.login.ui.userlogin.login.presenter;

import com.evdanix.tool_core.base.basemvp.BasePresenter;
import com.evdanix.tool_core.net.BaseModel;

import appinfo.AppInfo2;
import duia.duiaapp.login.api.LoginApiService;
import duia.duiaapp.login.core.helper.DeviceInfoHelper;
import duia.duiaapp.login.core.model.UserInfoEntity;
import duia.duiaapp.login.ui.userlogin.login.view.OnekeyLoginViewIps;

/**
 * One-key login: trades the operator token for the account. A refusal sends the user to the
 * normal login, except -4 (this device must be verified).
 */
public class OneKeyLoginPresenter extends BasePresenter<LoginApiService, OnekeyLoginViewIps> {

    public OneKeyLoginPresenter(OnekeyLoginViewIps view) {
        super(view);
    }

    @Override
    protected LoginApiService createModel() {
        return LoginRequests.api();
    }

    public void login() {
        OnekeyLoginViewIps view = getView();
        // Without an attached view there is no token to send, so nothing is requested.
        if (view == null) return;
        LoginRequests.run(getModel().oneKeyLogin(view.getLoginToken(), AppInfo2.getAppType(), DeviceInfoHelper.getDeviceId()),
                new LoginRequests.Answer<UserInfoEntity>() {
                    @Override
                    public void onSuccess(UserInfoEntity entity) {
                        if (getView() == null) return;
                        getView().onLoadComplete();
                        getView().LoginSucce(entity);
                    }

                    @Override
                    public void onFailure(BaseModel<UserInfoEntity> refused) {
                        if (getView() == null) return;
                        getView().onLoadComplete();
                        // A network failure arrives as a null refusal, and a -4 without a body
                        // can't open verification, so both fall through to loginError.
                        if (refused != null && refused.getState() == -4 && refused.getResInfo() != null) {
                            getView().openIdentityVerify(getView().getLoginType(), refused.getResInfo());
                        } else {
                            getView().loginError();
                        }
                    }
                });
    }
}
