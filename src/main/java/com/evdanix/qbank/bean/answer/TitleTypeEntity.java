/*
 * Groups the questions of one type inside a paper with a name, type codes and a score. PaperEntity
 * keeps a list of these, and each one holds top-level TitleEntity questions.
 */
package com.evdanix.qbank.bean.answer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A group of questions of one type within a paper.
 */
public class TitleTypeEntity implements Serializable {
    private String typeName;
    private int bigTitleType;
    private int tiJudge;
    /**
     * typeScore is stored as given, not summed from the titles' scores, so it can differ from that
     * sum.
     */
    private double typeScore;
    /**
     * The list starts empty and is returned as is, so adding to getTitles() changes this group.
     */
    private ArrayList<TitleEntity> titles = new ArrayList<>();

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getBigTitleType() {
        return bigTitleType;
    }

    public void setBigTitleType(int bigTitleType) {
        this.bigTitleType = bigTitleType;
    }

    public int getTiJudge() {
        return tiJudge;
    }

    public void setTiJudge(int tiJudge) {
        this.tiJudge = tiJudge;
    }

    public double getTypeScore() {
        return typeScore;
    }

    public void setTypeScore(double typeScore) {
        this.typeScore = typeScore;
    }

    public ArrayList<TitleEntity> getTitles() {
        return titles;
    }

    public void setTitles(ArrayList<TitleEntity> titles) {
        this.titles = titles;
    }

}
