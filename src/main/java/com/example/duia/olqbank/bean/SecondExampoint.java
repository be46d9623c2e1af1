/*
 * Maps one row of the second_exampoint table through xUtils column annotations, holding a userid
 * together with an exampoint's ids and name, its sku and subject, and two counters. Unlike
 * Exampoint, id has no @NoAutoIncrement, so the database assigns it, and the nine-argument
 * constructor never sets it. All numeric fields are primitive int, so a new or unset value reads
 * as 0 rather than null.
 */
package com.example.duia.olqbank.bean;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;

/**
 * 二级考点SecondExampoint
 */
@Table(name = "second_exampoint")
public class SecondExampoint {
    //数据库中的ID
    @Column(column = "id")
    private int id;
    //考点表的考点ID
    @Column(column = "exampoint_id")
    private int exampoint_id;
    //考点表中父考点ID
    @Column(column = "exampoint_parentid")
    private int exampoint_parentid;
    //考点名字
    @Column(column = "exampoint_name")
    private String exampoint_name;
    //用户ID
    @Column(column = "userid")
    private int userid;
    //SKU ID
    @Column(column = "sku_id")
    private int sku_id;
    //科目名称
    @Column(column = "subject")
    private String subject;
    //科目CODE值
    @Column(column = "subject_code")
    private int subject_code;
    //完成的星级数
    @Column(column = "diffculty_level")
    private int diffculty_level;
    //剩余需要完成的星级数
    @Column(column = "diamond_number")
    private int diamond_number;

    /**
     * Leaves every int at 0 and both strings null; reflective row mapping creates instances
     * through it.
     */
    public SecondExampoint() {

    }

    /**
     * Takes nine values by position; seven of them are int, so swapped arguments such as sku_id
     * and subject_code compile and are stored in the wrong columns. id is not a parameter.
     */
    public SecondExampoint(int exampoint_id, int exampoint_parentid, String exampoint_name, int userid, int sku_id, String subject, int subject_code, int diffculty_level, int diamond_number) {
        this.exampoint_id = exampoint_id;
        this.exampoint_parentid = exampoint_parentid;
        this.exampoint_name = exampoint_name;
        this.userid = userid;
        this.sku_id = sku_id;
        this.subject = subject;
        this.subject_code = subject_code;
        this.diffculty_level = diffculty_level;
        this.diamond_number = diamond_number;
    }

    /**
     * Includes id, which is 0 for an object built by either constructor until one is set.
     */
    @Override
    public String toString() {
        return "SecondExampoint{" +
                "id=" + id +
                ", exampoint_id=" + exampoint_id +
                ", exampoint_parentid=" + exampoint_parentid +
                ", exampoint_name='" + exampoint_name + '\'' +
                ", userid=" + userid +
                ", sku_id=" + sku_id +
                ", subject='" + subject + '\'' +
                ", subject_code=" + subject_code +
                ", diffculty_level=" + diffculty_level +
                ", diamond_number=" + diamond_number +
                '}';
    }

    /**
     * Returns 0 until the id is set by setId or by row mapping.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getExampoint_id() {
        return exampoint_id;
    }

    public void setExampoint_id(int exampoint_id) {
        this.exampoint_id = exampoint_id;
    }

    public int getExampoint_parentid() {
        return exampoint_parentid;
    }

    public void setExampoint_parentid(int exampoint_parentid) {
        this.exampoint_parentid = exampoint_parentid;
    }

    public String getExampoint_name() {
        return exampoint_name;
    }

    public void setExampoint_name(String exampoint_name) {
        this.exampoint_name = exampoint_name;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public int getSku_id() {
        return sku_id;
    }

    public void setSku_id(int sku_id) {
        this.sku_id = sku_id;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public int getSubject_code() {
        return subject_code;
    }

    public void setSubject_code(int subject_code) {
        this.subject_code = subject_code;
    }

    public int getDiffculty_level() {
        return diffculty_level;
    }

    /**
     * Stores the value as given, with no range check; nothing in this class links it to
     * diamond_number, so a caller that changes one must update the other itself.
     */
    public void setDiffculty_level(int diffculty_level) {
        this.diffculty_level = diffculty_level;
    }

    public int getDiamond_number() {
        return diamond_number;
    }

    public void setDiamond_number(int diamond_number) {
        this.diamond_number = diamond_number;
    }
}
