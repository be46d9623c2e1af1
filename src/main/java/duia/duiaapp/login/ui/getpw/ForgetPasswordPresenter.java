package duia.duiaapp.login.ui.getpw;

import com.evdanix.tool_core.base.basemvp.BasePresenter;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.BaseObserver;
import com.evdanix.tool_core.net.RxSchedulers;
import com.evdanix.tool_core.net.ServiceGenerator;

import duia.duiaapp.login.api.LoginApiService;
import io.reactivex.Observable;

/**
 * Sends the password code and sets the new password with it; a refusal shows the server's
 * message.
 */
public class ForgetPasswordPresenter extends BasePresenter<LoginApiService, ForgetPasswordView> {

    public ForgetPasswordPresenter(ForgetPasswordView view) {
        super(view);
    }

    @Override
    protected LoginApiService createModel() {
        return ServiceGenerator.getService(LoginApiService.class);
    }

    public void sendCode(final int type) {
        final String phone = getView().getInputPhone();
        run(getModel().sendCode(phone, type, 3), new Runnable() {
            @Override
            public void run() {
                if (getView() != null) getView().sendSucce(phone, type);
            }
        });
    }

    public void sendVerifyCode(int type) {
        sendCode(type);
    }

    public void resetPassword(String phone, String password, String code) {
        run(getModel().resetPassword(phone, password, code), new Runnable() {
            @Override
            public void run() {
                if (getView() != null) getView().forgetSuccess();
            }
        });
    }

    private void run(Observable<BaseModel<String>> request, final Runnable onSuccess) {
        request.compose(RxSchedulers.compose()).subscribe(new BaseObserver<String>() {
            @Override
            protected void onSuccess(String s) {
                onSuccess.run();
            }

            @Override
            protected void onException(BaseModel httpResult) {
                super.onException(httpResult);
                ToastHelper.show(httpResult.getStateInfo());
                if (getView() != null) getView().onError();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastHelper.show("网络请求失败，请重试");
                if (getView() != null) getView().onError();
            }
        });
    }
}
