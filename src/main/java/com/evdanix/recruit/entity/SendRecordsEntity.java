/*
 * Serializable data holder for one application record: two long ids, two name strings, four int
 * grades (salary, dev level, working life, education level), a city, two read markers and two long
 * times. Every getter returns the field as stored and every setter overwrites it with no check, so
 * ranges and meaning are left to the code that fills the record.
 */
package com.evdanix.recruit.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One application (a resume sent to a job).
 */
public class SendRecordsEntity implements Serializable {
    /**
     * Primitive fields default to 0 and the string fields to null until a setter runs, so a
     * freshly built record reads id 0 and name null.
     */
    private long id;
    private long saId;
    private String name;
    private String jcName;
    private int salary;
    private int devLevel;
    private int workingLife;
    private int eduLevel;
    private String city;
    /**
     * isRead is an int while isReadKnow is a long, and neither setter limits its value to 0 or 1.
     */
    private int isRead;
    private long isReadKnow;
    private long readTime;
    private long createTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getSaId() {
        return saId;
    }

    public void setSaId(long saId) {
        this.saId = saId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getJcName() {
        return jcName;
    }

    public void setJcName(String jcName) {
        this.jcName = jcName;
    }

    public int getSalary() {
        return salary;
    }

    public void setSalary(int salary) {
        this.salary = salary;
    }

    public int getDevLevel() {
        return devLevel;
    }

    public void setDevLevel(int devLevel) {
        this.devLevel = devLevel;
    }

    public int getWorkingLife() {
        return workingLife;
    }

    public void setWorkingLife(int workingLife) {
        this.workingLife = workingLife;
    }

    public int getEduLevel() {
        return eduLevel;
    }

    public void setEduLevel(int eduLevel) {
        this.eduLevel = eduLevel;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public long getIsReadKnow() {
        return isReadKnow;
    }

    public void setIsReadKnow(long isReadKnow) {
        this.isReadKnow = isReadKnow;
    }

    public long getReadTime() {
        return readTime;
    }

    public void setReadTime(long readTime) {
        this.readTime = readTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
