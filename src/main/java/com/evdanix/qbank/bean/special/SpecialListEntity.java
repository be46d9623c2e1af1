/*
 * Holds one topic of the topic practice as a tree node. Its children list starts empty, holds more
 * SpecialListEntity nodes, and is returned live by getChildren. The counts, proportion, hot degree
 * and the two accuracy values are all stored as given; none of them is computed from the others or
 * from the children. Unset numbers stay 0 and unset strings stay null.
 */
package com.evdanix.qbank.bean.special;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A special (topic) of the topic practice.
 */
public class SpecialListEntity implements Serializable {
    /**
     * lastAccuracy and accuracy are separate doubles, and setting one leaves the other unchanged.
     */
    private double lastAccuracy;
    private int doCount;
    private double accuracy;

    private long id;
    private String name;
    /**
     * A double with no range check; nothing here adds up the children's proportions.
     */
    private double proportion;
    private int hotDegree;
    /**
     * titleCount and doTitleCount are stored independently, and nothing prevents doTitleCount from
     * exceeding titleCount.
     */
    private int titleCount;
    private int doTitleCount;
    private int lastDoStatus;
    private String lastDoUserPaperId;
    /**
     * A leaf has an empty list rather than null, unless a setter stored null.
     */
    private ArrayList<SpecialListEntity> children = new ArrayList<>();

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getProportion() {
        return proportion;
    }

    public void setProportion(double proportion) {
        this.proportion = proportion;
    }

    public int getHotDegree() {
        return hotDegree;
    }

    public void setHotDegree(int hotDegree) {
        this.hotDegree = hotDegree;
    }

    public int getTitleCount() {
        return titleCount;
    }

    public void setTitleCount(int titleCount) {
        this.titleCount = titleCount;
    }

    public int getDoTitleCount() {
        return doTitleCount;
    }

    public void setDoTitleCount(int doTitleCount) {
        this.doTitleCount = doTitleCount;
    }

    public int getLastDoStatus() {
        return lastDoStatus;
    }

    public void setLastDoStatus(int lastDoStatus) {
        this.lastDoStatus = lastDoStatus;
    }

    public String getLastDoUserPaperId() {
        return lastDoUserPaperId;
    }

    public void setLastDoUserPaperId(String lastDoUserPaperId) {
        this.lastDoUserPaperId = lastDoUserPaperId;
    }

    public ArrayList<SpecialListEntity> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<SpecialListEntity> children) {
        this.children = children;
    }


    public double getLastAccuracy() {
        return lastAccuracy;
    }

    public void setLastAccuracy(double lastAccuracy) {
        this.lastAccuracy = lastAccuracy;
    }

    public int getDoCount() {
        return doCount;
    }

    public void setDoCount(int doCount) {
        this.doCount = doCount;
    }

    public double getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(double accuracy) {
        this.accuracy = accuracy;
    }
}
