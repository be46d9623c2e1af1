package events;

/**
 * A public class the user books from the home page: the main screen books it on the server.
 */
public class ClassBookEvent {
    private final int id;
    private final String title;
    private final String startTime;
    private final String endTime;

    public ClassBookEvent(int id, String title, String startTime, String endTime) {
        this.id = id;
        this.title = title;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
