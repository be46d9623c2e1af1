package com.evdanix.ai_class.entity;

import java.io.Serializable;

/**
 * Short info of a class: its course type and whether the user has shared it (a share-to-unlock
 * class, course type 8, stays locked until userShare is 1); its title and number, its dates (start,
 * end of the live classes, end of the restudy service, and the deadline it can be extended to when
 * allowGua is 1), its forum (1 class BBS, 2 duiba group), scholarship, employment agreement, the
 * study-group QR image and the download interval.
 */
public class ClassShortInfo implements Serializable {

    private int classId;
    private int classCourseType;
    private int userShare;
    private int allowGua;
    private long classStartTime;
    private long classEnd;
    private long classStopTime;
    private long deadLine;
    private String classTypeTitle;
    private String classNo;
    private int downloadInterval;
    private int burse;
    private int employmentAgreementTemplateId;
    private int classForum;
    private String duibaGroupId;
    private String studyQrImgs;

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public int getClassCourseType() {
        return classCourseType;
    }

    public void setClassCourseType(int classCourseType) {
        this.classCourseType = classCourseType;
    }

    public int getUserShare() {
        return userShare;
    }

    public void setUserShare(int userShare) {
        this.userShare = userShare;
    }


    public int getAllowGua() {
        return allowGua;
    }

    public void setAllowGua(int allowGua) {
        this.allowGua = allowGua;
    }

    public long getClassStartTime() {
        return classStartTime;
    }

    public void setClassStartTime(long classStartTime) {
        this.classStartTime = classStartTime;
    }

    public long getClassEnd() {
        return classEnd;
    }

    public void setClassEnd(long classEnd) {
        this.classEnd = classEnd;
    }

    public long getClassStopTime() {
        return classStopTime;
    }

    public void setClassStopTime(long classStopTime) {
        this.classStopTime = classStopTime;
    }

    public long getDeadLine() {
        return deadLine;
    }

    public void setDeadLine(long deadLine) {
        this.deadLine = deadLine;
    }

    public String getClassTypeTitle() {
        return classTypeTitle;
    }

    public void setClassTypeTitle(String classTypeTitle) {
        this.classTypeTitle = classTypeTitle;
    }

    public String getClassNo() {
        return classNo;
    }

    public void setClassNo(String classNo) {
        this.classNo = classNo;
    }

    public int getDownloadInterval() {
        return downloadInterval;
    }

    public void setDownloadInterval(int downloadInterval) {
        this.downloadInterval = downloadInterval;
    }

    public int getBurse() {
        return burse;
    }

    public void setBurse(int burse) {
        this.burse = burse;
    }

    public int getEmploymentAgreementTemplateId() {
        return employmentAgreementTemplateId;
    }

    public void setEmploymentAgreementTemplateId(int employmentAgreementTemplateId) {
        this.employmentAgreementTemplateId = employmentAgreementTemplateId;
    }

    public int getClassForum() {
        return classForum;
    }

    public void setClassForum(int classForum) {
        this.classForum = classForum;
    }

    public String getDuibaGroupId() {
        return duibaGroupId;
    }

    public void setDuibaGroupId(String duibaGroupId) {
        this.duibaGroupId = duibaGroupId;
    }

    public String getStudyQrImgs() {
        return studyQrImgs;
    }

    public void setStudyQrImgs(String studyQrImgs) {
        this.studyQrImgs = studyQrImgs;
    }
}
