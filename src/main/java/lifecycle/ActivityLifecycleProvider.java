package lifecycle;

/**
 * Marks a screen (MvpActivity, MvpFragment) that hands itself to its presenter as the owner of the
 * presenter's lifecycle.
 */
public interface ActivityLifecycleProvider {
}
