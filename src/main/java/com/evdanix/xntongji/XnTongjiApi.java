package com.evdanix.xntongji;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The statistics (CRM) server: each call posts one track, {"track":"<Base64 of the signed
 * JSON>"} or for some register actions the bare Base64.
 */
public interface XnTongjiApi {

    @POST("bigdata/startup")
    Call<ResponseBean> startup(@Body RequestBody body);

    @POST("bigdata/consultation")
    Call<ResponseBean> consultation(@Body RequestBody body);

    @POST("bigdata/register")
    Call<ResponseBean> register(@Body RequestBody body);
}
