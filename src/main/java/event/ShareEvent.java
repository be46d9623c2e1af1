package event;

/** Share a teacher-says video (or one of its comments) from its list page. */
public class ShareEvent {
    private final String videoId;
    private final String commentId;

    public ShareEvent(String videoId, String commentId) {
        this.videoId = videoId;
        this.commentId = commentId;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getEntityId() {
        return videoId;
    }

    public String getCommentId() {
        return commentId;
    }
}
