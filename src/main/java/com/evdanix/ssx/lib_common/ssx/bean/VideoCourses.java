package com.evdanix.ssx.lib_common.ssx.bean;

/**
 * One course of the Video tab: its cover, title and learners; state 1 plays for this user, any
 * other state needs a class bought (type 1 a VIP course, 2 a private course, 0 a plain one).
 */
public class VideoCourses {
    private int id;
    private String title;
    private String image;
    private int studentNum;
    private int type;
    private int state;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public int getStudentNum() {
        return studentNum;
    }

    public int getType() {
        return type;
    }

    public int getState() {
        return state;
    }
}
