package contract;

/** A page that hosts the video list learns when a video goes full screen (true) and back (false). */
public interface VideoPlayCallback {
    void show(boolean isFullScreen);
}
