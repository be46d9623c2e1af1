/*
 * Holds one certificate entry (an id, a type and a title); isSame compares two copies by title
 * through CommonUtils2.isStringEqual.
 */
package com.evdanix.recruit.entity;

import com.evdanix.tool_core.utils.CommonUtils2;
import java.io.Serializable;

/**
 * 资格证书
 */
public class ResumeQualiCertBean implements Serializable {
    private int id;
    private int type;
    private String title;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Compares the title only. b must not be null.
     */
    public boolean isSame(ResumeQualiCertBean b) {
        // Two entries with different ids but equal titles return true, so isSame can't tell two
        // saved certificates apart by identity.
        return CommonUtils2.isStringEqual(title, b.getTitle());
    }
}
