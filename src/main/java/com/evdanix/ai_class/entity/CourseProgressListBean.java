/*
 * Holds one course's watch figures as plain fields with get/set pairs and no logic; a caller fills
 * it and reads it back field by field. Being Serializable, an instance can be written out whole by
 * Java serialization.
 */
package com.evdanix.ai_class.entity;

import java.io.Serializable;

/**
 * A lesson's watch progress (live, replay, video, mock).
 */
public class CourseProgressListBean implements Serializable {

    /**
     * courseId is an int, so an unset value reads 0 rather than null.
     */
    private int courseId;
    private String watchProgress;
    /**
     * Percentages and times are kept as strings, not numbers. A caller that computes with them
     * must parse them, and Integer.parseInt on a field never set (null) throws
     * NumberFormatException.
     */
    private String watchPercentage;
    private String watchTime;
    /**
     * Four more percentage/time pairs follow, with the prefixes l, r, v and m. Each pair is set on
     * its own, and nothing here ties them to the unprefixed pair above.
     */
    private String lWatchPercentage;
    private String lWatchTime;
    private String rWatchPercentage;
    private String rWatchTime;
    private String vWatchPercentage;
    private String vWatchTime;
    private String mWatchPercentage;
    private String mWatchTime;
    /**
     * oldDataStatus is an int with no values defined in this class; 0 is both its default and a
     * value a source could send.
     */
    private int oldDataStatus;
    /**
     * videoTime is an int, unlike the string watch times, so comparing it with one of them needs a
     * parse first.
     */
    private int videoTime;

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getWatchProgress() {
        return watchProgress;
    }

    public void setWatchProgress(String watchProgress) {
        this.watchProgress = watchProgress;
    }

    public String getWatchPercentage() {
        return watchPercentage;
    }

    public void setWatchPercentage(String watchPercentage) {
        this.watchPercentage = watchPercentage;
    }

    public String getWatchTime() {
        return watchTime;
    }

    public void setWatchTime(String watchTime) {
        this.watchTime = watchTime;
    }

    /**
     * Accessors keep the field spelling after get/set (getlWatchPercentage, not
     * getLWatchPercentage), so the bean property name derived from them matches the field name
     * lWatchPercentage.
     */
    public String getlWatchPercentage() {
        return lWatchPercentage;
    }

    public void setlWatchPercentage(String lWatchPercentage) {
        this.lWatchPercentage = lWatchPercentage;
    }

    public String getlWatchTime() {
        return lWatchTime;
    }

    public void setlWatchTime(String lWatchTime) {
        this.lWatchTime = lWatchTime;
    }

    public String getrWatchPercentage() {
        return rWatchPercentage;
    }

    public void setrWatchPercentage(String rWatchPercentage) {
        this.rWatchPercentage = rWatchPercentage;
    }

    public String getrWatchTime() {
        return rWatchTime;
    }

    public void setrWatchTime(String rWatchTime) {
        this.rWatchTime = rWatchTime;
    }

    public String getvWatchPercentage() {
        return vWatchPercentage;
    }

    public void setvWatchPercentage(String vWatchPercentage) {
        this.vWatchPercentage = vWatchPercentage;
    }

    public String getvWatchTime() {
        return vWatchTime;
    }

    public void setvWatchTime(String vWatchTime) {
        this.vWatchTime = vWatchTime;
    }

    public String getmWatchPercentage() {
        return mWatchPercentage;
    }

    public void setmWatchPercentage(String mWatchPercentage) {
        this.mWatchPercentage = mWatchPercentage;
    }

    public String getmWatchTime() {
        return mWatchTime;
    }

    public void setmWatchTime(String mWatchTime) {
        this.mWatchTime = mWatchTime;
    }

    public int getOldDataStatus() {
        return oldDataStatus;
    }

    public void setOldDataStatus(int oldDataStatus) {
        this.oldDataStatus = oldDataStatus;
    }

    public int getVideoTime() {
        return videoTime;
    }

    public void setVideoTime(int videoTime) {
        this.videoTime = videoTime;
    }


}
