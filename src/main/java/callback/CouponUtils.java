package callback;

/**
 * A DLNA control callback that also receives the renderer's periodic answers (position info).
 */
public interface CouponUtils extends ImageLoader {

    void receive(LoginUtils<?> response);
}
