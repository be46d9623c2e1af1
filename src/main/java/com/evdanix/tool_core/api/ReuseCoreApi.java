/*
 * Static request helpers built on Retrofit services from ServiceGenerator. Each method subscribes
 * on the io scheduler and, where a caller waits, moves the answer to the main thread and passes
 * BaseObserver's three outcomes (data, server error, failure) to MVPModelCallbacks. The
 * red-envelope texts are cached in a static list. The recruit job list and map file are cached on
 * disk at BannerApi paths, with writeFile doing the writing and UserInfoHelper keeping the map
 * file's version.
 */
package com.evdanix.tool_core.api;

import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.BaseObserver;
import com.evdanix.tool_core.net.MVPModelCallbacks;
import com.evdanix.tool_core.net.ServiceGenerator;

import com.evdanix.tool_core.entity.SelectorJobEntity;
import com.evdanix.tool_core.helper.ApiDomains;
import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.helper.UserInfoHelper;
import com.evdanix.tool_core.utils.BannerApi;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Requests shared by several modules; answers arrive on the main thread.
 */
public class ReuseCoreApi {

    /** The texts of the live classes' red-envelope rules, once loaded (getExamQuery). */
    public static ArrayList<String> livePlayRedCopywritings = new ArrayList<>();

    interface ReuseCoreService {
        @GET("redpackRecordDetail/getCopywriting")
        Observable<BaseModel<ArrayList<String>>> getExamQuery();

        @GET
        Observable<BaseModel<String>> getText(@Url String url);

        @FormUrlEncoded
        @POST(com.evdanix.tool_core.net.RestApi.COMPLETE_TASKS)
        Observable<BaseModel<String>> completeTasks(@Field("userId") long userId, @Field("businessId") int businessId,
                                                    @Field("value") int value);

        @GET("api/jcs/job-list")
        Observable<BaseModel<List<SelectorJobEntity>>> getJobList(@Query("t") long time);

        @GET("api/jcs/map-json-version")
        Observable<BaseModel<JsonObject>> getMapJsonVersion();

        @Streaming
        @GET
        Call<ResponseBody> download(@Url String url);
    }

    /**
     * Tells the points system that the user did a task (businessId: 4 share, 6 nickname, 7 avatar,
     * ...). Callers reach it by reflection; the answer is not awaited.
     */
    public static void completeTasks(long userId, int businessId, int value) {
        // No observeOn: onSuccess is empty and nothing touches the UI, so everything stays on the
        // io thread.
        ServiceGenerator.getService(ReuseCoreService.class).completeTasks(userId, businessId, value)
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                    }
                });
    }

    /**
     * Loads the texts of the live classes' red-envelope rules and keeps them for the next asker.
     */
    public static void getExamQuery(final MVPModelCallbacks<ArrayList<String>> callbacks) {
        ServiceGenerator.getService(ReuseCoreService.class).getExamQuery()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayList<String>>() {
                    @Override
                    protected void onSuccess(ArrayList<String> copywritings) {
                        // A null answer keeps the earlier list in place, yet it is still handed on
                        // as null to the caller.
                        if (copywritings != null) livePlayRedCopywritings = copywritings;
                        callbacks.onSuccess(copywritings);
                    }

                    @Override
                    protected void onException(BaseModel httpResult) {
                        callbacks.onException(httpResult);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first, so BaseObserver's own handling happens before
                        // the caller hears of the failure.
                        super.onError(e);
                        callbacks.onError(e);
                    }
                });
    }

    /**
     * Loads the insurance compensation text (HTML) from the given address.
     */
    public static void getInsuranceCompensation(String url, final MVPModelCallbacks<String> callbacks) {
        // @Url makes Retrofit use the passed address as is, so url must be a full address or one
        // relative to the default host.
        ServiceGenerator.getService(ReuseCoreService.class).getText(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        callbacks.onSuccess(s);
                    }

                    @Override
                    protected void onException(BaseModel httpResult) {
                        callbacks.onException(httpResult);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callbacks.onError(e);
                    }
                });
    }

    /**
     * Loads the recruit job categories (with their jobs). saveToFile keeps the answer as the job
     * file that JobListHelper reads; fileFirst answers from that file when it holds a list and
     * asks the server only when it doesn't.
     */
    public static void getJobListByNet(long time, final MVPModelCallbacks<List<SelectorJobEntity>> callbacks,
                                       final boolean saveToFile, boolean fileFirst) {
        // The file is tried only when fileFirst is set; an answer from the file reaches
        // callbacks.onSuccess synchronously on the calling thread, not through the main-thread
        // scheduler.
        if (fileFirst && BannerApi.isFileExists(BannerApi.getJobJsonPath())) {
            try {
                List<SelectorJobEntity> list = new Gson().fromJson(BannerApi.readFile(BannerApi.getJobJsonPath(), null),
                        new TypeToken<List<SelectorJobEntity>>() {
                        }.getType());
                // An empty list counts as a miss: a saved [] sends the call on to the server
                // instead of answering with nothing.
                if (list != null && !list.isEmpty()) {
                    callbacks.onSuccess(list);
                    return;
                }
            } catch (Exception ignored) {
                // A file Gson cannot parse is deleted so later calls don't fail on it again, and
                // the request continues to the server.
                BannerApi.deleteFile(BannerApi.getJobJsonPath());
            }
        }
        ServiceGenerator.getCustomService(ApiDomains.getRecruitHost(), ReuseCoreService.class).getJobList(time)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<SelectorJobEntity>>() {
                    @Override
                    protected void onSuccess(List<SelectorJobEntity> list) {
                        // The file is written on the main thread before the callback. writeFile's
                        // result is not checked, so the caller gets the list whether or not it was
                        // saved.
                        if (saveToFile && list != null) {
                            writeFile(BannerApi.getJobJsonPath(), new Gson().toJson(list).getBytes());
                        }
                        callbacks.onSuccess(list);
                    }

                    @Override
                    protected void onException(BaseModel httpResult) {
                        callbacks.onException(httpResult);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callbacks.onError(e);
                    }
                });
    }

    /**
     * Asks for the version of the recruit map file (degrees, salaries, work years, ...); when it
     * differs from the stored one, downloads the file to BannerApi.getMapJsonPath() and stores
     * the version once it is written.
     */
    public static void getMapJson() {
        // Subscribed without observeOn, so the version check and the download start run on the io
        // thread; no caller is told of the outcome.
        ServiceGenerator.getCustomService(ApiDomains.getRecruitHost(), ReuseCoreService.class).getMapJsonVersion()
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<JsonObject>() {
                    @Override
                    protected void onSuccess(JsonObject info) {
                        // An answer that is null or lacks either key ends the check with nothing
                        // downloaded.
                        if (info == null || !info.has("version") || !info.has("url")) return;
                        final String version = info.get("version").getAsString();
                        // Equal versions mean the stored file is current, so nothing is fetched;
                        // for example, stored "3" and served "3" stop here, while served "4" goes
                        // on.
                        if (version.equals(UserInfoHelper.getMapJsonVersion(AppContextHelper.getContext()))) return;
                        // enqueue runs the call on OkHttp's own threads; although the method is
                        // marked @Streaming, bytes() reads the whole body into memory before
                        // writing.
                        ServiceGenerator.getCustomService(ApiDomains.getRecruitHost(), ReuseCoreService.class)
                                .download(info.get("url").getAsString())
                                .enqueue(new Callback<ResponseBody>() {
                                    @Override
                                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                        try {
                                            // The version is stored only after a successful
                                            // response was fully written. A failed write, an
                                            // IOException or onFailure leaves the old version, so
                                            // the next getMapJson tries again.
                                            if (response.isSuccessful() && response.body() != null
                                                    && writeFile(BannerApi.getMapJsonPath(), response.body().bytes())) {
                                                UserInfoHelper.setMapJsonVersion(AppContextHelper.getContext(), version);
                                            }
                                        } catch (java.io.IOException ignored) {
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                                    }
                                });
                    }
                });
    }

    /**
     * Creates missing parent folders, replaces any existing file with the bytes, and returns true
     * only when both the write and the stream's close finish without an IOException.
     */
    private static boolean writeFile(String path, byte[] bytes) {
        File file = new File(path);
        // mkdirs's result is ignored; if the folder can't be made, the FileOutputStream throws and
        // the method returns false.
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
            return true;
        } catch (java.io.IOException e) {
            return false;
        }
    }
}
