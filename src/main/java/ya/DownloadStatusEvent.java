package ya;

/**
 * The text downloads of one downType were started or paused all at once.
 */
public class DownloadStatusEvent {
    private int downType;

    public DownloadStatusEvent(int downType) {
        this.downType = downType;
    }

    public int getDownType() {
        return downType;
    }
}
