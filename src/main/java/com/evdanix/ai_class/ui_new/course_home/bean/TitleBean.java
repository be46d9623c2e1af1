package com.evdanix.ai_class.ui_new.course_home.bean;

/**
 * A section title row of the course home list ("服务", "协议", ...).
 */
public class TitleBean {
    private String title;

    public TitleBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
