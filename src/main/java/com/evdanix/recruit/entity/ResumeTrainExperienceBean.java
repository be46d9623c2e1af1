package com.evdanix.recruit.entity;

import com.evdanix.tool_core.utils.CommonUtils2;

import java.io.Serializable;

/**
 * 培训经历; mark is not 0 for a training taken on this platform (classId names the class), which
 * the import dialog offers and which can't be edited; check marks it chosen in that dialog.
 */
public class ResumeTrainExperienceBean implements Serializable {
    private int id;
    private int type;
    private int userId;
    private int mark;
    private int classId;
    private boolean check;
    private String organ;
    private String title;
    private String content;
    private long startDate;
    private long endDate;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getMark() {
        return mark;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public boolean getCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getOrgan() {
        return organ;
    }

    public void setOrgan(String organ) {
        this.organ = organ;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    /**
     * Compares title, organ, content and both dates; id, type, user, mark, class and check are
     * ignored. b must not be null.
     */
    public boolean isSame(ResumeTrainExperienceBean b) {
        return CommonUtils2.isStringEqual(title, b.getTitle())
                && CommonUtils2.isStringEqual(organ, b.getOrgan())
                && CommonUtils2.isStringEqual(content, b.getContent())
                && startDate == b.getStartDate()
                && endDate == b.getEndDate();
    }
}
