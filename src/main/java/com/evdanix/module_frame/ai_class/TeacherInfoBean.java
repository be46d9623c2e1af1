/*
 * A mutable, serializable record of one teacher: a numeric id plus name, picture URL and
 * description text, each read and written through its own getter and setter, with no checks and no
 * derived values.
 */
package com.evdanix.module_frame.ai_class;

import java.io.Serializable;

/**
 * A teacher of a class.
 */
public class TeacherInfoBean implements Serializable {
    /**
     * Stays 0 until setId is called, so 0 cannot be told apart from an id that was never filled
     * in.
     */
    private int id;
    private String teacherName;
    private String teacherPicUrl;
    private String teacherDesc;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTeacherPicUrl() {
        return teacherPicUrl;
    }

    public void setTeacherPicUrl(String teacherPicUrl) {
        this.teacherPicUrl = teacherPicUrl;
    }

    public String getTeacherDesc() {
        return teacherDesc;
    }

    public void setTeacherDesc(String teacherDesc) {
        this.teacherDesc = teacherDesc;
    }

}
