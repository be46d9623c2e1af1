/*
 * Holds one Paper together with its Question list (titles) and its UserResultInfo answer list
 * (upas). It has no logic, and each setter keeps the caller's list object itself rather than a
 * copy.
 */
package com.evdanix.duiba.everyday_exercise.entity;

import java.util.List;

public class PaperByDate {
    private Paper paper;
    private List<Question> titles;
    private List<UserResultInfo> upas;

    public Paper getPaper() {
        return paper;
    }

    public void setPaper(Paper paper) {
        this.paper = paper;
    }

    public List<Question> getTitles() {
        return titles;
    }

    public void setTitles(List<Question> titles) {
        this.titles = titles;
    }

    public List<UserResultInfo> getUpas() {
        return upas;
    }

    public void setUpas(List<UserResultInfo> upas) {
        this.upas = upas;
    }
}
