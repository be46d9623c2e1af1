package statelayout;

/** A state page (empty, network error) of a StateLayoutManager. */
public interface StateView {

    /** A tap on a state page asks to load again; type is the page's state. */
    interface OnRetryListener {
        void onNetErrorRetry(int type);
    }
}
