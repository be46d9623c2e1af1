/*
 * Declares the Retrofit endpoints used by the customer-service screens and the base URLs for three
 * backends, each in development, test and production. Every call returns an RxJava Observable of a
 * BasicModel wrapper. The interface fixes only relative paths, so the host comes from whichever
 * base URL the Retrofit instance is built with. Requests are sent as a JSON body or as form
 * fields.
 */
package com.example.duia_customerService.network;

import com.example.duia_customerService.base.BasicModel;
import com.example.duia_customerService.model.ChatBean;
import com.example.duia_customerService.model.CustomerServiceBean;
import com.example.duia_customerService.model.WeChatInfoBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface CustomerServiceApi {

    /**
     * Chatbot host. The development and test hosts use plain http, and production uses https.
     */
    String API_CHATBOT_RD_URL = "http://chatbot.api.rd.vendor.example/";//开发环境路径

    String API_CHATBOT_TEST_URL = "http://chatbot.api.test.vendor.example/";//测试环境路径

    String API_CHATBOT_URL = "https://chatbot.api.vendor.example/";//正式环境路径

    /**
     * Guide host. getOriginalId's path begins with "/", so Retrofit resolves it from the root of
     * whatever base URL it is given.
     */
    String API_GUIDE_RD_URL = "http://guide.api.rd.vendor.example/";//开发环境路径

    String API_GUIDE_TEST_URL = "http://guide.api.test.vendor.example/";//测试环境路径

    String API_GUIDE_URL = "https://guide.api.vendor.example/";//正式环境路径

    /**
     * CRM gateway host, with the same environment split as above.
     */
    String API_KETANG_RD_URL = "http://crm-gateway.rd.vendor.example/"; //开发环境路径

    String API_KETANG_TEST_URL = "http://crm-gateway.test.vendor.example/"; //测试环境路径

    String API_KETANG_URL = "https://crm-gateway.vendor.example/"; //正式环境路径

    /**
     * 获取是否匹配的企业微信
     */
    @POST("api/v2/app/duiaClass")
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    Observable<BasicModel<WeChatInfoBean>> getWeChatInfo(@Body RequestBody route);

    /**
     * 获取当前用户匹配的微信id
     *
     * @param skuId      该参数值为用户进入客户中心前保存的skuId值
     * @param entNumber  是为了获取对应的企业微信号
     */
    @POST("api/kefu/getChat")
    @FormUrlEncoded
    Observable<BasicModel<CustomerServiceBean>> getChat(@Field("appId") int appId,
                                                        @Field("skuId") int skuId,
                                                        @Field("entNumber") int entNumber,
                                                        @Field("version") String version);

    /**
     * 获取当前用户匹配的微信id
     * @param appId 应用id
     */

    @POST("api/kefu/oterChats")
    @FormUrlEncoded
    Observable<BasicModel<List<ChatBean>>> getChats(@Field("appId") int appId);


    /**
     * 获取用于接口校验的openId（originalId）
     */
    @GET("/guideJumpCrm/getOriginalId")
    Observable<BasicModel<String>> getOriginalId();

}
