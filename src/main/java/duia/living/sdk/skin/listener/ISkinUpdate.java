package duia.living.sdk.skin.listener;

/**
 * A screen that redraws itself when the skin changes.
 */
public interface ISkinUpdate {
    void onThemeUpdate();
}
