/*
 * Holds one category as a plain serializable bean with an id, a display name and a position
 * number, each read and written through its getter and setter.
 */
package com.evdanix.wulivideo.entity;

import java.io.Serializable;

/** A teacher-says category (a tab of the pager), ordered by position. */
public class CategoryEntity implements Serializable {
    private int id;
    private String name;
    private int position;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
