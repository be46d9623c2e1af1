package duia.duiaapp.login.ui.userlogin.login.presenter;

import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.BaseObserver;
import com.evdanix.tool_core.net.RxSchedulers;
import com.evdanix.tool_core.net.ServiceGenerator;

import duia.duiaapp.login.api.LoginApiService;
import io.reactivex.Observable;

/**
 * Runs the login presenters' requests: the answer on success; a refusal shows the server's own
 * message and goes to the failure handler with the envelope; a network failure with null.
 */
final class LoginRequests {

    interface Answer<T> {
        void onSuccess(T t);

        void onFailure(BaseModel<T> refused);
    }

    private LoginRequests() {
    }

    static LoginApiService api() {
        return ServiceGenerator.getService(LoginApiService.class);
    }

    static <T> void run(Observable<BaseModel<T>> request, final Answer<T> answer) {
        request.compose(RxSchedulers.compose()).subscribe(new BaseObserver<T>() {
            @Override
            protected void onSuccess(T t) {
                answer.onSuccess(t);
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void onException(BaseModel httpResult) {
                super.onException(httpResult);
                ToastHelper.show(httpResult.getStateInfo());
                answer.onFailure(httpResult);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastHelper.show("网络请求失败，请重试");
                answer.onFailure(null);
            }
        });
    }
}
