package com.evdanix.ai_class.event;

/**
 * A watch record of the class was stored: the screens showing its chapter refresh their progress.
 */
public class EventRecordRefreshMsg {
    private int classId;
    private String chapterName;

    public EventRecordRefreshMsg(int classId, String chapterName) {
        this.classId = classId;
        this.chapterName = chapterName;
    }

    public int getClassId() {
        return classId;
    }

    public String getChapterName() {
        return chapterName;
    }
}
