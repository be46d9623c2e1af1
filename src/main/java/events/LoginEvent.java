package events;

/**
 * Posted when the login state changes: type 1 logged in, 2 logged out.
 */
public class LoginEvent {
    private final int type;

    public LoginEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * Same as getType (1 logged in).
     */
    public int getState() {
        return type;
    }
}
