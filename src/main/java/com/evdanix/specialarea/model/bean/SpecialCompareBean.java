/*
 * Read-only pair of minute totals with no setters; each reads 0 when never filled.
 */
package com.evdanix.specialarea.model.bean;

/**
 * 专区学习对比：我的学习时长和同科目平均时长（分钟）
 */
public class SpecialCompareBean {
    private int myMinutes;
    private int averageMinutes;

    public int getMyMinutes() {
        return myMinutes;
    }

    public int getAverageMinutes() {
        return averageMinutes;
    }
}
