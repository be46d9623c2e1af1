package stateview;

/**
 * What a state view (net error, nothing here) tells its screen.
 */
public interface StateViewContract {

    interface StateViewListener {
        /**
         * The user tapped the state view to try again; eventId is the state it showed.
         */
        void onRetry(int eventId);

        /**
         * The error view is on screen: the screen sets its picture.
         */
        void setErrorImage();
    }
}
