/*
 * Immutable: all six values are fixed in the constructor and never change afterwards.
 */
package com.evdanix.module_frame.offline;

/**
 * The class whose offline records are being shown.
 */
public class OffLineClassInfo {
    private final int classId;
    private final String skuName;
    private final int skuId;
    private final String classImg;
    private final String className;
    private final boolean sitInOnLesson;

    /**
     * No argument is checked, so null strings and a zero or negative id are stored exactly as
     * given.
     */
    public OffLineClassInfo(int classId, String skuName, int skuId, String classImg, String className, boolean sitInOnLesson) {
        this.classId = classId;
        this.skuName = skuName;
        this.skuId = skuId;
        this.classImg = classImg;
        this.className = className;
        this.sitInOnLesson = sitInOnLesson;
    }

    public int getClassId() {
        return classId;
    }

    /**
     * True marks a trial (sit-in) class.
     */
    public boolean isSitInOnLesson() {
        return sitInOnLesson;
    }
}
