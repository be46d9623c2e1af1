/*
 * Submits a company-join form made of three strings. saveDate checks connectivity, shows a wait
 * state on the view and hands the fields to a JoinCompanyModel, which reports back through the
 * DataCallBack methods. The network-failure and success callbacks hide the wait state only while a
 * view is attached. removeView detaches the view, so later callbacks change nothing on screen.
 */
package com.evdanix.recruit.ui.company.presenter;

import com.evdanix.recruit.R;
import com.evdanix.recruit.ui.resume.other.DataCallBack;
import com.evdanix.recruit.ui.company.contract.IJoinCompanyContract;
import com.evdanix.recruit.ui.company.model.JoinCompanyModel;
import com.evdanix.tool_core.helper.AppContextHelper;

import network.NetworkUtils2;

public class JoinCompanyPresenter implements DataCallBack {
    private IJoinCompanyContract.Model model;
    private IJoinCompanyContract.View view;

    public JoinCompanyPresenter(IJoinCompanyContract.View view) {
        this.view = view;
        this.model = new JoinCompanyModel();
    }

    @Override
    public void noDataCallBack(int reqType, boolean reqSuccess) {
    }

    @Override
    public void noNetCallBack(int reqType, boolean reqSuccess) {
        if (view != null) {
            view.hideWait("提交失败");
        }
    }

    public void removeView() {
        view = null;
    }

    /**
     * Expects an attached view, since it is used here without a null check. When offline, the wait
     * state is hidden with the network-error text and the model is never called.
     */
    public void saveDate(String mContent, String mName, String mTel) {
        if (!NetworkUtils2.isConnected(AppContextHelper.getContext())) {
            view.hideWait(AppContextHelper.getContext().getString(R.string.recruit_net_error_tip));
        } else {
            view.showWait("提交中...");
            model.saveDate(mContent, mName, mTel, this);
        }
    }

    @Override
    public void successCallBack(Object reqType, int defaultType, boolean reqSuccess) {
        if (null != view) view.hideWait("");
    }
}
