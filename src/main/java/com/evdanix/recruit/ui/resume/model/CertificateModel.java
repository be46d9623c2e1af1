/*
 * Deletes and saves a qualification certificate entry of the session user's resume. Deleting goes
 * through ReuseRecruitApi.delResume with section type 6. Saving sends the entry id, the user id
 * and the title to saveCertifitcate on the recruit host and reports the returned bean, or a
 * failure, to the DataCallBack.
 */
package com.evdanix.recruit.ui.resume.model;

import com.evdanix.recruit.ui.resume.other.DataCallBack;
import com.evdanix.recruit.api.RestRecruitApi;
import com.evdanix.recruit.api.ReuseRecruitApi;
import com.evdanix.recruit.entity.ResumeQualiCertBean;
import com.evdanix.recruit.ui.resume.contract.IResumeItemContract;
import com.evdanix.tool_core.helper.HostHelper;
import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.BaseObserver;
import com.evdanix.tool_core.net.RxSchedulers;
import com.evdanix.tool_core.net.ServiceGenerator;

import session.UserSession;

public class CertificateModel implements IResumeItemContract.Model<ResumeQualiCertBean> {
    /**
     * Section number passed to delResume; the other section models in this package use 2, 3, 4 and
     * 7.
     */
    private final int TYPE = 6;

    @Override
    public void delDate(ResumeQualiCertBean str, DataCallBack back) {
        ReuseRecruitApi.delResume(TYPE, str.getId(), back, false);
    }

    @Override
    public void saveDate(ResumeQualiCertBean data, final DataCallBack listener) {
        // Errors and exceptions both map to noNetCallBack with the same code that success uses, so
        // the listener tells outcomes apart only by which method is called.
        ServiceGenerator.getCustomService(HostHelper.getRecruitHost(), RestRecruitApi.class)
                .saveCertifitcate(data.getId(), UserSession.getUserId(), data.getTitle())
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<ResumeQualiCertBean>() {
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
                    protected void onSuccess(ResumeQualiCertBean str) {
                        listener.successCallBack(str, 1044738, false);
                    }
                });

    }
}
