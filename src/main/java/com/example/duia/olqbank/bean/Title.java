/*
 * Maps rows of the ti_title table through xUtils annotations, each field bound to the column named
 * in its @Column, and is Serializable so a whole title can be put in an Intent or Bundle. Fields
 * are plain values with getters and setters and no checks.
 */
package com.example.duia.olqbank.bean;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

/**
 * 题目表 of the question bank database: a question with its stem, choices, answer and analysis.
 */
@Table(name = "ti_title")
public class Title implements java.io.Serializable {

    @Column(column = "id")
    @NoAutoIncrement
    private int id;
    @Column(column = "paper_id")
    private int paper_id;
    @Column(column = "parent_id")
    private int parent_id;
    /**
     * Holds a code from TitleTypeCodes, e.g. 1 single choice, 2 multiple choice, 3 judgement.
     */
    @Column(column = "type_code")
    private int type_code;
    /**
     * The column string has to match the table's column exactly; changing it here would stop the
     * level being read.
     */
    @Column(column = "diffculty_level")
    private int diffculty_level;
    @Column(column = "des")
    private String des;
    /**
     * Only four option columns exist, so a title stored here carries at most options A to D.
     */
    @Column(column = "itemA")
    private String itemA;
    @Column(column = "itemB")
    private String itemB;
    @Column(column = "itemC")
    private String itemC;
    @Column(column = "itemD")
    private String itemD;
    /**
     * Kept as text with no format enforced here; what it holds depends on type_code.
     */
    @Column(column = "answer")
    private String answer;
    @Column(column = "analysis")
    private String analysis;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPaper_id() {
        return paper_id;
    }

    public void setPaper_id(int paper_id) {
        this.paper_id = paper_id;
    }

    public int getParent_id() {
        return parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public int getType_code() {
        return type_code;
    }

    public void setType_code(int type_code) {
        this.type_code = type_code;
    }

    public int getDiffculty_level() {
        return diffculty_level;
    }

    public void setDiffculty_level(int diffculty_level) {
        this.diffculty_level = diffculty_level;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getItemA() {
        return itemA;
    }

    public void setItemA(String itemA) {
        this.itemA = itemA;
    }

    public String getItemB() {
        return itemB;
    }

    public void setItemB(String itemB) {
        this.itemB = itemB;
    }

    public String getItemC() {
        return itemC;
    }

    public void setItemC(String itemC) {
        this.itemC = itemC;
    }

    public String getItemD() {
        return itemD;
    }

    public void setItemD(String itemD) {
        this.itemD = itemD;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnalysis() {
        return analysis;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

}
