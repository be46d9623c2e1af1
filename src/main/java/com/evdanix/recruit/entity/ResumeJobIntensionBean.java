/*
 * Serializable holder for the job-intention part of a resume: the wanted job, a salary value,
 * category, sationId and place (province, city, pid, cid). isSame checks whether two intentions
 * match on a subset of these fields, and toString prints every field.
 */
package com.evdanix.recruit.entity;

import com.evdanix.tool_core.utils.CommonUtils2;

import java.io.Serializable;

/**
 * 求职意向实体
 */
public class ResumeJobIntensionBean implements Serializable {
    private int id;
    private int type;
    /**
     * Starts at -1 instead of 0, so in isSame a bean whose salary was never set still differs from
     * one set to 0.
     */
    private int salary = -1;
    private int cateId;
    private int sationId;
    private int resumeId;
    private String job;
    private String province;
    private String city;
    private String pid;
    private String cid;


    public int getCateId() {
        return cateId;
    }

    public String getCid() {
        return cid;
    }

    public String getCity() {
        return city;
    }

    public int getId() {
        return id;
    }

    public String getJob() {
        return job;
    }

    public String getPid() {
        return pid;
    }

    public String getProvince() {
        return province;
    }

    public int getResumeId() {
        return resumeId;
    }

    public int getSalary() {
        return salary;
    }

    public int getSationId() {
        return sationId;
    }

    public int getType() {
        return type;
    }

    /**
     * Compares salary, province, city, cateId and sationId, strings through
     * CommonUtils2.isStringEqual and numbers with ==. id, type, resumeId, job, pid and cid are
     * ignored, so two beans that differ only in those count as the same. b must not be null.
     */
    public boolean isSame(ResumeJobIntensionBean b) {
        return salary == b.getSalary()
                && CommonUtils2.isStringEqual(province, b.getProvince())
                && CommonUtils2.isStringEqual(city, b.getCity())
                && cateId == b.getCateId()
                && sationId == b.getSationId();
    }


    public void setCateId(int cateId) {
        this.cateId = cateId;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setResumeId(int resumeId) {
        this.resumeId = resumeId;
    }

    public void setSalary(int salary) {
        this.salary = salary;
    }

    public void setSationId(int sationId) {
        this.sationId = sationId;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Lists all eleven fields, with string values in single quotes; a null string prints as
     * 'null'.
     */
    @Override
    public String toString() {
        return "ResumeJobIntensionBean{" +
                "id=" + id +
                ", type=" + type +
                ", salary=" + salary +
                ", cateId=" + cateId +
                ", sationId=" + sationId +
                ", resumeId=" + resumeId +
                ", job='" + job + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", pid='" + pid + '\'' +
                ", cid='" + cid + '\'' +
                '}';
    }
}
