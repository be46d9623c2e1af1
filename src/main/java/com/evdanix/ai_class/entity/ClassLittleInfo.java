package com.evdanix.ai_class.entity;

import java.io.Serializable;

/**
 * Little info of a class as the server sends it (its id and title).
 */
public class ClassLittleInfo implements Serializable {
    private int classId;
    private String classTypeTitle;

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public String getClassTypeTitle() {
        return classTypeTitle;
    }

    public void setClassTypeTitle(String classTypeTitle) {
        this.classTypeTitle = classTypeTitle;
    }
}
