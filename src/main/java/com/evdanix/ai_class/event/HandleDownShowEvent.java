package com.evdanix.ai_class.event;

/**
 * Posted when a class's download interval changed, so that the class screens show or hide their
 * download entry.
 */
public class HandleDownShowEvent {
}
