/*
 * Holds one speech as plain fields: who said it (name, company, head picture), the words, when,
 * and its praise state.
 */
package com.evdanix.recruit.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A speech shown on the recruit screen; jobWordsPraiseId is above 0 when this device praised it.
 */
public class RecruitNewestEntity implements Serializable {
    private int id;
    private int type;
    private String name;
    private String companyName;
    private String headUrl;
    private String words;
    /**
     * A long, so large time values fit; the class neither converts nor formats it.
     */
    private long createTime;
    /**
     * The count and jobWordsPraiseId are stored separately and tied to each other nowhere here, so
     * changing one does not update the other.
     */
    private int praiseTotal;
    /**
     * A primitive int starting at 0, so an entity whose praise id was never set reads as not
     * praised.
     */
    private int jobWordsPraiseId;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getWords() {
        return words;
    }

    public void setWords(String words) {
        this.words = words;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getPraiseTotal() {
        return praiseTotal;
    }

    public void setPraiseTotal(int praiseTotal) {
        this.praiseTotal = praiseTotal;
    }

    public int getJobWordsPraiseId() {
        return jobWordsPraiseId;
    }

    public void setJobWordsPraiseId(int jobWordsPraiseId) {
        this.jobWordsPraiseId = jobWordsPraiseId;
    }
}
