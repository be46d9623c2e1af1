package duia.duiaapp.login.api;

import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.BaseObserver;
import com.evdanix.tool_core.net.MVPModelCallbacks;
import com.evdanix.tool_core.net.RxSchedulers;
import com.evdanix.tool_core.net.ServiceGenerator;

import appinfo.AppInfo2;
import duia.duiaapp.login.core.model.BizToken;
import duia.duiaapp.login.core.model.FaceCheckResult;
import duia.duiaapp.login.core.model.FaceEntity;
import io.reactivex.Observable;

/**
 * The face check requests, each answered through MVPModelCallbacks: data on success, the envelope
 * on a server error, the failure otherwise.
 */
public class LoginApi {

    private static LoginApiService service() {
        return ServiceGenerator.getService(LoginApiService.class);
    }

    private static <T> void call(Observable<BaseModel<T>> request, final MVPModelCallbacks<T> callbacks) {
        request.compose(RxSchedulers.compose()).subscribe(new BaseObserver<T>() {
            @Override
            protected void onSuccess(T t) {
                callbacks.onSuccess(t);
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void onException(BaseModel httpResult) {
                super.onException(httpResult);
                callbacks.onException(httpResult);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                callbacks.onError(e);
            }
        });
    }

    public static void getBizToken(MVPModelCallbacks<BizToken> callbacks) {
        call(service().getBizToken(AppInfo2.getAppType()), callbacks);
    }

    public static void getCheckNum(int userId, MVPModelCallbacks<FaceEntity.checkNumEntity> callbacks) {
        call(service().getCheckNum(userId), callbacks);
    }

    /**
     * The face check of a login.
     */
    public static void checkFace(String loginToken, String deviceId, int checkStatus, String bizToken,
                                 MVPModelCallbacks<FaceCheckResult> callbacks) {
        call(service().checkFace(loginToken, deviceId, checkStatus, bizToken, 1), callbacks);
    }

    /**
     * The face check of an account cancellation; its result carries the code the cancellation
     * takes.
     */
    public static void checkFaceForLogout(String loginToken, String deviceId, int checkStatus, String bizToken,
                                          MVPModelCallbacks<FaceCheckResult> callbacks) {
        call(service().checkFace(loginToken, deviceId, checkStatus, bizToken, 2), callbacks);
    }

    public static void registerFace(String loginToken, String bizToken, MVPModelCallbacks<String> callbacks) {
        call(service().registerFace(loginToken, bizToken), callbacks);
    }
}
