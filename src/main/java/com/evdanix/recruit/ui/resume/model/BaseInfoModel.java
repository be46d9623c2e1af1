/*
 * Saves the resume's base info for the session user on the recruit host, choosing the request by
 * whether a file named resume_photo.png exists under BannerApi.path. The two-argument saveDate
 * checks for the file and, if it is present, hands off to the three-argument overload, which sends
 * the same fields plus the image as a PNG body to saveHeadPic. Otherwise it calls saveBaseInfo,
 * which also carries the pid and cid values. Both paths encrypt the mobile number with
 * CommonUtils.encryptByPublicKey and report to the same DataCallBack with the same code and false
 * flag.
 */
package com.evdanix.recruit.ui.resume.model;

import com.evdanix.recruit.ui.resume.other.DataCallBack;
import com.evdanix.recruit.api.RestRecruitApi;
import com.evdanix.recruit.entity.ResumeInfoBean;
import com.evdanix.recruit.ui.resume.contract.IResumeItemContract;
import com.evdanix.tool_core.helper.HostHelper;
import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.BaseObserver;
import com.evdanix.tool_core.net.RxSchedulers;
import com.evdanix.tool_core.net.ServiceGenerator;
import com.evdanix.tool_core.utils.CommonUtils;
import com.evdanix.tool_core.utils.BannerApi;

import session.UserSession;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BaseInfoModel implements IResumeItemContract.Model<ResumeInfoBean> {
    /**
     * No request is made and the listener is never called, so a caller waiting on this callback
     * receives nothing.
     */
    @Override
    public void delDate(ResumeInfoBean str, DataCallBack listener) {

    }

    @Override
    public void saveDate(final ResumeInfoBean bean, final DataCallBack listener) {
        // The path is fixed, so a resume_photo.png left there is uploaded again on every save for
        // as long as it exists.
        File fileImg = new File(BannerApi.path + "resume_photo.png");
        // With a local photo the upload request also saves the base info
        if (fileImg.exists()) {
            // The return keeps the base-info request from also being sent, so only one request
            // goes out per save.
            saveDate(bean, fileImg, listener);
            return;
        }
        // Without a photo, saveBaseInfo sends province and city together with their pid and cid;
        // the photo request in the overload sends province and city only.
        ServiceGenerator.getCustomService(HostHelper.getRecruitHost(), RestRecruitApi.class)
                .saveBaseInfo(bean.getId(),
                        UserSession.getUserId(),
                        bean.getSex(), bean.getUsername(), bean.getBirthDate(),
                        CommonUtils.encryptByPublicKey(bean.getMobile(), "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAMG83UpdJeDHk5P3hlyrdqlKgB+nHlLxFps75oDnHqscqb8Y/ChIGJYH5hzP8mVyyLcMALg175LiGRT0/EAQ318CAwEAAQ=="), 1,
                        bean.getEmail(), bean.getProvince(), bean.getPid(), bean.getCity(), bean.getCid())
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<ResumeInfoBean>() {
                    // Transport errors and server-reported exceptions both end in noNetCallBack
                    // after the base observer's own handling, so the listener cannot tell them
                    // apart.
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
                    protected void onSuccess(ResumeInfoBean baseInfo) {
                        listener.successCallBack(baseInfo, 1044738, false);
                    }
                });
    }

    /**
     * The user id is narrowed with an int cast here, unlike in saveBaseInfo above; the file is not
     * checked for existence, so callers passing their own file must make sure it is there.
     */
    public void saveDate(final ResumeInfoBean bean, File file, final DataCallBack listener) {
        // OkHttp reads the file only when the request body is written, so the file must still
        // exist when the upload runs, not just at this call.
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), file);
        ServiceGenerator.getCustomService(HostHelper.getRecruitHost(), RestRecruitApi.class)
                .saveHeadPic(bean.getId(),
                        (int) UserSession.getUserId(),
                        bean.getSex(),
                        bean.getUsername(),
                        bean.getBirthDate(),
                        CommonUtils.encryptByPublicKey(bean.getMobile(), "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAMG83UpdJeDHk5P3hlyrdqlKgB+nHlLxFps75oDnHqscqb8Y/ChIGJYH5hzP8mVyyLcMALg175LiGRT0/EAQ318CAwEAAQ=="),
                        1,
                        bean.getEmail(),
                        bean.getProvince(),
                        bean.getCity(),
                        fileBody)
                .compose(RxSchedulers.<ResumeInfoBean>compose())
                .subscribe(new BaseObserver<ResumeInfoBean>() {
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
                    protected void onSuccess(ResumeInfoBean resumeInfoBean) {
                        listener.successCallBack(resumeInfoBean, 1044738, false);
                    }
                });
    }
}
