/*
 * Stand-in for RxLifecycle 1.0's ActivityEvent (com.trello:rxlifecycle, not on the build's class
 * path): the activity lifecycle events a bound stream can end at.
 */
package com.trello.rxlifecycle;

public enum ActivityEvent {
    CREATE, START, RESUME, PAUSE, STOP, DESTROY
}
