/*
 * Holds one work entry: company, position and description as text, plus a start date and an end
 * date, with isSame comparing two copies field by field. The two dates have different types, a
 * long and a String. Code that orders or compares them must parse the end date first.
 */
package com.evdanix.recruit.entity;

import com.evdanix.tool_core.utils.CommonUtils2;
import java.io.Serializable;

/**
 * 工作经历; startDate in milliseconds, endDate the milliseconds as text, empty while the job goes on (至今).
 */
public class ResumeWorkExperienceBean implements Serializable {
    private int id;
    private int type;
    private String company;
    private String position;
    private String content;
    private long startDate;
    /**
     * Null until set. isSame passes it to CommonUtils2.isStringEqual like the other text fields,
     * while startDate is compared with ==.
     */
    private String endDate;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * Compares company, position, content and both dates; id and type are ignored. b must not be null.
     */
    public boolean isSame(ResumeWorkExperienceBean b) {
        // && returns false at the first mismatch. Two entries equal in every field except id and
        // type return true.
        return CommonUtils2.isStringEqual(company, b.getCompany())
                && CommonUtils2.isStringEqual(position, b.getPosition())
                && CommonUtils2.isStringEqual(content, b.getContent())
                && startDate == b.getStartDate()
                && CommonUtils2.isStringEqual(endDate, b.getEndDate());
    }
}
