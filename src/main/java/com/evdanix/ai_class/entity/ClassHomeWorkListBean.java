/*
 * Serializable pairing of a chapter id with that chapter's homework entries. The list is null
 * until set.
 */
package com.evdanix.ai_class.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A chapter's homework.
 */
public class ClassHomeWorkListBean implements Serializable {

    private int chapterId;
    /**
     * HomeWorkListBean resolves to a class of this same package.
     */
    private List<HomeWorkListBean> homeWorkList;

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public List<HomeWorkListBean> getHomeWorkList() {
        return homeWorkList;
    }

    public void setHomeWorkList(List<HomeWorkListBean> homeWorkList) {
        this.homeWorkList = homeWorkList;
    }


}
