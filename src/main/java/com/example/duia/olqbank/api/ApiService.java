/*
 * Declares the Retrofit endpoints for posting a topic, fetching push messages and looking up a
 * video play address. Every method is a form-encoded POST whose @Field values become the request
 * body, and each returns a Call that the caller must execute or enqueue. Relative paths resolve
 * against the base URL of the Retrofit instance that created the proxy. The play-address method
 * carries an absolute URL, which Retrofit uses in place of that base.
 */
package com.example.duia.olqbank.api;

import com.evdanix.duiba.kjb_lib.entity.BaseModle;
import com.evdanix.video.bean.LeTVPlayUrlBean;
import com.evdanix.online_qbank.bean.OnlineHttpBean;
import com.example.duia.olqbank.bean.PushMessageInfo;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * getPushMessages and getMsgBySkuAndAppType post to the same path with the same three fields, so
 * both return the same list of push messages wrapped in BaseModle.
 */
public interface ApiService {

    /**
     * 发帖
     */
    @FormUrlEncoded
    @POST("duibaApp/publishTopicNew")
    Call<OnlineHttpBean> publishTopic(@Field("userId")String userId,
                                      @Field("groupId")String groupId,
                                      @Field("topic")String topic,
                                      @Field("content")String content,
                                      @Field("categoryId")String categoryId,
                                      @Field("sources")String sources,
                                      @Field("appType")String appType);

    /**
     * 拉取推送消息
     */
    @FormUrlEncoded
    @POST("appMsg/getMsgsBySkuIdAndAppType")
    Call<BaseModle<List<PushMessageInfo>>> getPushMessages(@Field("skuId") int skuId,
                                                      @Field("appType") int appType,
                                                      @Field("type") int type);

    /** The same messages, under the name the exercise page calls. */
    @FormUrlEncoded
    @POST("appMsg/getMsgsBySkuIdAndAppType")
    Call<BaseModle<List<PushMessageInfo>>> getMsgBySkuAndAppType(@Field("skuId") int skuId,
                                                      @Field("appType") int appType,
                                                      @Field("type") int type);

    /**
     * 获取乐视播放的地址
     */
    @FormUrlEncoded
    @POST("http://api.braroto.com/getplayurl.php")
    Call<LeTVPlayUrlBean> getLetvPlayUrl(@Field("user") String user,
                                         @Field("video") String video,
                                         @Field("vtype") String vtype,
                                         @Field("ts") int ts,
                                         @Field("sign") String sign);
}
