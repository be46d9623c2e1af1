package callback;

/**
 * Callback of one DLNA control action sent to the selected renderer.
 */
public interface ImageLoader {

    void success(LoginUtils<?> response);

    void failure(LoginUtils<?> response);
}
