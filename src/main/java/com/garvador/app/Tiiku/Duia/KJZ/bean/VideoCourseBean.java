package com.garvador.app.Tiiku.Duia.KJZ.bean;

/**
 * A video course of the chosen sku, as the home page caches it (JSON list under "videoCourse" + sku).
 */
public class VideoCourseBean {

    private int uid;

    public int getUid() {
        return uid;
    }
}
