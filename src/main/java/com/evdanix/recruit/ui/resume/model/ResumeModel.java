/*
 * Performs the resume screen's network calls: loading the full resume, the completion progress and
 * the completion reminder, uploading base info with a photo, saving training entries and reading
 * the send status. Every call except getSendStatus runs through a ServiceGenerator service,
 * RxSchedulers.compose() and a BaseObserver. That observer's error and exception hooks call super
 * first and then forward to the MVPModelCallbacks. getSendStatus instead builds its own Retrofit
 * instance and parses the JSON itself with Gson. completeResumeRemind and getSendStatus use the
 * API host; the other calls use the recruit host.
 */
package com.evdanix.recruit.ui.resume.model;

import android.os.Handler;
import android.os.Looper;

import com.evdanix.recruit.api.RestRecruitApi;
import com.evdanix.recruit.entity.ResumeDetailBean;
import com.evdanix.recruit.entity.ResumeInfoBean;
import com.evdanix.recruit.entity.ResumeTrainExperienceBean;
import com.evdanix.tool_core.helper.HostHelper;
import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.BaseObserver;
import com.evdanix.tool_core.net.MVPModelCallbacks;
import com.evdanix.tool_core.net.RxSchedulers;
import com.evdanix.tool_core.net.ServiceGenerator;
import com.evdanix.tool_core.utils.CommonUtils;
import com.google.gson.Gson;

import session.UserSession;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ResumeModel implements IResumeModel {
    /**
     * Asks the API host for a completion reminder of the given type for userId and passes the
     * String result to cb.onSuccess unchanged.
     */
    @Override
    public void completeResumeRemind(int userId, int type, final MVPModelCallbacks<String> cb) {
        ServiceGenerator.getCustomService(HostHelper.getApiHost(), RestRecruitApi.class)
                .completeResumeRemind(userId, type)
                .compose(RxSchedulers.<String>compose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        cb.onSuccess(s);
                    }

                    // Only defers to BaseObserver, so the Disposable is kept wherever the base
                    // class keeps it and is not stored in this class.
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        cb.onError(e);
                    }

                    @Override
                    protected void onException(BaseModel baseModel) {
                        super.onException(baseModel);
                        cb.onException(baseModel);
                    }
                });
    }

    /**
     * Returns the completion progress as an Integer; the user id is the caller's argument, not
     * read from UserSession.
     */
    @Override
    public void getFinishProgress(int userId, final MVPModelCallbacks<Integer> cb) {
        ServiceGenerator.getCustomService(HostHelper.getRecruitHost(), RestRecruitApi.class)
                .getFinishProgress(userId)
                .compose(RxSchedulers.<Integer>compose())
                .subscribe(new BaseObserver<Integer>() {
                    @Override
                    protected void onSuccess(Integer integer) {
                        cb.onSuccess(integer);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        cb.onError(e);
                    }

                    @Override
                    protected void onException(BaseModel baseModel) {
                        super.onException(baseModel);
                        cb.onException(baseModel);
                    }
                });
    }

    /**
     * Takes the raw callback type, so cb.onSuccess receives the ResumeDetailBean as an untyped
     * value.
     */
    @Override
    public void getResumeInfo(int userId, final MVPModelCallbacks cb) {
        ServiceGenerator.getCustomService(HostHelper.getRecruitHost(), RestRecruitApi.class)
                .getMyResume(userId)
                .compose(RxSchedulers.<ResumeDetailBean>compose())
                .subscribe(new BaseObserver<ResumeDetailBean>() {
                    @Override
                    protected void onSuccess(ResumeDetailBean resumeDetailBean) {
                        cb.onSuccess(resumeDetailBean);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        cb.onError(e);
                    }

                    @Override
                    protected void onException(BaseModel baseModel) {
                        super.onException(baseModel);
                        cb.onException(baseModel);
                    }
                });
    }

    /**
     * Sends the base-info fields and the photo to saveHeadPic, with the caller's resumeId where
     * BaseInfoModel sends the user id; the mobile number is encrypted first. The method returns
     * null, so callers get the outcome only through cb.
     */
    @Override
    public String uploadHeadPic(final ResumeInfoBean baseInfo, int resumeId, File file, final MVPModelCallbacks<ResumeInfoBean> cb) {
        // OkHttp reads the file when the body is written, so the file has to exist until the
        // upload actually runs.
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), file);
        ServiceGenerator.getCustomService(HostHelper.getRecruitHost(), RestRecruitApi.class)
                .saveHeadPic(baseInfo.getId(),
                        resumeId,
                        baseInfo.getSex(),
                        baseInfo.getUsername(),
                        baseInfo.getBirthDate(),
                        CommonUtils.encryptByPublicKey(baseInfo.getMobile(), "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAMG83UpdJeDHk5P3hlyrdqlKgB+nHlLxFps75oDnHqscqb8Y/ChIGJYH5hzP8mVyyLcMALg175LiGRT0/EAQ318CAwEAAQ=="),
                        1,
                        baseInfo.getEmail(),
                        baseInfo.getProvince(),
                        baseInfo.getCity(),
                        fileBody)
                .compose(RxSchedulers.<ResumeInfoBean>compose())
                .subscribe(new BaseObserver<ResumeInfoBean>() {
                    @Override
                    protected void onSuccess(ResumeInfoBean resumeInfoBean) {
                        cb.onSuccess(resumeInfoBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        cb.onError(e);
                    }

                    @Override
                    protected void onException(BaseModel baseModel) {
                        super.onException(baseModel);
                        cb.onException(baseModel);
                    }
                });

        return null;
    }

    /**
     * Posts the training entries as the given JSON string together with the session user id
     * narrowed to int. The reply is a list of ResumeTrainExperienceBean passed to cb as it is.
     */
    @Override
    public void saveDate(String json, final MVPModelCallbacks cb) {
        ServiceGenerator.getCustomService(HostHelper.getRecruitHost(), RestRecruitApi.class)
                .saveTrain(json, (int) UserSession.getUserId())
                .compose(RxSchedulers.<List<ResumeTrainExperienceBean>>compose())
                .subscribe(new BaseObserver<List<ResumeTrainExperienceBean>>() {
                    @Override
                    protected void onSuccess(List<ResumeTrainExperienceBean> resumeTrainExperienceBean) {
                        cb.onSuccess(resumeTrainExperienceBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        cb.onError(e);
                    }

                    @Override
                    protected void onException(BaseModel baseModel) {
                        super.onException(baseModel);
                        cb.onException(baseModel);
                    }
                });

    }

    @Override
    public void getSendStatus(int userId, int resumeId, final MVPModelCallbacks<String> cb) {
        // The ids are concatenated into the query as written; for example, userId 5 and resumeId 9
        // give the API host followed by api/job/activity/sel-send-status?userId=5&resumeId=9.
        String url = HostHelper.getApiHost() + "api/job/activity/sel-send-status?userId=" + userId + "&resumeId=" + resumeId;
        // A plain Retrofit instance with no converter is built, so the body stays a raw
        // ResponseBody and is parsed with Gson below.
        // Its callback touches the resume's views: on the main thread, as Retrofit gives it on
        // Android, also where the JVM is no Dalvik (the Robolectric host)
        Retrofit retrofit = new Retrofit.Builder().baseUrl(HostHelper.getApiHost())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post).build();
        RestRecruitApi getSendStatusApi = retrofit.create(RestRecruitApi.class);
        Call<ResponseBody> call = getSendStatusApi.getSendStatus(url);
        // enqueue returns at once; the outcome arrives later through the main-looper executor set
        // on the builder.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Only HTTP 200 is parsed; any other status, and an IOException while reading,
                // are passed to cb.onError.
                if (response.code() == 200) {
                    // The body is only read when this check passes; when it fails, cb receives
                    // neither onSuccess nor onError.
                    if (CommonUtils.isNotEmpty(response.body().charStream().toString())) {
                        try {
                            // string() consumes the body, so it can be read only once in this
                            // callback.
                            String str = response.body().string();
                            // Only the resInfo field of the parsed wrapper is kept; it is cast to
                            // String and passed to cb.
                            BaseModel model = new Gson().fromJson(str, BaseModel.class);
                            String status = (String) model.getResInfo();
                            cb.onSuccess(status);
                        } catch (IOException e) {
                            e.printStackTrace();
                            cb.onError(e);
                        }
                    }
                } else {
                    cb.onError(new IOException("HTTP " + response.code()));
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures reach onError here.
                cb.onError(t);
            }
        });
    }
}
