package event;

/**
 * The textbook page's read filter was changed: 0 all, 1 unread, 2 read.
 */
public class ReadStatusEvent {
    private final int status;

    public ReadStatusEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
