package events;

/**
 * Posted by the Me tab with the state of its badge: -1 an unread book coupon waits, 1 none.
 */
public class LoginStateEvent {
    private final int state;

    public LoginStateEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
