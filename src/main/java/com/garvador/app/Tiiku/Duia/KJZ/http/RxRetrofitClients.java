/*
 * Builds Retrofit instances for ApiService with the RxJava call adapter, so both Call and
 * Observable methods work. getApiService caches one client in static fields on first use.
 * getUsersService builds a fresh OkHttpClient and Retrofit on every call, against a usersApp/ base
 * path. Both swallow setup exceptions and then return null or the cached value.
 */
package com.garvador.app.Tiiku.Duia.KJZ.http;

import com.evdanix.net.SignInterceptor;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 客户端 RxJava模式
 * 
 *
 */
public class RxRetrofitClients {
	
	public static Retrofit retrofit;
	public static ApiService apiService;

	public static ApiService getApiService() {
		// Unlike RetrofitClients, the rebuild condition looks at retrofit alone.
		if(retrofit == null){

			try {

				Gson gson = new GsonBuilder().create();
				
				OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
				okHttpBuilder.addNetworkInterceptor(new StethoInterceptor())
				.addInterceptor(new SignInterceptor());
				OkHttpClient okHttp = okHttpBuilder.build();

				// The always-true comparison selects the first base URL, which has no extra path
				// segment, so endpoints resolve at the host root.
				String baseUrl = "release".equals("release") ? "http://api.learnhub.example/"
						:
						"release".equals("rdtest") ? "http://api.rd.learnhub.example/" : "http://api.sectest.learnhub.example/";
				retrofit = new Retrofit.Builder()
					.baseUrl(baseUrl)
					.client(okHttp)
					.addCallAdapterFactory(RxJavaCallAdapterFactory.create())
					.addConverterFactory(GsonConverterFactory.create(gson))
					.build();

				apiService = retrofit.create(ApiService.class);
				
			} catch (Exception e) {
			}
		}
		
		return apiService;
	}
	
	public static ApiService getUsersService(){
		ApiService service = null;
		try{

		Gson gson = new GsonBuilder().create();
		
		OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
		
		okHttpBuilder.addNetworkInterceptor(new StethoInterceptor())
		.addInterceptor(new SignInterceptor());
		
		OkHttpClient okHttp = okHttpBuilder.build();

		// With the usersApp/ segment, a relative path such as login resolves to usersApp/login.
		String usersBaseUrl = "release".equals("release") ? "http://api.learnhub.example/usersApp/"
				:
				"release".equals("rdtest") ? "http://api.rd.learnhub.example/usersApp/" : "http://api.sectest.learnhub.example/usersApp/";
		service = new Retrofit.Builder()
			.baseUrl(usersBaseUrl)
			.client(okHttp)
			.addCallAdapterFactory(RxJavaCallAdapterFactory.create())
			.addConverterFactory(GsonConverterFactory.create(gson))
			.build()
			.create(ApiService.class);
		}catch (Exception e){
		}
		// Null if any setup step threw; otherwise a new, uncached proxy.
		return service;
	}
}
