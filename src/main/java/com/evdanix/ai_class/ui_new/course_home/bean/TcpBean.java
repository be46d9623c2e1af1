package com.evdanix.ai_class.ui_new.course_home.bean;

/**
 * One agreement row of the course home (course, service-guarantee, employment agreement): its
 * title, a note, its signing state ("" unsigned, signed, expired) and its agreement type.
 */
public class TcpBean {
    private String name;
    private String info;
    private String state;
    private int type;

    public TcpBean(String name, String info, String state, int type) {
        this.name = name;
        this.info = info;
        this.state = state;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getInfo() {
        return info;
    }

    public String getState() {
        return state;
    }

    public int getType() {
        return type;
    }
}
