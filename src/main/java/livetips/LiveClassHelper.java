package livetips;

/**
 * Keeps the token of the public live class tips for the current SKU; a SKU change clears it so
 * that the next tips run asks again.
 */
public class LiveClassHelper {

    private static String token = "";

    public static String getToken() {
        return token;
    }

    public static void setToken(String value) {
        token = value == null ? "" : value;
    }
}
