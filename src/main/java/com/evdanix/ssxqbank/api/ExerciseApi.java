/*
 * Declares one form-encoded POST to duibaApp/getExecrisePaper carrying groupId, userId, pageNo and
 * pageSize; Gson parses the response into a BaseModle wrapping a list of EveryPraticeCallWarFirst,
 * and the caller must still execute or enqueue the returned Call.
 */
package com.evdanix.ssxqbank.api;

import com.evdanix.ssxqbank.bean.EveryPraticeCallWarFirst;
import com.evdanix.duiba.kjb_lib.entity.BaseModle;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ExerciseApi {
    /*
    * @param groupId  分组id
      @param userId userId
      @param pageNo
      @param pageSize
    * */
    @FormUrlEncoded
    @POST("duibaApp/getExecrisePaper")
    Call<BaseModle<List<EveryPraticeCallWarFirst>>> getExercisePaper(@Field("groupId") int groupId, @Field("userId") int userId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);
}
