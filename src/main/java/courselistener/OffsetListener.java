package courselistener;

/**
 * Told how far a class page's header has scrolled away: 0 fully shown, 1 fully collapsed.
 */
public interface OffsetListener {
    void onOffsetChanged(float offset);
}
