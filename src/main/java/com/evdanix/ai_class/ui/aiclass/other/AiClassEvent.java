package com.evdanix.ai_class.ui.aiclass.other;

import com.evdanix.ai_class.entity.ChapterBean;
import com.evdanix.ai_class.entity.CourseBean;

/**
 * A tap on a lesson of a class's chapter. type: 0 play the lesson, 1 its courseware, 2 its
 * homework, 3 its recitation; mode is the page that lists it (1 timetable, 2 homework).
 */
public class AiClassEvent {
    private final CourseBean course;
    private final ChapterBean chapter;
    private final int type;
    private final int mode;

    public AiClassEvent(CourseBean course, ChapterBean chapter, int type, int mode) {
        this.course = course;
        this.chapter = chapter;
        this.type = type;
        this.mode = mode;
    }

    public CourseBean getCourse() {
        return course;
    }

    public ChapterBean getChapter() {
        return chapter;
    }

    public int getType() {
        return type;
    }

    public int getMode() {
        return mode;
    }
}
