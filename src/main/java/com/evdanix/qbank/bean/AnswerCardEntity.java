/*
 * Serializable holder of one question's id, an int status, a type code with its name, and the
 * TitleEntity list called sheets. Each field sits behind a plain getter and setter with no checks.
 */
package com.evdanix.qbank.bean;

import com.evdanix.qbank.bean.answer.TitleEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One cell of the answer card: a question's number and how it was answered.
 */
public class AnswerCardEntity implements Serializable {
    private long titleId;
    /**
     * Reads 0 until set.
     */
    private int status;
    private int typeModel;
    private String typeName;
    /**
     * Starts as an empty list, so getSheets returns no null unless setSheets is given null.
     */
    private List<TitleEntity> sheets = new ArrayList<>();

    public long getTitleId() {
        return titleId;
    }

    public void setTitleId(long titleId) {
        this.titleId = titleId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTypeModel() {
        return typeModel;
    }

    public void setTypeModel(int typeModel) {
        this.typeModel = typeModel;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }


    public List<TitleEntity> getSheets() {
        return sheets;
    }

    public void setSheets(List<TitleEntity> sheets) {
        this.sheets = sheets;
    }
}
