package duia.duiaapp.login.core.model;

/**
 * The verify code read from an incoming SMS, posted on the event bus.
 */
public class SMSContent {
    private final String code;

    public SMSContent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
