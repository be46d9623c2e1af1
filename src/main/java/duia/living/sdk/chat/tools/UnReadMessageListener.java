package duia.living.sdk.chat.tools;

/**
 * Count of messages that arrived while the viewer had scrolled away from the bottom.
 */
public interface UnReadMessageListener {
    void OnUnRead(int count);
}
