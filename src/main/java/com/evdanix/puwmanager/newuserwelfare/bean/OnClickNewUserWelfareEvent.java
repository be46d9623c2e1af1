package com.evdanix.puwmanager.newuserwelfare.bean;

/**
 * Posted when the user taps the new-user welfare offer; the main screen opens the consult for it.
 */
public class OnClickNewUserWelfareEvent {
}
