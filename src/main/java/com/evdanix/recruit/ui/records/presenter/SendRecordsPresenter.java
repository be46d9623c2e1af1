/*
 * Connects the send-records screen to SendRecordsModel, turning each model callback into one view
 * call. A non-empty page goes to showData and an empty one to showEmpty. Network errors and server
 * exceptions both end in showError. updateStatus passes the id straight to the model and gives the
 * view no feedback.
 */
package com.evdanix.recruit.ui.records.presenter;

import com.evdanix.recruit.entity.SendRecordsEntity;
import com.evdanix.recruit.ui.records.ISendRecordsView;
import com.evdanix.recruit.ui.records.model.SendRecordsModel;
import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.MVPModelCallbacks;
import com.evdanix.tool_core.utils.CommonUtils2;

import java.util.List;

public class SendRecordsPresenter {
    private ISendRecordsView mView;
    private SendRecordsModel mModel;

    public SendRecordsPresenter(ISendRecordsView view) {
        mView = view;
        mModel = new SendRecordsModel();
    }

    /**
     * 网络加载数据
     *
     * @param startId 用来分页，首次加载为0
     */
    public void getRecordsByNet(long UserID, int status, int len, int startId) {
        mModel.getRecordsByNet(UserID, status, len, startId, new MVPModelCallbacks<List<SendRecordsEntity>>() {
            @Override
            public void onSuccess(List<SendRecordsEntity> result) {
                // startId is not passed on to the view, so an empty page when loading more also
                // reaches showEmpty. The view has to tell a first load apart from a follow-up page
                // itself.
                if (CommonUtils2.isNotEmpty(result)) {
                    mView.showData(result);
                } else {
                    mView.showEmpty();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.showError();
            }

            @Override
            public void onException(BaseModel model) {
                mView.showError();
            }
        });
    }

    public void updateStatus(long ID) {
        mModel.updateStatus(ID);
    }
}
