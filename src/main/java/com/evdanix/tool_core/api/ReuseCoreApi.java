package com.evdanix.tool_core.api;

import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.BaseObserver;
import com.evdanix.tool_core.net.MVPModelCallbacks;
import com.evdanix.tool_core.net.ServiceGenerator;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Requests shared by several modules; answers arrive on the main thread.
 */
public class ReuseCoreApi {

    interface ReuseCoreService {
        @GET
        Observable<BaseModel<String>> getText(@Url String url);
    }

    /**
     * Loads the insurance compensation text (HTML) from the given address.
     */
    public static void getInsuranceCompensation(String url, final MVPModelCallbacks<String> callbacks) {
        ServiceGenerator.getService(ReuseCoreService.class).getText(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        callbacks.onSuccess(s);
                    }

                    @Override
                    protected void onException(BaseModel httpResult) {
                        callbacks.onException(httpResult);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callbacks.onError(e);
                    }
                });
    }
}
