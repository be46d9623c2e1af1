/*
 * Maps one row of the course_list table to an object through xUtils annotations: the class-level
 * @Table names the table, and each @Column ties a field to the column of the same name. The object
 * only carries data through plain getters and setters, with no checks or conversion, so any value
 * passed in is stored exactly as given.
 */
package com.evdanix.online_qbank.bean;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

@Table(name = "course_list")
public class OnlineCurse {

    @Column(column = "chapter_id")
    private int chapter_id; //章节ID（整数）
    @Column(column = "chapter_name")
    private String chapter_name; //章节名  String
    /**
     * Held as a long, unlike update_time and week, which are kept as text.
     */
    @Column(column = "class_date")
    private long class_date; //课程时间（长整数，时间戳）
    @Column(column = "class_id")
    private int class_id;   //课程ID（整数）
    @Column(column = "class_order")
    private int class_order;  //课程集编号（整数）
    @Column(column = "course_name")
    private String course_name;//课程集名
    @Column(column = "id")
    @NoAutoIncrement
    private int id;  //ID（整数）
    @Column(column = "paper_id")
    private int paper_id;//试卷ID（整数）
    @Column(column = "update_time")
    private String update_time;//更新时间（String）
    @Column(column = "week")
    private String week; //周  （String）

    public void setChapter_id(int chapter_id) {
        this.chapter_id = chapter_id;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public void setClass_date(long class_date) {
        this.class_date = class_date;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public void setClass_order(int class_order) {
        this.class_order = class_order;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPaper_id(int paper_id) {
        this.paper_id = paper_id;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public int getChapter_id() {
        return chapter_id;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public long getClass_date() {
        return class_date;
    }

    public int getClass_id() {
        return class_id;
    }

    public int getClass_order() {
        return class_order;
    }

    public String getCourse_name() {
        return course_name;
    }

    public int getId() {
        return id;
    }

    public int getPaper_id() {
        return paper_id;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getWeek() {
        return week;
    }
}
