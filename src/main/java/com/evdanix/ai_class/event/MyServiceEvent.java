package com.evdanix.ai_class.event;

/**
 * Posted when a service of the class's "my services" is tapped; type names the service (each
 * service sends its own number).
 */
public class MyServiceEvent {
    private final int type;

    public MyServiceEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
