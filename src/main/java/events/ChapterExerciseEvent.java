package events;

/**
 * A tap on the home page's question bank chapters: type 1 opens the chapter with this id, type 2
 * (id -1) the full chapter list.
 */
public class ChapterExerciseEvent {
    private final int type;
    private final long chapterId;

    public ChapterExerciseEvent(int type, long chapterId) {
        this.type = type;
        this.chapterId = chapterId;
    }

    public int getType() {
        return type;
    }

    public long getChapterId() {
        return chapterId;
    }
}
