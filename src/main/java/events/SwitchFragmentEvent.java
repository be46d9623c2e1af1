package events;

/**
 * Asks the main screen to show a tab (index) and, within the courses tab, one of its sub tabs.
 */
public class SwitchFragmentEvent {
    private final int index;
    private final int subTabIndex;

    public SwitchFragmentEvent(int index) {
        this(index, 0);
    }

    public SwitchFragmentEvent(int index, int subTabIndex) {
        this.index = index;
        this.subTabIndex = subTabIndex;
    }

    public int getIndex() {
        return index;
    }

    public int getMainTabIndex() {
        return index;
    }

    public int getSubTabIndex() {
        return subTabIndex;
    }
}
