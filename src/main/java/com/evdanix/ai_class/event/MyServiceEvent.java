package com.evdanix.ai_class.event;

/**
 * Posted when a service of the class's "my services" is tapped; action names the service (each
 * service sends its own number).
 */
public class MyServiceEvent {
    public final int action;

    public MyServiceEvent(int action) {
        this.action = action;
    }

    public int getType() {
        return action;
    }
}
