/*
 * Lazily builds one Retrofit client for the fixed play-URL host and exposes LetvService, whose
 * single form POST returns a LeTVPlayUrlBean parsed by Gson.
 */
package com.evdanix.video.handler;

import com.evdanix.video.bean.LeTVPlayUrlBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class LetvServiceFactory {
	
	public static LetvService letvService = null;
	public static Retrofit retrofit;
	public static LetvService getLetvService() {
		String baseURl = "http://api.braroto.com/";
		// If building throws, the exception is dropped and the previous letvService is returned,
		// which is null on the first call, so callers must check for null.
		if (retrofit == null || letvService == null) {
			try {
				Gson gson = new GsonBuilder().create();
				OkHttpClient okHttpClient = new OkHttpClient.Builder()
						.build();
				retrofit = new Retrofit.Builder().baseUrl(baseURl).client(okHttpClient).addConverterFactory(GsonConverterFactory.create(gson)).build();
				letvService = retrofit.create(LetvService.class);
			} catch (Exception e) {

			}
		}
		return letvService;
	}

	public interface LetvService {
		
		/**
		 * The five values go as url-encoded form fields; ts is sent as its decimal text.
		 */
		@FormUrlEncoded
		@POST("getplayurl.php")
        Call<LeTVPlayUrlBean> getPlayUrl(
				@Field("user") String user,
				@Field("video") String video,
				@Field("vtype") String vtype,
				@Field("ts") int ts,
				@Field("sign") String sign
		);
		

	}

}
