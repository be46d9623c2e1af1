package duia.living.sdk.core.view.control.living;

/**
 * The player showed its first picture.
 */
public interface LivingPlayerFirstStartImpl {
    void playerFirstStart();
}
