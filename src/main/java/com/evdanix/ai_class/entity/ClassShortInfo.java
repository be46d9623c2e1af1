package com.evdanix.ai_class.entity;

import java.io.Serializable;

/**
 * Short info of a class: its course type and whether the user has shared it (a share-to-unlock
 * class, course type 8, stays locked until userShare is 1).
 */
public class ClassShortInfo implements Serializable {

    private int classId;
    private int classCourseType;
    private int userShare;
    // the class's study group QR code image (the star-kids dialog shows it)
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

    public String getStudyQrImgs() {
        return studyQrImgs;
    }

    public void setStudyQrImgs(String studyQrImgs) {
        this.studyQrImgs = studyQrImgs;
    }
}
