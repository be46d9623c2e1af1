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
}
