/*
 * Mutable holder that pairs an int type tag with a work-experience bean and a training-experience
 * bean. The class does not tie the type to which bean is set, and it performs no checks.
 */
package com.evdanix.recruit.ui.resume.other;

import com.evdanix.recruit.entity.ResumeTrainExperienceBean;
import com.evdanix.recruit.entity.ResumeWorkExperienceBean;

public class ClickTagEntity {

    /**
     * Plain int tag; this class gives it no meaning and does not validate it.
     */
    private int type;
    private ResumeWorkExperienceBean workExperienceBean;
    private ResumeTrainExperienceBean trainExperienceBean;

    /**
     * Either bean may be null; the getters return exactly what was stored last.
     */
    public ClickTagEntity(int type, ResumeWorkExperienceBean workExperienceBean, ResumeTrainExperienceBean trainExperienceBean) {
        this.type = type;
        this.workExperienceBean=workExperienceBean;
        this.trainExperienceBean=trainExperienceBean;
    }

    public ResumeTrainExperienceBean getTrainExperienceBean() {
        return trainExperienceBean;
    }

    public int getType() {
        return type;
    }

    public ResumeWorkExperienceBean getWorkExperienceBean() {
        return workExperienceBean;
    }

    public void setTrainExperienceBean(ResumeTrainExperienceBean trainExperienceBean) {
        this.trainExperienceBean = trainExperienceBean;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWorkExperienceBean(ResumeWorkExperienceBean workExperienceBean) {
        this.workExperienceBean = workExperienceBean;
    }
}
