/*
 * Plain data holder with a getter and a setter for each of its five fields; nothing is checked or
 * parsed here, so params keeps its JSON text until a reader parses it.
 */
package com.garvador.app.Tiiku.Duia.KJZ.bean;

import java.io.Serializable;

/**
 * 首页轮播广告: 图片、标题、跳转地址及附加参数(JSON 文本)
 */
public class AdBean implements Serializable {

    /**
     * 0 until set, as an int field defaults.
     */
    private int id;
    private String title;
    private String image;
    private String url;
    private String params;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }
}
