/*
 * Sends the join-company form to the recruit API domain and reports the outcome to a DataCallBack.
 * Only the phone number is RSA-encrypted with the embedded public key before it is sent; the
 * company and contact names go as plain strings, together with a constant 1 as the last argument.
 */
package com.evdanix.recruit.ui.company.model;

import com.evdanix.recruit.ui.resume.other.DataCallBack;
import com.evdanix.recruit.api.RestRecruitApi;
import com.evdanix.recruit.ui.company.contract.IJoinCompanyContract;
import com.evdanix.tool_core.helper.ApiDomains;
import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.BaseObserver;
import com.evdanix.tool_core.net.RxSchedulers;
import com.evdanix.tool_core.net.ServiceGenerator;
import com.evdanix.tool_core.utils.CommonUtils2;

public class JoinCompanyModel implements IJoinCompanyContract.Model {
    @Override
    public void saveDate(String company,String contract,String phone, final DataCallBack listener) {
        ServiceGenerator.getCustomService(ApiDomains.getRecruitDomain(), RestRecruitApi.class)
                .postJoinCompany(company,contract, CommonUtils2.encryptRsa(phone,
                        "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAMG83UpdJeDHk5P3hlyrdqlKgB+nHlLxFps75oDnHqscqb8Y/ChIGJYH5hzP8mVyyLcMALg175LiGRT0/EAQ318CAwEAAQ=="),1)
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Network errors and server exceptions both produce noNetCallBack(0,
                        // false), so the listener can't tell the two apart.
                        listener.noNetCallBack(0,false);
                    }

                    @Override
                    protected void onException(BaseModel model) {
                        super.onException(model);
                        listener.noNetCallBack(0,false);
                    }

                    @Override
                    protected void onSuccess(String entity) {
                        // The server's string is passed through unchanged, with the same fixed 0
                        // and false arguments that the failure path uses.
                        listener.successCallBack(entity,0,false);
                    }
                });
    }
}
