package com.evdanix.tool_core.api;

import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.BaseObserver;
import com.evdanix.tool_core.net.MVPModelCallbacks;
import com.evdanix.tool_core.net.ServiceGenerator;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Requests shared by several modules; answers arrive on the main thread.
 */
public class ReuseCoreApi {

    interface ReuseCoreService {
        @GET
        Observable<BaseModel<String>> getText(@Url String url);

        @FormUrlEncoded
        @POST(com.evdanix.tool_core.net.RestApi.COMPLETE_TASKS)
        Observable<BaseModel<String>> completeTasks(@Field("userId") long userId, @Field("businessId") int businessId,
                                                    @Field("value") int value);
    }

    /**
     * Tells the points system that the user did a task (businessId: 4 share, 6 nickname, 7 avatar,
     * ...). Callers reach it by reflection; the answer is not awaited.
     */
    public static void completeTasks(long userId, int businessId, int value) {
        ServiceGenerator.getService(ReuseCoreService.class).completeTasks(userId, businessId, value)
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                    }
                });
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
