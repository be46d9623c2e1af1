package com.evdanix.mock.other;

/**
 * Posted when a class screen is opened from the mock screens: the open mock contest closes.
 */
public class GoClassFinishCurrentEvent {
}
