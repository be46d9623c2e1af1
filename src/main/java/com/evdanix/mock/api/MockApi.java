/*
 * Retrofit interface in which each method sends a form-encoded POST and returns an RxJava
 * Observable of the server's BaseModel wrapper. The paths are constants from RestApi, and each
 * @Field gives the form key that is sent. Nothing is sent until the Observable is subscribed, so
 * the caller chooses the threads.
 */
package com.evdanix.mock.api;

import com.evdanix.mock.entity.BaobanEntity;
import com.evdanix.mock.entity.ClassMockExamsBean;
import com.evdanix.mock.entity.OpenMockExamBean;
import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.RestApi;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The mock exam requests (the paths are RestApi's): a class's mock exams, the open mock
 * contest and its history, sign-up, share records, entering an exam, and the classes on sale.
 */
public interface MockApi {
    /**
     * Gson fills the reply into ClassMockExamsBean rows. userId is sent as a long while the other
     * ids are ints.
     */
    @FormUrlEncoded
    @POST(RestApi.GETMOCKEXAM)
    Observable<BaseModel<List<ClassMockExamsBean>>> getClassMockExams(@Field("classId") int classId, @Field("skuId") int skuId, @Field("userId") long userId);

    /**
     * Takes the same keys as getOpenMockExam but returns a list of plain exam rows rather than one
     * contest object.
     */
    @FormUrlEncoded
    @POST(RestApi.GET_OPEN_MOCK_LIST)
    Observable<BaseModel<List<ClassMockExamsBean>>> getOpenMockExamList(@Field("skuId") long skuId, @Field("mockType") int mockType, @Field("userId") long userId);

    /**
     * The reply is an OpenMockExamBean, which adds the contest's exam list and the user's records
     * to the base exam fields.
     */
    @FormUrlEncoded
    @POST(RestApi.GET_OPENMOCKEXAM)
    Observable<BaseModel<OpenMockExamBean>> getOpenMockExam(@Field("skuId") long skuId, @Field("mockType") int mockType, @Field("userId") long userId);

    /**
     * isVip goes out as an int form value, not a boolean.
     */
    @FormUrlEncoded
    @POST(RestApi.APPOINTMENT_MOCKEXAM)
    Observable<BaseModel<String>> appointmentMockExam(@Field("openMockExamId") int openMockExamId, @Field("mockExamId") int mockExamId,
                                                      @Field("isVip") int isVip, @Field("userId") long userId);

    /**
     * The Integer payload is passed through unread here; callers decide what its value means.
     */
    @FormUrlEncoded
    @POST(RestApi.IS_SHARE)
    Observable<BaseModel<Integer>> isShare(@Field("openMockExamId") int openMockExamId, @Field("userId") long userId);

    @FormUrlEncoded
    @POST(RestApi.SAVE_SHARE_RECORD)
    Observable<BaseModel<String>> saveShareRecord(@Field("openMockExamId") int openMockExamId, @Field("userId") long userId);

    @FormUrlEncoded
    @POST(RestApi.SAVE_USERMOCKEXAM)
    Observable<BaseModel<String>> enterMockExam(@Field("openMockExamId") int openMockExamId, @Field("userId") long userId);

    /**
     * Only skuId is sent, so the class list does not depend on the user.
     */
    @FormUrlEncoded
    @POST(RestApi.GET_BAOBAN_LIST)
    Observable<BaseModel<List<BaobanEntity>>> getBaobanList(@Field("skuId") int skuId);

    /**
     * id and type are strings here, unlike the int ids of the other calls.
     */
    @FormUrlEncoded
    @POST(RestApi.POST_MOCK_AI_STATISTIC)
    Observable<BaseModel<String>> statistics(@Field("id") String id, @Field("type") String type, @Field("userId") long userId);
}
