/*
 * Contract for the resume screen's network calls, each delivering its outcome through an
 * MVPModelCallbacks; ResumeModel in this package implements it.
 */
package com.evdanix.recruit.ui.resume.model;

import com.evdanix.recruit.entity.ResumeDetailBean;
import com.evdanix.recruit.entity.ResumeInfoBean;
import com.evdanix.tool_core.net.MVPModelCallbacks;

import java.io.File;

public interface IResumeModel {
    void getResumeInfo(int userId, MVPModelCallbacks<ResumeDetailBean> cb);

    /**
     * The result arrives through cb; the returned String carries nothing in the implementation
     * here.
     */
    String uploadHeadPic(ResumeInfoBean baseInfo, int resumeId, File file, MVPModelCallbacks<ResumeInfoBean> cb);

    /**
     * Takes the entries already serialized as a JSON string.
     */
    void saveDate(String json, MVPModelCallbacks cb);

    void getSendStatus(int userId, int resumeId, MVPModelCallbacks<String> cb);

    void completeResumeRemind(int userId, int type, MVPModelCallbacks<String> cb);

    void getFinishProgress(int UserId, MVPModelCallbacks<Integer> cb);
}
