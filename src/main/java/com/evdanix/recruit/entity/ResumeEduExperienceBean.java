/*
 * Serializable holder for one education entry of a resume, with plain getters and setters for its
 * fields. isSame compares the fields that describe the education itself and leaves out id and
 * type.
 */
package com.evdanix.recruit.entity;

import com.evdanix.tool_core.utils.CommonUtils2;

import java.io.Serializable;

/**
 * 教育经历
 */
public class ResumeEduExperienceBean implements Serializable {
    private int id;
    private int type;
    private int edu;
    private long graduDate;
    private String profession;
    private String school;

    public int getEdu() {
        return edu;
    }

    public long getGraduDate() {
        return graduDate;
    }

    public int getId() {
        return id;
    }

    public String getProfession() {
        return profession;
    }

    public String getSchool() {
        return school;
    }

    public int getType() {
        return type;
    }

    /**
     * True when profession and school match through CommonUtils2.isStringEqual and edu and
     * graduDate are equal. id and type are not compared, so a stored entry and an unsaved copy of
     * it count as the same. b must not be null, since its getters are called directly.
     */
    public boolean isSame(ResumeEduExperienceBean b) {
        return CommonUtils2.isStringEqual(profession, b.getProfession())
                && CommonUtils2.isStringEqual(school, b.getSchool())
                && (edu == b.getEdu())
                && (graduDate == b.getGraduDate());
    }

    public void setEdu(int edu) {
        this.edu = edu;
    }

    public void setGraduDate(long graduDate) {
        this.graduDate = graduDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public void setType(int type) {
        this.type = type;
    }

}
