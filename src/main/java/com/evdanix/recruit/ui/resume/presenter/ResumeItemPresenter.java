/*
 * Serves as the presenter for one resume section, handling deletes and saves of its entries. The
 * constructor picks the model from modelType. delDate and saveDate check the network first, then
 * show a wait dialog and send the request with this presenter as the callback. The callbacks hide
 * that dialog again.
 */
package com.evdanix.recruit.ui.resume.presenter;

import com.evdanix.recruit.R;
import com.evdanix.recruit.ui.resume.other.DataCallBack;
import com.evdanix.recruit.ui.resume.contract.IResumeItemContract;
import com.evdanix.recruit.ui.resume.model.BaseInfoModel;
import com.evdanix.recruit.ui.resume.model.CertificateModel;
import com.evdanix.recruit.ui.resume.model.EduModel;
import com.evdanix.recruit.ui.resume.model.ExperienceModel;
import com.evdanix.recruit.ui.resume.model.PurposeModel;
import com.evdanix.recruit.ui.resume.model.SelfModel;
import com.evdanix.recruit.ui.resume.model.TrainModel;
import com.evdanix.tool_core.helper.AppContextHelper;

import network.NetworkUtils2;

public class ResumeItemPresenter<T> implements DataCallBack {

    /**
     * Not null-checked in delDate or saveDate, so those must not be called after removeView.
     */
    private IResumeItemContract.View view;

    private IResumeItemContract.Model model;

    /**
     * modelType must be 1 to 7; any other value leaves model null.
     */
    public ResumeItemPresenter(IResumeItemContract.View view, int modelType) {
        this.view = view;
        switch (modelType) {
            case 1:
                model = new BaseInfoModel();
                break;
            case 2:
                model = new PurposeModel();
                break;
            case 3:
                model = new ExperienceModel();
                break;
            case 4:
                model = new EduModel();
                break;
            case 5:
                model = new TrainModel();
                break;
            case 6:
                model = new CertificateModel();
                break;
            case 7:
                model = new SelfModel();
                break;
            default:
                break;
        }
    }

    /**
     * 删除条目
     *
     * @param id id
     */
    public void delDate(T id) {
        // With no network, no request is sent, and hideWait is passed the network error text to
        // show.
        if (!NetworkUtils2.isNetworkConnected(AppContextHelper.getApplication())) {
            view.hideWait(AppContextHelper.getApplication().getString(R.string.str_duia_d_net_error_tip));
        } else {
            // The wait dialog shown here is hidden by successCallBack or by noNetCallBack for the
            // two codes it handles.
            view.showWait("");
            model.delDate(id, this);
        }
    }

    /**
     * 保存条目
     *
     * @param value 实体类
     */
    public void saveDate(T value) {
        if (!NetworkUtils2.isNetworkConnected(AppContextHelper.getApplication())) {
            view.hideWait(AppContextHelper.getApplication().getString(R.string.str_duia_d_net_error_tip));
        } else {
            view.showWait("");
            model.saveDate(value, this);
        }
    }

    /**
     * 解除关联
     */
    public void removeView() {
        this.view = null;
    }

    @Override
    public void successCallBack(Object resInfo, int code, boolean isPull) {
//        网络请求成功
        if (view == null) {
            return;
        }
        view.hideWait("");
    }

    @Override
    public void noDataCallBack(int code, boolean isPull) {

    }

    @Override
    public void noNetCallBack(int code, boolean isPull) {
        // Only these two codes hide the wait dialog; any other failure code leaves it showing.
        switch (code) {
            case 1044737:
            case 1044738:
                if (view == null) {
                    return;
                }
                view.hideWait("");
                break;
            default:
                break;
        }

    }
}
