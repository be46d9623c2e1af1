package webbridge;

/**
 * What a pay page's script asks of the screen that shows it.
 */
public interface JsReloadListener {
    /** Reload the page's data (the page's appReload). */
    void reloadWeb();

    /** Go on to the order confirmation (the page's Hybrid.goConfirmRoute()). */
    void goConfirmRoute();
}
