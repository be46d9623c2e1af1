/*
 * Carries a subject's numeric id and its name; until the setters run, the getters return 0 and
 * null.
 */
package com.evdanix.qbank.bean;

import java.io.Serializable;

/**
 * A subject of a sku (subject/list).
 */
public class SubjectVo implements Serializable {
    private long id;
    private String subName;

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

}
