package com.evdanix.mock.other;

import com.evdanix.mock.entity.ClassMockExamsBean;

/**
 * A tap on the courseware of a mock exam in the list; type 1 is handled by the row itself, any
 * other type opens or downloads the courseware on the list screen.
 */
public class ClickCourseWareEvent {
    private final ClassMockExamsBean bean;
    private final int type;

    public ClickCourseWareEvent(ClassMockExamsBean bean, int type) {
        this.bean = bean;
        this.type = type;
    }

    public ClassMockExamsBean getBean() {
        return bean;
    }

    public int getType() {
        return type;
    }
}
