/*
 * Mutable holder for a single flag, showDy, which is false when the no-argument constructor is
 * used.
 */
package com.evdanix.ai_class.ui_new.course_home.bean;

public class FunctionBean {
    boolean showDy;

    public FunctionBean() {
        this(false);
    }

    public FunctionBean(boolean showDy) {
        this.showDy = showDy;
    }

    public boolean isShowDy() {
        return showDy;
    }

    public void setShowDy(boolean showDy) {
        this.showDy = showDy;
    }
}
