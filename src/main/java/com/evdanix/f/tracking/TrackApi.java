/*
 * Retrofit interface for the statistics endpoints. Each method sends a form-encoded POST to a path
 * relative to the base URL that TrackApiFactory sets, and Gson turns the response body into an
 * untyped Object.
 */
package com.evdanix.f.tracking;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TrackApi {

    /**
     * In the FieldMap methods each map entry becomes one form field, so the caller decides both
     * the field names and the values.
     */
    @FormUrlEncoded
    @POST("trackReg/add")
    Call<Object> addRegister(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("trackLogin/add")
    Call<Object> addLogin(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("trackLiveLook/add")
    Call<Object> addLiveLook(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("trackLiveLook/addReLook")
    Call<Object> addReLook(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("trackVideoLook/add")
    Call<Object> addVideoLook(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("trackVideoDownload/add")
    Call<Object> addVideoDownload(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("trackClassCourseLive/add")
    Call<Object> addClassCourseLive(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("trackClassCourseVideoLook/add")
    Call<Object> addClassCourseVideoLook(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("trackStartup/add")
    Call<Object> addStartup(@FieldMap Map<String, Object> params);

    /**
     * Unlike the other methods, this one sends exactly these six named fields rather than a map.
     */
    @FormUrlEncoded
    @POST("trackLiveContact/add")
    Call<Object> addLiveContact(@Field("userId") int userId, @Field("liveId") String liveId, @Field("liveSku") int liveSku, @Field("source") String source, @Field("uuid") String uuid, @Field("type") int type);

}
