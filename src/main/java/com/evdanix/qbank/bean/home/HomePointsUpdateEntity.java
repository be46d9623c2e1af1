/*
 * Carries an update flag with its content, and an isAlert code with its details. The two pairs are
 * separate fields that nothing here ties together.
 */
package com.evdanix.qbank.bean.home;

import java.io.Serializable;

/**
 * Whether the testing points changed since the user last looked.
 */
public class HomePointsUpdateEntity implements Serializable {
    /**
     * isAlert is an int rather than a boolean, so values other than 0 and 1 pass through
     * unchecked.
     */
    private int isAlert;
    private String details;

    private boolean update;
    private String content;

    public boolean isUpdate() {
        return update;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }


    public int getIsAlert() {
        return isAlert;
    }

    public void setIsAlert(int isAlert) {
        this.isAlert = isAlert;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }
}
