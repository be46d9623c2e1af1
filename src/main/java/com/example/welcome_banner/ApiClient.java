/*
 * Builds and caches two Retrofit services in static fields. One serves the banner lookup against
 * the param base URL and the other posts the page count against the api base URL; UrlConfig picks
 * both URLs from the stored environment. Each getter builds its service on the first call and then
 * returns the cached instance, so a later environment change in SpUtils does not reach a service
 * already built. Any exception while building is printed and swallowed, and the getter then
 * returns null.
 */
package com.example.welcome_banner;

import android.content.Context;

import com.evdanix.net.LogInterceptor;
import com.evdanix.net.SignInterceptor;
import com.evdanix.onlineconfig.a.ParamManager;
import com.evdanix.onlineconfig.retrofit.BaseModle;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class ApiClient {
	public static Retrofit paramRetrofit;
	public static WelcomeBannerApi paramService;
	public static Retrofit apiRetrofit;
	public static AddPageNumApi apiService;

	public static boolean isOkHttpLogEnabled(Context context) {
		// Reads the online param named here; only the exact value open turns on the extra
		// interceptors.
		return ParamManager.getInstance().getParam(context, "open_okhttp_log_interceptor").equals("open");
	}

	public static WelcomeBannerApi getParamService(Context context) {
		if (paramRetrofit == null || paramService == null) {
			try{
				Gson gson = new GsonBuilder()
						.create();

				OkHttpClient client;
				// The Stetho, SignInterceptor and LogInterceptor chain is added only when that
				// param allows it; otherwise a bare client is used.
				if (isOkHttpLogEnabled(context)) {
					client = new OkHttpClient.Builder()
							.addNetworkInterceptor(new StethoInterceptor())
							.addInterceptor(new SignInterceptor())
							.addInterceptor(new LogInterceptor())
							.build();
				} else {
					client = new OkHttpClient.Builder().build();
				}

				paramRetrofit = new Retrofit.Builder()
						.baseUrl(UrlConfig.getParamBaseUrl(context))
						.client(client)
						.addConverterFactory(GsonConverterFactory.create(gson))
						.build();
				paramService = paramRetrofit.create(WelcomeBannerApi.class);
			}catch (Exception e){
				e.printStackTrace();
			}
		}
		return paramService;
	}
	
	public static AddPageNumApi getApiService(Context context) {
		if (apiRetrofit == null || apiService == null) {
			try{
				Gson gson = new GsonBuilder()
						.create();
				// This client always carries the full interceptor chain, unlike the param client.
				OkHttpClient client = new OkHttpClient.Builder()
						.addNetworkInterceptor(new StethoInterceptor())
						.addInterceptor(new SignInterceptor())
						.addInterceptor(new LogInterceptor())
						.build();
				apiRetrofit = new Retrofit.Builder()
						.baseUrl(UrlConfig.getApiBaseUrl(context))
						.client(client)
						.addConverterFactory(GsonConverterFactory.create(gson))
						.build();
				apiService = apiRetrofit.create(AddPageNumApi.class);
			}catch (Exception e){
				e.printStackTrace();
			}
		}
		return apiService;
	}
	
	public interface WelcomeBannerApi {
		
		/**
		 * Gson parses the response body into a BaseModle wrapping one WelcomeBanner.
		 */
		@GET("appBack/getWelcomeBanner")
		Call<BaseModle<WelcomeBanner>> getWelcomeBanner(@Query("appType") int appType,
														@Query("skuId") int skuId);
	}
	
	public interface AddPageNumApi {
		@FormUrlEncoded
		@POST("appMsg/addPageNum")
		Call<BaseModle> addPageNum(@Field("startPageId") int startPageId,
								@Field("type") int type);
	}
	
}
