package com.evdanix.module_frame.wulivideo;

/** Result of the teacher head lookup: the teacher's own picture, the default one, or a failure. */
public interface TSVideoUpadateCallBacks {
    void newVideowithImageUpdate(String id);

    void newVideoDefImageUpdate(String id);

    void onException();
}
