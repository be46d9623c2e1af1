package duia.living.sdk.core.view.control.living;

/**
 * A tap on the bottom menu's question or score entry, passed to the room.
 */
public interface LivingPageTransmitClickCallback {
    void ClickQuestion();

    void ClickScore();
}
