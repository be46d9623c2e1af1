package event;

/**
 * Whether the finished-cache list has anything in it (the screen shows its edit button then).
 */
public class DownChangeTypeEvent {
    private final boolean hasData;

    public DownChangeTypeEvent(boolean hasData) {
        this.hasData = hasData;
    }

    public boolean hasData() {
        return hasData;
    }
}
