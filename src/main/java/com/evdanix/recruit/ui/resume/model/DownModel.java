/*
 * Fetches the session user's resume download address from the recruit host and hands it to a
 * DataCallBack under code 27. An empty address is reported through noNetCallBack, the same path as
 * a network error or a server exception. As a result, successCallBack is only reached with a
 * string that passes CommonUtils.isNotEmpty.
 */
package com.evdanix.recruit.ui.resume.model;

import com.evdanix.recruit.ui.resume.other.DataCallBack;
import com.evdanix.recruit.api.RestRecruitApi;
import com.evdanix.recruit.ui.resume.contract.IResumeDownContract;
import com.evdanix.tool_core.helper.HostHelper;
import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.BaseObserver;
import com.evdanix.tool_core.net.RxSchedulers;
import com.evdanix.tool_core.net.ServiceGenerator;
import com.evdanix.tool_core.utils.CommonUtils;

import session.UserSession;

public class DownModel implements IResumeDownContract.Model {
    @Override
    public void getDownUrl(final DataCallBack listener) {
        ServiceGenerator.getCustomService(HostHelper.getRecruitHost(), RestRecruitApi.class)
                .getMyResumeUrl(UserSession.getUserId())
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.noNetCallBack(27, false);
                    }

                    @Override
                    protected void onException(BaseModel baseModel) {
                        super.onException(baseModel);
                        listener.noNetCallBack(27, false);
                    }

                    @Override
                    protected void onSuccess(String url) {
                        // For example, a response of "" goes to noNetCallBack(27, false) rather
                        // than successCallBack, so the caller never tries to download from an
                        // empty address.
                        if (CommonUtils.isNotEmpty(url)) {
                            listener.successCallBack(url, 27, false);
                        } else {
                            listener.noNetCallBack(27, false);
                        }
                    }
                });
    }
}
