/*
 * Deletes and saves the self-introduction section of the session user's resume. delDate sends
 * section type 7 and the entry id to ReuseRecruitApi.delResume. saveDate posts the entry id, the
 * user id and the content text to saveSelf on the recruit host. It then reports the saved bean, or
 * a failure, to the DataCallBack.
 */
package com.evdanix.recruit.ui.resume.model;

import com.evdanix.recruit.ui.resume.other.DataCallBack;
import com.evdanix.recruit.api.RestRecruitApi;
import com.evdanix.recruit.api.ReuseRecruitApi;
import com.evdanix.recruit.entity.ResumeIntroduceBean;
import com.evdanix.recruit.ui.resume.contract.IResumeItemContract;
import com.evdanix.tool_core.helper.HostHelper;
import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.BaseObserver;
import com.evdanix.tool_core.net.RxSchedulers;
import com.evdanix.tool_core.net.ServiceGenerator;

import session.UserSession;

public class SelfModel implements IResumeItemContract.Model<ResumeIntroduceBean> {
    /**
     * Section type sent with delete requests from this model.
     */
    private final int TYPE = 7;

    @Override
    public void delDate(ResumeIntroduceBean str, DataCallBack back) {
        ReuseRecruitApi.delResume(TYPE, str.getId(), back, false);
    }

    @Override
    public void saveDate(ResumeIntroduceBean data, final DataCallBack listener) {
        ServiceGenerator.getCustomService(HostHelper.getRecruitHost(), RestRecruitApi.class)
                .saveSelf(data.getId(), UserSession.getUserId(), data.getContent())
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<ResumeIntroduceBean>() {
                    // Network errors and server exceptions reach the listener the same way,
                    // through noNetCallBack with the shared code and false flag.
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
                    protected void onSuccess(ResumeIntroduceBean resumeIntroduceBean) {
                        listener.successCallBack(resumeIntroduceBean, 1044738, false);
                    }
                });

    }
}
