/*
 * Stand-in for the maker's Universal-Image-Loader fork (duia.universal.image.loader, not served):
 * why a load failed.
 */
package duia.universal.image.loader.assist;

public class LoadFailReason {

    private final Throwable cause;

    public LoadFailReason(Throwable cause) {
        this.cause = cause;
    }

    public Throwable getCause() {
        return cause;
    }
}
