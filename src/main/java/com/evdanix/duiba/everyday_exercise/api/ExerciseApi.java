/*
 * Declares the Retrofit endpoints of the daily exercise service. Each method posts form-encoded
 * fields to a path relative to the base URL chosen in ExerciseApiClient and returns a Call. Gson
 * parses the response body into a BaseModle wrapper around the typed data. Every field value is
 * sent as a String, so numeric ids, dates, durations and page numbers must be turned into text by
 * the caller.
 */
package com.evdanix.duiba.everyday_exercise.api;

import com.evdanix.duiba.everyday_exercise.entity.AnswerResInfo;
import com.evdanix.duiba.everyday_exercise.entity.EveryPraticeCallWarFirst;
import com.evdanix.duiba.everyday_exercise.entity.EveryPraticeCallWarList;
import com.evdanix.duiba.everyday_exercise.entity.PaperByDate;
import com.evdanix.duiba.everyday_exercise.entity.UserScore;
import com.evdanix.duiba.kjb_lib.entity.BaseModle;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ExerciseApi {

    /**
     * 获取每日一考练习题
     */
    @FormUrlEncoded
    @POST("getExerisePaper")
    Call<BaseModle<AnswerResInfo>> getExercisePaper(@Field("userId") String userId,
                                                    @Field("paperId") String paperId);

    /**
     * 按日期获取试卷
     */
    @FormUrlEncoded
    @POST("getcePaper")
    Call<BaseModle<PaperByDate>> getPaperByDate(@Field("groupId") String groupId,
                                                @Field("userId") String userId,
                                                @Field("date") String date);

    /**
     * The data type is Object, so Gson maps whatever JSON arrives into generic maps, lists,
     * numbers or strings.
     */
    @FormUrlEncoded
    @POST("submitAnswer")
    Call<BaseModle<Object>> submitAnswer(@Field("userId") String userId,
                                                  @Field("paperId") String paperId,
                                                  @Field("duration") String duration,
                                                  @Field("examResult") String examResult);
    //每日一练之等你来战
    @FormUrlEncoded
    @POST("getExeriseDuelList")
    Call<BaseModle<List<EveryPraticeCallWarList>>> getDuelList(@Field("groupId") String groupId,
                                                               @Field("userId") String userId,
                                                               @Field("paperId") String paperId,
                                                               @Field("isNewFriend") String isNewFriend,
                                                               @Field("pageNo") String pageNo,
                                                               @Field("pageSize") String pageSize);

    /**
     * The enrollment result comes back as a bare Integer inside BaseModle.
     */
    @FormUrlEncoded
    @POST("setEnroll")
    Call<BaseModle<Integer>> setEnroll(@Field("groupId") String groupId,
                                       @Field("userId") String userId,
                                       @Field("paperId") String paperId);
    /**
     * Fetches one user's score for one paper, parsed into UserScore.
     */
    @FormUrlEncoded
    @POST("getUserScore")
    Call<BaseModle<UserScore>> getUserScore(@Field("userId") String userId,
                                  @Field("paperId") String paperId);
    /**
     * Posts to getExecrisePaper, a different path from the getExerisePaper used by
     * getExercisePaper. It returns one page of EveryPraticeCallWarFirst entries chosen by pageNo
     * and pageSize.
     */
    @FormUrlEncoded
    @POST("getExecrisePaper")
    Call<BaseModle<List<EveryPraticeCallWarFirst>>> getExercisePaperList( @Field("groupId") String groupId,
                                                                          @Field("userId") String userId,
                                                                          @Field("pageNo") String pageNo,
                                                                          @Field("pageSize") String pageSize);
    /**
     * The Java parameter names differ from the wire names: userId is sent as field id, and paperId
     * as field duelId.
     */
    @FormUrlEncoded
    @POST("setExeriseDuel")
    Call<BaseModle<Integer>> setDuel(@Field("id") String userId,
                               @Field("duelId") String paperId);

    /**
     * Looks up the topic id for a paper within a group; the server answers with an Integer.
     */
    @FormUrlEncoded
    @POST("getDayPracticeTopicIdByPaperIdAndGroupId")
    Call<BaseModle<Integer>> getTopicIdByPaperAndGroup(@Field("paperId") String paperId,@Field("groupId") String groupId);
}
