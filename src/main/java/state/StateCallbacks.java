package state;

/**
 * What a state view (net error, nothing here) tells its screen.
 */
public interface StateCallbacks {

    interface OnRetryListener {
        /**
         * The user tapped the state view to try again; errorCode is the state it showed.
         */
        void onRetry(int errorCode);
    }
}
