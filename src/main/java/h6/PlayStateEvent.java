package h6;

/**
 * Whether the text downloads of a list were just started (playing) or paused from its control.
 */
public class PlayStateEvent {
    private boolean playing;

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }
}
