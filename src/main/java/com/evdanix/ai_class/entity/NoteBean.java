package com.evdanix.ai_class.entity;

import java.io.Serializable;

/**
 * The note (or video) attached to a lesson: its id and status.
 */
public class NoteBean implements Serializable {

    private int id;
    private int status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }


}
