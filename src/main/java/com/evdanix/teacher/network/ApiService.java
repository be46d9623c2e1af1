/*
 * Declares three form-encoded POST endpoints, resolved against the base URL that ApiClient sets.
 * Each method's parameters are sent as the form fields named in @Field. The two list calls type
 * the BaseModle payload with their item beans.
 */
package com.evdanix.teacher.network;

import com.evdanix.teacher.bean.BaseModle;
import com.evdanix.teacher.bean.InterviewVideo;
import com.evdanix.teacher.bean.VideoListItemBean;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiService {
    /**
     * 面试视频列表
     */
    @FormUrlEncoded
    @POST("duiaApp/getInterviewVideoList")
    Call<BaseModle<List<InterviewVideo>>> getInterviewVideoList(@Field("skuId")int skuId, @Field("userId")int userId);
    /*
    * 点赞
    * */
    @FormUrlEncoded
    @POST("duiaApp/pointPraise")
    Call<BaseModle> praisePoint(@Field("userId")int userId, @Field("vid")int vid);
    /**
     * videoList列表
     */
    @FormUrlEncoded
    @POST("duiaApp/getVideoListByTypeNewForJs")
    Call<BaseModle<List<VideoListItemBean>>> getVideoListByType(@Field("appType") int appType,@Field("skuId") int skuId);
}
