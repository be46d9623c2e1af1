package com.evdanix.ai_class.event;

/**
 * Posted when a service is tapped on a class whose service period is over: the class screen tells
 * the user so.
 */
public class ServicePastEvent {
}
