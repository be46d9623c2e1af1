package event;

/**
 * A row of the learning record was tapped: its record and the list (record type) it is in.
 */
public class RecordEvent {
    private Object data;
    private int type;

    public RecordEvent(Object data, int type) {
        this.data = data;
        this.type = type;
    }

    public Object getData() {
        return data;
    }

    public int getType() {
        return type;
    }
}
