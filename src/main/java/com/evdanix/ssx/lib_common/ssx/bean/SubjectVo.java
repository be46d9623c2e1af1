/*
 * Describes one subject entry with two ids, a type name, an order number and a check flag. Being
 * Serializable, it can be passed as one object.
 */
package com.evdanix.ssx.lib_common.ssx.bean;

import java.io.Serializable;

public class SubjectVo implements Serializable {
    /**
     * check starts as false and is read through isCheck. subjectId and tikuSubjectId are separate
     * strings, and nothing here keeps them in step.
     */
    private boolean check;
    private int orderNo;
    private String subjectId;
    private String subjectTypeName;
    private String tikuSubjectId;

    public int getOrderNo() {
        return orderNo;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectTypeName() {
        return subjectTypeName;
    }

    public String getTikuSubjectId() {
        return tikuSubjectId;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setOrderNo(int orderNo) {
        this.orderNo = orderNo;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectTypeName(String subjectTypeName) {
        this.subjectTypeName = subjectTypeName;
    }

    public void setTikuSubjectId(String tikuSubjectId) {
        this.tikuSubjectId = tikuSubjectId;
    }
}
