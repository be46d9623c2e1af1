package com.evdanix.ai_class.entity;

import java.io.Serializable;

/**
 * The class's placement-interview appointment state: type 0 none, 1 open for appointment, 2
 * already appointed.
 */
public class ClassInterViewBean implements Serializable {

    private int type;
    private int classStudentId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getClassStudentId() {
        return classStudentId;
    }

    public void setClassStudentId(int classStudentId) {
        this.classStudentId = classStudentId;
    }
}
