/*
 * Stand-in for rxlifecycle 1.0's FragmentEvent (the served components extend the android.support
 * classes; see RxFragment).
 */
package com.trello.rxlifecycle;

public enum FragmentEvent {
    CREATE, CREATE_VIEW, START, RESUME, PAUSE, STOP, DESTROY_VIEW, DESTROY
}
