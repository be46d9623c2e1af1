/*
 * Deletes and saves the job intention section of the session user's resume. delDate sends section
 * type 2 and the entry id to ReuseRecruitApi.delResume. saveDate posts job, salary, province with
 * pid, city with cid, cateId and the sationId value to saveJobPurposeNew. That request is keyed by
 * the user id alone, and the response is handed on unchanged.
 */
package com.evdanix.recruit.ui.resume.model;

import com.evdanix.recruit.ui.resume.other.DataCallBack;
import com.evdanix.recruit.api.RestRecruitApi;
import com.evdanix.recruit.api.ReuseRecruitApi;
import com.evdanix.recruit.entity.ResumeJobIntensionBean;
import com.evdanix.recruit.ui.resume.contract.IResumeItemContract;
import com.evdanix.tool_core.helper.HostHelper;
import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.BaseObserver;
import com.evdanix.tool_core.net.RxSchedulers;
import com.evdanix.tool_core.net.ServiceGenerator;

import session.UserSession;

public class PurposeModel implements IResumeItemContract.Model<ResumeJobIntensionBean> {
    /**
     * Section type sent with delete requests from this model.
     */
    private final int TYPE = 2;

    @Override
    public void delDate(ResumeJobIntensionBean str, DataCallBack back) {
        ReuseRecruitApi.delResume(TYPE, str.getId(), back, false);
    }

    @Override
    public void saveDate(ResumeJobIntensionBean data, final DataCallBack listener) {
        // Unlike the other section saves, this request carries no entry id, only the user id from
        // UserSession.
        ServiceGenerator.getCustomService(HostHelper.getRecruitHost(), RestRecruitApi.class)
                .saveJobPurposeNew(UserSession.getUserId(), data.getJob(), data.getSalary(),
                        data.getProvince(), data.getPid(), data.getCity(), data.getCid(),
                        data.getCateId(), data.getSationId())
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<Object>() {
                    // The observer is typed Object, so successCallBack receives whatever the
                    // converter produced, with no cast to ResumeJobIntensionBean.
                    @Override
                    protected void onSuccess(Object data) {
                        listener.successCallBack(data, 1044738, false);
                    }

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
                });


    }



}
