/*
 * Gathers one resume from its parts. Base info, job purpose and self description are single
 * objects, while the work, education, training and certificate sections are lists, each part a
 * bean of its own. The base info, self description, certificate, work and training beans each have
 * an isSame method, so an edited copy can be checked against this one part by part. Each list has
 * to be compared element by element.
 */
package com.evdanix.recruit.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The whole resume: base info, purpose, and the lists of each section.
 */
public class ResumeDetailBean implements Serializable {
    /**
     * Any part stays null until set. A section with no entries may hold null or an empty list, and
     * the class never turns one into the other.
     */
    private ResumeInfoBean resumeInfo;
    private ResumeJobIntensionBean resumeJobIntension;
    /**
     * The getters hand back the held lists themselves, so adding or removing through them changes
     * this resume.
     */
    private List<ResumeWorkExperienceBean> resumeWorkExperience;
    private List<ResumeEduExperienceBean> resumeEduExperience;
    private List<ResumeTrainExperienceBean> resumeTrainExperience;
    private List<ResumeQualiCertBean> resumeQualiCert;
    private ResumeIntroduceBean resumeIntroduce;

    public ResumeInfoBean getResumeInfo() {
        return resumeInfo;
    }

    public void setResumeInfo(ResumeInfoBean resumeInfo) {
        this.resumeInfo = resumeInfo;
    }

    public ResumeJobIntensionBean getResumeJobIntension() {
        return resumeJobIntension;
    }

    public void setResumeJobIntension(ResumeJobIntensionBean resumeJobIntension) {
        this.resumeJobIntension = resumeJobIntension;
    }

    public List<ResumeWorkExperienceBean> getResumeWorkExperience() {
        return resumeWorkExperience;
    }

    public void setResumeWorkExperience(List<ResumeWorkExperienceBean> resumeWorkExperience) {
        this.resumeWorkExperience = resumeWorkExperience;
    }

    public List<ResumeEduExperienceBean> getResumeEduExperience() {
        return resumeEduExperience;
    }

    public void setResumeEduExperience(List<ResumeEduExperienceBean> resumeEduExperience) {
        this.resumeEduExperience = resumeEduExperience;
    }

    public List<ResumeTrainExperienceBean> getResumeTrainExperience() {
        return resumeTrainExperience;
    }

    public void setResumeTrainExperience(List<ResumeTrainExperienceBean> resumeTrainExperience) {
        this.resumeTrainExperience = resumeTrainExperience;
    }

    public List<ResumeQualiCertBean> getResumeQualiCert() {
        return resumeQualiCert;
    }

    public void setResumeQualiCert(List<ResumeQualiCertBean> resumeQualiCert) {
        this.resumeQualiCert = resumeQualiCert;
    }

    public ResumeIntroduceBean getResumeIntroduce() {
        return resumeIntroduce;
    }

    public void setResumeIntroduce(ResumeIntroduceBean resumeIntroduce) {
        this.resumeIntroduce = resumeIntroduce;
    }
}
