package jsbridge;

/**
 * Told when a web page that asked for the app's data can load again.
 */
public interface JsReloadListener {
    void onReload();
}
