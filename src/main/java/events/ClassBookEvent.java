package events;

/**
 * A public class the user booked from the home page: the main screen sets its reminder.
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
