/*
 * Defines the callbacks the host app hands to the recruit module through RecruitHelper.init. They
 * cover ad slot content, whether the home page may show a dialog, job sharing and its error
 * report, and video list and detail navigation. They also cover a pass over
 * ResumeTrainExperienceBean lists and login.
 */
package com.evdanix.recruit;

import android.os.Bundle;

import com.evdanix.recruit.entity.RecruitAdEntity;
import com.evdanix.recruit.entity.ResumeTrainExperienceBean;

import java.util.List;

import pay.clientZfb.paypost.ShareContentEntity;

public interface RecruitCallBack {

    /**
     * 广告位内容填充
     *
     * @param mData data
     * @return mData
     */
    List<RecruitAdEntity> handleAD(List<RecruitAdEntity> mData);

    /**
     * @return 首页是否可以显示弹窗
     */
    boolean ableShowDialogForHome();

    /**
     * 职位分享
     */
    void shareZhiwei(ShareContentEntity entity, int scene, String skuAdd, String liveType, String outsideVideoId, String interactionSrc);

    /**
     * Takes a code and a message in place of the share content that shareZhiwei receives.
     */
    void shareZhiweiError(int code, String message);

    /**
     * 跳转视频列表
     */
    void toVideoList(String skuCode);

    /**
     * 跳转视频点播详情
     */
    void toVideoDetail(String courseId, String videoId);

    List<ResumeTrainExperienceBean> getDuiaFinishClass(List<ResumeTrainExperienceBean> collegeCourses);

    /**
     * 跳转登录
     */
    void toLogin(Bundle mBundle);
}
