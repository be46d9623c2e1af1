package com.evdanix.duiba.kjb_lib.entity;

import java.io.Serializable;

/**
 * A teacher to filter the teacher topics by: its id and name.
 */
public class SelectByTeacher implements Serializable {
    private int id;
    private String name;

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
}
