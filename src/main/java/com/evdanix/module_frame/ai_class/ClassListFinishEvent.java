package com.evdanix.module_frame.ai_class;

/**
 * Posted on the EventBus when the user's class lists have been read again: the lists refresh.
 */
public class ClassListFinishEvent {
}
