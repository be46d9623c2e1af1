/*
 * Loads pages of send records from the recruit REST service and tells the server that a record's
 * status changed. getRecordsByNet picks one of four endpoints from two switches: status 0 means no
 * state filter, and lastid 0 means the first page, while any other lastid continues after that id.
 * The chosen Observable passes through RxSchedulers.compose() and a BaseObserver. Its success,
 * error and exception hooks each forward to the caller's MVPModelCallbacks, after the base
 * handling where BaseObserver provides one.
 */
package com.evdanix.recruit.ui.records.model;

import com.evdanix.recruit.api.RestRecruitApi;
import com.evdanix.recruit.entity.SendRecordsEntity;
import com.evdanix.tool_core.helper.ApiDomains;
import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.BaseObserver;
import com.evdanix.tool_core.net.MVPModelCallbacks;
import com.evdanix.tool_core.net.RxSchedulers;
import com.evdanix.tool_core.net.ServiceGenerator;
import com.tencent.mars.xlog.Log;

import io.reactivex.Observable;

import java.util.List;

public class SendRecordsModel {

    public void getRecordsByNet(long UserID, int status, int len, int lastid, final MVPModelCallbacks<List<SendRecordsEntity>> callbacks) {
        Observable<BaseModel<List<SendRecordsEntity>>> observable;
        RestRecruitApi mService = ServiceGenerator.getCustomService(ApiDomains.getBaseUrl(), RestRecruitApi.class);
        // Example: status 0 with lastid 0 calls getSendRecords(UserID, len). Status 2 with lastid
        // 55 calls the four-argument getSendRecords(UserID, 2, len, 55). A status filter on the
        // first page uses getSendRecordsByState, and more unfiltered pages use getSendRecordsMore.
        if (status == 0) {
            if (lastid == 0) {
                observable = mService.getSendRecords(UserID, len);
            } else {
                observable = mService.getSendRecordsMore(UserID, len, lastid);
            }
        } else {
            if (lastid == 0) {
                observable = mService.getSendRecordsByState(UserID, status, len);
            } else {
                observable = mService.getSendRecords(UserID, status, len, lastid);
            }
        }
        observable.compose(RxSchedulers.<List<SendRecordsEntity>>compose())
                .subscribe(new BaseObserver<List<SendRecordsEntity>>() {
                    @Override
                    protected void onSuccess(List<SendRecordsEntity> result) {
                        callbacks.onSuccess(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super runs first so BaseObserver's own error handling finishes before
                        // the caller is notified. The same order is used for onException below.
                        super.onError(e);
                        callbacks.onError(e);
                    }

                    @Override
                    protected void onException(BaseModel model) {
                        super.onException(model);
                        callbacks.onException(model);
                    }
                });
    }

    /**
     * 更新简历状态
     */
    public void updateStatus(long ID) {
        // Runs without notifying anyone: success only writes a log line, and any failure is left
        // to BaseObserver's default handling.
        RestRecruitApi mService = ServiceGenerator.getCustomService(ApiDomains.getBaseUrl(), RestRecruitApi.class);
        mService.updateResumeStatus(ID).compose(RxSchedulers.<String>compose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(String result) {
                        Log.i("SendRecordsModel", "-----update success");
                    }
                });
    }
}
