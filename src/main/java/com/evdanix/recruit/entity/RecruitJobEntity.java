/*
 * Holds one job row as plain fields: names and city as text, the coded attributes as ints, a top
 * value, and the welfare tags as a nested list. Every getter returns the stored value unchanged,
 * including the list itself, so edits made through getWeals change this object.
 */
package com.evdanix.recruit.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One job of the recruit list; the codes (salary, devLevel, workingLife, eduLevel) are read through the map file.
 */
public class RecruitJobEntity implements Serializable {
    /**
     * A String id, unlike the int ids of the nested WealEntity, so compare it with equals rather
     * than ==.
     */
    private String saId;
    private String name;
    private String jcName;
    private int salary;
    private int devLevel;
    private int workingLife;
    /**
     * Starts at -1 while salary, devLevel and workingLife start at 0, so an unset education reads
     * -1 and can't be mistaken for the entry coded 0.
     */
    private int eduLevel = -1;
    private String city;
    /**
     * An int, not a boolean; the class puts no range on it and leaves any meaning of its values to
     * callers.
     */
    private int top;
    private List<WealEntity> weals;

    public String getSaId() {
        return saId;
    }

    public void setSaId(String saId) {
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

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public List<WealEntity> getWeals() {
        return weals;
    }

    public void setWeals(List<WealEntity> weals) {
        this.weals = weals;
    }

    public static class WealEntity implements Serializable {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
