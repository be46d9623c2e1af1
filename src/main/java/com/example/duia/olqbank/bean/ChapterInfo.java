/*
 * Maps rows of the ti_chapter table to objects through xUtils annotations, one field per column
 * with plain getters and setters. Each field is bound by the string in its @Column, so that
 * string, not the field name, has to match the table.
 */
package com.example.duia.olqbank.bean;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

/**
 * 章节表: the chapters of a subject, by sku, with their exam point and order.
 */
@Table(name = "ti_chapter")
public class ChapterInfo {

    @Column(column = "id")
    @NoAutoIncrement
    private int id;
    @Column(column = "name")
    private String name;
    @Column(column = "exampoint_id")
    private int exampoint_id;
    @Column(column = "type_code")
    private int type_code;
    /**
     * The sku and subject_code pair names the exam subject the chapter is in, the same pair of
     * columns SkuSubject holds.
     */
    @Column(column = "subject_code")
    private int subject_code;
    @Column(column = "parent_id")
    private int parent_id;
    @Column(column = "sku")
    private int sku;
    /**
     * Holds the order value only; the class itself never sorts by it.
     */
    @Column(column = "sortNum")
    private int sortNum;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getExampoint_id() {
        return exampoint_id;
    }

    public void setExampoint_id(int exampoint_id) {
        this.exampoint_id = exampoint_id;
    }

    public int getType_code() {
        return type_code;
    }

    public void setType_code(int type_code) {
        this.type_code = type_code;
    }

    public int getSubject_code() {
        return subject_code;
    }

    public void setSubject_code(int subject_code) {
        this.subject_code = subject_code;
    }

    public int getParent_id() {
        return parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public int getSku() {
        return sku;
    }

    public void setSku(int sku) {
        this.sku = sku;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

}
