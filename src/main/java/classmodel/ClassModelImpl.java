/*
 * Sends the class list's two requests through the AiClassApi service, each with the current user
 * id. delClass passes success, server exception and error straight to the MVP callbacks.
 * checkSaleFissionDelay answers through BaseCallback tagged with TYPE_SALE_FISSION_DELAY, and
 * reports both a server exception and a transport error as noNetCallBack, so the caller cannot
 * tell the two apart.
 */
package classmodel;

import com.evdanix.ai_class.api.AiClassApi;
import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.BaseObserver;
import com.evdanix.tool_core.net.MVPModelCallbacks;
import com.evdanix.tool_core.net.RxSchedulers;
import com.evdanix.tool_core.net.ServiceGenerator;

import classcontract.ClassModel;
import netcallback.BaseCallback;
import session.UserSession;

/**
 * The class list's requests to the class server.
 */
public class ClassModelImpl implements ClassModel {
    /** The type flag the sale-fission delay answer carries. */
    public static final int TYPE_SALE_FISSION_DELAY = 16715796;

    @Override
    public void delClass(long classStudentId, final MVPModelCallbacks<String> callbacks) {
        ServiceGenerator.getService(AiClassApi.class)
                .delEndClass(classStudentId, UserSession.getUserId())
                .compose(RxSchedulers.<String>compose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        callbacks.onSuccess(s);
                    }

                    @Override
                    protected void onException(BaseModel baseModel) {
                        // On every failure path BaseObserver's handler runs first, then the
                        // caller's callback.
                        super.onException(baseModel);
                        callbacks.onException(baseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callbacks.onError(e);
                    }
                });
    }

    @Override
    public void checkSaleFissionDelay(int classStudentId, final BaseCallback<Object> callback) {
        ServiceGenerator.getService(AiClassApi.class)
                .getSaleFissionDelay(classStudentId, UserSession.getUserId())
                .compose(RxSchedulers.<String>compose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        // The raw answer string is passed as the data, and the third argument is
                        // false on all three paths of this request.
                        callback.successCallBack(s, TYPE_SALE_FISSION_DELAY, false);
                    }

                    @Override
                    protected void onException(BaseModel baseModel) {
                        super.onException(baseModel);
                        // A server exception is reported in the same way as a failed network, not
                        // as no data.
                        callback.noNetCallBack(TYPE_SALE_FISSION_DELAY, false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callback.noNetCallBack(TYPE_SALE_FISSION_DELAY, false);
                    }
                });
    }
}
