package com.evdanix.module_frame.ai_class;

import java.io.Serializable;

/**
 * What a lesson of an AI class needs to be played: its kind (classType, type: 2 is taught on the
 * website only), chapter and lecture names and times.
 */
public class CourseExtraInfoBean implements Serializable {
    private String classType;
    private int type;
    private String scheduleChapterName;
    private String scheduleLectureName;
    private String startTime;
    private String endTime;

    public String getClassType() {
        return classType;
    }

    public int getType() {
        return type;
    }

    public String getScheduleChapterName() {
        return scheduleChapterName;
    }

    public String getScheduleLectureName() {
        return scheduleLectureName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
