package com.evdanix.ai_class.event;

/**
 * Posted when the user confirms clearing all messages in MyNewsDialog.
 */
public class EventMyNewsDialog {
}
