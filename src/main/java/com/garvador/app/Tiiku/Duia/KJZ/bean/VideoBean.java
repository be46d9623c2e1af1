package com.garvador.app.Tiiku.Duia.KJZ.bean;

import java.io.Serializable;

/**
 * A video course of the sku (ApiService.getVideoList), as the home page's cover strip reads it.
 */
public class VideoBean implements Serializable {

    private int courseId;
    private String title;
    private String coverUrl;
    private int category;
    private int studentsNum;

    public int getCourseId() {
        return courseId;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getCategory() {
        return category;
    }

    public int getStudentsNum() {
        return studentsNum;
    }
}
