/*
 * Holds one question-bank record as fifteen plain fields with accessors: the paper type and do
 * status, a user-paper id, the mock, class, sku and sub ids, the course id and name, the mock and
 * paper names, the correct and user-score values, a report time and a do-title time. Nothing is
 * validated; unset ints read 0 and unset strings read null.
 */
package com.evdanix.ai_class.entity;

import java.io.Serializable;

/**
 * A question-bank record of the user (a paper done or being done), as the learning record lists it.
 */
public class TikuRecordBeanV3 implements Serializable {

    private int paperType;
    private int doStatus;
    /**
     * A String, while the mock, class, sku and sub ids are ints; courseId below is a String as
     * well.
     */
    private String doUserPaperId;
    private int mockId;
    private int classId;
    private int skuId;
    private int subId;
    private String courseId;
    /**
     * The name coureName and its accessors are kept as they stand; renaming them changes the
     * property name.
     */
    private String coureName;
    private String mockName;
    private String paperName;
    /**
     * correct and userScore are kept as strings, so nothing here checks that they hold numbers.
     */
    private String correct;
    private String userScore;
    /**
     * A long with no unit stated here, while doTitleTime below is a String, so the two can't be
     * compared without parsing.
     */
    private long reportTime;
    private String doTitleTime;

    public int getPaperType() {
        return paperType;
    }

    public void setPaperType(int paperType) {
        this.paperType = paperType;
    }

    public int getDoStatus() {
        return doStatus;
    }

    public void setDoStatus(int doStatus) {
        this.doStatus = doStatus;
    }

    public String getDoUserPaperId() {
        return doUserPaperId;
    }

    public void setDoUserPaperId(String doUserPaperId) {
        this.doUserPaperId = doUserPaperId;
    }

    public int getMockId() {
        return mockId;
    }

    public void setMockId(int mockId) {
        this.mockId = mockId;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public int getSubId() {
        return subId;
    }

    public void setSubId(int subId) {
        this.subId = subId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCoureName() {
        return coureName;
    }

    public void setCoureName(String coureName) {
        this.coureName = coureName;
    }

    public String getMockName() {
        return mockName;
    }

    public void setMockName(String mockName) {
        this.mockName = mockName;
    }

    public String getPaperName() {
        return paperName;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public String getCorrect() {
        return correct;
    }

    public void setCorrect(String correct) {
        this.correct = correct;
    }

    public String getUserScore() {
        return userScore;
    }

    public void setUserScore(String userScore) {
        this.userScore = userScore;
    }

    public long getReportTime() {
        return reportTime;
    }

    public void setReportTime(long reportTime) {
        this.reportTime = reportTime;
    }

    public String getDoTitleTime() {
        return doTitleTime;
    }

    public void setDoTitleTime(String doTitleTime) {
        this.doTitleTime = doTitleTime;
    }


}
