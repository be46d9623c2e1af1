/*
 * Holds a resume's base info as plain fields and adds isSame, which tells whether a second copy
 * differs in the fields a user edits. Location is kept twice, as names (province, city) and as ids
 * (pid, cid), and isSame reads only the names.
 */
package com.evdanix.recruit.entity;

import com.evdanix.tool_core.utils.CommonUtils2;
import java.io.Serializable;

/**
 * 简历基本信息; sex 0 unset, 1 male, 2 female; birthDate in milliseconds.
 */
public class ResumeInfoBean implements Serializable {
    private int id;
    private int type;
    private int resumeId;
    private int sex;
    private String username;
    /**
     * A long of milliseconds compared with ==, so two birth dates on the same day but at different
     * times count as different in isSame.
     */
    private long birthDate;
    private String mobile;
    private String email;
    private String province;
    private String city;
    /**
     * Held as text, unlike the int ids in this class, and nothing here keeps it in step with
     * province.
     */
    private String pid;
    private String cid;
    private String picUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getResumeId() {
        return resumeId;
    }

    public void setResumeId(int resumeId) {
        this.resumeId = resumeId;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public long getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(long birthDate) {
        this.birthDate = birthDate;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    /**
     * Compares the fields the base-info form edits; id, type, pid, cid and the picture are ignored. b must not be null.
     */
    public boolean isSame(ResumeInfoBean b) {
        // The primitive fields go first, and && stops at the first mismatch, so the string helper
        // runs only when sex and birth date already match. For example, sex 1 against sex 2
        // returns false at once. Two copies equal in every field except picUrl return true,
        // because the picture is not read.
        return sex == b.getSex()
                && birthDate == b.getBirthDate()
                && CommonUtils2.isStringEqual(username, b.getUsername())
                && CommonUtils2.isStringEqual(mobile, b.getMobile())
                && CommonUtils2.isStringEqual(email, b.getEmail())
                && CommonUtils2.isStringEqual(province, b.getProvince())
                && CommonUtils2.isStringEqual(city, b.getCity());
    }
}
