/*
 * Pairs two lists, the exams and the records, and keeps them apart; nothing here links an exam to
 * its record.
 */
package com.evdanix.ai_class.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A class's mock exams with the learner's records of them.
 */
public class MockExamPackBean implements Serializable {
    private List<MockExamBean> classMockExams;
    private List<MockExamRecordBean> classMockExamRecord;

    public List<MockExamBean> getClassMockExams() {
        return classMockExams;
    }

    /**
     * Setters store the list reference as given, with no copy, so later changes to the caller's
     * list show here. Either list is null until set.
     */
    public void setClassMockExams(List<MockExamBean> classMockExams) {
        this.classMockExams = classMockExams;
    }

    public List<MockExamRecordBean> getClassMockExamRecord() {
        return classMockExamRecord;
    }

    public void setClassMockExamRecord(List<MockExamRecordBean> classMockExamRecord) {
        this.classMockExamRecord = classMockExamRecord;
    }
}
