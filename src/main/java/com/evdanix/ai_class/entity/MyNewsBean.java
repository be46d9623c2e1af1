/*
 * Stores one notice entry as an id, two strings, a long creation time and an int read flag, each
 * with a plain getter and setter.
 */
package com.evdanix.ai_class.entity;

import java.io.Serializable;

/**
 * A message to the student from the class (a notice): title, content, when, and whether it was read (readSign 1).
 */
public class MyNewsBean implements Serializable {
    private int id;
    private String notice;
    private String content;
    /**
     * createTime is a long with no unit stated in this class.
     */
    private long createTime;
    /**
     * readSign is an int, not a boolean; it reads 0 until set and stores any int it is given, with
     * no check.
     */
    private int readSign;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getReadSign() {
        return readSign;
    }

    public void setReadSign(int readSign) {
        this.readSign = readSign;
    }

}
