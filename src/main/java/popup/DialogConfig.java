package popup;

/**
 * Where a queued dialog may show: anywhere, or only while the home tab is the page shown.
 */
public class DialogConfig {
    public enum DialogShowPosition {
        ANY_WHERE, HOME_FRAGMENT
    }
}
