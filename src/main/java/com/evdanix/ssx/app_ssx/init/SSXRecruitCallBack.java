package com.evdanix.ssx.app_ssx.init;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evdanix.duiba.base_core.global.config.UserHelper;
import com.evdanix.recruit.RecruitCallBack;
import com.evdanix.recruit.entity.RecruitAdEntity;
import com.evdanix.recruit.entity.ResumeTrainExperienceBean;
import com.evdanix.ssx.lib_common.ssx.LoginHelper;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.videotransfer.VideoTransferHelper;
import com.evdanix.videotransfer.entity.VideoCustomController;

import java.util.List;

import cn.sharesdk.onekeyshare.OnekeyShare;
import pay.clientZfb.paypost.ShareContentEntity;

/**
 * What the recruit module asks of the app: the ads stay as the server sent them, a job is shared
 * through the share panel, video links open the Video tab or the player, login opens the login
 * screen, and the resume lists the courses the user took as they are.
 */
public class SSXRecruitCallBack implements RecruitCallBack {
    private final Context context;

    public SSXRecruitCallBack(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public List<RecruitAdEntity> handleAD(List<RecruitAdEntity> mData) {
        return mData;
    }

    @Override
    public boolean ableShowDialogForHome() {
        return !LoginHelper.hidePopups;
    }

    @Override
    public void shareZhiwei(ShareContentEntity entity, int scene, String skuAdd, String liveType, String outsideVideoId, String interactionSrc) {
        OnekeyShare share = new OnekeyShare();
        share.setTitle(entity.getTxTitle());
        share.setTitleUrl(entity.getTxUrl());
        share.setText(entity.getTxContent());
        share.setUrl(entity.getTxUrl());
        share.setImageUrl(entity.getShareImage());
        share.show(context);
    }

    @Override
    public void shareZhiweiError(int code, String message) {
        ToastHelper.show(message);
    }

    /** The main screen on its Video tab. */
    @Override
    public void toVideoList(String skuCode) {
        ARouter.getInstance().build("/ssx/main/SSXMainNewActivity").withInt("extra_select_index", 1).navigation();
    }

    @Override
    public void toVideoDetail(String courseId, String videoId) {
        VideoTransferHelper.getInstance().gotoVideoPlay(new VideoCustomController(Long.parseLong(courseId), Long.parseLong(videoId), 0, 1));
    }

    @Override
    public List<ResumeTrainExperienceBean> getDuiaFinishClass(List<ResumeTrainExperienceBean> collegeCourses) {
        return collegeCourses;
    }

    @Override
    public void toLogin(Bundle mBundle) {
        UserHelper.INSTANCE.startDuiaLoginActivity(context, "other", "r_other", mBundle);
    }
}
