/*
 * Drives the verify step of an account cancellation. sendCode asks the server for a code for the
 * phone typed on the screen, and verifyCode checks the typed phone and code together with the
 * logged-in user's token. Replies pass through RxSchedulers.compose into BaseObserver callbacks
 * that report to the view. Each callback leaves the screen alone when getView() returns null.
 */
package logoutcore;

import com.evdanix.tool_core.base.basemvp.BasePresenter;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.BaseObserver;
import com.evdanix.tool_core.net.RxSchedulers;
import com.evdanix.tool_core.net.ServiceGenerator;

import duia.duiaapp.login.api.LoginApiService;
import duia.duiaapp.login.core.helper.LoginHelper;
import verify.LogoutVerifyView;

/**
 * The verify code of an account cancellation: sends it (scene 8) to the account's phone and checks
 * it; a right code answers the token the cancellation carries.
 */
public class LogoutPresenter extends BasePresenter<LoginApiService, LogoutVerifyView> {

    /** The sendCode scene of an account cancellation. */
    private static final int SCENE_LOGOUT = 8;

    public LogoutPresenter(LogoutVerifyView view) {
        super(view);
    }

    @Override
    protected LoginApiService createModel() {
        return ServiceGenerator.getService(LoginApiService.class);
    }

    /**
     * type goes into the request alongside SCENE_LOGOUT and is handed back unchanged to
     * sendCodeSucess, so the view learns which kind of send succeeded.
     */
    public void sendCode(final int type) {
        getModel().sendCode(getView().getInputPhone(), type, SCENE_LOGOUT)
                .compose(RxSchedulers.<String>compose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        if (getView() != null) getView().sendCodeSucess(type);
                    }

                    // A server-side failure shows the server's stateInfo and a transport failure
                    // (onError) shows a fixed retry message; both end in sendCodeError.
                    @Override
                    protected void onException(BaseModel httpResult) {
                        super.onException(httpResult);
                        ToastHelper.show(httpResult.getStateInfo());
                        if (getView() != null) getView().sendCodeError();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastHelper.show("网络请求失败，请重试");
                        if (getView() != null) getView().sendCodeError();
                    }
                });
    }

    public void verifyCode() {
        // Phone and code are read once before the request. The values later passed to
        // navigateToFaceCheck are then the ones the server checked, even if the fields change
        // meanwhile.
        final String phone = getView().getInputPhone();
        final String code = getView().getInputCode();
        getModel().checkLogoutCode(LoginHelper.getInstance().getLoginToken(), phone, code)
                .compose(RxSchedulers.<String>compose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(String token) {
                        // The token answered by a successful check is passed on, with the code and
                        // phone, to the face check step.
                        if (getView() != null) getView().navigateToFaceCheck(code, phone, token);
                    }

                    @Override
                    protected void onException(BaseModel httpResult) {
                        super.onException(httpResult);
                        ToastHelper.show(httpResult.getStateInfo());
                        // On either kind of failure a toast explains it and only the loading state
                        // is hidden; no navigation happens.
                        if (getView() != null) getView().hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastHelper.show("网络请求失败，请重试");
                        if (getView() != null) getView().hideLoading();
                    }
                });
    }
}
