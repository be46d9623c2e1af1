/*
 * Maps one row of the homework_subject table through xUtils annotations, binding each field to the
 * column of the same name. It has only getters and setters, with no checks.
 */
package com.evdanix.online_qbank.bean;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

@Table(name = "homework_subject")
public class OnlineHomeWorkSubject {

    @Column(column = "homework_subject_name")
    private String homework_subject_name;//   课程名  String
    @Column(column = "id")
    @NoAutoIncrement
    private int id;//   ID  int
    @Column(column = "sku_id")
    private int sku_id;//   sku_id  int
    @Column(column = "subject_code")
    private int subject_code;//   科目code  int
    /**
     * Kept as an int, so ordering subjects by it is numeric. Its getter and setter sit at the end
     * of the class.
     */
    @Column(column = "subject_order")
    private int subject_order;//    科目 顺序标识  int
    @Column(column = "user_id")
    private int user_id;//   用户ID  int

    public void setHomework_subject_name(String homework_subject_name) {
        this.homework_subject_name = homework_subject_name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSku_id(int sku_id) {
        this.sku_id = sku_id;
    }

    public void setSubject_code(int subject_code) {
        this.subject_code = subject_code;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getHomework_subject_name() {
        return homework_subject_name;
    }

    public int getId() {
        return id;
    }

    public int getSku_id() {
        return sku_id;
    }

    public int getSubject_code() {
        return subject_code;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getSubject_order() {
        return subject_order;
    }

    public void setSubject_order(int subject_order) {
        this.subject_order = subject_order;
    }
}
