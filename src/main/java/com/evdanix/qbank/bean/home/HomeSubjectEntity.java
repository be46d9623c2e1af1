/*
 * Holds a subject's id and name plus an isSelect flag, so a list of subjects can mark the chosen
 * one. The flag starts false, and nothing here keeps only one subject selected.
 */
package com.evdanix.qbank.bean.home;

import java.io.Serializable;

/**
 * A subject of the current sku.
 */
public class HomeSubjectEntity implements Serializable {
    private long id;
    private String subName;
    private boolean isSelect;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

}
