/*
 * Plain data holder with no logic. xUtils DbUtils maps it to a table through its annotations, and
 * Serializable lets the same object travel in a Bundle or Intent extra, so every field has to stay
 * serializable.
 */
package com.evdanix.duiba.kjb_lib.entity;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;
import java.io.Serializable;

/**
 * A banner shown in a topic list: its picture and size, and what a tap opens (type with its params, a
 * live course by liveId/courseId/teacherId/startTime, a custom category).
 */
@Table(name = "Banner")
public class Banner implements Serializable {
    @Column(column = "id")
    @NoAutoIncrement
    private int id;
    private String name;
    private String image;
    /**
     * type is a bare int code with no constants defined here. It reads 0 when nothing set it, so
     * an unset type cannot be told apart from a real 0.
     */
    private int type;
    private String params;
    private int width;
    private int height;
    private String customCate;
    /**
     * liveId and startTime are kept as strings, unlike courseId and teacherId, which are ints and
     * read 0 when absent. Nothing here parses or checks startTime.
     */
    private String liveId;
    private String startTime;
    private int courseId;
    private int teacherId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getCustomCate() {
        return customCate;
    }

    public void setCustomCate(String customCate) {
        this.customCate = customCate;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }
}
