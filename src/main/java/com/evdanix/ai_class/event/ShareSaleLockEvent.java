package com.evdanix.ai_class.event;

/**
 * Posted when the share-to-unlock bar of a class is tapped.
 */
public class ShareSaleLockEvent {
}
