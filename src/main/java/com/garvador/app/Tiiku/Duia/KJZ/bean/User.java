/*
 * Holds the signed-in user's profile as plain fields, filled through the setters or by a JSON
 * mapper such as the Gson read in UserSessionUtils, which also writes the whole object back as
 * JSON. Seven fields have both a getter and a setter. The mid and small picture urls and the
 * register date have only getters, so they get values only when the object is parsed. The
 * other-login flag has only a setter.
 */
package com.garvador.app.Tiiku.Duia.KJZ.bean;

import java.io.Serializable;

/**
 * The signed-in user of the older app, as the login requests answer it and the session keeps it.
 * vip is the server's text ("true"/"false").
 */
public class User implements Serializable {

    /**
     * Defaults to 0 when the data lacks it, so UserSessionUtils.getUserId would then give "0", the
     * same as when nobody is signed in.
     */
    private int id;
    private String username;
    private String picUrl;
    /**
     * Compare it to "true" or "false" as text rather than as a boolean; it stays null when the
     * parsed data has no value for it.
     */
    private String vip;
    private String email;
    private String password;
    /**
     * Defaults to false until setOtherLogin is called.
     */
    private boolean otherLogin;
    private String mobile;
    private String registDate;
    private String picUrlMid;
    private String picUrlMin;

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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPicUrlMid() {
        return picUrlMid;
    }

    public String getPicUrlMin() {
        return picUrlMin;
    }

    public String getRegistDate() {
        return registDate;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setOtherLogin(boolean otherLogin) {
        this.otherLogin = otherLogin;
    }
}
