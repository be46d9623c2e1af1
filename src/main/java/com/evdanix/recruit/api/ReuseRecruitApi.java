/*
 * Static entry points for recruit network calls: downloading the city file and a PDF resume,
 * fetching share content, reading resume progress, deleting a resume, and reading or changing the
 * message switch. Most calls use ServiceGenerator services and report to a DataCallBack with a
 * fixed apiType per call, through either successCallBack or noNetCallBack. The PDF download and
 * getMsgSwitch build their own Retrofit instances instead.
 */
package com.evdanix.recruit.api;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evdanix.recruit.entity.CityVersion;
import com.evdanix.recruit.ui.resume.other.DataCallBack;
import com.evdanix.recruit.utils.DownJsonUtils;
import com.evdanix.signature.RequestInspector;
import com.evdanix.tool_core.helper.ApiDomains;
import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.helper.UserInfoHelper;
import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.BaseObserver;
import com.evdanix.tool_core.net.RxSchedulers;
import com.evdanix.tool_core.net.ServiceGenerator;
import com.evdanix.tool_core.utils.PathUtils;
import com.efs.sdk.net.OkHttpInterceptor;
import com.efs.sdk.net.OkHttpListener;
import com.tencent.mars.xlog.Log;

import appinfo.AppInfo2;
import session.UserSession;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import pay.clientZfb.paypost.ShareContentEntity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 功能描述：复用的招聘Api统一管理区
 * 1、PDF简历下载
 * 2、职位分享
 * 3、获取个人资料完成进度
 */
public class ReuseRecruitApi {
    /**
     * Base URL of the separate Retrofit client that only downPDFResume uses.
     */
    private static final String downRootUrl = "https://api.recruit.example/";


    /**
     * Asks the api host for the city file's version and path and downloads the file
     * (DownJsonUtils stores the version once the file is written).
     */
    public static void getCityJson() {
        ServiceGenerator.getService(RestRecruitApi.class).getCityVersion()
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<CityVersion>() {
                    @Override
                    protected void onSuccess(CityVersion version) {
                        // A reply without a URL is ignored, so no download starts and nothing is
                        // reported.
                        if (version != null && version.getUrl() != null) {
                            DownJsonUtils.DownJsonFile(version, DownJsonUtils.CITY);
                        }
                    }
                });
    }

    /**
     * 下载pdf简历
     */
    public static void downPDFResume(String resumeId, DataCallBack listener) {
        // The resume directory is created before the request so the body can be written straight
        // to getResumePdfPath.
        String pdfDir = PathUtils.getResumePdfDir();
        PathUtils.createDir(pdfDir);
        // The logger's log method is empty, so the BODY-level logging set below formats request
        // and response bodies but discards every line.
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {

            }
        });
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // A dedicated OkHttp client with 10-second connect and read timeouts; a stall longer than
        // that ends in onError and noNetCallBack(72).
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .eventListenerFactory(OkHttpListener.get())
                .addNetworkInterceptor(new OkHttpInterceptor())
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS);
        // Application interceptors run in the order they are added, so the logger sees the request
        // as RequestInspector left it.
        builder.addInterceptor(new RequestInspector());
        builder.addInterceptor(logInterceptor);
        // No converter factory is added; the stream yields a raw ResponseBody, which Retrofit
        // returns without conversion.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(downRootUrl)
                .client(builder.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        RestRecruitApi service = retrofit.create(RestRecruitApi.class);
        // Subscribing and observing on io keeps the disk write off the main thread, so the
        // listener callbacks also run on an io thread and any UI work in them has to be posted
        // back.
        service.downPDfResume(resumeId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        // Success is reported with null data and api type 72; on a write failure
                        // a log line is produced and the listener gets a no-network callback.
                        boolean isSuccess = DownJsonUtils.writeResponseBodyToDisk(body, PathUtils.getResumePdfPath());
                        if (isSuccess) {
                            if (listener != null)
                                listener.successCallBack(null, 72, false);
                        } else {
                            Log.e("LG", "resume pdf download failed error");
                            if (listener != null)
                                listener.noNetCallBack(72, false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network errors and HTTP error statuses arrive here and map to the same
                        // noNetCallBack(72) as a failed write.
                        if (listener != null)
                            listener.noNetCallBack(72, false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * 获取分享职位
     */
    public static void getShareContent(int orientationId, final BaseObserver<ShareContentEntity> listener) {
        // Sends the app type and orientationId to the recruit host; the caller's BaseObserver
        // receives the result directly and handles every outcome itself.
        ServiceGenerator.getCustomService(ApiDomains.getRecruitApiUrl(), RestRecruitApi.class)
                .getShareContent(AppInfo2.getAppType(), orientationId).compose(RxSchedulers.<ShareContentEntity>compose())
                .subscribe(listener);
    }


    /**
     * 获得资料完成进度.
     *
     * @param listener dataCallback
     */
    public static void getResumeProgress(@Nullable final DataCallBack listener) {
        // The session user id is a long and is cast to int for the request below.
        long userId = UserSession.getUserId();
        final int apiType = 1;
        ServiceGenerator.getCustomService(ApiDomains.getRecruitApiUrl(), RestRecruitApi.class)
                .getFinishProgress((int) userId).compose(RxSchedulers.<Integer>compose())
                .subscribe(new BaseObserver<Integer>() {
                    @Override
                    protected void onSuccess(Integer value) {
                        // The cache stores the value as text, with "0" for null or non-positive
                        // values: 45 gives "45", and 0 or -2 give "0". The listener still gets the
                        // raw value, which may be null.
                        UserInfoHelper.saveResumeProgress(AppContextHelper.getApplication(), value != null && value > 0 ? value.toString() : "0");
                        if (listener != null)
                            listener.successCallBack(value, apiType, false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first, so BaseObserver's own handling comes before
                        // the listener's noNetCallBack.
                        super.onError(e);
                        if (listener != null) {
                            listener.noNetCallBack(apiType, false);
                        }
                    }

                    @Override
                    protected void onException(BaseModel model) {
                        super.onException(model);
                        // State 1 means no progress record: the cache is cleared and "0" is
                        // reported as success, without a noNetCallBack.
                        if (model.getState() == 1) {
                            UserInfoHelper.saveResumeProgress(AppContextHelper.getApplication(), "");
                            if (listener != null)
                                listener.successCallBack("0", apiType, false);
                            return;
                        }
                        if (listener != null) {
                            listener.noNetCallBack(apiType, false);
                        }
                    }
                });
    }


    /**
     * 删除简历
     *
     * @param resumeId 简历id
     * @param listener 数据回调
     */
    public static void delResume(int resumeId, long userId, @Nullable final DataCallBack listener, final boolean isProgress) {
        // apiType tags every callback of this call so a shared DataCallBack can tell it apart;
        // isProgress is passed to the listener unchanged.
        final int apiType = 1044737;
        ServiceGenerator.getCustomService(ApiDomains.getRecruitApiUrl(), RestRecruitApi.class)
                .delResume(resumeId, userId, UserSession.getUserId()).compose(RxSchedulers.<String>compose())
                .subscribe(new BaseObserver<String>() {

                    @Override
                    protected void onSuccess(String value) {
                        if (listener != null) {
                            listener.successCallBack(value, apiType, false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (listener != null) {
                            listener.noNetCallBack(apiType, isProgress);
                        }
                    }

                    @Override
                    protected void onException(BaseModel model) {
                        super.onException(model);
                        // State 1 reports "0" as success only, without a noNetCallBack.
                        if (model.getState() == 1) {
                            if (listener != null) {
                                listener.successCallBack("0", apiType, isProgress);
                            }
                            return;
                        }
                        if (listener != null) {
                            listener.noNetCallBack(apiType, isProgress);
                        }
                    }
                });
    }

    /**
     * The listener is called in every branch without a null check, so callers must pass one; each
     * failure path reports noNetCallBack with apiType 11473157.
     */
    public static void getMsgSwitch(long userId, final DataCallBack<String> listener) {
        final int apiType = 11473157;

        // A bare Retrofit on the push-switch host with no call adapter or converter, so the call
        // is a plain Call<ResponseBody> run with enqueue, whose callbacks arrive on the main
        // thread on Android.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(ApiDomains.getPushSwitchApiUrl()).build();
        RestRecruitApi service = retrofit.create(RestRecruitApi.class);
        service.getRecruitJpushSwitch(userId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        // A parse failure or a missing body is printed and reported to the
                        // listener as a no-network callback.
                        JSONObject jsonObject = JSON.parseObject(response.body().string());
                        // Without a resInfo key the listener gets a no-network callback too.
                        if (jsonObject.containsKey("resInfo")) {
                            // String.valueOf turns any JSON value into text: true gives "true", 1
                            // gives "1", and a present key holding null gives "null".
                            String switchStatus = String.valueOf(jsonObject.get("resInfo"));
                            listener.successCallBack(switchStatus, apiType, false);
                        } else {
                            listener.noNetCallBack(apiType, false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.noNetCallBack(apiType, false);
                    }
                } else {
                    // A non-2xx status is reported the same way as a network failure.
                    listener.noNetCallBack(apiType, false);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                listener.noNetCallBack(apiType, false);
            }
        });
    }

    public static void changeMsgSwitch(long userId, String opStatus) {
        // Fire-and-forget: the result is ignored and errors are left to BaseObserver.
        ServiceGenerator.getCustomService(ApiDomains.getPushSwitchApiUrl(), RestRecruitApi.class)
                .changeRecruitJpushSwitch(userId, opStatus).compose(RxSchedulers.<String>compose())
                .subscribe(new BaseObserver<String>() {
                    // Nothing happens on success, so no caller learns whether the change took
                    // effect.
                    @Override
                    protected void onSuccess(String value) {
                    }
                });
    }

}
