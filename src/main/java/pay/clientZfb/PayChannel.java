package pay.clientZfb;

/**
 * Where a pay page was opened from, as the pages' "channel" parameter.
 */
public class PayChannel {
    public static final String other = "other";
}
