package callback;

/**
 * Told when the special class's study-group (home dimension) dialog is done, so the page can go on
 * loading.
 */
public interface DimensionCallback {
    void onComplete();
}
