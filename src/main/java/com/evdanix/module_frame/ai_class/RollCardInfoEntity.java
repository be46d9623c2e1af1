package com.evdanix.module_frame.ai_class;

import java.io.Serializable;

/**
 * The student's roll-call card on the server: the name the student is known by in class and the school form (basics, employment recommendation).
 */
public class RollCardInfoEntity implements Serializable {
    private int id;
    private int sid;
    private String name;
    private int levelId;
    private String level;
    private int recommendWork;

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
