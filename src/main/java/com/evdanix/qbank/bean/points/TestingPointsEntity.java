/*
 * Describes one node of a tree of testing points or wrong-set chapters, with counts, accuracy,
 * last-attempt data and two UI flags. Each node has two child lists, childPoints and children, and
 * a separate childCount. No code here keeps these three in step with each other. childPoints
 * starts as null while children starts as an empty list, so code that reads getChildPoints must
 * handle null. Both boolean flags start as false.
 */
package com.evdanix.qbank.bean.points;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A testing point (or chapter of the wrong set) with its question counts; children are the next level.
 */
public class TestingPointsEntity implements Serializable {
    private long id;
    private String name;
    /**
     * titleCount, doTitleCount and errorCount are separate stored numbers, and nothing here checks
     * how they relate to each other.
     */
    private int titleCount;
    private int doTitleCount;
    private int errorCount;
    private int starNum;
    private int lastDoStatus;
    private String lastDoUserPaperId;
    /**
     * A stored number that is not worked out from children.size() or childPoints.size().
     */
    private int childCount;
    /**
     * Stored as given; it is not computed from doTitleCount and errorCount.
     */
    private double accuracy;
    /**
     * Its accessors are isExportPdfState and setExportPdfState, so the bean property is named
     * exportPdfState while the field keeps the is prefix.
     */
    private boolean isExportPdfState;
    /** Whether the row shows its children (kept on the item so a recycled row keeps it). */
    private boolean expandState;
    /** The points one level below, as the points and wrong-set lists read them. */
    private ArrayList<TestingPointsEntity> childPoints;
    /**
     * Starts empty, unlike childPoints, and is a separate list from childPoints. Filling one
     * leaves the other unchanged.
     */
    private ArrayList<TestingPointsEntity> children = new ArrayList<>();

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

    public int getErrorCount() {
        return errorCount;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    public int getStarNum() {
        return starNum;
    }

    public void setStarNum(int starNum) {
        this.starNum = starNum;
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

    public int getChildCount() {
        return childCount;
    }

    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }

    public double getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(double accuracy) {
        this.accuracy = accuracy;
    }

    public boolean isExportPdfState() {
        return isExportPdfState;
    }

    public void setExportPdfState(boolean isExportPdfState) {
        this.isExportPdfState = isExportPdfState;
    }

    public ArrayList<TestingPointsEntity> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<TestingPointsEntity> children) {
        this.children = children;
    }

    public ArrayList<TestingPointsEntity> getChildPoints() {
        return childPoints;
    }

    public void setChildPoints(ArrayList<TestingPointsEntity> childPoints) {
        this.childPoints = childPoints;
    }

    public boolean isExpandState() {
        return expandState;
    }

    public void setExpandState(boolean expandState) {
        this.expandState = expandState;
    }
}
