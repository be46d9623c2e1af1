/*
 * Holds two lists side by side: the class's homework entries and the per-chapter study progress
 * entries, each a StudyProgressListBean.
 */
package com.evdanix.ai_class.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A class's homework and study progress, per chapter.
 */
public class WorkAndProgressEntity implements Serializable {

    private List<ClassHomeWorkListBean> classHomeWorkList;
    /**
     * Both lists are stored and returned as the same references and stay null until set, so a
     * reader must check for null before iterating them.
     */
    private List<StudyProgressListBean> studyProgressList;

    public List<ClassHomeWorkListBean> getClassHomeWorkList() {
        return classHomeWorkList;
    }

    public void setClassHomeWorkList(List<ClassHomeWorkListBean> classHomeWorkList) {
        this.classHomeWorkList = classHomeWorkList;
    }

    public List<StudyProgressListBean> getStudyProgressList() {
        return studyProgressList;
    }

    public void setStudyProgressList(List<StudyProgressListBean> studyProgressList) {
        this.studyProgressList = studyProgressList;
    }


}
