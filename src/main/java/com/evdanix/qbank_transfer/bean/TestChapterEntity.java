package com.evdanix.qbank_transfer.bean;

import java.io.Serializable;

/**
 * A question bank chapter as the host's home page shows it (QbankBean): its id, name and the
 * number of its sections.
 */
public class TestChapterEntity implements Serializable {
    private long id;
    private String name;
    private int childCount;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getChildCount() {
        return childCount;
    }

    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }
}
