/*
 * A Retrofit interface; its one call is resolved against the base url of whichever Retrofit
 * instance creates it.
 */
package com.evdanix.videodown;

import com.evdanix.tool_core.net.BaseModel;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The video platform's address lookup for downloading a lecture (its addresses by definition).
 */
public interface VideoDownApi {

    /**
     * Sends the five values as form fields under the exact names shown, the same five that
     * VideoUrlParameter carries; the Observable emits the BaseModel-wrapped list once the reply is
     * parsed.
     */
    @FormUrlEncoded
    @POST("video/getVideoUrl")
    Observable<BaseModel<List<VideoUrlBean>>> getVideoDownUrl(@Field("courseId") long courseId,
                                                              @Field("lectureId") long lectureId,
                                                              @Field("videoLine") int videoLine,
                                                              @Field("videoType") int videoType,
                                                              @Field("videofrom") int videofrom);
}
