/*
 * Callbacks a resume screen implements so a presenter can push resume data (full or per section),
 * completion progress, avatar changes and send-resume state into it.
 */
package com.evdanix.recruit.ui.resume.view;

import com.evdanix.recruit.entity.ResumeDetailBean;
import com.evdanix.recruit.entity.ResumeInfoBean;
import com.evdanix.recruit.ui.resume.other.EventRefreshBean;

public interface IResumeView {
    void importTrainExperience(String date);
    void setResumeInfoToView(ResumeDetailBean date,EventRefreshBean rb);
    void setCacheResumeInfoToView(ResumeDetailBean date);
    void setFinishProgress(int progress,ResumeInfoBean date);
    void setHeadPic(ResumeInfoBean resumeInfo);
    void changeSendStatus(boolean status);
    void sendResumeCallback(boolean status);
}
