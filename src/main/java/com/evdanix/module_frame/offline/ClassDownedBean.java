/*
 * Filled field by field through setters, none of which validate, so any field never set reads back
 * as 0 or null. Being Serializable, a whole record can travel in a Bundle or Intent to the player
 * or the host app's callback.
 */
package com.evdanix.module_frame.offline;

import java.io.Serializable;

/**
 * One finished download of a class as the offline screens show it and hand it to the player or
 * to the app's callback: what it belongs to (sku, class, chapter, course), its type (10 video,
 * 20 audio, 30 audio lesson, 40 practice, 99 recorded video) and where the file is.
 */
public class ClassDownedBean implements Serializable {
    private String skuName;
    private long skuId;
    /**
     * The class id is kept as text, unlike the numeric sku, chapter and course ids. Matching it
     * against an int class id, such as the one OffLineClassInfo holds, needs a conversion, and a
     * null or non-numeric value must be handled there.
     */
    private String classID;
    private String className;
    private int classArg1;
    private long chapterId;
    private String chapterName;
    private long courseId;
    private String courseName;
    /**
     * The setter stores any int and checks nothing against the type codes listed above, so code
     * that switches on this value needs a branch for anything else.
     */
    private int downType;
    private int status;
    private String downUrl;
    private String fileName;
    private String filePath;
    private long size;
    /**
     * The length is held as text, and no unit or format is fixed here. Code that sums or compares
     * lengths must parse it first and decide what to do with null or empty text.
     */
    private String video_length;
    /**
     * Kept as a raw string that this bean never parses, so its shape is set entirely by whoever
     * writes it.
     */
    private String customJson;
    private int chapterOrder;

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public long getSkuId() {
        return skuId;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public String getClassID() {
        return classID;
    }

    public void setClassID(String classID) {
        this.classID = classID;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getClassArg1() {
        return classArg1;
    }

    public void setClassArg1(int classArg1) {
        this.classArg1 = classArg1;
    }

    public long getChapterId() {
        return chapterId;
    }

    public void setChapterId(long chapterId) {
        this.chapterId = chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public int getDownType() {
        return downType;
    }

    public void setDownType(int downType) {
        this.downType = downType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getVideo_length() {
        return video_length;
    }

    public void setVideo_length(String video_length) {
        this.video_length = video_length;
    }

    public String getCustomJson() {
        return customJson;
    }

    public void setCustomJson(String customJson) {
        this.customJson = customJson;
    }

    public int getChapterOrder() {
        return chapterOrder;
    }

    public void setChapterOrder(int chapterOrder) {
        this.chapterOrder = chapterOrder;
    }
}
