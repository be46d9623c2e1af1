package events;

/**
 * Posted when the home page's subject changes: the subject id (the question bank's when the SKU
 * has none) and its name.
 */
public class SubjectChangeEvent {
    private final String subjectId;
    private final String subjectName;

    public SubjectChangeEvent(String subjectId, String subjectName) {
        this.subjectId = subjectId;
        this.subjectName = subjectName;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }
}
