/*
 * Retrofit interface with one form-encoded POST that fetches a WxPayBean payload for an id and an
 * app flag; a null Long id is left out of the form.
 */
package com.garvador.app.Tiiku.Duia.KJZ.http;

import com.evdanix.duiba.kjb_lib.entity.BaseModle;
import com.garvador.app.Tiiku.Duia.KJZ.bean.WxPayBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface WxPayService
{
    @FormUrlEncoded
    @POST("getSJWxPayPackage")
    public Call<BaseModle<WxPayBean>> getWxPayPackage(
            @Field("id") Long id,
            @Field("appFlag") int flag);
}
