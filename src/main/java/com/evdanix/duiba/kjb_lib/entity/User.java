/*
 * Holds the user's profile as plain fields with getters and setters and no logic. xUtils maps it
 * to a table by its annotations, and Serializable lets it be passed in a Bundle or Intent.
 */
package com.evdanix.duiba.kjb_lib.entity;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;
import java.io.Serializable;

/**
 * The signed-in user of the kjb library, kept in table User.
 */
@Table(name = "User")
public class User implements Serializable {
    @Column(column = "id")
    @NoAutoIncrement
    private int id;
    private String username;
    private String picUrl;
    /**
     * registDate and birthday are raw strings, and sex is a String rather than a code. Nothing
     * here parses or checks any of them.
     */
    private String registDate;
    private String mobile;
    private String userAddress;
    private String birthday;
    private String sex;
    /**
     * vip is an int that reads 0 when absent. No values for it are defined here.
     */
    private int vip;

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

    public String getRegistDate() {
        return registDate;
    }

    public void setRegistDate(String registDate) {
        this.registDate = registDate;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }
}
