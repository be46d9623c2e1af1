package com.evdanix.recruit.ui.resume.other;

/**
 * Posted when a resume section was saved, so the resume screen reloads it: type 0 base info,
 * 1 purpose, 2 work experience, 3 education, 4 training, 5 certificates, 6 self description.
 */
public class EventRefreshBean {
    private int type;

    public EventRefreshBean(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
