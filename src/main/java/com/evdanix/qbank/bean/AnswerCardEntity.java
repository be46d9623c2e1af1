package com.evdanix.qbank.bean;

import java.io.Serializable;

/**
 * One cell of the answer card: a question's number and how it was answered.
 */
public class AnswerCardEntity implements Serializable {
    private long titleId;
    private int status;
    private int typeModel;
    private String typeName;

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

}
