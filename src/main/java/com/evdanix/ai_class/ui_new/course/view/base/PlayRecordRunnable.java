/*
 * Posts an AiClassEvent on the event bus carrying the course and chapter held by its
 * PlayClickListener, with the further arguments 0 and 1.
 */
package com.evdanix.ai_class.ui_new.course.view.base;

import com.evdanix.ai_class.ui.aiclass.other.AiClassEvent;
import com.evdanix.tool_core.helper.EventBusHelper;

class PlayRecordRunnable implements Runnable {
    final PlayClickListener playListener;

    PlayRecordRunnable(PlayClickListener playListener1) {
        this.playListener = playListener1;
    }


    @Override
    public void run() {
        EventBusHelper.post(new AiClassEvent(playListener.course, playListener.chapter, 0, 1));
    }
}
