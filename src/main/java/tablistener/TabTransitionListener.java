package tablistener;

/**
 * A tab page told by the main screen when its tab is entered the first time, entered again, or
 * left (the argument is the other tab's position).
 */
public interface TabTransitionListener {

    void onEnter(int fromPosition);

    void onReenter(int fromPosition);

    void onExit(int toPosition);
}
