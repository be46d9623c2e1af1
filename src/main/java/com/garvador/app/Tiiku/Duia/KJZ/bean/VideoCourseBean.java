package com.garvador.app.Tiiku.Duia.KJZ.bean;

/**
 * A video course of the chosen sku, as the home page caches it (JSON list under "videoCourse" + sku).
 */
public class VideoCourseBean {

    private int uid;
    private String coverUrl;
    private int category;
    private String dicCode;
    private int studentsNum;
    private String title;

    public int getUid() {
        return uid;
    }

    /** The course's cover picture, shown in the home page's cover strip. */
    public String getCoverUrl() {
        return coverUrl;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getDicCode() {
        return dicCode;
    }

    public void setDicCode(String dicCode) {
        this.dicCode = dicCode;
    }

    public int getStudentsNum() {
        return studentsNum;
    }

    public void setStudentsNum(int studentsNum) {
        this.studentsNum = studentsNum;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
