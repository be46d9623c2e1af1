/*
 * Deletes and saves a work experience entry of the session user's resume. delDate sends section
 * type 3 and the entry id to ReuseRecruitApi.delResume. saveDate picks one of two
 * saveWorkExperience overloads depending on whether the end date is non-empty. Both requests then
 * share a single RxSchedulers and BaseObserver chain that reports to the DataCallBack.
 */
package com.evdanix.recruit.ui.resume.model;

import com.evdanix.recruit.ui.resume.other.DataCallBack;
import com.evdanix.recruit.api.RestRecruitApi;
import com.evdanix.recruit.api.ReuseRecruitApi;
import com.evdanix.recruit.entity.ResumeWorkExperienceBean;
import com.evdanix.recruit.ui.resume.contract.IResumeItemContract;
import com.evdanix.tool_core.helper.HostHelper;
import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.BaseObserver;
import com.evdanix.tool_core.net.RxSchedulers;
import com.evdanix.tool_core.net.ServiceGenerator;
import com.evdanix.tool_core.utils.CommonUtils;

import session.UserSession;

public class ExperienceModel implements IResumeItemContract.Model<ResumeWorkExperienceBean> {
    /**
     * Section type sent with delete requests from this model.
     */
    private final int TYPE = 3;

    @Override
    public void delDate(ResumeWorkExperienceBean str, DataCallBack back) {
        ReuseRecruitApi.delResume(TYPE, str.getId(), back, false);
    }

    /**
     * For example, an entry whose end date is "" goes through the six-argument saveWorkExperience
     * with the start date only, while one with an end date goes through the seven-argument form.
     * Both branches yield the same observable type, which is why the parenthesised ternary can
     * take one compose and subscribe.
     */
    @Override
    public void saveDate(ResumeWorkExperienceBean data, final DataCallBack listener) {
        // The end date is only sent when it is set
        (CommonUtils.isNotEmpty(data.getEndDate())
                ? ServiceGenerator.getCustomService(HostHelper.getRecruitHost(), RestRecruitApi.class)
                        .saveWorkExperience(data.getId(), UserSession.getUserId(), data.getCompany(), data.getPosition(), data.getContent(), data.getStartDate(), data.getEndDate())
                : ServiceGenerator.getCustomService(HostHelper.getRecruitHost(), RestRecruitApi.class)
                        .saveWorkExperience(data.getId(), UserSession.getUserId(), data.getCompany(), data.getPosition(), data.getContent(), data.getStartDate()))
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<ResumeWorkExperienceBean>() {
                    // Both failure hooks call super first so the base observer's own handling
                    // still runs before the listener is told.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.noNetCallBack(1044738, false);
                    }

                    @Override
                    protected void onException(BaseModel baseModel) {
                        super.onException(baseModel);
                        listener.noNetCallBack(1044738, false);
                    }

                    @Override
                    protected void onSuccess(ResumeWorkExperienceBean resumeWorkExperienceBean) {
                        listener.successCallBack(resumeWorkExperienceBean, 1044738, false);
                    }
                });
    }

}
