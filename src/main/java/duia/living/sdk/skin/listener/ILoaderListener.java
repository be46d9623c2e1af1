package duia.living.sdk.skin.listener;

/**
 * Progress of a skin switch.
 */
public interface ILoaderListener {
    void onStart();

    void onSuccess();

    void onFailed();
}
