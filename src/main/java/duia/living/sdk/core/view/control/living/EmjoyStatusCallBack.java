package duia.living.sdk.core.view.control.living;

/**
 * The chat input tells the room when its emoji panel or keyboard opens and closes.
 */
public interface EmjoyStatusCallBack {
    void CloseEmjoyAndKey();

    void OpenEmjoyOrKey();

    void emjoyKey(boolean emjoyState, boolean showKey);
}
