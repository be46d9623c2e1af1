package manager;

/**
 * Counts the floating layers (popups, tip dialogs) a screen has open over its content, so that
 * other popups can wait while one shows: showFloating when one opens, hideFloating when it
 * closes.
 */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();

    private int floating;

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public synchronized void showFloating() {
        floating++;
    }

    public synchronized void hideFloating() {
        if (floating > 0) floating--;
    }

    public synchronized boolean isFloatingShowing() {
        return floating > 0;
    }
}
