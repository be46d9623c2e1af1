/*
 * Maps the Users table of User_info.db through xUtils annotations, each field bound to its @Column
 * string. UserSession.getUser loads it with findFirst, so if the table held several rows only the
 * first would become the session user.
 */
package com.example.duia.olqbank.bean;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

/**
 * 题库用户表: the signed-in user kept in User_info.db (one row), with the vip flag and the sku
 * and subject the user works in.
 */
@Table(name = "Users")
public class Users {

    @Column(column = "id")
    @NoAutoIncrement
    private int id;
    /**
     * Kept as a String, not a boolean; what its value means is left to the code that reads it.
     */
    @Column(column = "vip")
    private String vip;
    @Column(column = "skuCode")
    private int skuCode;
    @Column(column = "skuName")
    private String skuName;
    @Column(column = "subjectCode")
    private int subjectCode;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public int getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(int skuCode) {
        this.skuCode = skuCode;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public int getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(int subjectCode) {
        this.subjectCode = subjectCode;
    }
}
