package com.evdanix.duiba.everyday_exercise.entity;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

/**
 * 用户考试答案表 UserAnswerExaminationInfo
 */
@Table(name = "UserAnswerExaminationInfo2")
public class UserAnswerExaminationInfo implements Serializable {

    /**
     * 主键
     */
    @Column(column = "id")
    @NoAutoIncrement
    private int id;

    /**
     * 做题状态  1：尚未做题  2：已完成做题 3：可重做
     */
    @Column(column = "status")
    private int status;

    /**
     * 答题时间
     */
    @Column(column = "useTime")
    private int useTime;

    /**
     * 考试结果
     */
    @Column(column = "getPreScore")
    private double getPreScore;

    /**
     * 对吧的同组唯一标识id
     */
    @Column(column = "duibaGroupId")
    private int duibaGroupId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getUseTime() {
        return useTime;
    }

    public void setUseTime(int useTime) {
        this.useTime = useTime;
    }

    public int getDuibaGroupId() {
        return duibaGroupId;
    }

    public void setDuibaGroupId(int duibaGroupId) {
        this.duibaGroupId = duibaGroupId;
    }

    /**
     * The no-argument constructor is kept next to the full one because reflective frameworks such
     * as the xUtils ORM create row objects through it.
     */
    public UserAnswerExaminationInfo() {
    }

    /**
     * Fills all five columns in one call. Status should be one of the codes 1, 2 or 3 described on
     * the field, but nothing here checks it.
     */
    public UserAnswerExaminationInfo(int id, int status, int useTime, double getPreScore, int duibaGroupId) {
        this.id = id;
        this.status = status;
        this.useTime = useTime;
        this.getPreScore = getPreScore;
        this.duibaGroupId = duibaGroupId;
    }

    @Override
    public String toString() {
        return "UserAnswerExaminationInfo{" +
                "id=" + id +
                ", status=" + status +
                ", useTime=" + useTime +
                ", getPreScore=" + getPreScore +
                ", duibaGroupId=" + duibaGroupId +
                '}';
    }
}
