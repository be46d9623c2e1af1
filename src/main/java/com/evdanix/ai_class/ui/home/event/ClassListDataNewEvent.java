package com.evdanix.ai_class.ui.home.event;

import com.evdanix.module_frame.ai_class.ClassListBean;

import java.util.List;

/**
 * The classes the class list shows, for its tab pages to filter, and whether past classes exist.
 */
public class ClassListDataNewEvent {
    private final List<ClassListBean> datas;
    private final boolean hasPastCourse;

    public ClassListDataNewEvent(List<ClassListBean> datas, boolean hasPastCourse) {
        this.datas = datas;
        this.hasPastCourse = hasPastCourse;
    }

    public List<ClassListBean> getDatas() {
        return datas;
    }

    public boolean isHasPastCourse() {
        return hasPastCourse;
    }
}
