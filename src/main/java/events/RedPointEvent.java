package events;

/**
 * Shows or hides the unread mark on a main-screen tab.
 */
public class RedPointEvent {
    private final int tabIndex;
    private final boolean show;

    public RedPointEvent(int tabIndex, boolean show) {
        this.tabIndex = tabIndex;
        this.show = show;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public boolean isShow() {
        return show;
    }
}
