/*
 * Presenter of the password login. It reads the account and password from the view and sends them
 * with the app type and device id, then hands the answered user to the view. On a refusal, state
 * -4 goes to singleSignOn with the server's resInfo; any other refusal, or a null one, becomes
 * loginError.
 */
package duia.duiaapp.login.ui.userlogin.login.presenter;

import com.evdanix.tool_core.base.basemvp.BasePresenter;
import com.evdanix.tool_core.net.BaseModel;

import appinfo.AppInfo2;
import duia.duiaapp.login.api.LoginApiService;
import duia.duiaapp.login.core.helper.DeviceInfoHelper;
import duia.duiaapp.login.core.model.UserInfoEntity;
import duia.duiaapp.login.ui.userlogin.login.view.AccountLoginView;

/**
 * Password login. A refusal counts as a failed login, except -4 (this device must be verified).
 */
public class AccountLoginPresenter extends BasePresenter<LoginApiService, AccountLoginView> {

    public AccountLoginPresenter(AccountLoginView view) {
        super(view);
    }

    @Override
    protected LoginApiService createModel() {
        return LoginRequests.api();
    }

    /**
     * Must be called while the view is attached, because getView() is used here without a null
     * check.
     */
    public void login() {
        AccountLoginView view = getView();
        LoginRequests.run(getModel().pwdLogin(view.getInputAccount(), view.getInputPw(), AppInfo2.getAppType(), DeviceInfoHelper.getDeviceId()),
                new LoginRequests.Answer<UserInfoEntity>() {
                    @Override
                    public void onSuccess(UserInfoEntity entity) {
                        if (getView() != null) getView().LoginSucce(entity);
                    }

                    @Override
                    public void onFailure(BaseModel<UserInfoEntity> refused) {
                        // An answer that arrives after the view detached is dropped.
                        if (getView() == null) return;
                        // For example, state -4 calls singleSignOn(-4, resInfo), while state -1 or
                        // a null refused calls loginError.
                        if (refused != null && refused.getState() == -4) {
                            getView().singleSignOn(-4, refused.getResInfo());
                        } else {
                            getView().loginError();
                        }
                    }
                });
    }
}
