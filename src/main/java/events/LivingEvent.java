package events;

/**
 * Posted by the live module when a class starts or ends.
 */
public class LivingEvent {
    private final int state;

    public LivingEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
