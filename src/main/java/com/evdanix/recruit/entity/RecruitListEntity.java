/*
 * One page of RecruitJobEntity rows plus allPage, an int page count that the class stores as given
 * and never checks against the rows.
 */
package com.evdanix.recruit.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the recruit list.
 */
public class RecruitListEntity implements Serializable {
    private int allPage;
    private List<RecruitJobEntity> data;

    public int getAllPage() {
        return allPage;
    }

    public void setAllPage(int allPage) {
        this.allPage = allPage;
    }

    public List<RecruitJobEntity> getData() {
        return data;
    }

    public void setData(List<RecruitJobEntity> data) {
        this.data = data;
    }
}
