/*
 * Holds a user's resume ids as ResumeIdEntity items; the list stays null until set, and the class
 * adds no checks.
 */
package com.evdanix.recruit.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The resumes of a user.
 */
public class ResumeIdListEntity implements Serializable {
    private List<ResumeIdEntity> resumes;

    public List<ResumeIdEntity> getResumes() {
        return resumes;
    }

    public void setResumes(List<ResumeIdEntity> resumes) {
        this.resumes = resumes;
    }
}
