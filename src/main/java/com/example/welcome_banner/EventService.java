package com.example.welcome_banner;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The welcome banner's shows and clicks (type 1 shown, 2 clicked).
 */
public interface EventService {
    @FormUrlEncoded
    @POST("appMsg/addPageNum")
    Call<BaseModle> report(@Field("startPageId") int startPageId, @Field("type") int type);
}
