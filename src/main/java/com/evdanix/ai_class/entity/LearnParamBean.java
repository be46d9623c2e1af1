/*
 * Bundles the identifiers and display data one class screen is given: ids for the class, its
 * schedule, the user, the student, the sku and the class type, plus names, image addresses and a
 * few int tags. It has only field storage and accessors. Being Serializable, it can be written out
 * as one object by Java serialization.
 */
package com.evdanix.ai_class.entity;

import java.io.Serializable;

/**
 * What a class screen needs to know about the class it shows (the class, or the audit class sat in on).
 */
public class LearnParamBean implements Serializable {

    /**
     * auditClassId and classId are separate ints. Which one applies is decided by callers, not
     * here, and each reads 0 until set.
     */
    private int auditClassId;
    /**
     * classNo is a String while classId is an int; neither is derived from the other here.
     */
    private String classNo;
    private int classScheduleId;
    /**
     * baseScheduleUuid is a string id kept beside the int classScheduleId, and the two are set
     * independently.
     */
    private String baseScheduleUuid;
    /**
     * userId, studentId and classStudentId are three distinct int ids; setting one does not change
     * the others.
     */
    private int userId;
    private int studentId;
    private int skuId;
    private int classId;
    private int classStudentId;
    /**
     * payTermsStatus and interviewTag are ints with no values defined here. 0 is both the default
     * and a value a source may send, so a missing value cannot be told from zero.
     */
    private int payTermsStatus;
    private int classTypeId;
    private String className;
    private String classImg;
    /**
     * The image fields hold addresses as strings; nothing checks their form, and each is null
     * until set.
     */
    private String classTypeCoverWebUrl;
    private int interviewTag;
    /**
     * downloadInterval is an int with no unit stated in this class.
     */
    private int downloadInterval;

    public int getAuditClassId() {
        return auditClassId;
    }

    public void setAuditClassId(int auditClassId) {
        this.auditClassId = auditClassId;
    }

    public String getClassNo() {
        return classNo;
    }

    public void setClassNo(String classNo) {
        this.classNo = classNo;
    }

    public int getClassScheduleId() {
        return classScheduleId;
    }

    public void setClassScheduleId(int classScheduleId) {
        this.classScheduleId = classScheduleId;
    }

    public String getBaseScheduleUuid() {
        return baseScheduleUuid;
    }

    public void setBaseScheduleUuid(String baseScheduleUuid) {
        this.baseScheduleUuid = baseScheduleUuid;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public int getClassStudentId() {
        return classStudentId;
    }

    public void setClassStudentId(int classStudentId) {
        this.classStudentId = classStudentId;
    }

    public int getPayTermsStatus() {
        return payTermsStatus;
    }

    public void setPayTermsStatus(int payTermsStatus) {
        this.payTermsStatus = payTermsStatus;
    }

    public int getClassTypeId() {
        return classTypeId;
    }

    public void setClassTypeId(int classTypeId) {
        this.classTypeId = classTypeId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getClassImg() {
        return classImg;
    }

    public void setClassImg(String classImg) {
        this.classImg = classImg;
    }

    public String getClassTypeCoverWebUrl() {
        return classTypeCoverWebUrl;
    }

    public void setClassTypeCoverWebUrl(String classTypeCoverWebUrl) {
        this.classTypeCoverWebUrl = classTypeCoverWebUrl;
    }

    public int getInterviewTag() {
        return interviewTag;
    }

    public void setInterviewTag(int interviewTag) {
        this.interviewTag = interviewTag;
    }

    public int getDownloadInterval() {
        return downloadInterval;
    }

    public void setDownloadInterval(int downloadInterval) {
        this.downloadInterval = downloadInterval;
    }


}
