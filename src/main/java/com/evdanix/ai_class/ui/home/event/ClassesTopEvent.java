package com.evdanix.ai_class.ui.home.event;

/**
 * The pinned classes changed: the class list sorts its classes again.
 */
public class ClassesTopEvent {
}
