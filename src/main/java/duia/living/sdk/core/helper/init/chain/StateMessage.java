package duia.living.sdk.core.helper.init.chain;

/**
 * What the last step of the init chain reported.
 */
public class StateMessage {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
