package popup;

/**
 * Priorities of the start dialogs in AppManager's queue; a higher number shows first.
 */
public enum SubjectPriority {
    SUBJECT_SELECT(10000),
    NEW_USER_FULI(3000);

    private final int mPriority;

    SubjectPriority(int priority) {
        this.mPriority = priority;
    }

    public int getmPriority() {
        return mPriority;
    }
}
