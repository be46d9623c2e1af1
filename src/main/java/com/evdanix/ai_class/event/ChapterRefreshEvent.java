package com.evdanix.ai_class.event;

import com.evdanix.textdown.TextDownBean;

import java.util.Map;

/**
 * Posted when a class's chapters were (re)loaded, so that the chapter pages redraw their lessons
 * with the courseware download states.
 */
public class ChapterRefreshEvent {
    private final Map<Long, TextDownBean> textDownMap;
    private final int type;
    private final int auditClassId;
    private final boolean hasChapters;

    public ChapterRefreshEvent(Map<Long, TextDownBean> textDownMap, int type, int auditClassId, boolean hasChapters) {
        this.textDownMap = textDownMap;
        this.type = type;
        this.auditClassId = auditClassId;
        this.hasChapters = hasChapters;
    }

    public Map<Long, TextDownBean> getTextDownMap() {
        return textDownMap;
    }

    public int getType() {
        return type;
    }

    public int getAuditClassId() {
        return auditClassId;
    }

    public boolean isHasChapters() {
        return hasChapters;
    }
}
