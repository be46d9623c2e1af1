package duia.living.sdk.record.play.contract;

/**
 * The replay's playing states as its chat follows them.
 */
public interface Contract {
    /** Normal playing (chat moves on with the clock) or a jump (chat is laid out anew). */
    enum PlayModel {
        PLAY_COMMON, PLAY_SEEKTOUCH
    }
}
