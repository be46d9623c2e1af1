/*
 * Holds the map data as eight lists of code and text pairs, one list per kind of attribute, such
 * as salary, education or company size. An int code stored elsewhere, such as RecruitJobEntity's
 * salary, becomes display text by finding the Bean with that code in the matching list. The class
 * itself holds no index and does no lookup.
 */
package com.evdanix.recruit.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The map file: each list pairs a code with the text shown for it.
 */
public class MapJsonEntity implements Serializable {
    /**
     * Each list is null until filled. Nothing orders the lists by code, so a Bean's position in
     * the list says nothing about its code.
     */
    private List<Bean> basics;
    private List<Bean> workLife;
    private List<Bean> workStatus;
    private List<Bean> marriageStatus;
    private List<Bean> salary;
    private List<Bean> edu;
    private List<Bean> devLevel;
    private List<Bean> comSize;

    public List<Bean> getBasics() {
        return basics;
    }

    public void setBasics(List<Bean> basics) {
        this.basics = basics;
    }

    public List<Bean> getWorkLife() {
        return workLife;
    }

    public void setWorkLife(List<Bean> workLife) {
        this.workLife = workLife;
    }

    public List<Bean> getWorkStatus() {
        return workStatus;
    }

    public void setWorkStatus(List<Bean> workStatus) {
        this.workStatus = workStatus;
    }

    public List<Bean> getMarriageStatus() {
        return marriageStatus;
    }

    public void setMarriageStatus(List<Bean> marriageStatus) {
        this.marriageStatus = marriageStatus;
    }

    public List<Bean> getSalary() {
        return salary;
    }

    public void setSalary(List<Bean> salary) {
        this.salary = salary;
    }

    public List<Bean> getEdu() {
        return edu;
    }

    public void setEdu(List<Bean> edu) {
        this.edu = edu;
    }

    public List<Bean> getDevLevel() {
        return devLevel;
    }

    public void setDevLevel(List<Bean> devLevel) {
        this.devLevel = devLevel;
    }

    public List<Bean> getComSize() {
        return comSize;
    }

    public void setComSize(List<Bean> comSize) {
        this.comSize = comSize;
    }

    /**
     * code is a primitive int, so a Bean whose code was never set reads 0, the same as a real
     * entry coded 0.
     */
    public static class Bean implements Serializable {
        private int code;
        private String content;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
