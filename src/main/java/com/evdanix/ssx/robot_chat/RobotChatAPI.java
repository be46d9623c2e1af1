/*
 * Retrofit endpoints of the guide service, each returning an RxJava Observable of a BaseModel
 * wrapper. The first three take an encoded payload and a timestamp as query parameters; the last
 * takes none.
 */
package com.evdanix.ssx.robot_chat;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RobotChatAPI {

    @GET("/guideUserWx/sign")
    Observable<BaseModel<Boolean>> getUserAddWx(@Query("_v191217") String result, @Query("_t") long time);

    @GET("/guideUserWx/v2/sign")
    Observable<BaseModel<Boolean>> getUserAddWxNew(@Query("_v191217") String result, @Query("_t") long time);

    /**
     * RobotChatService.init calls this with its URL-encoded RSA ciphertext.
     */
    @GET("/guideJump/getByAppAndSku")
    Observable<BaseModel<List<AppJumpInfoBean>>> getSkuJumpInfo(@Query("_v191217") String result, @Query("_t") long time);

    @GET("/guideJumpCrm/getOriginalId")
    Observable<BaseModel<String>> getMiniProgramOriginalId();

}
