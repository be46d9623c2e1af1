package pay.webview;

/**
 * Asks the open pay page to load this URL (the order's result page) and finish the payment flow.
 */
public class FinishPayWebEvent {
    private final String url;

    public FinishPayWebEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
