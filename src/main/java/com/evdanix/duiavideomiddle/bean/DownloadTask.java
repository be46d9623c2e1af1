package com.evdanix.duiavideomiddle.bean;

import com.evdanix.textdown.DownTaskEntity;

/**
 * A lecture download in the downloading list: its download task and whether it is ticked in
 * edit mode.
 */
public class DownloadTask extends DownTaskEntity {
    private boolean check;

    public boolean getCheck() {
        return check;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
