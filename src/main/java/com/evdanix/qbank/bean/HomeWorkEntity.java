/*
 * Serializable holder of a homework paper's long id, its name, a user paper id kept as a string,
 * and an int status. Each field has a plain getter and setter.
 */
package com.evdanix.qbank.bean;

import java.io.Serializable;

/**
 * A homework paper of a class.
 */
public class HomeWorkEntity implements Serializable {
    private long id;
    private String name;
    private String userPaperId;
    /**
     * Reads 0 until set.
     */
    private int status;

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

    public String getUserPaperId() {
        return userPaperId;
    }

    public void setUserPaperId(String userPaperId) {
        this.userPaperId = userPaperId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
