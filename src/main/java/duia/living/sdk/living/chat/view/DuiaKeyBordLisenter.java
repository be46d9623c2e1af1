package duia.living.sdk.living.chat.view;

/**
 * The chat input reports the height its keyboard or emoji panel takes, and when it closes.
 */
public interface DuiaKeyBordLisenter {
    void showKB(float keyboardHeight);

    void hideKB();
}
