package event;

/**
 * Posted when the question bank's current subject (and with it the chapters shown on the home
 * page) changes.
 */
public class QbankChapterEvent {
    private final long subjectId;

    public QbankChapterEvent(long subjectId) {
        this.subjectId = subjectId;
    }

    public long getSubjectId() {
        return subjectId;
    }
}
