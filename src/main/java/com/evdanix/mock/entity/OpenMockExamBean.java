/*
 * Gson fills this from the getOpenMockExam reply. Besides the inherited exam fields, it holds the
 * contest's exams and the user's records as two separate lists that are not linked to each other
 * here, and each list is null when the reply leaves it out.
 */
package com.evdanix.mock.entity;

import java.util.List;

/**
 * The open mock contest: its exams and the records of the user.
 */
public class OpenMockExamBean extends ClassMockExamsBean {
    private List<ClassMockExam> classMockExams;
    private List<ClassMockExamRecordBean> classMockExamRecord;

    public List<ClassMockExam> getClassMockExams() {
        return classMockExams;
    }

    public void setClassMockExams(List<ClassMockExam> classMockExams) {
        this.classMockExams = classMockExams;
    }

    public List<ClassMockExamRecordBean> getClassMockExamRecord() {
        return classMockExamRecord;
    }

    public void setClassMockExamRecord(List<ClassMockExamRecordBean> classMockExamRecord) {
        this.classMockExamRecord = classMockExamRecord;
    }
}
