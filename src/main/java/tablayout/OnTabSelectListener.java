package tablayout;

/**
 * Taps on a tab of the sliding tab layouts: a tap on another tab, or on the selected one again.
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
