package com.evdanix.ai_class.entity;

import java.io.Serializable;

/**
 * A textbook of a class type, as the server lists it (the textbook page's rows), kept in the
 * module's database for when the server can't be reached. courseUnlock "1" marks a locked book;
 * readStatus is the page's read filter (1 unread, 2 read).
 */
public class TextBookEntity implements Serializable {
    private Long id;
    private String title;
    private String coverUrl;
    private String fileUrl;
    private String chiefEditor;
    private String classesTypeId;
    private String skuId;
    private int packId;
    private int readStatus;
    private String courseUnlock;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getChiefEditor() {
        return chiefEditor;
    }

    public void setChiefEditor(String chiefEditor) {
        this.chiefEditor = chiefEditor;
    }

    public String getClassesTypeId() {
        return classesTypeId;
    }

    public void setClassesTypeId(String classesTypeId) {
        this.classesTypeId = classesTypeId;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public int getPackId() {
        return packId;
    }

    public void setPackId(int packId) {
        this.packId = packId;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public String getCourseUnlock() {
        return courseUnlock;
    }

    public void setCourseUnlock(String courseUnlock) {
        this.courseUnlock = courseUnlock;
    }
}
