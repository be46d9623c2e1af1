/*
 * Deletes and saves an education entry of the session user's resume. delDate forwards the entry id
 * with section type 4 to ReuseRecruitApi.delResume and passes the caller's callback straight
 * through. saveDate posts the school, profession, edu value and graduation date to saveEdu on the
 * recruit host. It reports the saved bean or a failure to the DataCallBack under one shared code.
 */
package com.evdanix.recruit.ui.resume.model;

import com.evdanix.recruit.ui.resume.other.DataCallBack;
import com.evdanix.recruit.api.RestRecruitApi;
import com.evdanix.recruit.api.ReuseRecruitApi;
import com.evdanix.recruit.entity.ResumeEduExperienceBean;
import com.evdanix.recruit.ui.resume.contract.IResumeItemContract;
import com.evdanix.tool_core.helper.HostHelper;
import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.BaseObserver;
import com.evdanix.tool_core.net.RxSchedulers;
import com.evdanix.tool_core.net.ServiceGenerator;

import session.UserSession;

public class EduModel implements IResumeItemContract.Model<ResumeEduExperienceBean> {
    /**
     * Section type sent with delete requests from this model.
     */
    private final int TYPE = 4;

    @Override
    public void delDate(ResumeEduExperienceBean str, DataCallBack back) {
        ReuseRecruitApi.delResume(TYPE, str.getId(), back, false);
    }

    @Override
    public void saveDate(ResumeEduExperienceBean data, final DataCallBack listener) {
        // The host is read from HostHelper on each call, and the user id comes from UserSession
        // rather than from the bean.
        ServiceGenerator.getCustomService(HostHelper.getRecruitHost(), RestRecruitApi.class)
                .saveEdu(data.getId(), UserSession.getUserId(), data.getSchool(), data.getProfession(), data.getEdu(), data.getGraduDate())
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<ResumeEduExperienceBean>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A network error and a server exception give the listener the same
                        // noNetCallBack call.
                        listener.noNetCallBack(1044738, false);
                    }

                    @Override
                    protected void onException(BaseModel baseModel) {
                        super.onException(baseModel);
                        listener.noNetCallBack(1044738, false);
                    }

                    @Override
                    protected void onSuccess(ResumeEduExperienceBean resumeEduExperienceBean) {
                        listener.successCallBack(resumeEduExperienceBean, 1044738, false);
                    }
                });
    }
}
