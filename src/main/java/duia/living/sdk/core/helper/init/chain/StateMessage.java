package duia.living.sdk.core.helper.init.chain;

/**
 * What the last step of the init chain reported.
 */
public class StateMessage {
    private int state;
    private String message;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
