package com.evdanix.recruit.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Whether a resume may be sent to a job: checkSendResume is true while the job can still take it.
 */
public class CheckSendResume implements Serializable {
    private boolean checkSendResume;

    public boolean isCheckSendResume() {
        return checkSendResume;
    }

    public void setCheckSendResume(boolean checkSendResume) {
        this.checkSendResume = checkSendResume;
    }
}
