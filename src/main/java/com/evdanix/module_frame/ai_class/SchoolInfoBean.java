/*
 * Holds the same six fields as RollCardInfoEntity in a Serializable bean, either empty or built
 * from such an entity.
 */
package com.evdanix.module_frame.ai_class;

import java.io.Serializable;

/**
 * The school form of the roll call: name, basics and whether the student wants a job recommended.
 */
public class SchoolInfoBean implements Serializable {
    private int id;
    private int sid;
    private String name;
    private int levelId;
    private String level;
    private int recommendWork;

    /**
     * Leaves every field at 0 or null, for callers that fill it through setters.
     */
    public SchoolInfoBean() {
    }

    /**
     * Copies each of the six fields by value, and the strings by reference. A null entity gives
     * the same empty bean as the no-argument constructor. A field added to either class needs a
     * line here, or it stays at its default.
     */
    public SchoolInfoBean(RollCardInfoEntity entity) {
        if (entity != null) {
            id = entity.getId();
            sid = entity.getSid();
            name = entity.getName();
            levelId = entity.getLevelId();
            level = entity.getLevel();
            recommendWork = entity.getRecommendWork();
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLevelId() {
        return levelId;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public int getRecommendWork() {
        return recommendWork;
    }

    public void setRecommendWork(int recommendWork) {
        this.recommendWork = recommendWork;
    }

}
