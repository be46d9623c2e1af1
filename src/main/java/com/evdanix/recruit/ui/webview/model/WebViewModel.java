/*
 * Wraps three recruit API calls: checking whether a resume was already sent for a job, fetching a
 * user's resume id, and sending a resume. Each call builds a RestRecruitApi service through
 * ServiceGenerator and is composed with RxSchedulers.compose(). Each then subscribes with a
 * BaseObserver whose success, error and exception hooks forward to the caller's MVPModelCallbacks.
 * The first two calls use the recruit base URL, while resumeSend uses the general domain URL. No
 * state is kept between calls.
 */
package com.evdanix.recruit.ui.webview.model;

import com.evdanix.recruit.api.RestRecruitApi;
import com.evdanix.recruit.entity.CheckSendResume;
import com.evdanix.recruit.entity.ResumeIdListEntity;
import com.evdanix.tool_core.helper.ApiDomains;
import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.BaseObserver;
import com.evdanix.tool_core.net.MVPModelCallbacks;
import com.evdanix.tool_core.net.RxSchedulers;
import com.evdanix.tool_core.net.ServiceGenerator;
import com.evdanix.tool_core.utils.CommonUtils2;

import io.reactivex.disposables.Disposable;

public class WebViewModel {
    /**
     * 检查简历是否投递过
     */
    public void checkSendResume(long jobCompanyId,final MVPModelCallbacks mvpModelCallbacks){
        ServiceGenerator.getCustomService(ApiDomains.getRecruitUrl(),RestRecruitApi.class).checkSendResume(jobCompanyId)
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<CheckSendResume>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    protected void onSuccess(CheckSendResume checkSendResume) {
                        mvpModelCallbacks.onSuccess(checkSendResume);
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Lets BaseObserver handle the error first, then informs the caller.
                        super.onError(e);
                        mvpModelCallbacks.onError(e);
                    }

                    @Override
                    protected void onException(BaseModel baseModel) {
                        // Runs BaseObserver's own handling before the caller receives the
                        // BaseModel.
                        super.onException(baseModel);
                        mvpModelCallbacks.onException(baseModel);
                    }
                });
    }

    /**
     * 获取简历id
     */
    public void getResumeIdByUserId(long userId,final MVPModelCallbacks mvpModelCallbacks){
        ServiceGenerator.getCustomService(ApiDomains.getRecruitUrl(),RestRecruitApi.class).getResumeIdByUserId(userId)
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<ResumeIdListEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    protected void onSuccess(ResumeIdListEntity resumeIdListEntity) {
                        if(CommonUtils2.isListNotEmpty(resumeIdListEntity.getResumes())) {
                            mvpModelCallbacks.onSuccess(resumeIdListEntity.getResumes().get(0));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mvpModelCallbacks.onError(e);
                    }

                    @Override
                    protected void onException(BaseModel baseModel) {
                        super.onException(baseModel);
                        mvpModelCallbacks.onException(baseModel);
                    }
                });
    }
    /**
     * 简历投递
     */
    public void resumeSend(long userId,long resumeId,long jobCompanyId,final MVPModelCallbacks mvpModelCallbacks){
        ServiceGenerator.getCustomService(ApiDomains.getDomainUrl(),RestRecruitApi.class).resumeSend(userId,resumeId,jobCompanyId)
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        mvpModelCallbacks.onSuccess(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mvpModelCallbacks.onError(e);
                    }

                    @Override
                    protected void onException(BaseModel baseModel) {
                        super.onException(baseModel);
                        mvpModelCallbacks.onException(baseModel);
                    }
                });
    }
}
