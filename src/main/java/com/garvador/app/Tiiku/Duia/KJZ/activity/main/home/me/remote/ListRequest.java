/*
 * Loads the personal post, reply and collection lists over Retrofit and reports each outcome to a
 * ListCallback. The caller picks the endpoint with a numeric selector. The callback can receive a
 * loaded list, onNoData when the list is missing or empty, or onEmpty on failure. A separate
 * submit call posts a read-over mark and ignores the result.
 */
package com.garvador.app.Tiiku.Duia.KJZ.activity.main.home.me.remote;

import android.util.Log;

import com.google.gson.Gson;
import com.garvador.app.Tiiku.Duia.KJZ.http.RetrofitClients;
import com.evdanix.duiba.kjb_lib.entity.BaseModle;
import com.garvador.app.Tiiku.Duia.KJZ.bean.PersonPostBean;
import com.garvador.app.Tiiku.Duia.KJZ.bean.PersonReplyBean;
import com.garvador.app.Tiiku.Duia.KJZ.util.UserSessionUtils;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListRequest {
    /**
     * The generic onLoaded lets one callback type receive either bean list, so the receiver must
     * cast to the type its selector yields.
     */
    public interface ListCallback{
        <T> void onLoaded(List<T> orders);
        void onEmpty();
        void onNoData();
    }

    /**
     * Selector 1 loads my topics, 2 loads replies and 3 loads collections; each call enqueues one
     * asynchronous request, and map is sent unchanged as the query.
     */
    public void loadList(Map<String, String> map, int num, final ListCallback callback){
        // Any other selector value sends no request and never invokes the callback.
        switch (num){
            case 1:
                RetrofitClients.getMainService()
                        .getMyTopics(map)
                        .enqueue(new Callback<BaseModle<List<PersonPostBean>>>() {
                            @Override
                            public void onResponse(Call<BaseModle<List<PersonPostBean>>> call, Response<BaseModle<List<PersonPostBean>>> response) {
                                // Logs the whole response body as JSON at error level on every
                                // response.
                                Log.e("ListRequest", new Gson().toJson(response.body()).toString());
                                if (response.body()!=null && response.body().getResInfo()!=null){
                                    if (response.body().getResInfo().size()>0) {
                                        List<PersonPostBean> list = response.body().getResInfo();
                                        // The login state is checked only after a non-empty list
                                        // arrives; a logged-out user gets onNoData even though
                                        // data was returned.
                                        boolean b= UserSessionUtils.isLoggedIn();
                                        if (b){
                                            callback.onLoaded(list);
                                        }else {
                                            callback.onNoData();
                                        }
                                    }else {
                                        callback.onNoData();
                                    }
                                }else {
                                    // Unlike selectors 2 and 3, a null body here is reported as
                                    // onNoData rather than onEmpty.
                                    callback.onNoData();
                                }
                            }

                            @Override
                            public void onFailure(Call<BaseModle<List<PersonPostBean>>> call, Throwable t) {
                                // A transport failure, such as no network or a parse error, is
                                // reported as onEmpty for every selector.
                                callback.onEmpty();
                            }
                        });
                break;
            case 2:
                RetrofitClients.getMainService()
                        .getReplies(map)
                        .enqueue(new Callback<BaseModle<List<PersonReplyBean>>>() {
                            @Override
                            public void onResponse(Call<BaseModle<List<PersonReplyBean>>> call, Response<BaseModle<List<PersonReplyBean>>> response) {
                                // A null body means the request failed and is reported as empty.
                                if (response.body()!=null ){
                                    // A null resInfo and an empty list both count as no data; for
                                    // example, a body with resInfo of size 0 calls onNoData.
                                    if ( response.body().getResInfo()!=null && response.body().getResInfo().size()>0){
                                        List<PersonReplyBean> list = response.body().getResInfo();
                                        callback.onLoaded(list);
                                    }else {
                                        callback.onNoData();
                                    }
                                }else {
                                    callback.onEmpty();
                                }
                            }
                            @Override
                            public void onFailure(Call<BaseModle<List<PersonReplyBean>>> call, Throwable t) {
                                callback.onEmpty();
                            }
                        });
                break;
            case 3:
                // Uses the same outcome rules as selector 2, but returns PersonPostBean items.
                RetrofitClients.getMainService()
                        .getCollects(map)
                        .enqueue(new Callback<BaseModle<List<PersonPostBean>>>() {
                            @Override
                            public void onResponse(Call<BaseModle<List<PersonPostBean>>> call, Response<BaseModle<List<PersonPostBean>>> response) {
                                // As in case 2, a null body is reported as empty.
                                if (response.body()!=null){
                                    if ( response.body().getResInfo()!=null && response.body().getResInfo().size()>0) {
                                        List<PersonPostBean> list = response.body().getResInfo();
                                        callback.onLoaded(list);
                                    } else{
                                        callback.onNoData();
                                    }
                                }else {
                                    callback.onEmpty();
                                }

                            }

                            @Override
                            public void onFailure(Call<BaseModle<List<PersonPostBean>>> call, Throwable t) {
                                callback.onEmpty();
                            }
                        });
                break;
        }
    }

    /**
     * Fire-and-forget: both Retrofit callbacks are empty, so success and failure are not visible
     * to callers.
     */
    public void submit(Map<String,String> map){
        RetrofitClients.getMainService()
                .markReadOver(map)
                .enqueue(new Callback<BaseModle<String>>() {
                    @Override
                    public void onResponse(Call<BaseModle<String>> call, Response<BaseModle<String>> response) {

                    }

                    @Override
                    public void onFailure(Call<BaseModle<String>> call, Throwable t) {

                    }
                });
    }
}
