package com.garvador.app.Tiiku.Duia.KJZ.bean;

/**
 * A video course of the chosen sku, as the home page caches it (JSON list under "videoCourse" + sku).
 */
public class VideoCourseBean {

    private int uid;
    private String coverUrl;

    public int getUid() {
        return uid;
    }

    /** The course's cover picture, shown in the home page's cover strip. */
    public String getCoverUrl() {
        return coverUrl;
    }
}
