/*
 * Retrofit interface with one form-encoded POST, submitOrder, which sends userId and comId and
 * parses the reply as BaseModle of OrderForGoods; RetrofitClients.getOrderService builds its
 * proxy.
 */
package com.garvador.app.Tiiku.Duia.KJZ.http;

import com.evdanix.duiba.kjb_lib.entity.BaseModle;
import com.garvador.app.Tiiku.Duia.KJZ.bean.OrderForGoods;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface OrderService
{
    @FormUrlEncoded
    @POST("submitOrder")
    public Call<BaseModle<OrderForGoods>> submitOrder(
            @Field("userId") String userId,
            @Field("comId") String comId);
}
