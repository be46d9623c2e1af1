package com.evdanix.ai_class.entity;

import java.io.Serializable;

/**
 * The class's forum (BBS) entry: isShow 1 when the class has a forum to open.
 */
public class ClassBBSInfoBean implements Serializable {
    private int classId;
    private int isShow;

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }
}
