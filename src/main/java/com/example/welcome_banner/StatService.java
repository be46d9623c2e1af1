/*
 * Declares one form-encoded POST to appMsg/addPageStat carrying a banner id and event type;
 * callers enqueue the returned Call.
 */
package com.example.welcome_banner;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The welcome banner's closes (type 3).
 */
public interface StatService {
    @FormUrlEncoded
    @POST("appMsg/addPageStat")
    Call<BaseModle> reportStat(@Field("startPageId") int startPageId, @Field("type") int type);
}
