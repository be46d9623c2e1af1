/*
 * Wraps one resume id as an int; it is the item type of ResumeIdListEntity's list.
 */
package com.evdanix.recruit.entity;

import java.io.Serializable;
import java.util.List;

public class ResumeIdEntity implements Serializable {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
