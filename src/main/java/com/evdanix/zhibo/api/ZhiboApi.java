/*
 * Retrofit interface for the live-course backend. Each method is a form-encoded POST whose fields
 * map one-to-one to its parameters, and returns a Call that the caller must enqueue or execute.
 * Live lists and messages arrive as a BaseModle wrapped around a list, while the subscription
 * count is returned directly as a YuYue.
 */
package com.evdanix.zhibo.api;

import com.evdanix.zhibo.bean.BaseModle;
import com.evdanix.zhibo.bean.JinToday;
import com.evdanix.zhibo.bean.Msgdesc;
import com.evdanix.zhibo.bean.YuYue;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * getRecentlyLiveList and getRecentlyLiveListByDay post to the same path, the latter adding a day
 * field. getMsgsBySkuId sends its sku argument under the field name skuId, and getSubscribeNum
 * sends appType under the field name type.
 */
public interface ZhiboApi {

    /**
     * 获取直播列表
     * @param sku
     * @param type
     * @param appType
     * @return
     */
    @FormUrlEncoded
    @POST("duiaApp/getRecentlyLiveListBySku")
    Call<BaseModle<List<JinToday>>> getRecentlyLiveList(@Field("sku") int sku,
                                                        @Field("type") int type,
                                                        @Field("appType") int appType);

    /**
     * 获取直播列表
     * @param sku
     * @param type
     * @param appType
     * @param day
     * @return
     */
    @FormUrlEncoded
    @POST("duiaApp/getRecentlyLiveListBySku")
    Call<BaseModle<List<JinToday>>> getRecentlyLiveListByDay(@Field("sku") int sku,
                                                        @Field("type") int type,
                                                        @Field("appType") int appType,
                                                        @Field("day") int day);

    /**
     * 获取消息列表
     * @param sku
     * @param appType
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("appMsg/getMsgsBySkuIdAndAppType")
    Call<BaseModle<List<Msgdesc>>> getMsgsBySkuId(@Field("skuId") int sku,
                                                  @Field("appType") int appType,
                                                  @Field("type") int type);

    /**
     * 获取直播的预约数量
     * @param courseId
     * @param appType
     * @return
     */
    @FormUrlEncoded
    @POST("duiaApp/getSubscribeNum")
    Call<YuYue> getSubscribeNum(@Field("liveCourseId") int courseId,
                                @Field("type") int appType);
}
