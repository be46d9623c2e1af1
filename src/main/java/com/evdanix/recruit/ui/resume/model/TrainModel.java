/*
 * Model for the training-experience section of a resume, behind IResumeItemContract.Model.
 * Deleting hands the entry id and the TYPE code to ReuseRecruitApi.delResume together with the
 * caller's callback. Saving posts the bean's fields through RestRecruitApi.saveResumeTrain,
 * choosing between two overloads depending on whether the content has text. Both save paths report
 * back through the same DataCallBack with one fixed status code: success goes to successCallBack,
 * and both failure kinds go to noNetCallBack.
 */
package com.evdanix.recruit.ui.resume.model;

import com.evdanix.recruit.ui.resume.other.DataCallBack;
import com.evdanix.recruit.api.RestRecruitApi;
import com.evdanix.recruit.api.ReuseRecruitApi;
import com.evdanix.recruit.entity.ResumeTrainExperienceBean;
import com.evdanix.recruit.ui.resume.contract.IResumeItemContract;
import com.evdanix.tool_core.helper.ApiDomains;
import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.BaseObserver;
import com.evdanix.tool_core.net.RxSchedulers;
import com.evdanix.tool_core.net.ServiceGenerator;
import com.evdanix.tool_core.utils.CommonUtils2;

import io.reactivex.Observable;

public class TrainModel implements IResumeItemContract.Model<ResumeTrainExperienceBean> {
    /**
     * Fixed type code sent with every delete request, alongside the entry id.
     */
    private final int TYPE=5;

    @Override
    public void delDate(ResumeTrainExperienceBean bean, DataCallBack back) {
        // Deletion and its callback handling run entirely inside ReuseRecruitApi; this model adds
        // nothing of its own.
        ReuseRecruitApi.delResume(TYPE,bean.getId(),back,false);
    }

    @Override
    public void saveDate(ResumeTrainExperienceBean bean, DataCallBack listener) {
        // When CommonUtils2.hasText accepts the content, it is included in the request; otherwise
        // the overload without a content parameter is used.
        if (CommonUtils2.hasText(bean.getContent())) {
            // A service for the recruit base URL is built on every save, and the shared
            // RxSchedulers transformer is applied before subscribing.
            ServiceGenerator.getCustomService(ApiDomains.getRecruitApiUrl(), RestRecruitApi.class).saveResumeTrain(
                    bean.getId(),bean.getUserId(), bean.getMark(),  bean.getClassId(),
                    bean.getOrgan(),bean.getTitle(),bean.getContent(), bean.getStartDate(),bean.getEndDate()
            ).compose(RxSchedulers.<ResumeTrainExperienceBean>compose()).subscribe(new BaseObserver<ResumeTrainExperienceBean>() {
                @Override
                protected void onSuccess(ResumeTrainExperienceBean data) {
                    // The success path uses the same status code as the failure paths, so the
                    // listener tells the outcomes apart by which method is called, not by the
                    // code.
                    listener.successCallBack(data, 1044738,false);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // A transport error is passed to noNetCallBack after the base observer's own
                    // handling.
                    listener.noNetCallBack(1044738,false);
                }

                @Override
                protected void onException(BaseModel response) {
                    super.onException(response);
                    // A response that the base observer treats as an exception also goes to
                    // noNetCallBack, so the listener cannot tell it from a network failure.
                    listener.noNetCallBack(1044738,false);
                }
            });
        } else {
            // Same request without the content argument; its callbacks mirror the branch above
            // exactly, so a change to one branch belongs in both.
            ServiceGenerator.getCustomService(ApiDomains.getRecruitApiUrl(), RestRecruitApi.class).saveResumeTrain(
                    bean.getId(),bean.getUserId(), bean.getMark(),  bean.getClassId(),
                    bean.getOrgan(),bean.getTitle(),bean.getStartDate(),bean.getEndDate()
            ).compose(RxSchedulers.<ResumeTrainExperienceBean>compose()).subscribe(new BaseObserver<ResumeTrainExperienceBean>() {
                @Override
                protected void onSuccess(ResumeTrainExperienceBean data) {
                    listener.successCallBack(data, 1044738,false);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    listener.noNetCallBack(1044738,false);
                }

                @Override
                protected void onException(BaseModel response) {
                    super.onException(response);
                    listener.noNetCallBack(1044738,false);
                }
            });
        }
    }
}
