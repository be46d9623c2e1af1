package listener;

/**
 * Told when a dialog opened by a page has been dismissed.
 */
public interface DismissCallback {
    void onDismissed();
}
