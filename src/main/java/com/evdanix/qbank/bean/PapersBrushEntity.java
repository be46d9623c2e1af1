/*
 * Serializable holder of a paper id and a user paper id, both strings, and an int status. Unlike
 * HomeWorkEntity, the paper id here is a string.
 */
package com.evdanix.qbank.bean;

import java.io.Serializable;

/**
 * The paper that brush mode hands out.
 */
public class PapersBrushEntity implements Serializable {
    private String id;
    private String userPaperId;
    private int status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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
