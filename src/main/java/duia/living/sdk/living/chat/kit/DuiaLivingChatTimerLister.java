package duia.living.sdk.living.chat.kit;

/**
 * Called on the main thread at each tick of the chat timer: the pool hands the next batch of
 * messages to the list.
 */
public interface DuiaLivingChatTimerLister {
    void onTick();
}
