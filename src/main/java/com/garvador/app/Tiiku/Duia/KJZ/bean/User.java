package com.garvador.app.Tiiku.Duia.KJZ.bean;

import java.io.Serializable;

/**
 * The signed-in user of the older app, as the login requests answer it and the session keeps it.
 * vip is the server's text ("true"/"false").
 */
public class User implements Serializable {

    private int id;
    private String username;
    private String picUrl;
    private String vip;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }
}
