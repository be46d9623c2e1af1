package com.evdanix.ai_class.entity;

import java.io.Serializable;
import com.evdanix.module_frame.ai_class.ClassListBean;

import java.util.List;

/**
 * The server's answer to the class-list request: the user's classes.
 */
public class ClassListTmpBean implements Serializable {
    private List<ClassListBean> classList;

    public List<ClassListBean> getClassList() {
        return classList;
    }

    public void setClassList(List<ClassListBean> classList) {
        this.classList = classList;
    }

}
