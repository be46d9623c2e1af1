package com.evdanix.ai_class.entity;

import java.io.Serializable;

/**
 * A lesson's watch progress (live, replay, video, mock).
 */
public class CourseProgressListBean implements Serializable {

    private int courseId;
    private int watchProgress;
    private int watchPercentage;
    private int watchTime;
    private int lWatchPercentage;
    private int lWatchTime;
    private int rWatchPercentage;
    private int rWatchTime;
    private int vWatchPercentage;
    private int vWatchTime;
    private int mWatchPercentage;
    private int mWatchTime;
    private int oldDataStatus;
    private int videoTime;

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getWatchProgress() {
        return watchProgress;
    }

    public void setWatchProgress(int watchProgress) {
        this.watchProgress = watchProgress;
    }

    public int getWatchPercentage() {
        return watchPercentage;
    }

    public void setWatchPercentage(int watchPercentage) {
        this.watchPercentage = watchPercentage;
    }

    public int getWatchTime() {
        return watchTime;
    }

    public void setWatchTime(int watchTime) {
        this.watchTime = watchTime;
    }

    public int getlWatchPercentage() {
        return lWatchPercentage;
    }

    public void setlWatchPercentage(int lWatchPercentage) {
        this.lWatchPercentage = lWatchPercentage;
    }

    public int getlWatchTime() {
        return lWatchTime;
    }

    public void setlWatchTime(int lWatchTime) {
        this.lWatchTime = lWatchTime;
    }

    public int getrWatchPercentage() {
        return rWatchPercentage;
    }

    public void setrWatchPercentage(int rWatchPercentage) {
        this.rWatchPercentage = rWatchPercentage;
    }

    public int getrWatchTime() {
        return rWatchTime;
    }

    public void setrWatchTime(int rWatchTime) {
        this.rWatchTime = rWatchTime;
    }

    public int getvWatchPercentage() {
        return vWatchPercentage;
    }

    public void setvWatchPercentage(int vWatchPercentage) {
        this.vWatchPercentage = vWatchPercentage;
    }

    public int getvWatchTime() {
        return vWatchTime;
    }

    public void setvWatchTime(int vWatchTime) {
        this.vWatchTime = vWatchTime;
    }

    public int getmWatchPercentage() {
        return mWatchPercentage;
    }

    public void setmWatchPercentage(int mWatchPercentage) {
        this.mWatchPercentage = mWatchPercentage;
    }

    public int getmWatchTime() {
        return mWatchTime;
    }

    public void setmWatchTime(int mWatchTime) {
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
