/*
 * Forwards resume requests (completeness, details, send status, photo upload, save) to ResumeModel
 * and passes the results to IResumeView. Each async callback checks iResumeView for null first, so
 * results that arrive after removeView are dropped. getResumeInfoFromCache reads a stored response
 * synchronously instead of calling the network. The send status is kept through RecruitUtils, so a
 * failed status request falls back to the last known value.
 */
package com.evdanix.recruit.ui.resume.presenter;

import com.evdanix.recruit.entity.ResumeDetailBean;
import com.evdanix.recruit.entity.ResumeInfoBean;
import com.evdanix.recruit.ui.resume.model.IResumeModel;
import com.evdanix.recruit.ui.resume.model.ResumeModel;
import com.evdanix.recruit.ui.resume.other.EventRefreshBean;
import com.evdanix.recruit.ui.resume.view.IResumeView;
import com.evdanix.recruit.utils.RecruitUtils;
import com.evdanix.tool_core.helper.ApiDomains;
import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.helper.CacheHelper;
import com.evdanix.tool_core.helper.EventBusHelper;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.helper.UserInfoHelper;
import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.MVPModelCallbacks;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ResumePresenter {
    private IResumeModel iResumeModel;

    private IResumeView iResumeView;

    public ResumePresenter(IResumeView viewCallback){
        iResumeView=viewCallback;
        iResumeModel=new ResumeModel();
    }

    /**
     * onError does nothing, while onException shows the same toast as a non-"1" answer.
     */
    public void completeResumeRemind(int userId, int type){
        iResumeModel.completeResumeRemind(userId, type, new MVPModelCallbacks<String>() {
            @Override
            public void onSuccess(String d) {
                if(iResumeView==null){
                    return;
                }
                if(CommonUtils2.isNotEmpty(d)){
                    // Only "1" reports success; any other non-empty answer shows the toast, and an
                    // empty answer is ignored.
                    if ("1".equals(d)) {
                        iResumeView.sendResumeCallback(true);
                    }else{
                        ToastHelper.showToast("完善所有必填项后，才能享受24小时极速求职服务");
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onException(BaseModel baseModel) {
                ToastHelper.showToast("完善所有必填项后，才能享受24小时极速求职服务");
            }
        });
    }

    /**
     * 获取完整度
     * @param userId
     */
    public void getFinishProgress(int userId,final ResumeInfoBean resumeInfo){
        iResumeModel.getFinishProgress(userId, new MVPModelCallbacks<Integer>() {
            @Override
            public void onSuccess(Integer i) {
                if (iResumeView == null) {
                    return;
                }
                // The saved value is a string only for positive numbers: 80 is saved as "80",
                // while 0 or null is saved as "". The view still gets the raw value.
                UserInfoHelper.saveResumeProgress(AppContextHelper.getApplication(), (i != null && i > 0) ? i.toString() : "");
                iResumeView.setFinishProgress(i, resumeInfo);
            }

            @Override
            public void onError(Throwable throwable) {
                if (iResumeView == null) {
                    return;
                }
                // On failure the view is given 0, so it still renders with resumeInfo.
                iResumeView.setFinishProgress(0, resumeInfo);
            }

            @Override
            public void onException(BaseModel baseModel) {
                if (iResumeView == null) {
                    return;
                }
                iResumeView.setFinishProgress(0, resumeInfo);
            }
        });
    }

    /**
     * 获得简历信息
     * @param userId
     */
    public void getResumeInfo(int userId, final EventRefreshBean bean){
        // Failures are ignored, so the view keeps whatever it showed before.
        iResumeModel.getResumeInfo(userId, new MVPModelCallbacks<ResumeDetailBean>() {
            @Override
            public void onSuccess(ResumeDetailBean res) {
                if(iResumeView==null){
                    return;
                }
                iResumeView.setResumeInfoToView(res,bean);
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onException(BaseModel baseModel) {

            }
        });
    }

    /**
     * 获取缓存简历的信息
     *
     * @param userId
     */
    public void getResumeInfoFromCache(int userId) {
        // The cache key is built from this URL plus the userId parameter, so both must match the
        // request whose response was cached.
        String url = ApiDomains.getRecruitHost() + "resume/getMyResume";
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", "" + userId);
        String json = CacheHelper.getCacheKey(url, params);
        // Parsing happens before the view check; missing cached text gives a null model, which is
        // handled below.
        BaseModel<ResumeDetailBean> resResumeInfoBaseModel = new Gson().fromJson(CacheHelper.readCache(json),new TypeToken<BaseModel<ResumeDetailBean>>(){}.getType());
        if (iResumeView == null) {
            return;
        }

        // A null model or a null resInfo both reach the view as null.
        if (resResumeInfoBaseModel==null || resResumeInfoBaseModel.getResInfo() == null) {
            iResumeView.setCacheResumeInfoToView(null);
        } else {
            ResumeDetailBean resDetail = resResumeInfoBaseModel.getResInfo();
            iResumeView.setCacheResumeInfoToView(resDetail);
        }
    }

    /**
     * 获取简历发送状态
     * @param userId
     * @param companyId
     */
    public void getSendStatus(int userId,int companyId){
        iResumeModel.getSendStatus(userId, companyId, new MVPModelCallbacks<String>() {
            @Override
            public void onSuccess(String d) {
                if(iResumeView==null){
                    return;
                }
                if(CommonUtils2.isNotEmpty(d)){
                    // "sendable" maps to true and "sent" to false. Both are saved, and any other
                    // value changes nothing.
                    if("sendable".equals(d)){
                        iResumeView.changeSendStatus(true);
                        RecruitUtils.setResumeSentState(true);
                    }else if("sent".equals(d) ) {
                        iResumeView.changeSendStatus(false);
                        RecruitUtils.setResumeSentState(false);
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (iResumeView == null) {
                    return;
                }
                // Falls back to the last status saved by a successful call.
                boolean isSeted = RecruitUtils.getResumeSentState();
                iResumeView.changeSendStatus(isSeted);
            }

            @Override
            public void onException(BaseModel baseModel) {
                if (iResumeView == null) {
                    return;
                }
                boolean isSeted = RecruitUtils.getResumeSentState();
                iResumeView.changeSendStatus(isSeted);
            }
        });
    }

    /**
     * 接触绑定
     */
    public void removeView(){
        iResumeView=null;
    }

    /**
     * 上传头像
     * @param resumeInfoBean
     * @param filePath
     * @param userId
     */
    public void uploadHeadPic(final ResumeInfoBean resumeInfoBean,File filePath,int userId){
        // The model takes userId before filePath, which is the reverse of this method's parameter
        // order.
        iResumeModel.uploadHeadPic(resumeInfoBean,  userId, filePath, new MVPModelCallbacks<ResumeInfoBean>() {
            @Override
            public void onSuccess(ResumeInfoBean info) {
                if(iResumeView==null){
                    return;
                }
                iResumeView.setHeadPic(info);
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onException(BaseModel baseModel) {

            }
        });
    }

    public void saveDate(String value) {
        iResumeModel.saveDate(value, new MVPModelCallbacks() {

            @Override
            public void onSuccess(Object resInfo) {
                if (iResumeView == null) return;
                // On success, posts a refresh event with the value 4 instead of updating the view
                // directly.
                EventBusHelper.post(new EventRefreshBean(4));
            }

            @Override
            public void onError(Throwable throwable) {
                // Both failure paths show a toast with empty text.
                ToastHelper.showToast("");
            }

            @Override
            public void onException(BaseModel baseModel) {
                ToastHelper.showToast("");

            }
        });
    }
}
