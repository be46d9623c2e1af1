package com.evdanix.module_frame.ai_class;

import java.io.Serializable;

/**
 * A knowledge point ("exam point") of a lesson, as listed in the lesson's examPoints JSON.
 */
public class ExamPointsEntity implements Serializable {
    private int epId;
    private String epName;

    public int getEpId() {
        return epId;
    }

    public void setEpId(int epId) {
        this.epId = epId;
    }

    public String getEpName() {
        return epName;
    }

    public void setEpName(String epName) {
        this.epName = epName;
    }
}
