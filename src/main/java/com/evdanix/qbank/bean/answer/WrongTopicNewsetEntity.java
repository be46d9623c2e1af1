/*
 * Pairs a page of top-level TitleEntity questions with a titleCount stored separately, so the
 * count can differ from the number of questions on this page.
 */
package com.evdanix.qbank.bean.answer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A page of the newest wrong (or collected) questions.
 */
public class WrongTopicNewsetEntity implements Serializable {
    private int titleCount;
    private ArrayList<TitleEntity> titles = new ArrayList<>();

    public WrongTopicNewsetEntity() {
    }

    /**
     * Stores the given list itself, so passing null leaves titles null instead of the empty
     * default that the no-argument constructor keeps.
     */
    public WrongTopicNewsetEntity(int titleCount, ArrayList<TitleEntity> titles) {
        this.titleCount = titleCount;
        this.titles = titles;
    }

    public int getTitleCount() {
        return titleCount;
    }

    public void setTitleCount(int titleCount) {
        this.titleCount = titleCount;
    }

    public ArrayList<TitleEntity> getTitles() {
        return titles;
    }

    public void setTitles(ArrayList<TitleEntity> titles) {
        this.titles = titles;
    }

}
