package com.evdanix.module_frame.ai_class;

import java.io.Serializable;

/**
 * One of the user's AI classes as the other modules see it (the courses notice, the main screen):
 * the class, its type and today's lesson.
 */
public class ClassListBean implements Serializable {
    private int classId;
    private int classStudentId;
    private int classTypeId;
    private String classTypeTitle;
    private int todayCourseId;
    private int classChat;
    private int redpackNotice;
    private int skuId;

    public int getClassId() {
        return classId;
    }

    public int getClassStudentId() {
        return classStudentId;
    }

    public int getClassTypeId() {
        return classTypeId;
    }

    public String getClassTypeTitle() {
        return classTypeTitle;
    }

    public int getTodayCourseId() {
        return todayCourseId;
    }

    public int getClassChat() {
        return classChat;
    }

    public int getRedpackNotice() {
        return redpackNotice;
    }

    public int getSkuId() {
        return skuId;
    }
}
