package com.evdanix.ai_class.ui.aiclass.other;

import com.evdanix.module_frame.ai_class.ClassListBean;

/**
 * Tells interview classes (class course type 11, taught as small live classes) from the others.
 */
public class InterviewTagHelper {
    private static final int INTERVIEW_COURSE_TYPE = 11;

    /**
     * 1 for an interview class, 0 for any other class or none.
     */
    public static int getInterviewTag(ClassListBean bean) {
        return bean != null && bean.getClassCourseType() == INTERVIEW_COURSE_TYPE ? 1 : 0;
    }

    /**
     * How a class is placed: 1 by a placement-interview appointment (interview classes), 0 not.
     */
    public static int getAppointmentMode(ClassListBean bean) {
        return getInterviewTag(bean);
    }

    /** How the class's timetable opens: 1 the placement-interview appointment, 0 the timetable. */
    public static int getCourseMode(ClassListBean bean) {
        return getAppointmentMode(bean);
    }

    /** The kind of class: 2 an interview class (its services include the interview check), 1 any other. */
    public static int getClassType(ClassListBean bean) {
        return getInterviewTag(bean) == 1 ? 2 : 1;
    }
}
