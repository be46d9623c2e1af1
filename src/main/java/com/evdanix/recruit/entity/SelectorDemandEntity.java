/*
 * One choice of a filter: an id, its text, and a select flag that marks it as picked.
 */
package com.evdanix.recruit.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One choice of a demand filter (education, salary, company size).
 */
public class SelectorDemandEntity implements Serializable {
    private int id;
    private String content;
    private boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public SelectorDemandEntity() {
    }

    /**
     * Sets all three fields at once; the empty constructor above leaves id at 0, content null and
     * select false.
     */
    public SelectorDemandEntity(int id, String content, boolean select) {
        this.id = id;
        this.content = content;
        this.select = select;
    }
}
