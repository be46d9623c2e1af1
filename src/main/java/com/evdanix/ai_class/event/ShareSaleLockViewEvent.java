package com.evdanix.ai_class.event;

import com.evdanix.ai_class.entity.ClassShortInfo;

/**
 * Carries the class's short info, so that the screens show or hide the share-to-unlock bar.
 */
public class ShareSaleLockViewEvent {
    private final ClassShortInfo classDateInfo;

    public ShareSaleLockViewEvent(ClassShortInfo classDateInfo) {
        this.classDateInfo = classDateInfo;
    }

    public ClassShortInfo getClassDateInfo() {
        return classDateInfo;
    }
}
