/*
 * Maps rows of ti_sku_subject, each pairing one sku code and name with one subject code and name,
 * and is Serializable so a row can go into an Intent or Bundle whole.
 */
package com.example.duia.olqbank.bean;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

/**
 * 科目表: the subjects each sku (exam) offers.
 */
@Table(name = "ti_sku_subject")
public class SkuSubject implements java.io.Serializable {

    @Column(column = "id")
    @NoAutoIncrement
    private int id;
    @Column(column = "sku")
    private int sku;
    @Column(column = "sku_name")
    private String sku_name;
    @Column(column = "subject_code")
    private int subject_code;
    @Column(column = "subject_name")
    private String subject_name;

    /**
     * The database layer creates each row's object through this constructor before it sets the
     * fields.
     */
    public SkuSubject() {
    }

    /**
     * sku and subject_code are both ints, so swapping them still compiles: new SkuSubject(1, 10,
     * skuName, 2, subjectName) gives sku 10 and subject 2.
     */
    public SkuSubject(int id, int sku, String sku_name, int subject_code, String subject_name) {
        this.id = id;
        this.sku = sku;
        this.sku_name = sku_name;
        this.subject_code = subject_code;
        this.subject_name = subject_name;
    }

    public String getSku_name() {
        return sku_name;
    }

    public void setSku_name(String sku_name) {
        this.sku_name = sku_name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSku() {
        return sku;
    }

    public void setSku(int sku) {
        this.sku = sku;
    }

    public int getSubject_code() {
        return subject_code;
    }

    public void setSubject_code(int subject_code) {
        this.subject_code = subject_code;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

}
