package com.evdanix.ai_class.ui.home.event;

import com.evdanix.module_frame.ai_class.ClassListBean;

/**
 * A tap on a class row of a tab page, handed to the class list: the row, its class and what was
 * tapped (the adapter's click type).
 */
public class ClassListClickEvent {
    private final int position;
    private final ClassListBean entity;
    private final int type;

    public ClassListClickEvent(int position, ClassListBean entity, int type) {
        this.position = position;
        this.entity = entity;
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public ClassListBean getEntity() {
        return entity;
    }

    public int getType() {
        return type;
    }
}
