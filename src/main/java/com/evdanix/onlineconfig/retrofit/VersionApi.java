/*
 * Declares the Retrofit endpoints. Two GET queries keyed by appType and platform return
 * BaseModle-wrapped version info and a parameter list, and a raw download fetches whatever URL it
 * is given as an unparsed body.
 */
package com.evdanix.onlineconfig.retrofit;

import com.evdanix.onlineconfig.bean.ParamListBean;
import com.evdanix.onlineconfig.bean.VersionBean;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface VersionApi{
    //客户端版本配置信息
    @GET("appBack/getVersion")
    Call<BaseModle<VersionBean>> getVersion(@Query("appType") int appType, @Query("platform") int platform);


    @GET
    Call<ResponseBody> downloadFile(@Url String fileUrl);
    @GET("appBack/getParamList")
    Call<BaseModle<List<ParamListBean>>> getParamList(@Query("appType") int appType, @Query("platform") int platform);

}
