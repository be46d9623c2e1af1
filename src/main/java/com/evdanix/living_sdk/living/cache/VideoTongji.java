package com.evdanix.living_sdk.living.cache;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;

/**
 * One watch of a live or recorded class, kept for the statistics upload: who watched what, when
 * it started, when it was last updated and how long it played. update_time is the time the row
 * was made (the statistics list is ordered by it).
 */
@Table(name = "VideoTongji")
public class VideoTongji extends BaseEntityAuto {
    @Column(column = "skuId")
    private String skuId;
    @Column(column = "userId")
    private String userId;
    @Column(column = "classId")
    private String classId;
    @Column(column = "type")
    private int type;
    @Column(column = "createTime")
    private long createTime;
    @Column(column = "lastupdatetime")
    private long lastUpdateTime;
    @Column(column = "update_time")
    private long updateTime;
    @Column(column = "playtime")
    private long playTime;

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
        if (updateTime == 0) {
            updateTime = lastUpdateTime;
        }
    }

    public long getPlayTime() {
        return playTime;
    }

    public void setPlayTime(long playTime) {
        this.playTime = playTime;
    }
}
