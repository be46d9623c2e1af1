/*
 * Serializable holder for one entry of the learning record. It has one getter and setter pair per
 * field and no logic of its own. Nothing here defines what the numeric codes in type, classStatus
 * and delType mean.
 */
package com.evdanix.ai_class.entity;

import java.io.Serializable;

/**
 * A community post or question of the user, as the learning record lists it.
 */
public class BbsRecordBean implements Serializable {

    private int id;
    private int type;
    private String title;
    private int viewNum;
    /**
     * The accessors keep the underscore as getCreate_time and setCreate_time. The time unit is not
     * fixed by this class.
     */
    private long create_time;
    private int classStatus;
    /**
     * An int code, never checked in this class.
     */
    private int delType;
    private String creator;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getViewNum() {
        return viewNum;
    }

    public void setViewNum(int viewNum) {
        this.viewNum = viewNum;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public int getClassStatus() {
        return classStatus;
    }

    public void setClassStatus(int classStatus) {
        this.classStatus = classStatus;
    }

    public int getDelType() {
        return delType;
    }

    public void setDelType(int delType) {
        this.delType = delType;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }


}
