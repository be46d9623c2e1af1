/*
 * A question-bank subject as a plain serializable holder of an int id and a display name, each
 * read and written through its own accessor with no checks.
 */
package com.garvador.app.Tiiku.Duia.KJZ.bean;

import java.io.Serializable;

/**
 * 题库科目
 */
public class QBankSubject implements Serializable {

    /**
     * Stays 0 until setSubjectId is called or the object is filled from parsed data.
     */
    private int subjectId;
    private String subjectName;

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }
}
