package event;

/** A remark of a teacher-says video was chosen to share: a share of that video and comment. */
public class RemarkEvent extends ShareEvent {

    public RemarkEvent(String videoId, String commentId) {
        super(videoId, commentId);
    }
}
