/*
 * Records a watched replay as a row of an xUtils table named RecordPlayHistory, with its
 * auto-incremented id inherited from BaseEntityAuto. Each field has a plain getter and setter, and
 * nothing here checks or converts the values.
 */
package com.evdanix.living_sdk.living.cache;

import com.lidroid.xutils.db.annotation.Table;

/**
 * A replay a user watched: which one (vodId, class, SKU), its title, size and duration, and when
 * it was last played.
 */
@Table(name = "RecordPlayHistory")
public class RecordPlayHistory extends BaseEntityAuto {
    /**
     * vodId is a String while skuId, classId and userId are ints, so a caller holding string ids
     * must parse them before setting them here.
     */
    private String vodId;
    private int skuId;
    private int classId;
    private int userId;
    private String title;
    private int duration;
    private int fileSize;
    /**
     * playTime is a long, unlike the int fields, so it can hold a millisecond timestamp. Duration
     * and fileSize are ints, so they cannot hold values above Integer.MAX_VALUE.
     */
    private long playTime;

    public String getVodId() {
        return vodId;
    }

    public void setVodId(String vodId) {
        this.vodId = vodId;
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

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public long getPlayTime() {
        return playTime;
    }

    public void setPlayTime(long playTime) {
        this.playTime = playTime;
    }
}
