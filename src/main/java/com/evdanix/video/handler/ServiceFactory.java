/*
 * Builds lazily cached Retrofit clients that all expose the same DuiaService interface.
 * getDuiaService, getTuService and getRuhangService read their base URL from preferences and add
 * Stetho plus a default SignInterceptor. getSignedService gives SignInterceptor header names and a
 * salt, and getCcService targets the CC video host with an XML converter. Each getter builds once
 * and then returns its cached service, so a base URL changed in preferences later has no effect. A
 * build exception is caught, and the getter then returns null if nothing was built before.
 */
package com.evdanix.video.handler;

import android.content.Context;
import android.util.Log;

import com.evdanix.net.SignInterceptor;
import com.evdanix.video.bean.BaseModle;
import com.evdanix.video.bean.CCVideoDataXml;
import com.evdanix.video.bean.ChaptersLecture;
import com.evdanix.video.bean.ConsultBean;
import com.evdanix.video.bean.NavigatEntity;
import com.evdanix.video.bean.TimestampBean;
import com.evdanix.video.bean.UploadBean;
import com.evdanix.video.bean.Video;
import com.evdanix.video.utils.PreferenceUtils;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public class ServiceFactory {
	/**
	 * Each service field caches one getter's result; while it is null, that getter tries to build
	 * again on its next call.
	 */
	public static DuiaService tuService = null;
	public static DuiaService ruhangService = null;
	public static DuiaService signedService = null;
	public static DuiaService duiaService = null;
	public static DuiaService backupService = null;
	public static DuiaService ccService = null;
	/**
	 * Both getDuiaService and getTuService assign this field, so it holds whichever was built
	 * last; getDuiaService also rebuilds when it is null.
	 */
	public static Retrofit retrofit;

	public static DuiaService getDuiaService(Context context) {
		String baseURl = PreferenceUtils.getString(context, "api_duia_url", "http://api.courseapp.example/");
		if (retrofit == null || duiaService == null) {
			try {
				Gson gson = new GsonBuilder().create();
				// As an application interceptor, SignInterceptor runs once per call before
				// redirects and retries; Stetho, as a network interceptor, sees each request
				// actually sent, including headers the signer added.
				OkHttpClient okHttpClient = new OkHttpClient.Builder()
						.addNetworkInterceptor(new StethoInterceptor())
						.addInterceptor(
								new SignInterceptor())
						.build();
				retrofit = new Retrofit.Builder().baseUrl(baseURl).client(okHttpClient).addConverterFactory(GsonConverterFactory.create(gson)).addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();
				duiaService = retrofit.create(DuiaService.class);
			} catch (Exception e) {

			}
		}
		return duiaService;
	}

	public static DuiaService getTuService(Context context) {
		String baseURl = PreferenceUtils.getString(context, "api_tu_url", "http://tu.courseapp.example");
		if (tuService == null || tuService == null) {
			try {
				Gson gson = new GsonBuilder().create();
				OkHttpClient okHttpClient = new OkHttpClient.Builder()
						.addNetworkInterceptor(new StethoInterceptor())
						.addInterceptor(
								new SignInterceptor())
						.build();
				// Overwrites the shared retrofit field; a later getDuiaService still builds its
				// own client because duiaService stays null until then.
				retrofit = new Retrofit.Builder().baseUrl(baseURl).client(okHttpClient).addConverterFactory(GsonConverterFactory.create(gson)).addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();
				tuService = retrofit.create(DuiaService.class);
			} catch (Exception e) {

			}
		}
		return tuService;
	}

	public static DuiaService getRuhangService(Context context) {
		String baseURl = PreferenceUtils.getString(context, "api_ruhang_url", "http://api.courseapp.example/");
		if (ruhangService == null || ruhangService == null) {
			try {
				Gson gson = new GsonBuilder().create();
				OkHttpClient okHttpClient = new OkHttpClient.Builder()
						.addNetworkInterceptor(new StethoInterceptor())
						.addInterceptor(
								new SignInterceptor())
						.build();
				ruhangService = new Retrofit.Builder().baseUrl(baseURl).client(okHttpClient).addConverterFactory(GsonConverterFactory.create(gson)).addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build().create(DuiaService.class);
			} catch (Exception e) {

			}
		}
		return ruhangService;
	}

	public static DuiaService getSignedService(Context context) {
		String baseURl = PreferenceUtils.getString(context, "api_duia_url", "http://api.courseapp.example/");
		// Same preference key and default as getDuiaService but a separate client and cache, so
		// both can exist at once.
		if (signedService == null) {
			try {
				// The map and the fixed salt string go to SignInterceptor's two-argument
				// constructor; the other getters use its no-argument form.
				HashMap<String, String> headerAttrs = new HashMap<String, String>();
				headerAttrs.put("KEY_TOKEN", "signtoken");
				headerAttrs.put("KEY_SIGN", "signature");
				headerAttrs.put("KEY_PLATFORM", "platform");
				headerAttrs.put("KEY_APP_VERSION", "appVersion");

				Gson gson = new GsonBuilder().create();
				OkHttpClient okHttpClient = new OkHttpClient.Builder()
						.addNetworkInterceptor(new StethoInterceptor())
						.addInterceptor(
								new SignInterceptor(headerAttrs, "SIGN_SALT_PLACEHOLDER"))
						.build();
				signedService = new Retrofit.Builder().baseUrl(baseURl).client(okHttpClient).addConverterFactory(GsonConverterFactory.create(gson)).addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build().create(DuiaService.class);
			} catch (Exception e) {

			}
		}
		return signedService;
	}

	public interface DuiaService {
		/**
		 * Methods returning Call need execute or enqueue by the caller; Observable methods rely on
		 * the RxJava adapter that every builder here registers.
		 */
		@POST("duiaApp/getTimestamp")
        Call<BaseModle<TimestampBean>> getTimestamp();

		@FormUrlEncoded
		@POST("duiaApp/getStudyCoursePpt")
        Call<BaseModle<List<ChaptersLecture>>> getStudyCoursePpt(
				@Field("dicCode") String dicCode, @Field("courseId") String courseId);

		@FormUrlEncoded
		@POST("duiaApp/getCourseLectures")
        Observable<BaseModle<Video>> getCourseLectures(
				@Field("courseId") int courseId);
		
		@FormUrlEncoded
		@POST("duiaApp/getCourseConfigs")
        Observable<BaseModle<List<NavigatEntity>>> getCourseConfigs(@Field("appType") int appType,@Field("skuId") int skuId);
		
		 @FormUrlEncoded
		@POST("statistics/collectFeedBack")
        Observable<BaseModle> collectFeedBack(
				@Field("appType") int appType, @Field("skuId") int skuId,@Field("courseId") int courseId,@Field("userId") int userId,@Field("classify") int classify,
        		@Field("type") int type, @Field("content") String content,@Field("platform") int platform,@Field("version") String version,
        		@Field("modelNo") String modelNo,@Field("system") String system,@Field("mobile") String mobile);
		
		 @FormUrlEncoded
		 @POST("duiaApp/uploadVideoHistory")
        Observable<BaseModle<Object>> uploadVideoHistory(@Field("userId") int userId,
														 @Field("userTakings") String userTakings);

		@GET
		@Streaming
        Observable<ResponseBody> downloadFile(@Url String url);

		@FormUrlEncoded
		@POST("duiaApp/downloadTakingHistory")
        Observable<BaseModle<List<UploadBean>>> downloadTakingHistory(@Field("courseIds") String courseIds,
                                                                         @Field("userId") int userId,
                                                                         @Field("synchronousTime") long synchronousTime,
																		  @Field("type") int type);

		// 获取课程录播列表
		@FormUrlEncoded
		@POST("course/play")
        Observable<BaseModle<Video>> getCoursePlay(@Field("courseId") int courseId);

		// 上传服务器数据v2
		@FormUrlEncoded
		@POST("app/upload/video/history")
        Observable<BaseModle<Object>> uploadVideoHistoryV2(@Field("userId") int userId,
														   @Field("userTakings") String userTakings);

		/**
		 * Only ccService has the SimpleXml converter that can build CCVideoDataXml; the other
		 * getters parse with Gson.
		 */
		@GET
		Observable<CCVideoDataXml> getCcVideoData(@Url String url);

		// 从服务器获取数据
		@FormUrlEncoded
		@POST("app/down/video/history")
        Observable<BaseModle<List<UploadBean>>> downloadVideoHistory(@Field("courseIds") String courseIds,
																	 @Field("userId") int userId,
																	 @Field("synchronousTime") long synchronousTime,
																	 @Field("type") int type);

        // 老师答疑
        @FormUrlEncoded
        @POST("duiaApp/getZixunCount")
        Observable<BaseModle<ConsultBean>> getZixunCount(@Field("courseId") int courseId);



		@FormUrlEncoded
		@POST("duiaApp/commitZixun")
		Observable<BaseModle> commitZixun(@Field("courseId") int courseId);

	}
	public static DuiaService getCcService(Context context) {
		String baseURl = "http://union.bokecc.com/";
		// Unlike the other getters, a build failure here is logged under the tag ccvideohttp
		// before null is returned.
		if (ccService == null) {
			try {
				Gson gson = new GsonBuilder().create();
				OkHttpClient okHttpClient = new OkHttpClient.Builder()
						.connectTimeout(10, TimeUnit.SECONDS)
						.addNetworkInterceptor(new StethoInterceptor())
						.build();
				// This instance parses every response as XML and has no SignInterceptor, so JSON
				// endpoints called through it do not go through Gson.
				ccService = new Retrofit.Builder().baseUrl(baseURl).client(okHttpClient).addConverterFactory(SimpleXmlConverterFactory.create()).addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build().create(DuiaService.class);
			} catch (Exception e) {
Log.e("ccvideohttp",e.toString());
			}
		}
		return ccService;
	}

}
